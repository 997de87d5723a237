/* Stand-in for the MM SMS billing SDK's listener (see SMSPurchase). */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap arg1);

	void onInitFinish(int code);
}
