/*
 * Holds the shared switches, ad unit IDs, bridge message keys and store product IDs used across
 * the app. ENABLE_LOG gates the debug logging in NDKReciever.showAD. FB_TEXT is computed from
 * SchoolGirlMakeup.app_context when this class is first initialized, so app_context must already
 * be set before any constant here is first read.
 */
package com.quarelin.SchoolGirlDressUp;

public class AppsConsts {
	// Is used to control Logs
	public static boolean ENABLE_LOG=true;
	
	// Is used to control In-App Purchase Testing
	public static boolean TEST_PURCHASE=false;
	
	// Project name
	public static final String PROJECT_NAME="SchoolGirlMakeup";
	public final static String FB_ID="YOUR_FACEBOOK_APP_ID";
	// admob banner id
	public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String AD_MOB_INTERSTITIAL_ID="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	/**
	 * These two values are what showAD compares, ignoring case, against the string passed under
	 * BUNDLE_ID.
	 */
	public static final String LOAD_ADMOB="loadADMob";
	public static final String LOAD_ADMOB_INTER="loadAdmobInter";
	/**
	 * The JSON key for the single string parameter in both directions: it is read by loadMoreApp
	 * and showAD, and written by sendInAppMsgToCpp.
	 */
	public static final String BUNDLE_ID="bundleid";

	/**
	 * Built once at class initialization; a null app_context at that moment makes the class fail
	 * to load.
	 */
	public final static String FB_TEXT="Hey Folks, try out our new game Plane Wash. Wash the dirt from the plane and make it shine by using the tools available. Isn't it exciting? So what are you waiting for, download it now for free and enjoy!!Hurry Download Now https://play.google.com/store/apps/details?id="+ SchoolGirlMakeup.app_context.getPackageName();
	
    public static SchoolGirlMakeup contxt;

    
  //Product IDs
    public static final String kUnlockMoches = "beardsalon_unlock_moches";
    public static final String kUnlockBeards = "beardsalon_unlock_beards";
    public static final String kUnlockKochi = "beardsalon_unlock_kochi";
    public static final String kUnlockShirts = "beardsalon_unlock_shirts";
    public static final String kUnlockGlasses = "beardsalon_unlock_glasses";
}
