/*
 * Handles the "Logout" call the same way as the exit call. It opens the UC SDK exit flow. On
 * callback code -702 it removes the float button, sends "LogoutSucc" and ends the process with
 * System.exit(0). On -703 it only sends a "log" event, and other codes do nothing.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class LefanucLogoutFunction implements FREFunction {
	public static final String FUNCTION_NAME = "Logout";
	/**
	 * 销毁悬浮按钮
	 * 
	 * @param ctx
	 */
	@SuppressWarnings("deprecation")
	private void ucSdkDestoryFloatButton(final LefanucSdkContext ctx) {
		// The SDK call is posted to the activity's UI thread, so the view change runs there
		// whichever thread calls this method.
		ctx.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(
						ctx.getActivity());
			}
		});
	}
	public FREObject call(FREContext context, FREObject[] args) {
		final LefanucSdkContext ctx = (LefanucSdkContext) context;
		FREObject result = null;
		try {
			result = FREObject.newObject(false);
			UCGameSDK.defaultSDK().exitSDK(ctx.getActivity(),
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							if (-702 == code) {
								// 悬浮按钮销毁
								ucSdkDestoryFloatButton(ctx);
								ctx.dispatchStatusEventAsync("LogoutSucc", "true");
								System.exit(0);
							} else if (-703 == code) {
								ctx.dispatchStatusEventAsync("log", "继续游戏");
							}
						}
					});
			// true only means the exit flow was requested; any exception returns its message
			// instead.
			result=FREObject.newObject(true);
		} catch (Exception e) {
			try {
				result = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return result;
	}
}
