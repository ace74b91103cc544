package com.misaza.xz.lefanuc.extention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpServer;

import idserver.IdServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LefanucSdkExtentionTest {
	/**
	 * Selection data in the form XuanFu takes: sid and sname become the zone id and name, while
	 * roleid, name and level fill the role's fields.
	 */
	private static final String ROLE = "{\"roleid\":\"r1\",\"sid\":\"7\",\"sname\":\"S7\",\"name\":\"Ann\",\"level\":\"3\"}";
	/**
	 * Static, so the server is started once per JVM and reused by every test; it is never stopped.
	 */
	private static HttpServer idServer;
	private final List<String> events = new ArrayList<String>();
	private FREExtension extension;
	private FREContext context;
	private UCGameSDK sdk;

	@Before
	public void setUp() throws Exception {
		if (idServer == null) {
			idServer = IdServer.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(idServer.getAddress().getPort()));
		}
		// The session is replaced before sdk is read, so assertions see the same instance that the
		// id server reaches through defaultSDK.
		UCGameSDK.reset();
		sdk = UCGameSDK.defaultSDK();
		extension = new LefanucSdkExtention();
		extension.initialize();
		context = extension.createContext("");
		context.attach(Robolectric.buildActivity(Activity.class).setup().get(), (code, level) -> events.add(code + " " + level));
	}

	private FREObject call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		return context.getFunctions().get(name).call(context, objects);
	}

	/** Lets the main looper run what was posted until an event with that code comes, for at most 5 s. */
	private String awaitEvent(String code) throws InterruptedException {
		// 250 rounds of 20 ms make the 5 s. Idling runs what was posted, and the sleep gives a
		// background request time to finish. An event already in the list matches at once, so
		// tests clear events before waiting for a repeat.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String event : events) {
				if (event.startsWith(code + " ")) {
					return event;
				}
			}
			Thread.sleep(20);
		}
		// Returning text instead of failing lets assertEquals show which events did come.
		return "no " + code + " in " + events;
	}

	private void login() throws Exception {
		// SdkInit must come first; without it, Login reports LoginFailed with code -10.
		call("SdkInit");
		call("Login");
		awaitEvent("LoginSucc");
	}

	@Test
	public void loadGivesOneContextWithTheFunctions() {
		assertSame(context, extension.createContext("other"));
		assertEquals("LEFANUCSDK_EXTENTION.LEFANUCSDK_CONTEXT", ((LefanucSdkContext) context).getId());
		assertEquals(new HashSet<String>(Arrays.asList("SdkInit", "Login", "Logout", "UserCenter", "Pay",
				"UcSetOrientation", "XuanFu", "UcGetSid", "GetSystemInfo", "Exit")), context.getFunctions().keySet());
	}

	@Test
	public void initShowsTheFloatButtonAndDismissesTheDialog() throws Exception {
		assertEquals("true", call("SdkInit").toString());
		// Read without waiting, because SdkInit's event is already in the list when the call
		// returns.
		assertEquals("SdkInitSucc {\"code\":\"0\",\"msg\":\"init ok\"}", events.get(0));
		assertTrue(sdk.isFloatButtonShown());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loginTradesTheSidForTheId() throws Exception {
		call("SdkInit");
		// The login's outcome comes later, as an event after the id request.
		assertEquals("false", call("Login").toString());
		assertEquals("LoginSucc {\"uid\":\"lefanuc1\",\"token\":\"" + sdk.getSid() + "\"}", awaitEvent("LoginSucc"));
		events.clear();
		// A sid with +, /, & and = checks the query encoding. Unencoded, & would cut the tockenid
		// pair and + would decode to a space, so the id server would find no account.
		sdk.setNextSid("a+b/c&d==");
		call("Login");
		assertEquals("LoginSucc {\"uid\":\"lefanuc2\",\"token\":\"a+b/c&d==\"}", awaitEvent("LoginSucc"));
	}

	@Test
	public void loginFailures() throws Exception {
		call("Login");
		assertEquals("LoginFailed {\"code\":\"-10\",\"msg\":\"SDK未初始化\"}", events.get(0));
		events.clear();

		List<Runnable> requests = new ArrayList<Runnable>();
		// AsyncTask bodies are collected instead of run, so the id request waits until the session
		// is replaced.
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		call("SdkInit");
		call("Login");
		UCGameSDK.reset(); // the session is gone: the id server no longer knows the sid
		// Runs the request on the test thread. The new session knows no sid, so the server's body
		// is empty and the extension reports -11.
		requests.get(0).run();
		assertEquals("LoginFailed {\"code\":\"-11\",\"msg\":\"获取ucid失败\"}", awaitEvent("LoginFailed"));
	}

	@Test
	public void sidIsTheSdksSid() throws Exception {
		login();
		assertNotEquals("", sdk.getSid());
		assertEquals(sdk.getSid(), call("UcGetSid").toString());
	}

	@Test
	public void logoutAndExitWhenTheUserStaysOnlyLog() throws Exception {
		call("SdkInit");
		sdk.setUserStays(true);
		for (String name : new String[] { "Logout", "Exit" }) {
			events.clear();
			assertEquals("true", call(name).toString());
			assertEquals(Arrays.asList("log 继续游戏"), events);
			assertTrue(sdk.isFloatButtonShown());
		}
	}

	@Test
	public void userCenter() throws Exception {
		call("SdkInit");
		assertEquals("true", call("UserCenter").toString());
		// The SDK's -11 and its message pass through unchanged, while the function itself still
		// returns true.
		assertEquals("UserCenterFailed {\"code\":\"-11\",\"msg\":\"not logged in\"}", awaitEvent("UserCenterFailed"));
		login();
		call("UserCenter");
		assertEquals("UserCenterSucc {\"code\":\"0\",\"msg\":\"user center closed\"}", awaitEvent("UserCenterSucc"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payIsUnpaidUntilTheUserPays() throws Exception {
		call("SdkInit");
		String order = "{\"sid\":\"o-1\",\"level\":\"3\",\"name\":\"Ann\",\"ticket\":\"r1\"}";
		assertEquals("true", call("Pay", order).toString());
		// Index 1 because events.get(0) is SdkInitSucc; the second pay's event is at index 2.
		assertEquals("PayFailed {\"code\":\"-500\",\"msg\":\"UCGameSDK支付界面退出\"}", events.get(1));
		// The order's ticket becomes the payment's role id, and its sid becomes the custom info.
		assertEquals("r1", sdk.getPayment().getRoleId());
		assertEquals("o-1", sdk.getPayment().getCustomInfo());
		sdk.setPaid(true);
		call("Pay", order);
		assertEquals("PaySucc {\"code\":\"0\",\"msg\":\"支付成功\"}", events.get(2));
	}

	@Test
	public void payWithAMissingKeyReturnsTheMessage() throws Exception {
		call("SdkInit");
		String result = call("Pay", "{\"sid\":\"o-1\",\"level\":\"3\",\"name\":\"Ann\"}").toString();
		// A missing key makes the function return the exception's message instead of dispatching
		// an event. No payment reaches the SDK, and only SdkInitSucc was dispatched.
		assertTrue(result, result.endsWith("JSONObject.get(String)\" is null"));
		assertNull(sdk.getPayment());
		assertEquals(1, events.size());
	}

	@Test
	public void orientation() throws Exception {
		assertEquals("true", call("UcSetOrientation", "PORTRAIT").toString());
		assertEquals(UCOrientation.PORTRAIT, sdk.getOrientation());
		// Names match the enum case-sensitively; the rejected text is echoed in the message, and
		// the orientation stays as it was.
		assertEquals("未指定的参数：portrait", call("UcSetOrientation", "portrait").toString());
		assertEquals(UCOrientation.PORTRAIT, sdk.getOrientation());
	}

	@Test
	public void selectServerSubmitsTheRole() throws Exception {
		assertEquals("true", call("XuanFu", ROLE).toString());
		assertEquals("{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"3\",\"zoneId\":\"7\",\"zoneName\":\"S7\"}",
				sdk.getExtendData("loginGameRole").toString());
		// Renaming sname removes a key, so the function returns the JSON error's message and also
		// dispatches XuanFuFailed.
		assertEquals("JSONObject[\"sname\"] not found.", call("XuanFu", ROLE.replace("sname", "sn")).toString());
		assertEquals("XuanFuFailed 选服异常", events.get(0));
	}

	@Test
	public void systemInfoCarriesTheFlags() throws Exception {
		FREObject info = call("GetSystemInfo");
		assertEquals(Build.MODEL, info.getProperty("model").toString());
		assertEquals("1", info.getProperty("isSendUserInfo").toString());
		assertEquals("1", info.getProperty("isSupportLogout").toString());
	}
}
