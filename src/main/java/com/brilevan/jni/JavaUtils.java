/*
 * Turns static requests into Handler messages, so billing, music, exit, phone-ID, vibration,
 * more-games and operator work runs in handleMessage on the handler's thread. initData must run
 * first: it stores the context, the BillingInterface and the vibrator that the cases read, and
 * each case quietly does nothing while its needed piece is null. A pay request opens Payment's
 * dialog when Payment.showMoni holds for its ID; otherwise it goes to billing.iapRequest. Phone-ID
 * and operator results return through NativeUtils, while toast skips the handler and posts
 * straight to the activity's UI thread.
 */
package com.brilevan.jni;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.brilevan.needImpl.BaseActivity;
import com.brilevan.payment.Payment;
import com.brilevan.utils.SIMCardInfo;

public class JavaUtils {
	
	/**
	 * Message.what codes: each send method sets one and handleMessage switches on it, so a new
	 * request needs both a code and a matching case.
	 */
	private static final int HANDLER_IAPREQUEST = 0;
	private static final int HANDLER_REQMUSIC = 1;
	private static final int HANDLER_REQEXITGAME = 2;
	private static final int HANDLER_REQPHONEID = 3;
	private static final int HANDLER_VIBRATOR = 4;
	private static final int HANDLER_SHOWMOREGAME = 5;
	private static final int HANDLER_OPERATORS = 6;

	private static Vibrator vibrator = null;
	private static Context context = null;
	private static BillingInterface billing = null;
	
	/**
	 * con is later cast to Activity by toast, and on the pay-dialog path Payment casts it to
	 * BaseActivity.
	 */
	public static void initData(Context con, BillingInterface billing) {
		context = con;
		JavaUtils.billing = billing;
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Only queues the request; whether the dialog or billing handles it is decided later in
	 * handleMessage.
	 */
	public static void iapRequest(int payID) {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_IAPREQUEST;
		me.arg1 = payID;
		handler.sendMessage(me);
	}
	
	public static void requestPhoneID() {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_REQPHONEID;
		handler.sendMessage(me);
	}
	
	/**
	 * ms travels in arg1 and reaches Vibrator.vibrate unchanged.
	 */
	public static void requestVibrator(int ms) {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_VIBRATOR;
		me.arg1 = ms;
		handler.sendMessage(me);
	}
	
	public static void exitGame() {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_REQEXITGAME;
		handler.sendMessage(me);
	}
	
	public static void requestMusic(){
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_REQMUSIC;
		handler.sendMessage(me);
	}
	
	/**
	 * Does nothing until initData has set context. showTime is passed directly to Toast.makeText
	 * as the duration.
	 */
	public static void toast(final String text, final int showTime) {
		if (context != null) {
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, showTime).show();
				}
			});
		}
	}
	
	public static void showMoreGame() {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_SHOWMOREGAME;
		handler.sendMessage(me);
	}
	
	public static void requestOperators() {
		Message me = handler.obtainMessage();
		me.what = JavaUtils.HANDLER_OPERATORS;
		handler.sendMessage(me);
	}
	
	/**
	 * Built in a static initializer with the no-argument constructor, so it binds to the Looper of
	 * the thread that first initializes JavaUtils. Every send method queues its message here.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// An exception from any case is printed and swallowed, so it never propagates out of
			// handleMessage.
			try {
				switch (msg.what) {
				case HANDLER_IAPREQUEST:
					int payID = msg.arg1;
					// Example: if the item with ID 3 has bMoni true, or no item has ID 3 (showMoni
					// then returns true), the dialog path is taken and billing is not called.
					if (Payment.showMoni(payID)) {
						Payment.showMoniDialog(context, payID);
					} else {
						if (billing != null) {
							billing.iapRequest(payID);
						}
					}
					break;

				case HANDLER_REQMUSIC:
					if (billing != null) {
						billing.requestMusic();
					}
					break;

				case HANDLER_REQEXITGAME:
					if (billing != null) {
						billing.exitGame();
					}
					break;

				case HANDLER_REQPHONEID:
					if (context != null) {
						// Reads the device info on the handler thread and hands it to native code.
						String id = SIMCardInfo.getDeviceInfo(context);
						Log.e("android: requestPhoneID", id);
						NativeUtils.givePhoneID(id);
					}
					break;

				case HANDLER_VIBRATOR:
					if (vibrator != null) {
						int ms = msg.arg1;
						vibrator.vibrate(ms);
					}
					break;
					
				case HANDLER_SHOWMOREGAME:
					if (billing != null) {
						billing.showMoreGame();
					}
					break;
					
				case HANDLER_OPERATORS:
					// Sends the value BaseActivity stored in onCreate, or the initial 1 if
					// onCreate has not run.
					NativeUtils.giveOperators(BaseActivity.mobileState);
					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

}
