package com.quarelin.SchoolGirlDressUp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// The bridge between the game's C++ half and NDKReciever
public class AndroidNDKHelper {
	private static final String CALLED_METHOD = "calling_method_name";
	private static final String CALLED_METHOD_PARAMS = "calling_method_params";

	private static Object callHandler;
	private static Handler NDKHelperHandler;

	// The C++ half's entry for messages to the game
	private static native void CPPNativeCallHandler(String json);

	/**
	 * Must run before the first message from the C++ half: until then callHandler is null, so
	 * RecieveCppMessage logs and drops every message. Each call replaces the receiver.
	 */
	public static void SetNDKReciever(Object callReciever) {
		callHandler = callReciever;
		NDKHelperHandler = new Handler(Looper.getMainLooper());
	}

	// Called by the C++ half over JNI: runs the named receiver method on the UI thread
	public static void RecieveCppMessage(String json) {
		final NDKMessage message = new NDKMessage();
		try {
			JSONObject obj = new JSONObject(json);
			// The receiver needs a public method of this exact name taking one JSONObject; any
			// other name or signature throws here and the message is dropped.
			message.methodToCall = callHandler.getClass().getMethod(
					obj.getString(CALLED_METHOD), JSONObject.class);
			// With no params key, the method is invoked with null.
			message.methodParams = obj.optJSONObject(CALLED_METHOD_PARAMS);
		} catch (Exception e) {
			Log.e("AndroidNDKHelper", "Message dropped: " + json, e);
			return;
		}
		NDKHelperHandler.post(new Runnable() {
			public void run() {
				try {
					// Runs later on the main thread, so an exception thrown by the method is only
					// printed and never reaches the C++ half.
					message.methodToCall.invoke(callHandler, message.methodParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void SendMessageWithParameters(String methodName,
			JSONObject params) {
		JSONObject obj = new JSONObject();
		try {
			obj.put(CALLED_METHOD, methodName);
			// Null params leave out the params key, as in
			// {"calling_method_name":"restartAlertCallBack"}.
			obj.put(CALLED_METHOD_PARAMS, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CPPNativeCallHandler(obj.toString());
	}
}
