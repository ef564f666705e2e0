/* Stand-in for Umeng's record interface (com.umeng.analytics.a.h), as p implements it. */
package com.umeng.analytics.a;

import org.json.JSONException;
import org.json.JSONObject;

public interface h {
	void b(JSONObject jsonObject) throws Exception;

	void a(JSONObject jsonObject) throws JSONException;

	boolean a();
}
