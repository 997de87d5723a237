/*
 * Stand-in for the China Unicom Wo Store billing SDK, which is not rebuilt here. It charges nothing:
 * every payment answers flag 2 (failed) unless a test's own call sets paid (9) or cancelled (3).
 * Results come back at once.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	/** 只有测试可以设置 */
	public static boolean paid;
	public static boolean cancelled;
	private static Utils instance;

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, int mode) {
	}

	public void pay(Context context, String payId, UnipayPayResultListener listener) {
		Log.d("Utils", "pay " + payId);
		listener.PayResult(payId, paid ? 9 : cancelled ? 3 : 2, "");
	}

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String desc);
	}
}
