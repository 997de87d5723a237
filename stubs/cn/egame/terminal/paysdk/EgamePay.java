/*
 * Stand-in for the China Telecom billing SDK, which is not rebuilt here. It charges nothing:
 * every payment fails unless a test's own call sets paid (or cancelled). Results come back at once.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** 只有测试可以设置 */
	public static boolean paid;
	public static boolean cancelled;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> payParams, EgamePayListener listener) {
		Log.d("EgamePay", "pay " + payParams.get("toolsAlias"));
		if (paid) {
			listener.paySuccess(payParams);
		} else if (cancelled) {
			listener.payCancel(payParams);
		} else {
			listener.payFailed(payParams, -1);
		}
	}
}
