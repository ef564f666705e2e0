/*
 * Loads the native library and initialises the Utils pay SDK once, at process start, before any
 * activity.
 */
package com.brilevan.fivedingzhi;

import android.app.Application;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("CmgameApplication", "onCreate");

		System.loadLibrary("megjb");
        
        // This listener only logs; purchase results use the activity's own listener.
        Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String arg0, int arg1, int arg2, String arg3) {
				Log.e("CmgameApplication", "initSDK suc ...");
			}
		});
    }
}
