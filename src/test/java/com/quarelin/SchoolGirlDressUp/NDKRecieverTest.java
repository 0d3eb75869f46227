/*
 * Tests the receiver methods the game calls through AndroidNDKHelper, under Robolectric. Each test
 * launches SchoolGirlMakeup, sends JSON messages with send, then checks the visible effect (views,
 * dialogs, toasts, files, wallpaper, started intents) or the replies kept in
 * ShadowAndroidNDKHelper.received. Picture tests first write a small red PNG where the game would,
 * and removePictures deletes it, the JPEG and its folder after each test so no test sees another's
 * files.
 */
package com.quarelin.SchoolGirlDressUp;

import static com.quarelin.SchoolGirlDressUp.SchoolGirlMakeupTest.launch;
import static com.quarelin.SchoolGirlDressUp.SchoolGirlMakeupTest.send;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NDKRecieverTest {
	// Where the game saves its picture, and where savePhoto puts it
	final File png = new File("/data/data/com.quarelin.SchoolGirlDressUp/files/GalleryImageName.png");
	/**
	 * Kept in a folder of its own, which removePictures can delete once the JPEG is gone.
	 */
	final File jpg = new File("/mnt/sdcard/SchoolGirlMakeup/GalleryImageName.jpg");

	void gameSavesPicture() throws Exception {
		png.getParentFile().mkdirs();
		// 4 by 3 pixels so the saved size can be checked exactly, and all red so any pixel read
		// back is red.
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@After
	public void removePictures() {
		png.delete();
		jpg.delete();
		// Must follow the JPEG's deletion, because File.delete removes only an empty directory.
		jpg.getParentFile().delete();
	}

	@Test
	public void bannerReportsItsHeightOnceAndCrossHidesItFor30Seconds() {
		SchoolGirlMakeup activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Sent twice so the single reply checked below proves the height is reported only once.
		send("loadAdMobBanner", "{}");
		send("loadAdMobBanner", "{}");
		// The ad layout is expected as the content view's last child, banner first and close cross
		// second.
		ViewGroup adLayout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		View banner = adLayout.getChildAt(0), cross = adLayout.getChildAt(1);
		// The banner must be laid out, and the layout's height is a share of the display, e.g. a
		// 480 px high display gives 480 * 90 / 960 = 45, the multiplication done first so integer
		// division drops nothing until the end.
		assertTrue(banner.getHeight() > 0);
		// 90 px of a 960 px high screen
		assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() * 90 / 960,
				adLayout.getLayoutParams().height);
		// Exactly one reply, carrying the banner's measured height as a string under bundleid.
		assertEquals(Arrays.asList("{\"calling_method_name\":\"returnFromBanner\",\"calling_method_params\":"
				+ "{\"bundleid\":\"" + banner.getHeight() + "\"}}"), ShadowAndroidNDKHelper.received);
		// The click must hide the whole layout and leave the cross INVISIBLE rather than GONE.
		cross.performClick();
		assertFalse(adLayout.isShown());
		assertEquals(View.INVISIBLE, cross.getVisibility());
		// Advancing the main looper's clock 30 seconds runs the delayed task that shows both
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(adLayout.isShown() && cross.isShown());
	}

	@Test
	public void interstitialShowsOnBothRoutesAndNotForBanner() {
		launch();
		// This bundleid must show nothing, so no dialog exists yet; the interstitial appears as a
		// Dialog here.
		send("showAD", "{\"bundleid\":\"loadADMob\"}");
		assertNull(ShadowDialog.getLatestDialog());
		send("loadAdMobInterstitial", "{}");
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// Each route must show its own dialog, so the second is checked to be a different object
		// from the first.
		send("showAD", "{\"bundleid\":\"loadAdmobInter\"}");
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void savePhotoWritesTheJpegToTheCard() throws Exception {
		// Without this line savePhoto reports no card, as the next test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch();
		gameSavesPicture();
		send("savePhoto", "{}");
		// Checking the leading bytes, not the name, proves the file was re-encoded rather than
		// copied from the PNG.
		assertArrayEquals(new byte[] { -1, -40 }, Arrays.copyOf(Files.readAllBytes(jpg.toPath()), 2)); // JPEG
		Bitmap saved = BitmapFactory.decodeFile(jpg.getPath());
		// Same 4 by 3 size as the PNG, so the picture is saved unscaled.
		assertEquals(4, saved.getWidth());
		assertEquals(3, saved.getHeight());
	}

	@Test
	public void savePhotoWithoutCardSaysSo() {
		launch();
		send("savePhoto", "{}");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperUsesThePicture() throws Exception {
		SchoolGirlMakeup activity = launch();
		gameSavesPicture();
		send("setWallpaper", "{}");
		// FLAG_SYSTEM selects the home-screen wallpaper the shadow recorded.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// (3, 2) is the bottom-right pixel of the 4 by 3 picture.
		assertEquals(Color.RED, wallpaper.getPixel(3, 2));
	}

	@Test
	public void moreAppsAndPolicyOpenTheirLinks() {
		SchoolGirlMakeup activity = launch();
		String[][] messages = { { "loadMoreApp", "market://details?id=x" },
				{ "loadPolicy", "http://www.studio.example/privacy/" } };
		for (String[] message : messages) {
			// The link travels in bundleid and must come back unchanged as the data of an
			// ACTION_VIEW intent.
			send(message[0], "{\"bundleid\":\"" + message[1] + "\"}");
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(message[1], intent.getDataString());
		}
	}

	@Test
	public void internetIsConnectedOnlyWhileANetworkIs() {
		SchoolGirlMakeup activity = launch();
		assertTrue(NDKReciever.isConnectingToInternet(activity));
		// Replacing the mobile network's info with a DISCONNECTED one must turn the answer false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(NDKReciever.isConnectingToInternet(activity));
	}
}
