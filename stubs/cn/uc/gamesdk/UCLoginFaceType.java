// Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service: only the members the extension calls.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
