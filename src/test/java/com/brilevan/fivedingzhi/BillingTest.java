/*
 * Drives the game's carrier-dependent purchase, exit and more-games requests through JavaUtils,
 * with the carrier chosen by the IMSI given to start. Each request is flushed with idle, because
 * its handling is posted to the main looper. The tests then read what reached the game from
 * ShadowNativeUtils.answers, what reached each carrier SDK from its log tag, and what the player
 * saw from toasts and dialogs. The SDKs' paid flags are static and shared by every test, so unpay
 * resets them after each one.
 */
package com.brilevan.fivedingzhi;

import static com.brilevan.fivedingzhi.StartTest.idle;
import static com.brilevan.fivedingzhi.StartTest.logs;
import static com.brilevan.fivedingzhi.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.brilevan.jni.JavaUtils;
import com.brilevan.jni.ShadowNativeUtils;
import com.brilevan.payment.Payment;
import com.unicom.dcLoader.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Purchases, exit and more games, as the native game asks for them through JavaUtils. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * The IMSIs begin with 46000, 46001 and 46003, which SIMCardInfoTest maps to mobile states 1,
	 * 2 and 3. They share the same ten trailing digits.
	 */
	static final String MOBILE = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890";

	/**
	 * Robolectric does not reset these static flags between tests, so a test that left one true
	 * would make a later test's purchases succeed.
	 */
	@After
	public void unpay() {
		GameInterface.setPaid(false);
		Utils.getInstances().setPaid(false);
		EgamePay.setPaid(false);
	}

	/**
	 * ShadowDialog keeps every dialog ever shown, dismissed ones too, so isShowing keeps only the
	 * progress circles still on screen.
	 */
	static int circlesShowing() {
		int showing = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				showing++;
			}
		}
		return showing;
	}

	/**
	 * The request's effects, including its answer in ShadowNativeUtils.answers, appear only after
	 * idle has run the posted work.
	 */
	static void purchase(int payID) {
		JavaUtils.iapRequest(payID);
		idle();
	}

	@Test
	public void purchaseIsUnpaidOnEachCarrierWithItsBillingCode() {
		start(MOBILE);
		purchase(1);
		assertTrue(logs("GameInterface").contains("doBilling 001"));
		start(UNICOM);
		purchase(1);
		assertTrue(logs("Utils").contains("pay 140725021401"));
		start(TELECOM);
		purchase(1);
		assertTrue(logs("EgamePay").contains("pay {toolsAlias=TOOL1}"));
		assertEquals("SIM卡无效，请使用电信手机卡支付！" + EgamePay.ERROR_UNPAID, ShadowToast.getTextOfLatestToast());

		// Three starts with one purchase each give three identical false answers.
		assertEquals(Collections.nCopies(3, "iapResult(false, 1)"), ShadowNativeUtils.answers);
		assertEquals(0, circlesShowing());
		// A progress circle was shown, but none is left showing once the answer has come back.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void paidPurchaseReachesTheGameAndUmengForItsItems() {
		GameInterface.setPaid(true);
		Utils.getInstances().setPaid(true);
		EgamePay.setPaid(true);
		for (String imsi : new String[] {MOBILE, UNICOM, TELECOM}) {
			start(imsi);
			purchase(1);
			purchase(2);
		}
		assertEquals(Arrays.asList("iapResult(true, 1)", "iapResult(true, 2)", "iapResult(true, 1)", "iapResult(true, 2)",
				"iapResult(true, 1)", "iapResult(true, 2)"), ShadowNativeUtils.answers);
		// Umeng records item 1 as "pay 6.0 buy 1 1.0 1" once per carrier, so three times in all;
		// item 2 never produces that entry with 2.0.
		assertEquals(3, Collections.frequency(logs("UMGameAgent"), "pay 6.0 buy 1 1.0 1"));
		assertFalse(logs("UMGameAgent").contains("pay 2.0 buy 1 1.0 1"));
		assertEquals(0, circlesShowing());
	}

	/**
	 * Clicks a button on the most recent alert dialog, then idles so the work posted by the click
	 * runs.
	 */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void simulatedItemIsAskedForInADialogWithoutBilling() {
		Payment.init(start(MOBILE).get(), "moni.pd");
		purchase(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("激活正式版", shadowOf(dialog).getTitle());
		assertEquals("激活正式版，信息费6元，是否购买？", shadowOf(dialog).getMessage());
		assertEquals(1, circlesShowing());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, circlesShowing());

		// Item 2's dialog comes up with no circle showing, and the negative button answers false.
		purchase(2);
		assertEquals(0, circlesShowing());
		click(DialogInterface.BUTTON_NEGATIVE);
		// Item 99 shows no dialog, since the latest one is item 2's, now closed. It also adds no
		// answer, so the list holds exactly two.
		purchase(99);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		assertEquals(Arrays.asList("iapResult(true, 1)", "iapResult(false, 2)"), ShadowNativeUtils.answers);
		assertFalse(logs("GameInterface").toString().contains("doBilling"));
	}

	@Test
	public void exitAnswersOnMobileAndUnicomAndAsksOnTelecom() {
		start(MOBILE);
		JavaUtils.exitGame();
		idle();
		start(UNICOM);
		JavaUtils.exitGame();
		idle();
		HighSchoolOfTheDead game = start(TELECOM).get();
		JavaUtils.exitGame();
		idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		JavaUtils.exitGame();
		idle();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		assertEquals(Arrays.asList("giveExitGame(true)", "giveExitGame(true)", "giveExitGame(false)", "giveExitGame(true)"),
				ShadowNativeUtils.answers);
	}

	@Test
	public void moreGamesReachesTheUnicomAndTelecomServices() {
		start(MOBILE);
		JavaUtils.showMoreGame();
		idle();
		assertTrue(logs("Utils").isEmpty() && logs("CheckTool").isEmpty());
		start(UNICOM);
		JavaUtils.showMoreGame();
		idle();
		assertTrue(logs("Utils").contains("MoreGame"));
		start(TELECOM);
		JavaUtils.showMoreGame();
		idle();
		assertEquals(Arrays.asList("more"), logs("CheckTool"));
	}
}
