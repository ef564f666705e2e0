/*
 * Covers the game's requests through JavaUtils other than billing: music, phone id, vibration,
 * toasts and carrier. Each request is flushed with idle, and its result is read from
 * ShadowNativeUtils.answers or from Robolectric's shadows. A last test checks that pausing a
 * started activity reaches Umeng on every carrier and the carrier's own SDK only on Unicom and
 * Telecom.
 */
package com.brilevan.fivedingzhi;

import static com.brilevan.fivedingzhi.BillingTest.MOBILE;
import static com.brilevan.fivedingzhi.BillingTest.TELECOM;
import static com.brilevan.fivedingzhi.BillingTest.UNICOM;
import static com.brilevan.fivedingzhi.StartTest.idle;
import static com.brilevan.fivedingzhi.StartTest.logs;
import static com.brilevan.fivedingzhi.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.brilevan.jni.JavaUtils;
import com.brilevan.jni.ShadowNativeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.Collections;

/** The game's other requests through JavaUtils, and the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class GameRequestsTest {
	@Test
	public void musicIsOn() {
		start(MOBILE);
		JavaUtils.requestMusic();
		idle();
		assertEquals(Arrays.asList("giveMusicOn(true)"), ShadowNativeUtils.answers);
	}

	@Test
	public void phoneIdIsTheDeviceIdOrError() {
		// Before a device id is set the game answers "error". After the shadow TelephonyManager
		// gets an id, the next request returns exactly that id.
		HighSchoolOfTheDead game = start(MOBILE).get();
		JavaUtils.requestPhoneID();
		idle();
		shadowOf(game.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		JavaUtils.requestPhoneID();
		idle();
		assertEquals(Arrays.asList("givePhoneID(error)", "givePhoneID(860000000000001)"), ShadowNativeUtils.answers);
	}

	@Test
	public void vibratesForTheGivenTime() {
		HighSchoolOfTheDead game = start(MOBILE).get();
		// The 300 ms passed in reaches the vibrator unchanged.
		JavaUtils.requestVibrator(300);
		idle();
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Vibrator.class));
		assertTrue(vibrator.isVibrating());
		assertEquals(300, vibrator.getMilliseconds());
	}

	@Test
	public void toastShowsTheTextForItsTime() {
		start(MOBILE);
		JavaUtils.toast("弹药不足", Toast.LENGTH_LONG);
		idle();
		assertEquals("弹药不足", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void operatorIsTheDetectedCarrier() {
		// The TELECOM IMSI is answered as carrier 3, the index of "China Telecom" in
		// StartTest.CARRIERS.
		start(TELECOM);
		JavaUtils.requestOperators();
		idle();
		assertEquals(Arrays.asList("giveOperators(3)"), ShadowNativeUtils.answers);
	}

	@Test
	public void resumeAndPauseReachUmengAndTheCarriersSdk() {
		start(MOBILE).pause();
		assertTrue(logs("Utils").isEmpty() && logs("EgameAgent").isEmpty());
		start(UNICOM).pause();
		start(TELECOM).pause();
		assertEquals(Arrays.asList("onResume", "onPause"), logs("Utils"));
		assertEquals(Arrays.asList("onResume", "onPause"), logs("EgameAgent"));
		assertEquals(3, Collections.frequency(logs("UMGameAgent"), "onPause"));
	}
}
