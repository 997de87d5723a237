/*
 * Robolectric tests that drive Pay.pay through each operator's billing path and check three
 * things: the SDK log with the code sent, the dialog or toast shown, and the last "Pay" log the
 * engine receives. Each test picks a path by setting a SIM code and reinitialising Channel. The
 * SDKs' static paid and cancelled flags then choose the outcome, and results arrive synchronously
 * inside Pay.pay.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import skt.board.single.R;
import skt.board.single.Single;

/** 各运营商的支付：游戏引擎以 Pay.pay 支付，检查计费SDK收到的代码、画面和引擎收到的结果 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	private Single single;

	@Before
	public void setUp() {
		single = Robolectric.buildActivity(Single.class).setup().get();
		// The flags are static and outlive each test, so they are cleared before every test to
		// keep one outcome from leaking into the next.
		SMSPurchase.paid = EgamePay.paid = EgamePay.cancelled = false;
		Utils.paid = Utils.cancelled = GameInterface.paid = GameInterface.cancelled = false;
	}

	/** 换SIM卡重新初始化，只有联通短代可以关闭 */
	private void init(String simOperator, boolean opUnicom) {
		shadowOf((TelephonyManager) single.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		// Must run after the SIM code is set so Channel picks the operator from the new value.
		Channel.getInstance().init(single, true, true, opUnicom, true, true);
	}

	/** tag 的最后一条日志；"Pay" 是游戏引擎收到的结果 */
	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Returns null rather than failing when the tag has no logs, which lets tests assert that
		// nothing was sent.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails the test if the latest dialog was already dismissed, so a stale dialog from an
		// earlier payment is not read.
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void mobileSms() throws Exception {
		init("46000", true);
		SMSPurchase.paid = true;
		Pay.pay(200);
		assertEquals("smsOrder " + single.getString(R.string.mm_pay_cost_200), last("SMSPurchase"));
		// The trade id is a fresh random UUID per order, so only its presence is checked with a
		// pattern.
		assertTrue(last("Pay").matches("paySuccess 200 \\S+"));

		// 1001 没有 Paycode 和 TradeID 时不通知游戏
		ShadowLog.clear();
		Channel.getInstance().mmPListener.onBillingFinish(1001, new HashMap());
		assertNull(last("Pay"));
	}

	@Test
	public void telecom() throws Exception {
		init("46003", true);
		EgamePay.paid = true;
		Pay.pay(200);
		assertEquals("pay 5068287", last("EgamePay"));
		assertEquals("道具15钻石购买成功", dialog());
		assertEquals("paySuccess 200 ", last("Pay"));

		EgamePay.paid = false;
		Pay.pay(200);
		// A failed payment passes error -1, which appears both in the dialog text and as the
		// engine's error string.
		assertEquals("道具15钻石购买失败：错误代码：-1", dialog());
		assertEquals("payFail 200 -1", last("Pay"));

		// paid is still false here; EgamePay checks paid before cancelled, so this call takes the
		// cancel branch.
		EgamePay.cancelled = true;
		Pay.pay(200);
		assertTrue(dialog().endsWith("支付已取消"));
		assertEquals("payFail 200 pay cancel", last("Pay"));
	}

	@Test
	public void unicomSms() throws Exception {
		init("46001", true);
		Pay.pay(200);
		ShadowActivity.IntentForResult started = shadowOf(single).getNextStartedActivityForResult();
		assertEquals(LinkSMSMainActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(ResourceTool.SDK_DATA_REQ, started.requestCode);
		Bundle extras = started.intent.getExtras();
		String sent = "";
		// Keys are read in a fixed order and each value gets a trailing space, which is why the
		// expected string ends with a space.
		for (String key : new String[] {"softcode", "goodname", "goodsubid", "costmoney", "softkey", "servicephone"}) {
			sent += extras.getCharSequence(key) + " ";
		}
		assertEquals(GlobalConst.softcode + " 15钻 0102112005 2 " + GlobalConst.softkey + " " + GlobalConst.servicephone + " ", sent);

		// receiveResult delivers the answer through Single.onActivityResult with the original
		// request code, SDK_DATA_REQ.
		shadowOf(single).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals("paySuccess 200 ", last("Pay"));
		shadowOf(single).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		// RESULT_CANCELED is 0, so the engine gets "payFail 200 0".
		assertEquals("payFail 200 0", last("Pay"));
	}

	@Test
	public void unicomWoStore() throws Exception {
		// opUnicom false turns off the SMS path, so this operator goes through the Utils SDK
		// instead.
		init("46001", false);
		Utils.paid = true;
		// 100 is sent as paycode "001" and 200 as "002".
		Pay.pay(100);
		assertEquals("pay 001", last("Utils"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("paySuccess 100 ", last("Pay"));

		Utils.paid = false;
		Pay.pay(200);
		assertEquals("pay 002", last("Utils"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// A failed payment returns flag 2, which is passed on as the error text; a cancel returns
		// flag 3 below.
		assertEquals("payFail 200 2", last("Pay"));

		Utils.cancelled = true;
		Pay.pay(200);
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertEquals("payFail 200 3", last("Pay"));
	}

	@Test
	public void gameBaseForAnyOtherOperator() throws Exception {
		// "46020" matches none of PhoneUtils' codes, and the expected path for it is GameInterface
		// billing.
		init("46020", true);
		GameInterface.paid = true;
		Pay.pay(200);
		assertEquals("doBilling 002", last("GameInterface"));
		assertEquals("购买道具：[15钻石] 成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("paySuccess 200 ", last("Pay"));

		GameInterface.paid = false;
		Pay.pay(200);
		assertEquals("购买道具：[15钻石] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals("payFail 200 ", last("Pay"));

		// A cancel must send nothing to the engine, so older logs are cleared to let last("Pay")
		// return null.
		ShadowLog.clear();
		GameInterface.cancelled = true;
		Pay.pay(200);
		assertEquals("购买道具：[15钻石] 取消！", ShadowToast.getTextOfLatestToast());
		assertNull(last("Pay"));
	}

	@Test
	public void mmSonChannelIdComesFromAssets() {
		assertEquals("0000000000", Channel.LoadMMSonChannelID(single));
	}
}
