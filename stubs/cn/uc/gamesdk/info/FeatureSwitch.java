// Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service: only the members the extension calls.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean switchAccount;
	private final boolean pay;

	public FeatureSwitch(boolean switchAccount, boolean pay) {
		this.switchAccount = switchAccount;
		this.pay = pay;
	}
}
