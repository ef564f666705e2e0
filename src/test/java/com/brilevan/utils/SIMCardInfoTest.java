package com.brilevan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SIMCardInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shadows the same TelephonyManager that info reads, so setting values here changes its
	 * answers.
	 */
	private final ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));
	private final SIMCardInfo info = new SIMCardInfo(app);

	@Test
	public void mobileStateFollowsTheImsiThenTheSimOperatorElseChinaMobile() {
		// Paired by index with states: 46000, 46002, 46007 and 46011 give 1, 46001 gives 2, 46003
		// gives 3.
		String[] codes = {"46000", "46002", "46007", "46001", "46003", "46011"};
		int[] states = {1, 1, 1, 2, 3, 1};
		for (int i = 0; i < codes.length; i++) {
			sim.setSubscriberId(codes[i] + "1234567890");
			// The operator 46003 would mean 3, so each IMSI still winning proves the IMSI comes
			// first.
			sim.setSimOperator("46003");
			assertEquals(codes[i], states[i], info.mobileState());
			sim.setSubscriberId(null);
			sim.setSimOperator(codes[i]);
			assertEquals(codes[i], states[i], info.mobileState());
		}
		// With both IMSI and operator null, the state falls back to 1.
		sim.setSimOperator(null);
		assertEquals(1, info.mobileState());
	}

	@Test
	public void providersNameByTheImsiAndTheLineOneNumber() {
		// No IMSI has been set yet, so there is no name.
		assertNull(info.getProvidersName());
		String[] names = {"中国移动", "中国移动", "中国联通", "中国电信", null};
		// 46007 gives state 1 above, yet it has no provider name here.
		String[] codes = {"46000", "46002", "46001", "46003", "46007"};
		for (int i = 0; i < codes.length; i++) {
			sim.setSubscriberId(codes[i] + "1234567890");
			assertEquals(names[i], info.getProvidersName());
		}
		sim.setLine1Number("13800138000");
		assertEquals("13800138000", info.getNativePhoneNumber());
	}
}
