/*
 * Sets the UC SDK orientation from the first argument. Exactly "LANDSCAPE" or "PORTRAIT"
 * (case-sensitive) returns true, and any other string returns an error message that names it.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LefanucSetOrientationFunction implements FREFunction {
	public static final String FUNCTION_NAME = "UcSetOrientation";
	@SuppressWarnings("deprecation")
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			String orientation = args[0].getAsString();
			if (orientation.equals("LANDSCAPE")) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);// 横屏
			} else if (orientation.equals("PORTRAIT")) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);// 竖屏
			} else {
				return FREObject.newObject("未指定的参数：" + orientation);
			}
			object = FREObject.newObject(true);
		} catch (Exception e) {
		}
		// false comes back when an exception, such as a missing or null argument, is swallowed
		// after the first newObject call. null comes back if even false could not be built.
		return object;
	}

}
