/*
 * Maps the SIM's operator code to one of three operator enum values.
 */
package skt.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {
	/** 运营商 */
	public enum OperatorName {
		CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM
	}

	/** 由SIM卡的运营商代码(MCC+MNC)识别运营商，无法识别时返回null */
	public static OperatorName getOperatorName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The value is the MCC+MNC string; an empty or unlisted code matches no branch below.
		String operator = tm.getSimOperator();
		if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator) || "46008".equals(operator)) {
			return OperatorName.CHINA_MOBILE;
		} else if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
			return OperatorName.CHINA_UNICOM;
		} else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
			return OperatorName.CHINA_TELECOM;
		}
		// Callers get null for any unknown or missing SIM and must choose their own default path
		// for it.
		return null;
	}
}
