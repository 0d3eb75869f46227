// Stand-in for the AdMob SDK (not on Maven Central): loads no real ad.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Always 50 dp, unlike the SDK's screen-dependent smart banner.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
