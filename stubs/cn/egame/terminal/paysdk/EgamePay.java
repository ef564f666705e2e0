/* Stand-in for China Telecom's billing SDK (cn.egame.terminal.paysdk): no billing service is reached; pay answers payFailed (ERROR_UNPAID) unless a test's own call to setPaid has set it to paid. */
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int ERROR_UNPAID = -1;

	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Context context) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}
}
