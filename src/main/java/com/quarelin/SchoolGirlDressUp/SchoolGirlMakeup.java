/*
 * Hosts the game: on create it stores itself as a static context and gives AndroidNDKHelper a new
 * NDKReciever wrapping it, and AdMobInterstitial loads an interstitial and shows it once loading
 * ends.
 */
package com.quarelin.SchoolGirlDressUp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SchoolGirlMakeup extends Activity {
	public static Context app_context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app_context = this;
		super.onCreate(savedInstanceState);
		// Until this runs the helper has no receiver, so a message arriving earlier is logged and
		// dropped.
		AndroidNDKHelper.SetNDKReciever(new NDKReciever(this));
	}

	public void AdMobInterstitial() {
		final InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				// Called back after loadAd returns, so the ad is shown only when loaded.
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
