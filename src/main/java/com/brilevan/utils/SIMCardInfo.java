/*
 * Reads subscriber and device identifiers from the Android TelephonyManager and sorts the SIM by
 * the five-digit prefix of its IMSI or SIM operator code. The constructor looks up the manager
 * once, and the instance methods query it on each call. getDeviceInfo is static and looks up its
 * own manager from the given context.
 */
package com.brilevan.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo {

	private TelephonyManager telephonyManager;
	/**
	 * Set by getProvidersName on each call; mobileState reads into its own local instead.
	 */
	private String IMSI;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取手机本机号码
	 */
	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	/**
	 * 获取服务商名称
	 */
	public String getProvidersName() {
		String ProvidersName = null;
		// 返回唯一的用户ID;就是这张卡的编号神马的
		IMSI = telephonyManager.getSubscriberId();
		System.out.println(IMSI);
		// A null IMSI returns null, and so does any prefix other than the three listed below.
		if (IMSI == null) {
			return ProvidersName;
		}

		// IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
		if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
			ProvidersName = "中国移动";
		} else if (IMSI.startsWith("46001")) {
			ProvidersName = "中国联通";
		} else if (IMSI.startsWith("46003")) {
			ProvidersName = "中国电信";
		}

		return ProvidersName;

	}
	//获取设备标识
	public static String getDeviceInfo(Context context) {
		String device_id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			device_id = tm.getDeviceId();
			// A null id gives the string "error", while an exception leaves device_id null and
			// returns null.
			if (device_id == null) {
				return "error";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return device_id;
	}
	
	/**
	 * 
	 * @return 1=中国移动(默认)  2=中国联通  3=中国电信
	 */
	public int mobileState() {

		int networkInfo;
		String IMSI = telephonyManager.getSubscriberId();
		String operator = telephonyManager.getSimOperator();
		Log.d("PayLib", "operator = " + operator);

		// The IMSI wins, and the operator code is read only when it is null; for example an IMSI
		// starting 46001 gives 2, while an unmatched prefix or a missing operator falls back to 1.
		if (IMSI != null) {
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
				networkInfo = 1;
			} else if (IMSI.startsWith("46001")) {
				networkInfo = 2;
			} else if (IMSI.startsWith("46003")) {
				networkInfo = 3;
			} else {
				networkInfo = 1;
			}
		} else{
			if(operator != null) {
				// Unlike the IMSI branch, the operator must equal the code exactly rather than
				// start with it.
				if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")){
					networkInfo = 1;
				} else if (operator.equals("46001")) {
					networkInfo = 2;
				} else if (operator.equals("46003")) {
					networkInfo = 3;
				} else {
					networkInfo = 1;
				}			
			}else {
				networkInfo = 1;
			}
		}

		Log.d("cocos2d-x debug info","networkInfo........." + networkInfo);
		return networkInfo;

	}
}
