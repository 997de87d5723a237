/*
 * Routes an in-app purchase to one carrier or platform billing SDK and reports the outcome back
 * through Pay. init stores the five channel flags and the detected operator in static fields, then
 * initializes the SDK of the first matching branch. pay tests the same branches in the same order,
 * posts the SDK call to the UI thread of Single.myMainActivity, and turns each SDK result into
 * Pay.paySuccess or Pay.payFail. GlobalConst reads the same static flags and operator to choose
 * pay codes, so init must run first: until then every flag is false and pay does nothing.
 * LoadMMSonChannelID separately parses a channel value from an XML resource and caches it.
 */
package channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;
import com.tencent.mm.sdk.platformtools.Log;
import com.unicom.dcLoader.Utils;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import skt.board.single.Single;
import skt.tools.PhoneUtils;

import tools.CommonFunc;

public class Channel {
	/**
	 * Set by init and used by every pay branch for dialogs, toasts and starting the Unicom SMS
	 * activity.
	 */
	public Context context;
	/**
	 * Created only in the mobile branch of init and reused for every smsOrder call, so its
	 * onBillingFinish receives all mobile results.
	 */
	protected MMPayListener mmPListener;
	private static final String MM_SON_CHANNEL_FILE = "mmiap.xml";
	/**
	 * Stays null until init runs, so no operator-specific branch in pay or GlobalConst can match
	 * before that.
	 */
	public static PhoneUtils.OperatorName curOperator = null; //当前运营商
	public static boolean openMobile;	/** 是否开启移动短代 */
	public static boolean openTelecom;	/** 是否开启电信M角支付 */
	public static boolean opUnicom; /** 是否开启联通MM支付 */
	public static boolean opUnicomWoStore;	/** 是否开启联通沃商店支付 */
	public static boolean opAndGame; /** 是否开启游戏基地支付 */
	/**
	 * Cache for LoadMMSonChannelID: null means not yet found, and an empty string means a parse
	 * attempt failed.
	 */
	private static String channelID = null;
	
	protected static Channel instance;
	public static Channel getInstance() {
		if (instance == null) {
			instance = new Channel();
		}
		return instance;
	}
	
	/** 计费通画面初始化  */
	public void init(Activity context, boolean openMobile, boolean openTelecom, boolean opUnicom, boolean opUnicomWoStore, boolean opAndGame) {
		this.context = context;
		Channel.openMobile = openMobile;
		Channel.openTelecom = openTelecom;
		Channel.opUnicom = opUnicom;
		Channel.opUnicomWoStore = opUnicomWoStore;
		Channel.opAndGame = opAndGame;
		curOperator = PhoneUtils.getOperatorName(context);
		if (openMobile && curOperator == PhoneUtils.OperatorName.CHINA_MOBILE ) {
			// 移动短代
			mmPListener = new MMPayListener(context);
			// SDK setup errors are only printed, so init still returns normally and pay will still
			// call smsOrder with this listener.
			try {
				SMSPurchase.getInstance().setAppInfo(GlobalConst.MM_APPID, GlobalConst.MM_APPKEY, 1);
				SMSPurchase.getInstance().smsInit(context, mmPListener);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}else if (openTelecom && curOperator == PhoneUtils.OperatorName.CHINA_TELECOM) {
			EgamePay.init(context);
		}else if (opUnicom && curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			// 联通短代无需初始化
		}else if (opUnicomWoStore && curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			// 联通沃商店
			Utils.getInstances().initSDK(context, 0);
		}else if (opAndGame) {
			// 游戏基地
			GameInterface.initializeApp(context);
		}
	}
	/** 支付详情 */
	public void pay(final int rmb) throws UnsupportedEncodingException {
		// rmb is the key for the GlobalConst lookups; an amount missing from the active table
		// gives a null pay code, which is passed to the SDK as it is.
		if (openMobile && curOperator == PhoneUtils.OperatorName.CHINA_MOBILE ) {
			// 移动短代
			Single.myMainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The result arrives asynchronously in MMPayListener.onBillingFinish, not
					// here.
					SMSPurchase.getInstance().smsOrder(Channel.this.context, GlobalConst.getPayCode(rmb), mmPListener);
				}
			});
		}else if (openTelecom && curOperator == PhoneUtils.OperatorName.CHINA_TELECOM) {
			Single.myMainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", GlobalConst.getPayCode(rmb));
					// One builder is shared by the three callbacks; whichever one fires sets its
					// message and shows it.
					final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
					EgamePay.pay(context, payParams, new EgamePayListener() {
						public void paySuccess(Map<String, String> params) {
							dialog.setMessage("道具"+ GlobalConst.getGoodName(rmb) +"石购买成功");
							dialog.show();
							// The amount is read back from the returned toolsAlias through
							// getPayRmb, while failure and cancel report Pay.curPayRmb; an alias
							// unknown to getPayRmb reports -1.
							Pay.paySuccess(GlobalConst.getPayRmb(params.get("toolsAlias")), "");
						}

						public void payFailed(Map<String, String> params, int errorInt) {
							dialog.setMessage("道具"+ GlobalConst.getGoodName(rmb) +"石购买失败：错误代码：" + errorInt);
							dialog.show();
							Pay.payFail(Pay.curPayRmb,""+errorInt);
						}

						public void payCancel(Map<String, String> params) {
							dialog.setMessage("道具" + params.get("toolsDesc") + "支付已取消");
							dialog.show();
							Pay.payFail(Pay.curPayRmb, "pay cancel");
						}
					});
				}
			});
		}else if (opUnicom && curOperator == PhoneUtils.OperatorName.CHINA_UNICOM ) {
			// 联通短代
			Single.myMainActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// The result comes back through onActivityResult of the launching activity,
					// with ResourceTool.SDK_DATA_REQ as the request code.
					Intent intent = new Intent(context, LinkSMSMainActivity.class);
					Bundle goodBundle = new Bundle();

					goodBundle.putCharSequence("softcode", GlobalConst.softcode);
					try{
					// Encoding with the platform default charset and decoding as UTF-8 leaves the
					// text unchanged when the default is UTF-8; if the exception fires, the
					// remaining name keys are not added.
					goodBundle.putCharSequence("goodname", new String(GlobalConst.getGoodName(rmb).getBytes(),"utf-8"));
					goodBundle.putCharSequence("company", new String(GlobalConst.company.getBytes(),"utf-8"));
					goodBundle.putCharSequence("gamename", new String(GlobalConst.gamename.getBytes(),"utf-8"));
					}catch(UnsupportedEncodingException e){
						e.printStackTrace();
					}
					goodBundle.putCharSequence("goodsubid", GlobalConst.getPayCode(rmb));
					// Integer division: 200 gives "2", and 150 gives "1" because the remainder is
					// dropped.
					goodBundle.putCharSequence("costmoney", String.valueOf(rmb/100));
					goodBundle.putCharSequence("softkey", GlobalConst.softkey);
					goodBundle.putCharSequence("servicephone", GlobalConst.servicephone);

					intent.putExtras(goodBundle);
					((Activity) context).startActivityForResult(
							intent, ResourceTool.SDK_DATA_REQ);
				}
			});
		}else if (opUnicomWoStore && curOperator == PhoneUtils.OperatorName.CHINA_UNICOM ) {
			Single.myMainActivity.runOnUiThread(new Runnable(){
				public void run() {
					// The pay ID comes from getPayId, keyed by the same amounts as the Wo Store
					// pay codes.
					Utils.getInstances().pay(context, GlobalConst.getPayId(rmb),
							new Utils.UnipayPayResultListener() {
								@Override
								public void PayResult(String paycode, int flag,
										String desc) {

									// A flag other than 9, 2 or 3 shows nothing and reports to
									// neither Pay callback.
									if (flag == 9) {// 支付成功返回码是9
										Toast.makeText(context,"支付成功",1000).show();
										 // Round trip through the Wo Store tables: 400 maps to its
										 // code and back to 400; an unlisted rmb gives a null code
										 // and therefore -1.
										 Pay.paySuccess(GlobalConst.getPayRmb(GlobalConst.getPayCode(rmb)), "");
									} else if (flag == 2) {// 支付失败返回码是2
										Toast.makeText(context,"支付失败",1000).show();
										Pay.payFail(Pay.curPayRmb,""+flag);
									} else if (flag == 3) {// 支付取消返回码是3
										Toast.makeText(context,"支付取消",1000).show();
										Pay.payFail(Pay.curPayRmb,""+flag);
									}

								}
							});
				}
			});
		} else if (opAndGame) {
			Single.myMainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.doBilling(context, true, true, GlobalConst.getPayCode(rmb), null, new GameInterface.IPayCallback() {
						@Override
						public void onResult(int resultCode, String billingIndex, Object obj) {
							String result = "";
							// Only codes 1 and 2 call Pay; the default case covers cancel and any
							// other code and shows a toast only.
							switch (resultCode) {
								case 1: // 购买成功
									result = "购买道具：[" + GlobalConst.getGoodName(rmb) + "石]" + " 成功！";
									Pay.paySuccess(Pay.curPayRmb, "");
									break;
								case 2: // 购买失败
									result = "购买道具：[" + GlobalConst.getGoodName(rmb) + "石]" + " 失败！";
									Pay.payFail(Pay.curPayRmb, "");
									break;
								default:
									result = "购买道具：[" + GlobalConst.getGoodName(rmb) + "石]" + " 取消！";
									break;
							}
							Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
						}
						
					});
				}
			});
		}
	}
	/**
	 * Parses the mmiap.xml resource with a pull parser and keeps the text of the last channel
	 * element. A found value is cached for later calls. If no channel tag exists, channelID stays
	 * null and the next call parses again. Any exception caches an empty string.
	 */
	public static String LoadMMSonChannelID(Context activity) {
		if (channelID == null) {
			try {
				String channelStr = CommonFunc.getResFileContent(
						MM_SON_CHANNEL_FILE, activity);

				// 创建一个解析xml的工厂对象
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				XmlPullParser parser = factory.newPullParser();// 创建一个PULL解析器
				ByteArrayInputStream bais = new ByteArrayInputStream(
						channelStr.getBytes());
				parser.setInput(bais, "utf-8");
				int event = parser.getEventType();// 当前的事件状态

				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_TAG:
						String tag = parser.getName();// 获取当前的节点名称
						if ("channel".equals(tag)) {
							// nextText moves the parser to the element's end tag; a later channel
							// element overwrites this value.
							channelID = parser.nextText();
						}
						break;
					}
					event = parser.next();// 获取下一个事件状态
				}
				return channelID;
			} catch (Exception e) {
				channelID = "";
				return "";
			}
		}
		return channelID;
	}
	/** 移动短代的支付接口 */
	public class MMPayListener implements OnSMSPurchaseListener {
		final protected String TAG = "MMPayListener";
		protected Single context;
	    
		public MMPayListener(Context context) {
			this.context = (Single)context;
		}
		
		/**
		 * 支付的回调方法
		 */
	    @Override
		public void onBillingFinish(int code,HashMap arg1) { 
	    	Log.d(TAG, "billing finish, status code = " + code);
	        // Success is reported only when both Paycode and TradeID are present and non-blank;
	        // otherwise no Pay callback is made.
	        if (code == 1001) {// 购买成功
	            if(arg1!= null){
	                String paycode = (String) arg1.get("Paycode");
	                String tradeID = (String) arg1.get("TradeID");
	                if(paycode != null && paycode.trim().length() !=0 && tradeID !=null && tradeID.trim().length() !=0){
						Pay.paySuccess(Pay.curPayRmb, tradeID);
	                }
	            }
	        } else if(code == 1214) {
	        	
	        	Pay.payFail(Pay.curPayRmb,""+code);	        	
	        }else {        	
	        	Pay.payFail(Pay.curPayRmb,""+code);
	        }	
		}

	    @Override
		public void onInitFinish(int code) {
	    	// The init result is only logged; pay does not wait for it.
	    	Log.d(TAG, "Init finish, status code = " + code);
		}
	}
}
