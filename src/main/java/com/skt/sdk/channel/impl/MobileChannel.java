/*
 * Connects the game's payment flow to the MM purchase library. init registers the app id, key and
 * a listener. pay looks up the price and pay code for a target and places the order on the UI
 * thread. The listener reports the billing result back through CplusAndJavaInteraction. The amount
 * is carried from pay to the callback in the static curPayRmb, so a second pay before the callback
 * changes the amount reported for the first.
 */
package com.skt.sdk.channel.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.skt.sdk.channel.Channel;
import com.skt.sdk.main.CplusAndJavaInteraction;
import com.skt.sdk.main.MainActivity;
import com.skt.sdk.tools.ExchangeDict;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 与移动平台（MM）的接口类，包含了支付的接口
 */
public class MobileChannel extends Channel {

	protected MMPayListener mmPListener;

	protected String appId;
	protected String appKey;

	public MobileChannel(Activity context, int channelIndex, String appId, String appKey) {
		super(context, channelIndex);
		this.appId = appId;
		this.appKey = appKey;

	}

	@Override
	public void init() {
		// Created before init so that one instance receives both the init result and every order
		// result.
		mmPListener = new MMPayListener(context);
		try {
			Purchase.getInstance().setAppInfo(appId, appKey, 1);
			Purchase.getInstance().init(context, mmPListener);

		} catch (Exception e1) {

			e1.printStackTrace();
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void pay(int targetID) {
		final ExchangeDict.ExchangeInfo exchangeInfo = ExchangeDict
				.getInstance().getStoreInfo(channelIndex).getByrmb(targetID);
		// Read back by onBillingFinish as the amount it reports.
		CplusAndJavaInteraction.curPayRmb = exchangeInfo.rmb;
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 支付请求
				try {
					Purchase.getInstance().order(context, exchangeInfo.payCode,
							mmPListener);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	public String getAppId() {
		return appId;
	}

	public String getKey() {
		// Returns the id and key joined with no separator.
		return appId + appKey;
	}

	/**
	 * mm的计费监听器，处理计费请求的结果
	 */
	public class MMPayListener implements OnPurchaseListener {
		protected final String TAG = "MMPayListener";
		protected MainActivity context;

		public MMPayListener(Context context) {
			// The context must be a MainActivity, otherwise this cast throws ClassCastException.
			this.context = (MainActivity) context;
		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBillingFinish(String code, HashMap<String, Object> arg1) {
			Log.d(TAG, "billing finish, status code = " + code);

			// 这三个状态码视为支付成功，其余均为失败
			if ("1030000".equalsIgnoreCase(code)
					|| "1020000".equalsIgnoreCase(code)
					|| "1090003".equalsIgnoreCase(code)) {
				// A success code with no result map, or with a blank Paycode or TradeID, reports
				// neither success nor failure.
				if (arg1 != null) {
					String paycode = (String) arg1.get("Paycode");
					String tradeId = (String) arg1
							.get("TradeID");
					if (null != paycode && paycode.trim().length() != 0
							&& null != tradeId && tradeId.trim().length() != 0) {
						CplusAndJavaInteraction.paySuccess(
								CplusAndJavaInteraction.curPayRmb, tradeId);
					}
				}

			} else {
				// Any other code, including null, is reported as a failure with the code as text,
				// so null becomes "null".
				CplusAndJavaInteraction.payFail(
						CplusAndJavaInteraction.curPayRmb, "" + code);

			}

		}

		@Override
		public void onInitFinish(String code) {

			Log.d(TAG, "Init finish, status code = " + code);

		}

		@Override
		public void onQueryFinish(String code, HashMap<String, Object> arg1) {

		}

		@Override
		public void onUnsubscribeFinish(String code) {

		}

	}

}
