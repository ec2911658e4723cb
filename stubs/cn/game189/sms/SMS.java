/*
 * Stand-in for China Telecom's SMS billing SDK, which no registry serves. It asks the purchase
 * question in a dialog, but bills nothing: confirm answers unpaid through smsFail, and smsOK is
 * never called.
 */
package cn.game189.sms;

import android.app.Activity;
import android.app.AlertDialog;

public class SMS {
	public static void checkFee(final String feeName, Activity activity, final SMSListener listener,
			String feeCode, String tip, String okInfo, boolean isRepeated) {
		new AlertDialog.Builder(activity).setTitle(feeName).setMessage(tip).setCancelable(false)
				.setPositiveButton("确认", (dialog, which) -> listener.smsFail("not billed: stand-in", 0))
				.setNegativeButton("取消", (dialog, which) -> listener.smsCancel(feeName, 0)).show();
	}
}
