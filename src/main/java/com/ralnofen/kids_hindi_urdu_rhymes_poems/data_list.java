package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists entry names loaded from a remote JSON file; tapping one opens SubActivity at that
 * position.
 */
@SuppressLint("NewApi")
public class data_list extends Activity {
	/**
	 * Static so SubActivity can read entries and the count directly; it holds the view of the
	 * latest instance created.
	 */
	public static ListView textlist;
	
	private List<String> info_data;
	ArrayAdapter<String> adapter;
	ProgressDialog mProgressDialog;
	private InterstitialAd interstitial;
	private GetRemoteData task;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build(); // setTesting
		adView.loadAd(adRequest); 
		
		// Rand for Ad("0","1","2")
		Random adrandom = new Random();
		// Next Integer(Start Number is "0" and Last Number is "2")
		int k = adrandom.nextInt(3);
		// Only when nextInt(3) returns 2, about one launch in three, is an interstitial requested.
		if (k == 2) {// Ad Visible
			// Interstitial Ad Show
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
			// Load ads into Interstitial Ads
			interstitial.loadAd(adRequest);
			
			// Prepare an Interstitial Ad Listener
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Shown as soon as loading finishes; a failed load is ignored, so nothing
					// appears.
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {
				}

			});
		}
		
		// Assigned before the task starts, since onPostExecute sets the adapter on it.
		textlist = findViewById(R.id.list);
		
		AppRater.app_launched(this);
		
		// Create an object for subclass of AsyncTask
		task = new GetRemoteData();
		// Execute the task
		task.execute(new String[] { "http://data.example/appdata/json/kidspeoms.json" });

	}

	@Override
	protected void onDestroy() {
		// A screen that goes while loading (e.g. on rotation) takes its dialog and load with it.
		mProgressDialog.dismiss();
		task.cancel(false);
		super.onDestroy();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.client, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.rate:

			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + Constant.package_name));
			startActivity(i);
			break;
		case R.id.feedback:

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
			sendtext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sendtext.putExtra(Intent.EXTRA_SUBJECT,
					Constant.application_name);
			sendtext.putExtra(
					Intent.EXTRA_TEXT,
					"Check this android app: http://play.google.com/store/apps/details?id="
							+ Constant.package_name);
			startActivity(Intent.createChooser(sendtext, "Share App!"));
			break;
		case R.id.more:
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

	/**
	 * subClass of AsynkTask shows data
	 */
	private class GetRemoteData extends AsyncTask<String, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			// A previous dialog is only dropped from the field, not dismissed.
			if (mProgressDialog != null)
				mProgressDialog = null;
			/** Progress Dialog box shows **/
			mProgressDialog = new ProgressDialog(data_list.this);
			mProgressDialog.setTitle(Constant.application_name);
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
			/** Progress Message box ends ***/
		}

		@Override
		protected Void doInBackground(String... params) {
			// Retrieve JSONObject from remote location
	    	// Copy the values to the list
			info_data = new ArrayList<String>();
			// A null result means nothing was fetched; the list then stays empty and a toast is
			// shown.
			JSONObject jobj = JSONData.getJSONfromURL(params[0]);
			if (jobj != null) {
				try {
					// Retrieve JSON Objects from the given String
					JSONArray jarray = jobj.getJSONArray("eduappdb");
					// Entries keep their order in the "eduappdb" array; that order is the position
					// passed to SubActivity.
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject d = jarray.getJSONObject(i);
						// Retrive JSON Objects
						info_data.add(d.getString("name"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Toasts must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(data_list.this,
								"Please Check Your internet Connection",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
			return null;
		}

		@SuppressWarnings("rawtypes")
		@Override
		protected void onPostExecute(Void result) {

			// Rebuilt on every run; the raw type is why rawtypes is suppressed.
			adapter = new ArrayAdapter(data_list.this, R.layout.list_one,
					R.id.txt);
			adapter.addAll(info_data);
			textlist.setAdapter(adapter);

			// Close the progress dialog
			mProgressDialog.dismiss();

			// Registered only after data arrives, so taps cannot open SubActivity against an empty
			// list.
			textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent i = new Intent(data_list.this, SubActivity.class);
					i.putExtra("name", position);
					startActivity(i);
				}
			});
		}

	}

}
