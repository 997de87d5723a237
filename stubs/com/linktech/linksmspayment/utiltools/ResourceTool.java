/* Stand-in for the China Unicom SMS billing SDK's constants (see LinkSMSMainActivity). */
package com.linktech.linksmspayment.utiltools;

public class ResourceTool {
	/** 支付画面的请求码 */
	public static final int SDK_DATA_REQ = 1000;
}
