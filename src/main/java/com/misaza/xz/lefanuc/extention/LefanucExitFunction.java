/*
 * Exposes the "Exit" call to ActionScript. It asks the UC game SDK to run its exit flow and
 * returns at once, before the user has answered. The SDK callback does the rest: code -702 removes
 * the float button, sends an "ExitSucc" status event and ends the process; code -703 only sends a
 * "log" event; any other code does nothing.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class LefanucExitFunction implements FREFunction {
	public static final String FUNCTION_NAME = "Exit";
	/**
	 * 销毁悬浮按钮
	 * 
	 * @param ctx
	 */
	@SuppressWarnings("deprecation")
	private void ucSdkDestoryFloatButton(final LefanucSdkContext ctx) {
		// The SDK call is posted to the activity's UI thread, so the view change runs on the
		// thread that owns the views, whichever thread runs this method.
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
			// The caller gets true once the exit flow has been requested, or the exception message
			// if any step throws; true says nothing about what the user chose.
			result = FREObject.newObject(false);
			UCGameSDK.defaultSDK().exitSDK(ctx.getActivity(),
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							if (-702 == code) {
								// 悬浮按钮销毁
								ucSdkDestoryFloatButton(ctx);
								// The float button removal is only posted and the event is only
								// queued, and then System.exit(0) runs straight away on this
								// thread.
								ctx.dispatchStatusEventAsync("ExitSucc", "true");
								System.exit(0);
							} else if (-703 == code) {
								ctx.dispatchStatusEventAsync("log", "继续游戏");
							}
						}
					});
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
