/*
 * Keeps a launch count and a stop flag in the private "apprater" preferences. Once the count
 * reaches five, each launch shows a dialog. Rate and No thanks set the flag, while Later leaves it
 * unset so the next launch asks again.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, from LAUNCHES_UNTIL_PROMPT on, asks the user to rate the app until they
 * rate it or say no.
 */
public class AppRater {
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// The count is saved before the threshold check, so launches 1 to 4 only count and each
		// later unflagged launch prompts.
		int launch_count = prefs.getInt("launch_count", 0) + 1;
		prefs.edit().putInt("launch_count", launch_count).apply();
		if (launch_count < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		// The flag edit is only prepared here; just the Rate and No thanks handlers apply it.
		final SharedPreferences.Editor dontShowAgain = prefs.edit().putBoolean("dontshowagain", true);
		new AlertDialog.Builder(context)
				.setTitle(Constant.application_name)
				.setMessage("Enjoying the rhymes? Please rate the app.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dontShowAgain.apply();
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + Constant.package_name)));
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dontShowAgain.apply();
					}
				})
				.show();
	}
}
