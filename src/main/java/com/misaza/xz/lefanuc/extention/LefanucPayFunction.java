/*
 * Reads an order JSON string from the first argument, copies its fields into a UC PaymentInfo and
 * opens the SDK payment UI. The fields map as sid to custom info, level to grade, name to role
 * name and ticket to role id. The callback sends "PaySucc" for code 0 with a non-null order and
 * "PayFailed" for -10 and -500. Any other code sends nothing.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class LefanucPayFunction implements FREFunction {
	public static final String FUNCTION_NAME = "Pay";
	public FREObject call(FREContext context, FREObject[] args) {
		final LefanucSdkContext ctx = (LefanucSdkContext) context;
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			@SuppressWarnings("deprecation")
			JSONObject jsondata = JSONObject.fromObject(args[0].getAsString());
			String cpOrder = jsondata.get("sid").toString();
			String level = jsondata.get("level").toString();
			String name = jsondata.get("name").toString();
			String uid = jsondata.get("ticket").toString();
			// 创建订单支付参数信息
			PaymentInfo paymentInfo = new PaymentInfo();
			paymentInfo.setRoleId(uid);
			paymentInfo.setRoleName(name);
			paymentInfo.setGrade(level);
			paymentInfo.setCustomInfo(cpOrder);
			// The amount is always set to 0 here, whatever the input holds.
			paymentInfo.setAmount(0);

			// The SDK is given the application context, not the activity itself.
			UCGameSDK.defaultSDK().pay(
					ctx.getActivity().getApplicationContext(),
					paymentInfo, new UCCallbackListener<OrderInfo>() {
						@Override
						public void callback(int code, OrderInfo orderInfo) {
							switch (code) {
							case 0:
								// 支付成功且订单返回时的业务处理
								if (orderInfo != null) {
									ctx.dispatchStatusEventAsync(
											"PaySucc",
											"{\"code\":\"" + code
													+ "\",\"msg\":\"支付成功"
													+ "\"}");
								}
								break;
							case -10:
								ctx.dispatchStatusEventAsync(
										"PayFailed",
										"{\"code\":\"" + code
										+ "\",\"msg\":\"UCGameSDK调用支付接口失败，未初始化"
										+ "\"}");
								break;
							case -500:
								// 支付页面返回时的通知
								ctx.dispatchStatusEventAsync(
										"PayFailed",
										"{\"code\":\"" + code
												+ "\",\"msg\":\"UCGameSDK支付界面退出"
												+ "\"}");
								break;
							}
						}
					});
			// true only means the payment UI was requested; the outcome arrives later as a status
			// event.
			object = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				object = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
				e1.printStackTrace();
			}
		}
		return object;
	}
}
