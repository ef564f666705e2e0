/*
 * Declares native entry points through which Java reports music state, pay results, exit
 * confirmation, phone ID and operator type.
 */
package com.brilevan.jni;

public class NativeUtils {
	/* 告知C++层音乐是否开启 */
	public static native void giveMusicOn(boolean musicOn);

	public static native void iapResult(boolean bSuccess, int payID);

	public static native void giveExitGame(boolean ok);

	public static native void givePhoneID(String phoneID);
	
	/* 告知C++运营商类型 */
	public static native void giveOperators(int mobileType);
}
