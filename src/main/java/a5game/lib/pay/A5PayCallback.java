package a5game.lib.pay;

/**
 * Handed in by the game to A5Pay.pay.
 */
public interface A5PayCallback {
	/**
	 * @param result one of A5Pay's PAY_* codes
	 * @param feeIndex the item that was bought
	 */
	void onPayResult(int result, int feeIndex);
}
