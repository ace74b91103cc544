/*
 * Opens the UC SDK user center behind a progress dialog. call shows the dialog, then starts a
 * short thread that waits 50 ms and posts a Message carrying the dialog to a Handler, and the
 * Handler calls enterUserCenter. The SDK callback sends "UserCenterSucc" for code 0 and
 * "UserCenterFailed" for -10 and -11, then dismisses the dialog. call returns true once the thread
 * has started, before the user center opens.
 */
package com.misaza.xz.lefanuc.extention;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 用户中心
 *
 */

public class LefanucUserCenterFunction implements FREFunction {
	public static final String FUNCTION_NAME = "UserCenter";

	public FREObject call(FREContext context, FREObject[] args) {
		final LefanucSdkContext ctx = (LefanucSdkContext) context;
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			final ProgressDialog progressDialog = new ProgressDialog(
					ctx.getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在进入个人中心...");
			progressDialog.show();

			// new Handler() binds to the Looper of the thread that runs call, so handleMessage and
			// enterUserCenter run on that thread and not on the sleeping worker.
			final Handler userCenterHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// The dialog arrives through msg.obj. Inside the SDK callback, the String
					// parameter msg hides this Message.
					final ProgressDialog pd = (ProgressDialog) msg.obj;
					try {
						UCGameSDK.defaultSDK().enterUserCenter(
								ctx.getActivity(),
								new UCCallbackListener<String>() {
									@Override
									public void callback(int code, String msg) {
										switch (code) {
										case 0:
											ctx.dispatchStatusEventAsync(
													"UserCenterSucc",
													"{\"code\":\"" + code
															+ "\",\"msg\":\""
															+ msg + "\"}");
											break;
										case -10:
											ctx.dispatchStatusEventAsync(
													"UserCenterFailed",
													"{\"code\":\"" + code
															+ "\",\"msg\":\""
															+ msg + "\"}");
											break;
										case -11:
											ctx.dispatchStatusEventAsync(
													"UserCenterFailed",
													"{\"code\":\"" + code
															+ "\",\"msg\":\""
															+ msg + "\"}");
											break;
										default:
											break;
										}
										// Dismissal happens for every code, including the ones
										// that send no event.
										pd.dismiss();
									}
								});
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The SDK call therefore runs at least 50 ms after the dialog is shown, on
						// the Handler's thread.
						Thread.sleep(50);
						Message msg = new Message();
						msg.obj = progressDialog;
						userCenterHandler.sendMessage(msg);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
			object = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				object = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return object;
	}
}
