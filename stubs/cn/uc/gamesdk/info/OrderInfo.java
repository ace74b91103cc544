// Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service: only the members the extension calls.
package cn.uc.gamesdk.info;

/** The order of a completed payment. */
public class OrderInfo {
}
