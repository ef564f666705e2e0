/* Stand-in for the native game (libgame.so, the cocos2d-x C++ game, not rebuilt): a Robolectric shadow of NativeUtils
   that keeps, in order, every answer that the Java side gives the game, and forgets them between tests.
   It is its own ShadowProvider (META-INF/services of the tests), through which Robolectric registers and resets it. */
package com.brilevan.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Implements(NativeUtils.class)
@DoNotInstrument
public class ShadowNativeUtils implements ShadowProvider {
	public static final List<String> answers = new ArrayList<String>();

	@Implementation
	protected static void giveMusicOn(boolean musicOn) {
		answers.add("giveMusicOn(" + musicOn + ")");
	}

	@Implementation
	protected static void iapResult(boolean bSuccess, int payID) {
		answers.add("iapResult(" + bSuccess + ", " + payID + ")");
	}

	@Implementation
	protected static void giveExitGame(boolean ok) {
		answers.add("giveExitGame(" + ok + ")");
	}

	@Implementation
	protected static void givePhoneID(String phoneID) {
		answers.add("givePhoneID(" + phoneID + ")");
	}

	@Implementation
	protected static void giveOperators(int mobileType) {
		answers.add("giveOperators(" + mobileType + ")");
	}

	@Override
	public void reset(ClassTracker classTracker) {
		answers.clear();
	}

	@Override
	public String[] getProvidedPackageNames() {
		return new String[] {"com.brilevan.jni"};
	}

	@Override
	public Collection<Map.Entry<String, String>> getShadows() {
		return Collections.<Map.Entry<String, String>>singletonList(
				new SimpleEntry<String, String>(NativeUtils.class.getName(), ShadowNativeUtils.class.getName()));
	}
}
