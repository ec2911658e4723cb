/*
 * Charges game items by SMS through the cn.game189.sms library. The five static arrays run in
 * parallel, so one feeIndex picks an item's code, name, prompt, success text and repeat flag. pay
 * passes those values to SMS.checkFee, and CtCallBack turns the library's cancel, fail and OK
 * events into A5Pay result codes for the caller.
 */
package a5game.lib.pay;

import android.app.Activity;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

public class CtPay implements A5PayInterface {
	private static final String DEFAULT_CHANNEL_ID = "MC099424";
	public static String channelID;

	/**
	 * Every array below has twelve entries that must stay in the same order. An index outside 0 to
	 * 11 makes pay throw.
	 */
	private static String[] FeeCodes = {
			"0411C1105511022196373911022196300501MC099424000000000000000000000000",// 游戏激活
			"0211C1105511022196373911022196300601MC099424000000000000000000000000",// 复活
			"0211C1105511022196373911022196300301MC099424000000000000000000000000",// 必杀
			"0211C1105511022196373911022196300401MC099424000000000000000000000000",// 护盾
			"0211C1105511022196373911022196300801MC099424000000000000000000000000",// 水晶

			"0211C1105511022196373911022196300701MC099424000000000000000000000000",// 机甲战神
			"0211C1105511022196373911022196300901MC099424000000000000000000000000",// 强化满级1
			"0211C1105511022196373911022196301001MC099424000000000000000000000000",// 强化满级2
			"0211C1105511022196373911022196301101MC099424000000000000000000000000",// 强化满级3
			"0211C1105511022196373911022196301201MC099424000000000000000000000000",// 强化满级4

			"0211C1105511022196373911022196300101MC099424000000000000000000000000",// 强化满级5
			"0211C1105511022196373911022196300201MC099424000000000000000000000000",// 强化满级6
	};

	/**
	 * Passed unchanged as the last argument of SMS.checkFee for the matching index.
	 */
	private static boolean[] IsRepeateds = { false, true, true, true, true,
			false, false, false, false, false, false, false };

	private static String[] FeeNames = { "游戏激活", "复活", "必杀购买", "护盾购买", "水晶购买",
			"机甲战神", "强化满级1", "强化满级2", "强化满级3", "强化满级4", "强化满级5", "强化满级6",

	};

	private static String[] FeeTips = {

	"开启全部关卡，赠必杀＊1，护盾＊1，水晶＊1000！\n信息费4元（不含通信费） ，通过短信代收，是否确认购买？",

	"立即复活，赠生命*2\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"必杀补给，必杀*5\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"护盾补给，护盾*5\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"水晶补充，补充10000水晶\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"提前开启机甲战神的使用权\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，高效回收升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，僚机支援升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，火神炮升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，光之翼升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，能量护盾升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",

	"至尊升级，神鬼咆哮升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？", };

	private static String[] FeeOkInfos = {

	"zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。",
			"zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。", "zed修改分享。", };

	private Activity activity;

	public CtPay(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps feeIndex so the caller learns which item the result belongs to. The message and code
	 * are dropped, and PAY_TIMEOUT is never produced.
	 */
	class CtCallBack implements SMSListener {

		private A5PayCallback a5PayCallback = null;
		private int feeIndex;

		public CtCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void smsCancel(String message, int code) {
			a5PayCallback.onPayResult(A5Pay.PAY_CANCEL, feeIndex);
		}

		@Override
		public void smsFail(String message, int code) {
			a5PayCallback.onPayResult(A5Pay.PAY_FAILD, feeIndex);
		}

		@Override
		public void smsOK(String message) {
			a5PayCallback.onPayResult(A5Pay.PAY_SUCCESS, feeIndex);
		}

	}

	@Override
	public void pay(int index, A5PayCallback callback) {
		String feeCode = FeeCodes[index];

		SMS.checkFee(FeeNames[index], activity,
				new CtCallBack(index, callback),

				feeCode, FeeTips[index], FeeOkInfos[index],

				IsRepeateds[index]);
	}

	/**
	 * Does nothing, so A5Pay.exit has no effect with this backend.
	 */
	@Override
	public void exit(Activity activity) {
	}
}
