/* Stand-in for Umeng's analytics settings (com.umeng.analytics.g): i lets Umeng record the location. */
package com.umeng.analytics;

public class g {
	public static boolean i = true;
}
