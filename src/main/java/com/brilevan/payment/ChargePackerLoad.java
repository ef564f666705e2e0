/*
 * Parses a binary pay-configuration asset into header fields and a list of BillingItem records,
 * using CJJReader's little-endian ints and length-prefixed strings. The stream is read strictly in
 * sequence, so the order of calls in init is the file format itself: header strings and flags,
 * three string pairs whose second string is kept as a logo, then a count and that many item
 * records. After init, getItem serves lookups by ID for Payment.
 */
package com.brilevan.payment;

import android.content.Context;

import com.brilevan.io.CJJReader;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ChargePackerLoad {

	private String chargePackerTool_id = null;
	private String chargePackerTool_name = null;
	private int chargePackerTool_versionCode = -1;
	private String chargePackerTool_versionName = null;
	private String appName = null;
	private String id = null;
	private String appKey = null;
	private boolean bHasMoreUrl = false;
	private String moreGameUrl = null;
	private boolean bSecondJiFei = false;
	/**
	 * Fixed at three entries, and init reads one string pair per entry, so this length decides how
	 * many pairs are consumed.
	 */
	private String[] logos = new String[3];

	/**
	 * The count as read from the file; billings holds the records actually parsed, which is fewer
	 * if parsing stopped partway.
	 */
	private int billingCount = 0;
	private ArrayList<BillingItem> billings = new ArrayList<BillingItem>();
	
	/**
	 * Opens file from the app's assets. Any exception, such as a missing asset, early end of data
	 * or a negative string length, is printed and ends parsing, leaving the fields already read in
	 * place.
	 */
	public boolean init(Context context, String file) {
		InputStream an = null;
		DataInputStream fDat = null;
		try {
			an = context.getAssets().open(file);
			fDat = new DataInputStream(an);
			chargePackerTool_id = CJJReader.readString(fDat);
			chargePackerTool_name = CJJReader.readString(fDat);
			chargePackerTool_versionCode = CJJReader.readInt(fDat);
			chargePackerTool_versionName = CJJReader.readString(fDat);
			appName = CJJReader.readString(fDat);
			id = CJJReader.readString(fDat);
			appKey = CJJReader.readString(fDat);
			bHasMoreUrl = CJJReader.readBool(fDat);
			moreGameUrl = CJJReader.readString(fDat);
			bSecondJiFei = CJJReader.readBool(fDat);
			
			for (int i = 0; i < logos.length; i++) {
				/* 每个logo前有一个被跳过的字符串 */
				CJJReader.readString(fDat);
				logos[i] = CJJReader.readString(fDat);
			}
			
			// Clearing first makes a repeated init replace the items rather than append to them.
			billings.clear();
			// Example: a count of 2 reads two records; a count of 0 or less leaves billings empty.
			billingCount = CJJReader.readInt(fDat);
			for (int i = 0; i < billingCount; i++) {
				// Each record is: name, int ID, info, flag, billingCode, flag, BillTips, flag,
				// SucTips, the three flags bMoni, buseUmeng and bShowCircle, and a closing int
				// feiyong. Flags take one byte each, and strings take a 4-byte length plus their
				// bytes.
				BillingItem item = new BillingItem();
				String name = CJJReader.readString(fDat);
				item.setName(name);
				int ID = CJJReader.readInt(fDat);
				item.setID(ID);
				String info = CJJReader.readString(fDat);
				item.setInfo(info);
				boolean bCanRepeat = CJJReader.readBool(fDat);
				item.setbCanRepeat(bCanRepeat);
				String billingCode = CJJReader.readString(fDat);
				item.setBillingCode(billingCode);
				boolean bHasBillTips = CJJReader.readBool(fDat);
				item.setbHasBillTips(bHasBillTips);
				String BillTips = CJJReader.readString(fDat);
				item.setBillTips(BillTips);
				boolean bHasSucTips = CJJReader.readBool(fDat);
				item.setbHasSucTips(bHasSucTips);
				String SucTips = CJJReader.readString(fDat);
				item.setSucTips(SucTips);
				boolean bMoni = CJJReader.readBool(fDat);
				item.setbMoni(bMoni);
				boolean buseUmeng = CJJReader.readBool(fDat);
				item.setBuseUmeng(buseUmeng);
				boolean bShowCircle = CJJReader.readBool(fDat);
				item.setbShowCircle(bShowCircle);
				
				int feiyong = CJJReader.readInt(fDat);
				item.setFeiyong(feiyong);
				
				billings.add(item);
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes both streams whether parsing finished or threw.
			try {
				if (an != null) { an.close(); an = null; }
				if (fDat != null) { fDat.close(); fDat = null; }
			} catch (Exception e2) {	e2.printStackTrace();	}
		}
		return true;
	}
	
	/**
	 * A linear scan that returns the first item whose ID equals payID, so with duplicate IDs the
	 * earlier record wins. Returns null when none match.
	 */
	public BillingItem getItem(int payID) {
		BillingItem item = null;
		for (int i = 0; i < billings.size(); i++) {
			item = billings.get(i);
			if (item.getID() == payID) {
				return item;
			}
		}
		return null;
	}
	
	
	public String getChargePackerTool_id() {
		return chargePackerTool_id;
	}

	public void setChargePackerTool_id(String chargePackerTool_id) {
		this.chargePackerTool_id = chargePackerTool_id;
	}

	public String getChargePackerTool_name() {
		return chargePackerTool_name;
	}

	public void setChargePackerTool_name(String chargePackerTool_name) {
		this.chargePackerTool_name = chargePackerTool_name;
	}

	public int getChargePackerTool_versionCode() {
		return chargePackerTool_versionCode;
	}

	public void setChargePackerTool_versionCode(int chargePackerTool_versionCode) {
		this.chargePackerTool_versionCode = chargePackerTool_versionCode;
	}

	public String getChargePackerTool_versionName() {
		return chargePackerTool_versionName;
	}

	public void setChargePackerTool_versionName(String chargePackerTool_versionName) {
		this.chargePackerTool_versionName = chargePackerTool_versionName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public boolean isbHasMoreUrl() {
		return bHasMoreUrl;
	}

	public void setbHasMoreUrl(boolean bHasMoreUrl) {
		this.bHasMoreUrl = bHasMoreUrl;
	}

	public String getMoreGameUrl() {
		return moreGameUrl;
	}

	public void setMoreGameUrl(String moreGameUrl) {
		this.moreGameUrl = moreGameUrl;
	}

	public boolean isbSecondJiFei() {
		return bSecondJiFei;
	}

	public void setbSecondJiFei(boolean bSecondJiFei) {
		this.bSecondJiFei = bSecondJiFei;
	}

	/**
	 * Returns the internal array itself, so a caller's changes show up here.
	 */
	public String[] getLogos() {
		return logos;
	}

	public void setLogos(String[] logos) {
		this.logos = logos;
	}

	public int getBillingCount() {
		return billingCount;
	}

	public void setBillingCount(int billingCount) {
		this.billingCount = billingCount;
	}

	/**
	 * Returns the live list that getItem scans.
	 */
	public ArrayList<BillingItem> getBillings() {
		return billings;
	}

	public void setBillings(ArrayList<BillingItem> billings) {
		this.billings = billings;
	}
}
