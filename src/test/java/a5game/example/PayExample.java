/*
 * Runs one purchase by hand under Robolectric. It builds an activity, puts metadata into its
 * application info that selects the telecom channel, and initializes A5Pay. It then buys an item
 * and prints the dialog's title and message. Finally it presses a button, prints what the callback
 * receives, and calls exit.
 */
package a5game.example;

import static org.robolectric.Shadows.shadowOf;

import a5game.lib.pay.A5Pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A game's part: buys item -Dfee=N (default 0) and answers its question with confirm when
 * -Dconfirm=true, else cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
	/**
	 * Indexed directly by the callback's result code, so a code outside 0 to 4 would throw
	 * ArrayIndexOutOfBoundsException when printed.
	 */
	private static final String[] RESULTS = { "", "PAY_SUCCESS", "PAY_FAILD", "PAY_TIMEOUT", "PAY_CANCEL" };

	@Test
	public void buy() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("a5_pay_type", "a5:ct");
		metaData.putString("ct_channel_id", "a5:MC099424");
		// The metadata must be in place before A5Pay.init on the next line, which is what reads
		// it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		A5Pay.init(activity);

		A5Pay.pay(Integer.getInteger("fee", 0), (result, feeIndex) -> System.out
				.println("result: " + RESULTS[result] + ", fee index: " + feeIndex));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println(shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
		dialog.getButton(Boolean.getBoolean("confirm") ? AlertDialog.BUTTON_POSITIVE
				: AlertDialog.BUTTON_NEGATIVE).performClick();
		// Drains the main looper so work posted by the click has run before exit.
		shadowOf(Looper.getMainLooper()).idle();
		A5Pay.exit(activity);
	}
}
