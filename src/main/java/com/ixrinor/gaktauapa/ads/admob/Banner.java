package com.ixrinor.gaktauapa.ads.admob;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixrinor.gaktauapa.config.Settings;
import com.ixrinor.gaktauapa.listener.OnListener;

/**
 * Puts a banner ad for Settings.banner_ad into the frame; the listener gets succeed() when it
 * loads and failed() when it doesn't.
 */
public class Banner {

	/**
	 * Each call adds another AdView to the frame.
	 */
	public static void GET(Activity activity, FrameLayout frame, OnListener onListener) {
		AdView adView = new AdView(activity);
		adView.setAdUnitId(Settings.banner_ad);
		adView.setAdSize(AdSize.BANNER);
		// The listener is set before loadAd so the load's outcome reaches onListener.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				onListener.succeed();
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				onListener.failed();
			}
		});
		// Added before loading, so the frame holds the view even while the ad is still on its way.
		frame.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
