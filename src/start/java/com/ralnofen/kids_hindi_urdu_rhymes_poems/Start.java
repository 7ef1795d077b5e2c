/*
 * Starts a local server on stubs/data and finds the launcher activity through the package manager,
 * then builds that activity. It waits for the list to load and prints the text of each row.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.DataServer;

/** The start, under Robolectric: opens the launcher and prints the rows it shows once loaded. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer server = DataServer.start("stubs/data");
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
		// Polls until the static list has an adapter, sleeping to give the load time and idling
		// the paused main looper between checks.
		while (data_list.textlist.getAdapter() == null) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		// getChildCount counts only rows laid out as views, not every item of the adapter.
		for (int i = 0; i < data_list.textlist.getChildCount(); i++) {
			TextView row = data_list.textlist.getChildAt(i).findViewById(R.id.txt);
			System.out.println(row.getText() + "\n");
		}
	}
}
