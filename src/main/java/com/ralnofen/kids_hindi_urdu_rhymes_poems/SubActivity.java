/*
 * Shows one text item from data_list's list, chosen by the position held in the "name" extra, with
 * a banner ad above it. Swiping right or left on the scroll view steps to the previous or next
 * item. The current position is kept by rewriting that extra on the launching intent. gettext
 * always holds the shown text, so the share button sends whatever is on screen. The options menu
 * offers the store page, a feedback email, an app-share chooser and the publisher's store search,
 * all built from Constant.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SubActivity extends Activity {
	TextView text_data, share_button;
	int n;
	String gettext;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub);
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build(); // setTesting
		adView.loadAd(adRequest);
		ScrollView scrView = findViewById(R.id.scr);
		text_data = findViewById(R.id.text);
		share_button = findViewById(R.id.button);
		final Intent i = getIntent();
		// Position defaults to 0 when the extra is absent.
		n = i.getIntExtra("name", 0);
		// Reads from the static list in data_list, so that list must already hold its adapter when
		// this activity opens; after the process was killed it is gone, so this goes back to it.
		if (data_list.textlist == null) {
			finish();
			return;
		}
		gettext = data_list.textlist.getItemAtPosition(n).toString();
		text_data.setText(gettext);
		
		scrView.setOnTouchListener(new OnSwipeTouchListener(SubActivity.this) {
			public void onSwipeRight() {
				super.onSwipeRight();
				// Reads the position back from the intent rather than n, since n keeps the
				// starting position; e.g. from 3 a right swipe shows item 2 and stores 2.
				int curr = i.getIntExtra("name", 0);
				// At position 0 there is no earlier item, so the swipe does nothing.
				if ((curr - 1) >= 0) {
					i.putExtra("name", curr - 1);
					gettext = data_list.textlist.getItemAtPosition(curr - 1)
							.toString();
					text_data.setText(gettext);
				}
			}

			public void onSwipeLeft() {
				super.onSwipeLeft();
				int curr = i.getIntExtra("name", 0);
				// The bound is the adapter's count, so with 5 items the highest index reachable is
				// 4.
				if ((curr + 1) < data_list.textlist.getAdapter().getCount()) {
					i.putExtra("name", curr + 1);
					gettext = data_list.textlist.getItemAtPosition(curr + 1)
							.toString();
					text_data.setText(gettext);
				}
			}

		});
		share_button.setOnClickListener(new View.OnClickListener() {
			// share code for app
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				Intent sendtext = new Intent(Intent.ACTION_SEND);
				sendtext.setType("text/plain");
				sendtext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				sendtext.putExtra(Intent.EXTRA_SUBJECT,
						Constant.application_name);
				// Sends the text last set by onCreate or a swipe, not the item first opened.
				sendtext.putExtra(Intent.EXTRA_TEXT, gettext);
				startActivity(Intent.createChooser(sendtext, "Share!"));

			}
		});

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses the same client menu as data_list, so both screens offer the same four actions.
		getMenuInflater().inflate(R.menu.client, menu);

		return true;
	}

	/**
	 * Returns true for the four handled items; any other id is passed to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.rate:

			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + Constant.package_name));
			startActivity(i);
			break;
		case R.id.feedback:

			// SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
			Intent emailIntent = new Intent(
					Intent.ACTION_SENDTO,
					Uri.fromParts("mailto", Constant.email, null));

			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					Constant.application_name);

			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;
		case R.id.share:
			Intent sendtext = new Intent(Intent.ACTION_SEND);
			sendtext.setType("text/plain");
			sendtext.addFlags(Intent
					.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sendtext.putExtra(Intent.EXTRA_SUBJECT,
					Constant.application_name);
			sendtext.putExtra(
					Intent.EXTRA_TEXT,
					"Check this android app: http://play.google.com/store/apps/details?id="
							+ Constant.package_name);
			startActivity(Intent.createChooser(sendtext, "Share App!"));
			break;
		case R.id.more:
			// Searches the store for apps listed under the publisher name.
			Intent a = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:"
							+ Constant.developer_name));
			startActivity(a);
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
