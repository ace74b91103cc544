// Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service: only the members the
// extension calls. It keeps a session's state, answers from it through the listener and prints what
// the service received. Pay answers unpaid (-500) and exit answers that the user leaves (-702), unless
// a test's own call set otherwise.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UCGameSDK {
	private static UCGameSDK sdk = new UCGameSDK();
	private final Map<String, String> ucids = new ConcurrentHashMap<String, String>();
	private final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();
	private boolean initialized;
	private int accounts;
	private String sid = "";
	private String nextSid;
	private boolean floatButtonShown;
	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	private PaymentInfo payment;
	private boolean paid;
	private boolean userStays;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** Test control: a new session, as if the SDK were loaded again. */
	public static void reset() {
		sdk = new UCGameSDK();
	}

	/** Test control: the user completes the next payments. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** Test control: the sid that the next login issues. */
	public void setNextSid(String nextSid) {
		this.nextSid = nextSid;
	}

	/** Test control: the user chooses to stay when asked to exit. */
	public void setUserStays(boolean userStays) {
		this.userStays = userStays;
	}

	private static void received(String what) {
		System.out.println("UC SDK received: " + what);
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
		received("orientation " + orientation);
	}

	public UCOrientation getOrientation() {
		return orientation;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) {
		initialized = true;
		listener.callback(0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (!initialized) {
			listener.callback(-10, "not initialized");
			return;
		}
		sid = nextSid != null ? nextSid : UUID.randomUUID().toString();
		nextSid = null;
		ucids.put(sid, String.valueOf(++accounts));
		received("login of account " + accounts);
		listener.callback(0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	/** What the service's own server answers for a sid: the account it was issued to, or null. */
	public String getUcid(String sid) {
		return ucids.get(sid);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (!initialized) {
			listener.callback(-10, "not initialized");
		} else if (sid.isEmpty()) {
			listener.callback(-11, "not logged in");
		} else {
			listener.callback(0, "user center closed");
		}
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener) {
		if (!initialized) {
			listener.callback(-10, null);
			return;
		}
		this.payment = payment;
		received("pay " + payment);
		if (paid) {
			listener.callback(0, new OrderInfo());
		} else {
			listener.callback(-500, null);
		}
	}

	public PaymentInfo getPayment() {
		return payment;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) {
		received("float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
		floatButtonShown = visible;
		received("float button shown at " + x + "," + y + ": " + visible);
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonShown = false;
		received("float button destroyed");
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
		received(type + " " + data);
	}

	public JSONObject getExtendData(String type) {
		return extendData.get(type);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		received("exit; the user " + (userStays ? "stays" : "leaves"));
		listener.callback(userStays ? -703 : -702, "");
	}
}
