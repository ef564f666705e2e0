/* Stand-in for China Telecom's statistics SDK (cn.egame.terminal.sdk.log): it counts nothing, it logs each call. */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onResume(Context context) {
		Log.i("EgameAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("EgameAgent", "onPause");
	}
}
