// Stand-in for the AdMob SDK (not on Maven Central): loads no real ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdLoaded exists; the SDK class has further callbacks.
	 */
	public void onAdLoaded() {
	}
}
