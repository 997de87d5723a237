/*
 * Records the requested amount in curPayRmb, hands the request to the Channel singleton, and
 * receives results through the two native callbacks.
 */
package channel;

import java.io.UnsupportedEncodingException;

public class Pay {
	public static int curPayRmb;
	public static void pay(int payRmb) throws UnsupportedEncodingException {
		curPayRmb = payRmb;
		Channel.getInstance().pay(payRmb);
	}
	/** 支付成功 */
	public static native void paySuccess(int rmb, String tradeID);
	/** 支付失败 */
	public static native void payFail(int rmb, String errCode);
}
