/* Stand-in for China Unicom's billing SDK (com.unicom.dcLoader): no billing service is reached; pay answers unpaid (2) unless a test's own call to setPaid has set it to paid (1). */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	private static final Utils instance = new Utils();
	private boolean paid = false;

	public static Utils getInstances() {
		return instance;
	}

	public void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		listener.PayResult(null, 1, 0, "SDK ready");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + paycode);
		listener.PayResult(paycode, paid ? 1 : 2, 0, paid ? null : "unpaid");
	}

	public void onResume(Context context) {
		Log.i("Utils", "onResume");
	}

	public void onPause(Context context) {
		Log.i("Utils", "onPause");
	}

	public void MoreGame(Context context) {
		Log.i("Utils", "MoreGame");
	}
}
