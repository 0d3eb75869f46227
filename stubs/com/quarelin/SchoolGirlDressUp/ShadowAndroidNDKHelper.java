// Stand-in for the game's C++ half (the cocos2d-x engine and game, not rebuilt): a Robolectric shadow of
// AndroidNDKHelper's native entry that keeps, in order, each message the game receives.
package com.quarelin.SchoolGirlDressUp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidNDKHelper.class)
public class ShadowAndroidNDKHelper {
	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void CPPNativeCallHandler(String json) {
		// The JSON is only recorded, never passed to native code; tests must clear the static
		// list.
		received.add(json);
	}
}
