/*
 * Stand-in for the China Mobile MM SMS billing SDK, which is not rebuilt here. It charges nothing:
 * every order answers unpaid unless a test's own call sets paid. Results come back at once.
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class SMSPurchase {
	/** 只有测试可以设置 */
	public static boolean paid;
	private static SMSPurchase instance;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(0);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		Log.d("SMSPurchase", "smsOrder " + payCode);
		HashMap<String, String> result = new HashMap<String, String>();
		if (!paid) {
			listener.onBillingFinish(-1, result);
			return;
		}
		result.put("Paycode", payCode);
		result.put("TradeID", UUID.randomUUID().toString());
		listener.onBillingFinish(1001, result);
	}
}
