/*
 * Builds the common system-info object through SystemInfoUtil and adds two string flags,
 * isSendUserInfo and isSupportLogout, both set to "1", before it returns the object.
 */
package com.misaza.xz.lefanuc.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.junyou.extention.util.SystemInfoUtil;

public class LefanucGetSystemInfoFunction implements FREFunction {
	public static final String FUNCTION_NAME = "GetSystemInfo";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject obj = SystemInfoUtil.getSystemInfo(context);
		try {
			// If setting a flag throws, the error is only logged, and the object is still
			// returned, perhaps without the flags.
			obj.setProperty("isSendUserInfo", FREObject.newObject("1"));
			obj.setProperty("isSupportLogout", FREObject.newObject("1"));
		} catch (Exception e) {
			Log.d("", e.getMessage());
		}
		return obj;
	}

}
