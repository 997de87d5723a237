/* Stand-in for a packer's loader, which unpacks the protected app on a device: nothing to do here. */
package com.secneo.mmb;

import android.content.Context;

public class Helper {
	public static void install(Context context) {
	}
}
