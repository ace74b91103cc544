/*
 * Returns the UC SDK's current session id to ActionScript as a string. If getSid throws, the
 * exception is swallowed and the empty string is returned; if even that wrapper cannot be built,
 * null is returned.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LefanucGetSidFunction implements FREFunction {
	public static final String FUNCTION_NAME = "UcGetSid";
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject("");
			result=FREObject.newObject(UCGameSDK.defaultSDK().getSid());
		} catch (Exception e) {
		}
		return result;
	}
	
}
