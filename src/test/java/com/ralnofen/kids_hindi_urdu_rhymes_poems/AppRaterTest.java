/*
 * Calls AppRater.app_launched on one Robolectric activity until the prompt shows, then answers it.
 * Later launches are checked by dialog identity to see whether a new prompt appeared.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The first four launches must show no dialog, and the fifth must show one titled with the app
	 * name. A button's listener is dispatched through the main looper, so the looper is idled
	 * before its effect is checked.
	 */
	private AlertDialog promptAndAnswer(int button) {
		for (int i = 1; i < 5; i++) {
			AppRater.app_launched(screen);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		AppRater.app_launched(screen);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Constant.application_name, shadowOf(prompt).getTitle());
		prompt.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
		return prompt;
	}

	@Test
	public void laterAsksAgainAndNoThanksNeverDoes() {
		AlertDialog later = promptAndAnswer(DialogInterface.BUTTON_NEUTRAL);
		AppRater.app_launched(screen);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Later set no flag, so the sixth launch builds a fresh dialog.
		assertNotSame(later, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		AppRater.app_launched(screen);
		// No thanks applied the flag, so this launch returns early and the latest dialog is still
		// the answered one.
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateOpensStorePageAndStopsAsking() {
		AlertDialog rated = promptAndAnswer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + Constant.package_name,
				shadowOf(screen).getNextStartedActivity().getDataString());
		AppRater.app_launched(screen);
		// Rate applied the flag as well, so no new dialog appears.
		assertSame(rated, ShadowAlertDialog.getLatestAlertDialog());
	}
}
