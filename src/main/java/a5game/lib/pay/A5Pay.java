/*
 * Selects and fronts the game's payment backend through static state. init stores the activity,
 * reads the payment settings from the app's manifest metadata, and then fixes payType to CT and
 * creates a CtPay, which later pay and exit calls delegate to. init must therefore run before pay
 * or exit, because a5pay stays null until then. Results reach callers through A5PayCallback using
 * the PAY_ result codes below.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public abstract class A5Pay {
	private static Activity ownerActivity;

	private static A5PayInterface a5pay;

	private static final String KEY_PAY_TYPE = "a5_pay_type";
	private static final String KEY_CT_CHANNEL_ID = "ct_channel_id";

	public static final byte TYPE_CM = 0;
	public static final byte TYPE_CU = 1;
	public static final byte TYPE_CT = 2;
	public static final byte TYPE_MM = 3;

	/**
	 * Indexed by the TYPE_ constants, so the order here must match them. Each flag is also the
	 * text matched in the metadata list.
	 */
	public static final String[] PAY_FLAG = { "cm", "cu", "ct", "mm" };

	public static final byte PAY_TYPE_NUM = (byte) PAY_FLAG.length;

	/**
	 * Set only by loadConfig. init does not read it, and still selects CT even when the list does
	 * not enable it.
	 */
	public static boolean[] bPayAvailable = new boolean[PAY_TYPE_NUM];

	private static byte payType = TYPE_CM;

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILD = 2;
	public static final int PAY_TIMEOUT = 3;
	public static final int PAY_CANCEL = 4;

	public static byte getPayType() {
		return payType;
	}

	/**
	 * The switch below only builds a backend for CT. Any other payType would leave a5pay null.
	 */
	public static void init(Activity activity) {
		ownerActivity = activity;
		loadConfig();

		A5Lib.getOperator();

		// Always uses the telecom (CT) SMS payment
		payType = TYPE_CT;
		switch (payType) {
		case TYPE_CT:
			a5pay = new CtPay(ownerActivity);
			break;

		default:
			break;
		}
	}

	public static void pay(int feeIndex, A5PayCallback callback) {
		a5pay.pay(feeIndex, callback);
	}

	/**
	 * The metadata value keeps only the text after the first colon and is split on commas. Each
	 * trimmed item is matched case-insensitively against PAY_FLAG; for example, "x:cm, CT" yields
	 * "cm" and "CT", setting entries 0 and 2.
	 */
	private static void loadConfig() {
		try {
			ApplicationInfo appInfo = ownerActivity.getPackageManager()
					.getApplicationInfo(ownerActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			final Bundle bundle = appInfo.metaData;

			// If a key is missing, getString returns null and the substring call throws. The catch
			// then skips every step after it.
			String temp = bundle.getString(KEY_PAY_TYPE);

			// 解析计费类型
			temp = temp.substring(temp.indexOf(':') + 1).trim();
			Log.v("A5Pay", "KEY_PAY_TYPE: " + temp);
			String[] payTypesStr = temp.split(",");
			for (int i = 0; i < payTypesStr.length; i++) {
				payTypesStr[i] = payTypesStr[i].trim();

				for (int j = 0; j < PAY_FLAG.length; j++) {
					if (0 == payTypesStr[i].compareToIgnoreCase(PAY_FLAG[j])) {
						bPayAvailable[j] = true;
						break;
					}
				}
			}

			temp = bundle.getString(KEY_CT_CHANNEL_ID);
			// The channel id is only logged and is not stored anywhere.
			temp = temp.substring(temp.indexOf(':') + 1).trim();
			Log.v("A5Pay", "KEY_CT_CHANNEL_ID: " + temp);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void exit(Activity activity) {
		a5pay.exit(activity);
	}
}
