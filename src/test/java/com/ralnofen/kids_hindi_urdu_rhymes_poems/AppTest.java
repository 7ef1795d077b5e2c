/*
 * Tests data_list and SubActivity under Robolectric against a local server on stubs/data, which is
 * started before and stopped after each test. They cover the loaded list and a failed load across
 * a recreate. They also cover the options menu on both screens and opening an entry, swiping
 * through its neighbours and sharing it.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static final String[] FIRST_WORDS = { "मछली", "चंदा", "Twinkle" };

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = DataServer.start("stubs/data");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static data_list launch() throws InterruptedException {
		data_list list = Robolectric.buildActivity(data_list.class).setup().get();
		// Polls until the static list has an adapter, sleeping to give the load time and idling
		// the paused main looper between checks.
		while (data_list.textlist.getAdapter() == null) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		return list;
	}

	private static String entry(int position) {
		return (String) data_list.textlist.getItemAtPosition(position);
	}

	@Test
	public void listShowsSampleEntriesInOrderAfterLoading() throws Exception {
		launch();
		// The progress dialog must be the latest dialog and already dismissed once the list is
		// filled.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
		assertEquals(FIRST_WORDS.length, data_list.textlist.getCount());
		for (int i = 0; i < FIRST_WORDS.length; i++) {
			assertTrue(entry(i).startsWith(FIRST_WORDS[i]));
		}
	}

	@Test
	public void unreachableServerShowsToastAndEmptyList() throws Exception {
		// Stopping the server first makes the load fail.
		server.stop(0);
		ArrayList<Runnable> loads = new ArrayList<>();
		// Loads are held in a list instead of running, so the recreate happens while the load is
		// still pending.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		ActivityController<data_list> rotated = Robolectric.buildActivity(data_list.class).setup();
		data_list gone = rotated.get();
		rotated.recreate(); // rotated while loading
		// Only now does the held load run. The checks then read the first instance, gone, not the
		// recreated one.
		loads.forEach(Runnable::run);
		shadowOf(getMainLooper()).idle();
		assertFalse(gone.mProgressDialog.isShowing());
		assertNull(gone.adapter);
		assertEquals("Please Check Your internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(0, data_list.textlist.getCount());
	}

	@Test
	public void menuItemsOpenStoreMailAndShareOnBothScreens() throws Exception {
		// Both activity types must build the same four menu intents.
		for (Activity screen : new Activity[] { launch(),
				Robolectric.buildActivity(SubActivity.class).setup().get() }) {
			assertEquals("market://details?id=" + Constant.package_name,
					select(screen, R.id.rate).getDataString());
			// Feedback and share are wrapped in choosers, so chosen checks the wrapper's title and
			// unwraps the inner intent.
			Intent mail = chosen(select(screen, R.id.feedback), "Send email...");
			assertEquals("mailto:" + Constant.email, Uri.decode(mail.getDataString()));
			assertEquals(Constant.application_name, mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("Check this android app: http://play.google.com/store/apps/details?id="
					+ Constant.package_name, chosen(select(screen, R.id.share), "Share App!")
					.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals("market://search?q=pub:" + Constant.developer_name,
					select(screen, R.id.more).getDataString());
		}
	}

	/** Picks an item of the screen's own options menu and returns the intent it started. */
	private static Intent select(Activity screen, int id) {
		// A fresh RoboMenu is filled by the screen's own onCreateOptionsMenu, so selection uses
		// exactly the items the screen adds.
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.findItem(id));
		// getNextStartedActivity takes the oldest recorded started intent off Robolectric's queue,
		// so each select reads its own.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static Intent chosen(Intent chooser, String title) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void tappedEntrySwipesWithinListAndSharesEntryOnScreen() throws Exception {
		data_list list = launch();
		// Tapping position 1 starts SubActivity. Its intent is reused to build that screen now and
		// to rebuild it at the end.
		shadowOf(data_list.textlist).performItemClick(1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(SubActivity.class.getName(), open.getComponent().getClassName());
		SubActivity sub = Robolectric.buildActivity(SubActivity.class, open).setup().get();
		TextView text = sub.findViewById(R.id.text);
		View scr = sub.findViewById(R.id.scr);
		assertEquals(entry(1), text.getText().toString());

		// Each move is a fling by dx, dy; the number is the entry shown after it.
		int[][] moves = { { -150, -300, 1 }, { -300, 0, 2 }, { -300, 0, 2 }, { 300, 0, 1 },
				{ 300, 0, 0 }, { 300, 0, 0 } };
		// Starting at entry 1, the first fling is rejected as mostly vertical. Left flings go to 2
		// and stay there at the end of the list; right flings go back to 1, then 0, and stay at
		// the start.
		for (int[] move : moves) {
			long t = SystemClock.uptimeMillis();
			// Each gesture is a down, a midpoint move after 10 ms and an up after 20 ms, so a 300
			// px dx is long and fast enough to count as a fling.
			scr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
			scr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE,
					400 + move[0] / 2, 400 + move[1] / 2, 0));
			scr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP,
					400 + move[0], 400 + move[1], 0));
			assertEquals(entry(move[2]), text.getText().toString());
		}

		// The share button shares the entry on screen, which is entry 0 after the last move.
		sub.findViewById(R.id.button).performClick();
		Intent share = chosen(shadowOf(sub).getNextStartedActivity(), "Share!");
		assertEquals("text/plain", share.getType());
		assertEquals(Constant.application_name, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(entry(0), share.getStringExtra(Intent.EXTRA_TEXT));

		data_list.textlist = null; // as after the process was killed
		// With the static list gone, SubActivity must finish itself during create.
		assertTrue(Robolectric.buildActivity(SubActivity.class, open).create().get().isFinishing());
	}
}
