/*
 * Carries out platform actions for the game: exporting the rendered image to external storage,
 * setting it as wallpaper, opening links, asking to confirm a replay, and managing a top AdMob
 * banner. Most public methods take a JSONObject whose string value sits under the bundleid key.
 * Results go back through sendInAppMsgToCpp, which wraps one string under that same key and
 * forwards it with AndroidNDKHelper.SendMessageWithParameters. The banner's pixel height is stored
 * once an ad loads and reported as returnFromBanner. savePhoto and setWallpaper both decode the
 * PNG in the app's files directory, so that image must exist before either runs.
 */
package com.quarelin.SchoolGirlDressUp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {
	JSONObject myObj;
	SchoolGirlMakeup context;
	/**
	 * Banner height in pixels, read in onAdLoaded; it stays 0 until then, so an earlier
	 * sendBannerStatus reports "0".
	 */
	int height = 0;
	private String folderPath;
	private boolean isSdCardAvailable;
	private String toastString;

	public NDKReciever(SchoolGirlMakeup mainActivityRef) {
		context = mainActivityRef;
		// Checked only once, at construction; if storage is mounted later, savePhoto still shows
		// the no-card toast.
		isSdCardAvailable = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) {
			folderPath = "/mnt/sdcard/SchoolGirlMakeup";
			Log.d("Paths", "Folder Path: " + folderPath);
			File folder = new File(folderPath);
			// Creates the export folder up front so savePhoto can write into it; an existing
			// folder is left as it is.
			folder.mkdirs();
		}
	}

	public void savePhoto(JSONObject prms) {
		if (isSdCardAvailable) {
			String FILE_PATH = "/data/data/" + context.getPackageName()
					+ "/files/" + "GalleryImageName.png";
			Log.d("Paths", "File Path1: " + FILE_PATH);
			// decodeFile yields null for a missing or unreadable file, and the exception compress
			// then throws is caught below and only printed.
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			String fname = "GalleryImageName.jpg";
			File file = new File(folderPath, fname);
			// Deletes the previous export so each save replaces the single GalleryImageName.jpg.
			if (file.exists())
				file.delete();
			try {
				FileOutputStream out = new FileOutputStream(file);
				// Re-encodes the decoded PNG as JPEG at quality 90.
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// showToast reads this field, so it must be set before the call.
			toastString = "SD Card not found.";
			showToast();
		}
	}

	private void showToast() {
		Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
	}

	public void setWallpaper(JSONObject prms) {
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(context);

		try {
			String FILE_PATH = "/data/data/" + context.getPackageName()
					+ "/files/" + "GalleryImageName.png";
			Log.d("Paths", "File Path2: " + FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			// An IOException is only printed, so the caller gets no sign of failure.
			wallpaperManager.setBitmap(imageBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ========================================
	// Ads
	// ========================================

	ImageView adCrossButtonAdMob;
	/**
	 * Each loadAdMob call replaces these with new views and adds another layout to the activity.
	 */
	LinearLayout adLayout;
	AdView adMobAdView;
	/**
	 * Makes sure returnFromBanner is sent only for the first loaded ad, not for each later
	 * refresh.
	 */
	boolean loaded = false;

	Handler delayHandler;

	public void loadMoreApp(JSONObject prms) {
		Log.e("Adsssssssss1", "Adsssssssss1");
		String params = null;
		Log.e("Adsssssssss2", "Adsssssssss2");
		try {
			// Expects a URI string, such as a store link, under bundleid.
			params = prms.getString(AppsConsts.BUNDLE_ID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("Adsssssssss3", "Adsssssssss3");
		Uri uri = Uri.parse(params);
		// ACTION_VIEW lets the system choose the app that handles the URI, such as a browser.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(it);
		Log.e("Adsssssssss4", "Adsssssssss4");
	}

	public void loadAdMob() {
		try {
			Log.e("AdMob", "Inside Admob");
			adLayout = new LinearLayout(context);
			delayHandler = new Handler();

			// Full display width by getY(90): on a 1920-pixel-high display this is 90 / 960 * 1920
			// = 180 pixels.
			FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(context
					.getWindowManager().getDefaultDisplay().getWidth(),
					(int) getY(90));

			adCrossButtonAdMob = new ImageView(context);
			adCrossButtonAdMob.setVisibility(View.INVISIBLE);
			// Tapping the cross hides the banner for 30 seconds
			adCrossButtonAdMob.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					adCrossButtonAdMob.setVisibility(View.INVISIBLE);
					adLayout.setVisibility(View.INVISIBLE);
					// Restores both views after 30000 ms; repeated taps queue several restores on
					// the same handler.
					delayHandler.postDelayed(new Runnable() {
						public void run() {
							adCrossButtonAdMob.setVisibility(View.VISIBLE);
							adLayout.setVisibility(View.VISIBLE);
						}
					}, 30000);
				}
			});
			layoutParam.gravity = Gravity.TOP;

			adMobAdView = new AdView(context);
			// SMART_BANNER fits the ad to the screen width.
			adMobAdView.setAdSize(AdSize.SMART_BANNER);
			adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);

			adCrossButtonAdMob.setVisibility(View.VISIBLE);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest;

			// The emulator and the listed hashed device ID are given test ads instead of live
			// ones.
			adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
			adMobAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {

					int visibility = adMobAdView.getVisibility();
					// Sets GONE and then restores the previous visibility, which asks for a new
					// layout pass before the height is read.
					adMobAdView.setVisibility(View.GONE);

					adMobAdView.setVisibility(visibility);

					height = adMobAdView.getHeight();
					Log.e("ADebugTag", "Value: " + Integer.toString(height));

					if (!loaded) {
						loaded = true;
						sendBannerStatus();
					}

				}

			});

			adMobAdView.loadAd(adRequest);
			adLayout.addView(adMobAdView);
			adLayout.addView(adCrossButtonAdMob);
			// Adds the layout over the existing content instead of replacing it, so the banner
			// overlays the top of the game view.
			context.addContentView(adLayout, layoutParam);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadPolicy(JSONObject objParams) {

		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://www.studio.example/privacy/"));
		context.startActivity(browserIntent);

	}

	public void sendBannerStatus() {
		Log.e("this thing", "calls CPP");
		// The height goes back as a decimal string under bundleid.
		sendInAppMsgToCpp("returnFromBanner", Integer.toString(height));
	}

	float y;

	// Scales a value given for a 960 px high screen to the actual display height
	public float getY(float var) {
		// y is the value as a percentage of 960: for var 90, y is 9.375, and the result is 0.09375
		// times the display height.
		y = (var / 960) * 100;
		return (y / 100) * context.getWindowManager().getDefaultDisplay()
				.getHeight();
	}

	public void restartAlert(JSONObject prms) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Replay");
		builder.setMessage("Are you sure? You want to replay");
		// Back or an outside tap closes the dialog without any callback.
		builder.setCancelable(true);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Null parameters: the callback name alone tells the native side that the
						// player confirmed the replay.
						AndroidNDKHelper.SendMessageWithParameters(
								"restartAlertCallBack", null);
						dialog.cancel();
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void sendInAppMsgToCpp(String methodName, String paramsToCpp) {
		JSONObject params = new JSONObject();
		try {
			params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}

	public void loadAdMobBanner(JSONObject objParams) {
		// Calling this more than once adds another banner on top of the earlier one.
		loadAdMob();
	}

	public void loadAdMobInterstitial(JSONObject objParams) {
		context.AdMobInterstitial();
	}

	public void showAD(JSONObject objParams) {
		String params = null;
		try {
			params = objParams.getString(AppsConsts.BUNDLE_ID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (AppsConsts.ENABLE_LOG) {
			Log.d(AppsConsts.PROJECT_NAME, "showADCalled--:" + params);
		}
		// LOAD_ADMOB only logs, LOAD_ADMOB_INTER shows the interstitial, and any other value does
		// nothing.
		if (params.equalsIgnoreCase(AppsConsts.LOAD_ADMOB)) {
			Log.e("Adsssssssss", "Adsssssssss");
		} else if (params.equalsIgnoreCase(AppsConsts.LOAD_ADMOB_INTER)) {
			context.AdMobInterstitial();
		}
	}

	@SuppressLint("NewApi")
	public static boolean isConnectingToInternet(Context appContext) {

		ConnectivityManager cm = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			// Returns true as soon as any network reports CONNECTED; networks that are still
			// connecting count as offline.
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		}
		return false;
	}
}
