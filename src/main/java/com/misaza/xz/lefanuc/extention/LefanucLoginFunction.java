/*
 * Opens the UC SDK login UI and turns its callback codes into "LoginSucc" or "LoginFailed" status
 * events. On code 0 it runs GetLefanucIdTask with the session id to fetch an id, prefixes that id
 * with "lefanuc" and sends it together with the sid as the token. Codes -600, -11 and -10 send
 * failure events with fixed messages. Other codes send nothing. The call returns true once login
 * has been requested, or an exception message.
 */
package com.misaza.xz.lefanuc.extention;

import android.app.ProgressDialog;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.misaza.xz.lefanuc.extention.utils.GetLefanucIdTask;

public class LefanucLoginFunction implements FREFunction {
	public static final String FUNCTION_NAME = "Login";
	private static final String PLATFORM_NAME = "lefanuc";

	public FREObject call(FREContext context, FREObject[] args) {
		final LefanucSdkContext ctx = (LefanucSdkContext) context;
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			ProgressDialog progressDialog = new ProgressDialog(
					ctx.getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			try {
				UCGameSDK.defaultSDK().login(ctx.getActivity(),
						new UCCallbackListener<String>() {
							// This flag is set on the first code 0 and kept for the life of this
							// listener, so a -600 that arrives after a successful login sends no
							// event.
							private boolean loggedIn = false;

							@Override
							public void callback(int code, String msg) {
								if (code == 0) {
									loggedIn = true;
									// The id lookup runs as an asynchronous task, and only its
									// callbacks send the success or failure event for this login.
									new GetLefanucIdTask(UCGameSDK.defaultSDK()
											.getSid(),
											new GetLefanucIdTask.IGetLefanucidCallback() {
												@Override
												public void onSucc(String ucid) {
													// For example, ucid "123" gives uid "lefanuc123".
													// The token is read from getSid again at this
													// moment.
													String uid = PLATFORM_NAME
															+ ucid;
													ctx.dispatchStatusEventAsync(
															"LoginSucc",
															"{\"uid\":\"" + uid
																	+ "\",\"token\":\""
																	+ UCGameSDK
																			.defaultSDK()
																			.getSid()
																	+ "\"}");
												}

												@Override
												public void onFailed() {
													// The failure reports code "-11", the same code the
													// closed-login-UI case below uses, so listeners
													// cannot tell the two apart by code alone.
													ctx.dispatchStatusEventAsync(
															"LoginFailed",
															"{\"code\":\"-11\",\"msg\":\"获取ucid失败\"}");
												}
											}).execute();
								}
								if (!loggedIn && code == -600) {
									ctx.dispatchStatusEventAsync("LoginFailed",
											"{\"code\":\"" + code
													+ "\",\"msg\":\"退出登录界面\"}");
								}
								if (code == -11) {
									ctx.dispatchStatusEventAsync("LoginFailed",
											"{\"code\":\"" + code
													+ "\",\"msg\":\"登录界面关闭\"}");
								}
								if (code == -10) {
									ctx.dispatchStatusEventAsync("LoginFailed",
											"{\"code\":\"" + code
													+ "\",\"msg\":\"SDK未初始化\"}");
								}
							}
						});
			} catch (UCCallbackListenerNullException e) {
				// A null-listener exception returns its message directly and skips the outer
				// catch.
				return FREObject.newObject(e.getMessage());
			}
		} catch (Exception e) {
			try {
				object = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return object;
	}

}
