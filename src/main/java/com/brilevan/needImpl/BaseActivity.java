/*
 * Abstract activity that, on creation, records the SIM operator state in a static, registers
 * itself with JavaUtils as both context and BillingInterface, and loads the payment data named by
 * the subclass's getPaymentFile. It also owns one reusable, non-cancelable spinner dialog that
 * Payment shows and hides around its pay dialog.
 */
package com.brilevan.needImpl;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.brilevan.jni.BillingInterface;
import com.brilevan.jni.JavaUtils;
import com.brilevan.payment.Payment;
import com.brilevan.utils.SIMCardInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseActivity extends Cocos2dxActivity implements BillingInterface {

	/**
	 * Static so that JavaUtils can report it without an instance; onCreate replaces it.
	 */
	public static int mobileState = 1;
	
	protected SIMCardInfo simCardInfo = null;
	private ProgressDialog circleProgressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		simCardInfo = new SIMCardInfo(this);
		// simCardInfo must be created first because getMobileState reads it.
		mobileState = getMobileState();
		JavaUtils.initData(this, this);
		Payment.init(this, getPaymentFile());
	}
	
	/**
	 * Clearing the field makes the next show build a fresh dialog.
	 */
	public void dismissCircleProgressDialog() {
		if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
			circleProgressDialog.dismiss();
			circleProgressDialog = null;
		}
	}
	
	public void showCircleProgressDialog() {
		if (circleProgressDialog == null) {
			circleProgressDialog = new ProgressDialog(getContext());
			circleProgressDialog.setIndeterminate(true);
			circleProgressDialog.setCancelable(false);
			circleProgressDialog.setCanceledOnTouchOutside(false);
			circleProgressDialog.setMessage("请稍候...");
		}
		
		if (!circleProgressDialog.isShowing()) {
			circleProgressDialog.show();
		}
	}
	
	public int getMobileState() {
		return simCardInfo.mobileState();
	}
}
