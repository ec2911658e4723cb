/*
 * Stand-in for the listener of China Telecom's SMS billing SDK, which no registry serves.
 */
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String message);

	void smsFail(String message, int code);

	void smsCancel(String message, int code);
}
