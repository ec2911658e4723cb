/*
 * Contract for each payment channel: buy an item by index, then shut down.
 */
package a5game.lib.pay;

import android.app.Activity;

/**
 * One payment channel, chosen by A5Pay.init.
 */
public interface A5PayInterface {
	void pay(int index, A5PayCallback callback);

	void exit(Activity activity);
}
