/*
 * Reads role and zone fields from the JSON in the first argument and submits them to the UC SDK as
 * "loginGameRole" extend data. The keys are renamed: roleid to roleId, sid to zoneId, sname to
 * zoneName, name to roleName and level to roleLevel. Any exception sends a "XuanFuFailed" status
 * event and returns the exception message.
 */
package com.misaza.xz.lefanuc.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class LefanucXuanfuFunction implements FREFunction {
	public static final String FUNCTION_NAME = "XuanFu";
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			object = FREObject.newObject(false);
			JSONObject jsonDataInfo = JSONObject.fromObject(args[0]
					.getAsString());

			// getString throws when a key is missing, so all five keys must be present or nothing
			// is submitted.
			String roleId = jsonDataInfo.getString("roleid");
			String zoneId = jsonDataInfo.getString("sid");
			String zoneName = jsonDataInfo.getString("sname");
			String roleName = jsonDataInfo.getString("name");
			String roleLevel = jsonDataInfo.getString("level");

			// The input is parsed with json-lib, but the data is sent as an org.json object, which
			// is the type passed to submitExtendData here.
			org.json.JSONObject gameRoleInfo = new org.json.JSONObject();
			gameRoleInfo.put("roleId", roleId);
			gameRoleInfo.put("roleName", roleName);
			gameRoleInfo.put("roleLevel", roleLevel);
			gameRoleInfo.put("zoneId", zoneId);
			gameRoleInfo.put("zoneName", zoneName);
			// 进入游戏时调用
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					gameRoleInfo);
			object = FREObject.newObject(true);
		} catch (Exception e) {
			try {
				context.dispatchStatusEventAsync("XuanFuFailed", "选服异常");
				object = FREObject.newObject(e.getMessage());
			} catch (FREWrongThreadException e1) {
			}
		}
		return object;
	}


}
