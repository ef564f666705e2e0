/* Stand-in for Umeng's game analytics (com.umeng.analytics.game): it counts nothing, it logs each call. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static void init(Context context) {
		Log.i("UMGameAgent", "init");
	}

	public static void onResume(Context context) {
		Log.i("UMGameAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "onPause");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i("UMGameAgent", "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}
}
