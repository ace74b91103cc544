/*
 * FRE context that publishes the functions ActionScript can call and the id string used to tell
 * channels apart. getFunctions starts from the shared map that JunyouExtHelp returns and puts in
 * ten entries, each keyed by its class's FUNCTION_NAME. Any name that is already in the shared map
 * is replaced by the entry added here.
 */
package com.misaza.xz.lefanuc.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.junyou.extention.JunyouExtHelp;

import java.util.Map;

public class LefanucSdkContext extends FREContext {
	private static final String CTX_NAME = "LEFANUCSDK_CONTEXT";
	private String tag;
	public LefanucSdkContext(String extName){
		// For example, extName "LEFANUCSDK_EXTENTION" gives the tag
		// "LEFANUCSDK_EXTENTION.LEFANUCSDK_CONTEXT".
		tag=extName+"."+CTX_NAME;
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// New function instances are made on every getFunctions call, so none of them keeps state
		// from one call to the next.
		Map<String, FREFunction> functions = JunyouExtHelp.getJunyouFunctions();
		
		functions.put(LefanucInitFunction.FUNCTION_NAME, new LefanucInitFunction());// 初始化
		functions.put(LefanucLoginFunction.FUNCTION_NAME, new LefanucLoginFunction());// 登录
		functions.put(LefanucLogoutFunction.FUNCTION_NAME, new LefanucLogoutFunction());// 登出
		functions.put(LefanucUserCenterFunction.FUNCTION_NAME, new LefanucUserCenterFunction());// 用户中心
		functions.put(LefanucPayFunction.FUNCTION_NAME, new LefanucPayFunction());// 支付
		functions.put(LefanucSetOrientationFunction.FUNCTION_NAME, new LefanucSetOrientationFunction());// 设置横竖屏
		functions.put(LefanucXuanfuFunction.FUNCTION_NAME, new LefanucXuanfuFunction());// 选服
		functions.put(LefanucGetSidFunction.FUNCTION_NAME, new LefanucGetSidFunction());// 获取sid
		functions.put(LefanucGetSystemInfoFunction.FUNCTION_NAME, new LefanucGetSystemInfoFunction());// 系统信息
		functions.put(LefanucExitFunction.FUNCTION_NAME, new LefanucExitFunction());// 退出
		return functions;
	}
	/**
	 * 消息通道标识
	 */
	public String getId(){
		return tag;
	}
}
