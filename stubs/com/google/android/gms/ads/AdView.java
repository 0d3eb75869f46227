// Stand-in for the AdMob SDK (not on Maven Central): a solid orange banner, full width and a banner high,
// that tells its listener the ad has loaded once it is laid out.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(255, 152, 0));
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * The unit id is ignored; the SDK needs it to request ads.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	// Runs after the layout pass that follows attaching this view
	public void loadAd(AdRequest request) {
		// Unlike the SDK, this fetches nothing and always reports a load, never a failure.
		post(new Runnable() {
			public void run() {
				adListener.onAdLoaded();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is dp times density, e.g. 50 × 2.0 = 100 px.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (adSize.heightDp
				* getResources().getDisplayMetrics().density));
	}
}
