/*
 * Declares device services: timed vibration, a phone-ID request and toast messages.
 */
package com.brilevan.jni;

public interface AndroidSysInterface {
	public void requestVibrator(int ms);
	public void requestPhoneID();
	
	public void toast(String text, final int showTime);
}
