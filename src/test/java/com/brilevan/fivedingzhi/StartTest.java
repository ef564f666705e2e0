/*
 * Holds the helpers the other tests share: start with a chosen IMSI, idle to run posted work, and
 * logs by tag. It also has a start test that prints the detected carrier and payment file, which
 * can be picked with the imsi system property, and a test that CJJReader copes with a stream that
 * delivers one byte per read.
 */
package com.brilevan.fivedingzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brilevan.io.CJJReader;
import com.brilevan.needImpl.BaseActivity;
import com.brilevan.payment.ChargePackerLoad;
import com.brilevan.payment.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The start: Robolectric starts the application from the manifest, then the game's activity; the run prints what started. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Indexed by mobile state 1 to 3; index 0 has no carrier name.
	 */
	static final String[] CARRIERS = {null, "China Mobile", "China Unicom", "China Telecom"};

	/** Starts the game on a SIM with this IMSI (null: none), through create, start and resume. */
	static ActivityController<HighSchoolOfTheDead> start(String imsi) {
		// The IMSI is placed on the application's TelephonyManager before the activity is built,
		// so it is in place from create onward.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		return Robolectric.buildActivity(HighSchoolOfTheDead.class).create().start().resume();
	}

	/** Runs what the game's requests have posted to the main thread. */
	static void idle() {
		// Runs every task already due on the main looper, including tasks those tasks post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps only the message text of entries logged under this exact tag, in logging order. An
	 * unused tag gives an empty list.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startsTheGameWithItsCarriersPaymentFile() throws Exception {
		// Without -Dimsi the property is null, which means no SIM.
		HighSchoolOfTheDead game = start(System.getProperty("imsi")).get();
		// cpLoad is private and static, so it is read by reflection with a null receiver.
		Field loaded = Payment.class.getDeclaredField("cpLoad");
		loaded.setAccessible(true);
		int items = ((ChargePackerLoad) loaded.get(null)).getBillingCount();
		System.out.println("HighSchoolOfTheDead started: carrier " + BaseActivity.mobileState + " ("
				+ CARRIERS[BaseActivity.mobileState] + "), payment file " + game.getPaymentFile() + ", " + items + " items");

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertTrue(logs("CmgameApplication").contains("initSDK suc ..."));
		assertTrue(game.getPaymentFile().startsWith("five_"));
		assertEquals(3, items);
	}

	@Test
	public void readsAPaymentFileStringThatArrivesInPieces() throws Exception {
		// Bytes 3,0,0,0 are the string's length, followed by abc, and 7,0,0,0 reads back as 7, so
		// both ints are low byte first.
		DataInputStream file = new DataInputStream(new ByteArrayInputStream(new byte[] {3, 0, 0, 0, 'a', 'b', 'c', 7, 0, 0, 0}) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				// Each read hands back at most one byte, so readString must keep reading until all
				// three characters have arrived.
				return super.read(b, off, Math.min(len, 1));
			}
		});
		assertEquals("abc", CJJReader.readString(file));
		assertEquals(7, CJJReader.readInt(file));
	}
}
