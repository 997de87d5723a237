/*
 * Holds the static tables that turn an amount key into a billing code for each channel and turn a
 * code back into an amount, plus app values loaded from string resources. getPayCode and getPayRmb
 * test Channel's static flags and operator in the same order as Channel.init and Channel.pay, so
 * the table they use belongs to the active SDK. getPayId and getGoodName ignore the channel. The
 * resource-backed constants are read when the class is first initialized, so Single.myMainActivity
 * must already exist by then. Keys that are not listed give null or -1.
 */
package channel;

import skt.board.single.R;
import skt.board.single.Single;
import skt.tools.PhoneUtils;

public class GlobalConst {
	
	public static final byte VERSION_DEV = 0;// 0：自己用的代码
	public static final byte VERSION_MM = 1;// 1：release版本 MM计费版本
	public static final byte VERSION_AIGAME = 2;// 2：release版本 爱游基地计费版本
	public static final byte currentVersion = VERSION_MM;
	// MM soft key

	public static final String MM_APPID = Single.myMainActivity.getString(R.string.mm_app_id);
	public static final String MM_APPKEY = Single.myMainActivity.getString(R.string.mm_app_key);

	// unipay soft key
	public static final String softcode = Single.myMainActivity
			.getString(R.string.unicom_soft_code);
	public static final String company = Single.myMainActivity
			.getString(R.string.company);
	public static final String gamename = Single.myMainActivity
			.getString(R.string.app_name);
	public static final String softkey = Single.myMainActivity
			.getString(R.string.unicom_soft_key);//应用的标识
	public static final String servicephone = Single.myMainActivity
			.getString(R.string.servicephone);
	public static final boolean AND_GAME_SDK = true;		// 游戏基地SDK
	
	/**
	 * 通过物品ID、代码等识别码转换为计费代码
	 * 
	 * @param rmb
	 */
	public static String getPayCode(int rmb) {
		// getInstance creates the singleton if none exists yet, but curOperator is static, so it
		// reads the value set by init.
		if (Channel.openMobile && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_MOBILE) {
			/** 移动短代 */
			switch (rmb) {
			case 1:
				return Single.myMainActivity.getString(R.string.mm_pay_cost_1);
			case 10:
				return Single.myMainActivity.getString(R.string.mm_pay_cost_10);
			case 100:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_100);
			case 200:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_200);
			case 600:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_600);
			case 1000:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_1000);
			case 1500:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_1500);
			case 1800:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_1800);
			case 2000:
				return Single.myMainActivity
						.getString(R.string.mm_pay_cost_2000);
			default:
				return null;
			}
		}else if (Channel.openTelecom && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_TELECOM) {
			/** 电信M角搜费 */
			switch (rmb) {
			case 200:
				return "5068287";
			case 400:
				return "5068288";
			case 600:
				return "5068289";
			case 1000:
				return "5068290";
			case 1500:
				return "5068291";
			case 2000:
				return "5068292";
			default:
				return null;
			}
		}else if (Channel.opUnicom && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			/** 联通短代 */
			switch (rmb) {
			case 200:
				return "0102112005";
			case 400:
				return "0104112005";
			case 600:
				return "0106112005";
			case 1000:
				return "0110112005";
			case 1500:
				return "0115112005";
			case 2000:
				return "0120112005";
			default:
				return null;
			}
		}else if (Channel.opUnicomWoStore && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			/** 联通沃商店 */
			switch (rmb) {
			case 100:
				return "140929061352";
			case 200:
				return "140929061353";
			case 400:
				return "140929061354";
			case 600:
				return "140929061355";
			case 1000:
				return "140929061356";
			case 1500:
				return "140929061357";
			case 2000:
				return "140929061358";
			default:
				return null;
			}
		}else if (Channel.opAndGame) {
			/** 游戏基地 */
			switch (rmb) {
			case 10:
				return "001";
			case 200:
				return "002";
			case 400:
				return "003";
			case 600:
				return "004";
			case 1000:
				return "005";
			case 1500:
				return "006";
			case 2000:
				return "007";
			default:
				return null;
			}
		}
		// Reached when no channel branch matches, such as before init has run.
		return null;
	}

	/**
	 * 通过物品代码转换为RMB
	 * 
	 * @param payCode
	 */
	public static int getPayRmb(String payCode) {
		if (Channel.openMobile && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_MOBILE) {
			/** 移动短代 */
			if (Single.myMainActivity.getString(R.string.mm_pay_cost_200).equals(payCode)) {
				return 200;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_600).equals(payCode)) {
				return 600;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1000).equals(payCode)) {
				return 1000;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1500).equals(payCode)) {
				return 1500;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1800).equals(payCode)) {
				return 1800;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_2000).equals(payCode)) {
				return 2000;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_100).equals(payCode)) {
				return 100;
			} else if (Single.myMainActivity.getString(R.string.mm_pay_cost_1).equals(payCode)) {
				return 1;
			}else if(Single.myMainActivity.getString(R.string.mm_pay_cost_10).equals(payCode)){
				return 10;
			}
			return -1;
		}else if (Channel.openTelecom && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_TELECOM) {
			/** 电信M角搜费 */
			if ("5068287".equals(payCode)) {
				return 200;
			} else if ("5068288".equals(payCode)) {
				return 400;
			} else if ("5068289".equals(payCode)) {
				return 600;
			} else if ("5068290".equals(payCode)) {
				return 1000;
			} else if ("5068291".equals(payCode)) {
				return 1500;
			} else if ("5068292".equals(payCode)) {
				return 2000;
			}
			return -1;
		}else if (Channel.opUnicom && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			/** 联通短代 */
			if ("102112005".equals(payCode)) {
				return 200;
			} else if ("104112005".equals(payCode)) {
				return 400;
			} else if ("106112005".equals(payCode)) {
				return 600;
			} else if ("110112005".equals(payCode)) {
				return 1000;
			} else if ("115112005".equals(payCode)) {
				return 1500;
			} else if ("120112005".equals(payCode)) {
				return 2000;
			}
			return -1;
		}else if (Channel.opUnicomWoStore && Channel.getInstance().curOperator == PhoneUtils.OperatorName.CHINA_UNICOM) {
			/** 联通沃商店 */
			if ("140929061352".equals(payCode)) {
				return 100;
			} else if ("140929061353".equals(payCode)) {
				return 200;
			} else if ("140929061354".equals(payCode)) {
				return 400;
			} else if ("140929061355".equals(payCode)) {
				return 600;
			} else if ("140929061356".equals(payCode)) {
				return 1000;
			} else if ("140929061357".equals(payCode)) {
				return 1500;
			} else if ("140929061358".equals(payCode)) {
				return 2000;
			}
			return -1;
		}else if (Channel.opAndGame) {
		/** 游戏基地 */
		if ("001".equals(payCode)) {
			return 10;
		} else if ("002".equals(payCode)) {
			return 200;
		} else if ("003".equals(payCode)) {
			return 400;
		} else if ("004".equals(payCode)) {
			return 600;
		} else if ("005".equals(payCode)) {
			return 1000;
		} else if ("006".equals(payCode)) {
			return 1500;
		} else if ("007".equals(payCode)) {
			return 2000;
		}
		return -1;
	}
		return -1;
	}

	/** 沃商店计费ID */
	public static String getPayId(int rmb) {
		// These IDs are used only by the Wo Store branch of Channel.pay. They are keyed from 100,
		// like its pay codes in getPayCode.
		switch (rmb) {
		case 100:
			return "001";
		case 200:
			return "002";
		case 400:
			return "003";
		case 600:
			return "004";
		case 1000:
			return "005";
		case 1500:
			return "006";
		case 2000:
			return "007";
		default:
			return null;
		}
	}

	/** 道具名 */
	public static String getGoodName(int rmb) {
		switch (rmb) {
		case 100:
			return "10钻";
		case 200:
			return "15钻";
		case 400:
			return "40钻";
		case 600:
			return "60钻";
		case 1000:
			return "120钻";
		case 1500:
			return "180钻";
		case 2000:
			return "260钻";
		default:
			return null;
		}
	}



}
