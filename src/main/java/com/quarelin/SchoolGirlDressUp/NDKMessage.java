/*
 * Pairs a reflected Method with the JSONObject of arguments meant for it.
 */
package com.quarelin.SchoolGirlDressUp;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
	public Method methodToCall;
	public JSONObject methodParams;
	
}
