/*
 * Holds one pay entry as parsed by ChargePackerLoad, through plain getters and setters. ID is the
 * key Payment uses to look entries up, and -1 marks an item whose ID was never set. bMoni,
 * buseUmeng and bShowCircle default to true, the same values Payment returns when no item matches.
 */
package com.brilevan.payment;

public class BillingItem {
	private String name = null;
	private int ID = -1;
	private String info = null;	/* 未用到 */
	private boolean bCanRepeat = false;	/* 未用到 */
	/**
	 * Returned by Payment.getBillCode for this item's ID.
	 */
	private String billingCode = null;
	private boolean bHasBillTips = false;	/* 未用到 */
	/**
	 * Shown as the message of Payment's dialog, with name as its title.
	 */
	private String BillTips = null;
	private boolean bHasSucTips = false;	/* 未用到 */
	private String SucTips = null;
	private boolean bMoni = true;
	private boolean buseUmeng = true;
	/**
	 * When true, Payment shows BaseActivity's spinner before the dialog and dismisses it on either
	 * button.
	 */
	private boolean bShowCircle = true;
	
	/**
	 * Returned by Payment.getFeiYong; 0 is also what that method returns when no item matches.
	 */
	private int feiyong = 0;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public boolean isbCanRepeat() {
		return bCanRepeat;
	}
	public void setbCanRepeat(boolean bCanRepeat) {
		this.bCanRepeat = bCanRepeat;
	}
	public String getBillingCode() {
		return billingCode;
	}
	public void setBillingCode(String billingCode) {
		this.billingCode = billingCode;
	}
	public boolean isbHasBillTips() {
		return bHasBillTips;
	}
	public void setbHasBillTips(boolean bHasBillTips) {
		this.bHasBillTips = bHasBillTips;
	}
	public String getBillTips() {
		return BillTips;
	}
	public void setBillTips(String billTips) {
		BillTips = billTips;
	}
	public boolean isbHasSucTips() {
		return bHasSucTips;
	}
	public void setbHasSucTips(boolean bHasSucTips) {
		this.bHasSucTips = bHasSucTips;
	}
	public String getSucTips() {
		return SucTips;
	}
	public void setSucTips(String sucTips) {
		SucTips = sucTips;
	}
	public boolean isbMoni() {
		return bMoni;
	}
	public void setbMoni(boolean bMoni) {
		this.bMoni = bMoni;
	}
	public boolean isBuseUmeng() {
		return buseUmeng;
	}
	public void setBuseUmeng(boolean buseUmeng) {
		this.buseUmeng = buseUmeng;
	}
	public boolean isbShowCircle() {
		return bShowCircle;
	}
	public void setbShowCircle(boolean bShowCircle) {
		this.bShowCircle = bShowCircle;
	}
	public int getFeiyong() {
		return feiyong;
	}
	public void setFeiyong(int feiyong) {
		this.feiyong = feiyong;
	}
	
}
