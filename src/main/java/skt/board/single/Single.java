/*
 * Main game activity. Loading the native library in the static block makes the engine available
 * before any instance exists. Each onCreate stores the activity in myMainActivity and sets up the
 * billing channel. The payment screen's answer under SDK_DATA_REQ becomes Pay.paySuccess or
 * Pay.payFail for the amount in Pay.curPayRmb.
 */
package skt.board.single;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import channel.Channel;
import channel.GlobalConst;
import channel.Pay;

import com.linktech.linksmspayment.utiltools.ResourceTool;

/** 游戏主画面 */
public class Single extends Activity {
	public static Single myMainActivity;

	static {
		// 游戏引擎，实现 Pay 的 native 方法
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before Channel init so anything reaching the activity through the static field
		// during init gets this instance.
		myMainActivity = this;
		Channel.getInstance().init(this, true, true, true, true, GlobalConst.AND_GAME_SDK);
	}

	/** 联通短代支付画面的结果 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ResourceTool.SDK_DATA_REQ) {
			if (resultCode == RESULT_OK) {
				Pay.paySuccess(Pay.curPayRmb, "");
			} else {
				// The raw result code is the error text, so a cancelled screen (RESULT_CANCELED,
				// 0) reports "0".
				Pay.payFail(Pay.curPayRmb, "" + resultCode);
			}
		}
	}
}
