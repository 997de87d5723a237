/*
 * Stand-in for the China Mobile game base billing SDK, which is not rebuilt here. It charges
 * nothing: every billing answers 2 (failed) unless a test's own call sets paid (1) or cancelled (3).
 * Results come back at once.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	/** 只有测试可以设置 */
	public static boolean paid;
	public static boolean cancelled;

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean arg1, boolean arg2, String billingIndex, String cpParam,
			IPayCallback callback) {
		Log.d("GameInterface", "doBilling " + billingIndex);
		callback.onResult(paid ? 1 : cancelled ? 3 : 2, billingIndex, null);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}
}
