/*
 * Loads the native library "game" when the class initializes and keeps the most recently created
 * instance in a static context.
 */
package com.brilevan.needImpl;

import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2d_2_0_4_Activity extends BaseActivity {
	
	protected static Context context = null;
	
	static {
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}
}
