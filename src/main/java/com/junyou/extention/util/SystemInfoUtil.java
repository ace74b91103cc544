/*
 * Reads model, brand, OS release and SDK level from android.os.Build into a new ActionScript
 * Object, each as a string. An exception is logged and swallowed, so the result is then null, or
 * an object holding only the properties set before the failure.
 */
package com.junyou.extention.util;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

/**
 * The device's system information as an ActionScript object.
 */
public class SystemInfoUtil {
	public static FREObject getSystemInfo(FREContext context) {
		FREObject obj = null;
		try {
			obj = FREObject.newObject("Object", null);
			obj.setProperty("model", FREObject.newObject(Build.MODEL));
			obj.setProperty("brand", FREObject.newObject(Build.BRAND));
			obj.setProperty("osVersion", FREObject.newObject(Build.VERSION.RELEASE));
			obj.setProperty("sdkInt", FREObject.newObject(String.valueOf(Build.VERSION.SDK_INT)));
		} catch (Exception e) {
			Log.d("", String.valueOf(e.getMessage()));
		}
		return obj;
	}
}
