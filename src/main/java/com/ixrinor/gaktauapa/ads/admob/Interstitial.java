/*
 * Shows an interstitial ad on every interval_inter-th call to SHOW and reports each call's outcome
 * through the caller's listener. One loaded ad is kept in shared static state, and a new load
 * starts on the first call and after each show.
 */
package com.ixrinor.gaktauapa.ads.admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrinor.gaktauapa.config.Settings;
import com.ixrinor.gaktauapa.listener.OnListener;

public class Interstitial {

	/**
	 * Holds the loaded ad, and is cleared when the ad is dismissed, fails to show or fails to
	 * load.
	 */
	private static InterstitialAd mInterstitialAd = null;
	private static Integer hitung = 0;
	/**
	 * True when the next SHOW call should start a load; it is cleared when a load starts and set
	 * again after a show, so only one load is requested at a time.
	 */
	private static boolean loadingIklan = true;
	/**
	 * Listener from the call that showed the ad, which the dismiss and show-failure callbacks
	 * report to.
	 */
	private static OnListener onListenerShow;

	public static void SHOW(Activity activity, Integer position_list, OnListener onListenerInter){
		hitung++;
		if (loadingIklan) {
			loadingIklan = false;
			InterstitialAd.load(activity, Settings.inter_ad, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
					mInterstitialAd = interstitialAd;
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							mInterstitialAd = null;
							onListenerShow.succeed();
						}
						@Override
						public void onAdShowedFullScreenContent() {
						}
						@Override
						public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
							mInterstitialAd = null;
							onListenerShow.failed();
						}
					});
				}
				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
					mInterstitialAd = null;
				}
			});
		}

		// Only every interval_inter-th call tries to show an ad
		if (hitung % Settings.interval_inter == 0) {
			if (mInterstitialAd != null) {
				onListenerShow = onListenerInter;
				mInterstitialAd.show(activity);
				loadingIklan = true;
				Settings.position_list = position_list;
			}
			else {
				onListenerInter.failed();
			}
		}
		else {
			// With interval_inter at 3, calls 1 and 2 get load() here, and call 3 either shows the
			// ad or gets failed().
			onListenerInter.load();
		}
	}
}
