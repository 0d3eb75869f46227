/*
 * Holds the launch and send helpers that NDKRecieverTest also uses, and tests the activity start,
 * message dispatch and the replay dialog. launch empties the recorded replies before building the
 * activity, so each test sees only its own; send builds the JSON AndroidNDKHelper parses, then
 * idles the main looper so the posted receiver call has run before the caller asserts.
 */
package com.quarelin.SchoolGirlDressUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SchoolGirlMakeupTest {

	static SchoolGirlMakeup launch() {
		ShadowAndroidNDKHelper.received.clear();
		return Robolectric.buildActivity(SchoolGirlMakeup.class).setup().get();
	}

	// Sends a message as the game's C++ half does, then lets the UI thread run it
	static void send(String name, String params) {
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + name
				+ "\",\"calling_method_params\":" + params + "}");
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog replayDialog() {
		send("restartAlert", "{}");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Replay", shadowOf(dialog).getTitle());
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void startsAndRunsTheGamesMessages() {
		SchoolGirlMakeup activity = launch();
		assertSame(activity, SchoolGirlMakeup.app_context);
		assertEquals("com.quarelin.SchoolGirlDressUp", activity.getPackageName());
		replayDialog();
	}

	@Test
	public void dropsAMessageWithNoSuchMethod() {
		launch();
		// Neither message may show a dialog or send anything back to the game.
		send("noSuchMethod", "{}");
		send("loadAdMob", "{}");
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(ShadowAndroidNDKHelper.received.isEmpty());
	}

	@Test
	public void replayYesTellsTheGameAndNoDoesNot() {
		launch();
		replayDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idled so any reply the click posts has run before checking that No sent nothing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAndroidNDKHelper.received.isEmpty());
		replayDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The reply has no params key, which through SendMessageWithParameters means null params,
		// since JSONObject.put with a null value leaves the key out.
		assertEquals(Arrays.asList("{\"calling_method_name\":\"restartAlertCallBack\"}"),
				ShadowAndroidNDKHelper.received);
	}
}
