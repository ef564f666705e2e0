/* Stand-in for Umeng's storage (com.umeng.analytics.j): e gives the preferences in which Umeng keeps its state. */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class j {
	public static SharedPreferences e(Context context) {
		return context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
	}
}
