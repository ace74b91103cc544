/*
 * Starts the UC game SDK for ActionScript. It shows a modal progress dialog, sets the login UI
 * style and landscape orientation, fills a GameParamInfo and calls initSDK. The call returns true
 * as soon as initSDK has been requested. The result comes later in the callback, which closes the
 * dialog and sends either "SdkInitSucc" or "SdkInitFailed". On success it also creates and shows
 * the SDK float button, whose own callback reports "createFloatButton" events.
 */
package com.misaza.xz.lefanuc.extention;

import android.app.ProgressDialog;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class LefanucInitFunction implements FREFunction {
	public static final String FUNCTION_NAME = "SdkInit";
	// UC分配的CP编号与游戏编号
	private static final int UC_CPID = 10000;
	/**
	 * Both fixed ids go into GameParamInfo unchanged on every init call.
	 */
	private static final int UC_GAMEID = 100000;

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		final LefanucSdkContext context = (LefanucSdkContext) freContext;
		FREObject result = null;
		try {
			result = FREObject.newObject(false);

			// The dialog cannot be cancelled by touch or by the back key, so it stays until the
			// init callback calls dismiss().
			final ProgressDialog progressDialog = new ProgressDialog(
					context.getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("初始化登录中...");
			progressDialog.show();

			// These settings go on the shared SDK instance before initSDK is called.
			UCGameSDK.defaultSDK()
					.setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			// 设置SDK横竖屏
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);

			GameParamInfo gpi = new GameParamInfo();
			// 在此设置对应参数值
			gpi.setCpId(UC_CPID);
			gpi.setGameId(UC_GAMEID);
			gpi.setServerId(0);
			// 第1个参数：是否显示用户切换账号按钮（true：显示 false：不显示）；
			// 第2个参数：是否显示充值按钮（true：显示；false：不显示）
			FeatureSwitch fs = new FeatureSwitch(true, false);
			gpi.setFeatureSwitch(fs);
			// 准备好参数，可以进行初始化
			UCGameSDK.defaultSDK().initSDK(context.getActivity(),
					UCLogLevel.DEBUG, false, gpi,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							progressDialog.dismiss();
							// Code 0 is success. Code -100 and every other code send the same
							// SdkInitFailed event, which carries only the message and not the
							// code.
							switch (code) {
							// The JSON is built by concatenation, so code 0 and msg "ok" give
							// {"code":"0","msg":"ok"}.
							case 0:
								// 初始化完成
								context.dispatchStatusEventAsync("SdkInitSucc",
										"{\"code\":\"" + code + "\",\"msg\":\""
												+ msg + "\"}");
								// 初始化完成并且可用后，创建浮动按钮
								try {
									// Exceptions from creating or showing the float button are
									// swallowed, so the SdkInitSucc event already sent remains the
									// only result.
									UCGameSDK
											.defaultSDK()
											.createFloatButton(
													context.getActivity(),
													new UCCallbackListener<String>() {
														@Override
														public void callback(
																int code,
																String data) {
															context.dispatchStatusEventAsync(
																	"createFloatButton",
																	"{\"code\":\""
																			+ code
																			+ "\",\"data\":\""
																			+ data
																			+ "\"}");
														}
													});
									UCGameSDK
											.defaultSDK()
											.showFloatButton(context.getActivity(),
													10, 50, true);
								} catch (Exception e2) {
								}

								break;
							case -100:
								context.dispatchStatusEventAsync(
										"SdkInitFailed", "{\"msg\":\"" + msg
												+ "\"}");
								break;
							default:
								context.dispatchStatusEventAsync(
										"SdkInitFailed", "{\"msg\":\"" + msg
												+ "\"}");
								break;
							}
						}

					});
			// true means initSDK was requested, not that it succeeded. If a step throws first, the
			// exception message is returned instead, and the dialog may already be on screen.
			result = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				result = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return result;
	}
}
