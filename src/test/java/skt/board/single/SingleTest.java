/*
 * Starts Single under the real application class, with the SIM set to a code that PhoneUtils maps
 * to CHINA_MOBILE. It checks that the activity registered itself and that Channel chose that
 * operator. It then runs one unpaid payment through to the engine's log.
 */
package skt.board.single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import channel.Channel;
import channel.Pay;

import com.skt.sdk.channel.impl.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import skt.tools.PhoneUtils;

/** 启动：Single 在 MyApplication 下启动，按SIM卡的运营商初始化计费，游戏支付一次 */
@RunWith(RobolectricTestRunner.class)
public class SingleTest {
	@Test
	public void startsAndPaysOnce() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The SIM code goes on the application's telephony service before the activity is built,
		// because onCreate initialises Channel from it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
		Single single = Robolectric.buildActivity(Single.class).setup().get();
		assertEquals(MyApplication.class, app.getClass());
		assertEquals(single, Single.myMainActivity);
		assertEquals(PhoneUtils.OperatorName.CHINA_MOBILE, Channel.curOperator);

		Pay.pay(200);
		// get(0) works because this is the only payment in the test; -1 is what SMSPurchase
		// answers for an order that is not paid.
		assertEquals("payFail 200 -1", ShadowLog.getLogsForTag("Pay").get(0).msg);
	}
}
