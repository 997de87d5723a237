/* Stand-in for the China Unicom SMS billing SDK's payment screen: it charges nothing and closes unpaid. */
package com.linktech.linksmspayment;

import android.app.Activity;
import android.os.Bundle;

public class LinkSMSMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
