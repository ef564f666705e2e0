/*
 * Static facade over one ChargePackerLoad: init parses the asset, and each lookup maps a payID to
 * one item field, or to a fixed default when no item has that ID. init must run before any lookup,
 * because cpLoad starts as null. showMoniDialog turns an item into a non-cancelable two-button
 * dialog whose buttons report the result to native code through iapResult.
 */
package com.brilevan.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brilevan.jni.NativeUtils;
import com.brilevan.needImpl.BaseActivity;

public class Payment {

	private static ChargePackerLoad cpLoad = null;
	
	public static boolean init(Context context, String file) {
		cpLoad = new ChargePackerLoad();
		return cpLoad.init(context, file);
	}
	
	public static String getBillCode(int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			return item.getBillingCode();
		} else {
			return null;
		}
	}
	
	/**
	 * Defaults to true for unknown IDs, so JavaUtils routes such a request to showMoniDialog,
	 * which then finds no item and shows nothing.
	 */
	public static boolean showMoni(int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			return item.isbMoni();
		} else {
			return true;
		}
	}
	
	public static boolean useUmeng(int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			return item.isBuseUmeng();
		} else {
			return true;
		}
	}
	
	public static int getFeiYong(int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			return item.getFeiyong();
		} else {
			return 0;
		}
	}
	
	public static boolean getShowCircle(int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			return item.isbShowCircle();
		} else {
			return true;
		}
	}
	
	/*	显示模拟计费对话框	*/
	public static void showMoniDialog(Context context, final int payID) {
		BillingItem item = cpLoad.getItem(payID);
		if (item != null) {
			// context must be a BaseActivity, or this cast throws ClassCastException.
			final BaseActivity baseActivity = ((BaseActivity) context);
			final BillingItem bill = item;
			
			// The spinner stays up behind the dialog until a button is pressed; the same flag then
			// decides whether to dismiss it.
			if (bill.isbShowCircle()) {
				baseActivity.showCircleProgressDialog();
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(item.getName());
			builder.setMessage(item.getBillTips());
			
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// payID is final so the listener can capture it. The positive button reports
					// success and the negative button failure.
					NativeUtils.iapResult(true, payID);
					if (bill.isbShowCircle()) {
						baseActivity.dismissCircleProgressDialog();
					}
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					NativeUtils.iapResult(false, payID);
					if (bill.isbShowCircle()) {
						baseActivity.dismissCircleProgressDialog();
					}
				}
			});
			
			AlertDialog dialog = builder.create();
			// The back key and outside touches cannot close the dialog, so it closes through one
			// of its buttons, each of which calls iapResult.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
}
