/* Stand-in for an outside SDK's log helper: hands on to android.util.Log. */
package com.tencent.mm.sdk.platformtools;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
