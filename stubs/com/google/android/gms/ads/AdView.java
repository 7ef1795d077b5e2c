// Stand-in for the Google Mobile Ads banner: a plain bar where it goes; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * This does nothing here, while the library fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
