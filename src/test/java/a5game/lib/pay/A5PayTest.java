/*
 * Tests A5Pay's setup and purchase flow on the telecom channel, with the stub SMS dialog in place
 * of billing. Each test gets a fresh activity. The init helper rewrites the manifest metadata and
 * resets A5Pay's static availability flags before calling A5Pay.init, so earlier calls leave no
 * flags behind. The answer helper presses a button on the newest dialog and drains the main
 * looper. The callback keeps only the last code and item index in result.
 */
package a5game.lib.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class A5PayTest {
	private Activity activity;
	private final int[] result = new int[2];
	private final A5PayCallback callback = (code, feeIndex) -> {
		result[0] = code;
		result[1] = feeIndex;
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void init(String payType, String channelId) {
		A5Pay.bPayAvailable = new boolean[A5Pay.PAY_TYPE_NUM];
		Bundle metaData = new Bundle();
		metaData.putString("a5_pay_type", payType);
		if (channelId != null) {
			metaData.putString("ct_channel_id", channelId);
		}
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		A5Pay.init(activity);
	}

	private AlertDialog answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void initReadsPayTypesFromMetaData() {
		// The expected arrays put the slots in the order cm, cu, ct, mm. Here "x:cm, CT" sets
		// slots 0 and 2, so the prefix before a colon, the space and the letter case are all
		// ignored.
		init("x:cm, CT", "a5:MC099424");
		assertArrayEquals(new boolean[] { true, false, true, false }, A5Pay.bPayAvailable);
		assertEquals(A5Pay.TYPE_CT, A5Pay.getPayType());

		init("cu,mm", null);
		assertArrayEquals(new boolean[] { false, true, false, true }, A5Pay.bPayAvailable);
	}

	@Test
	public void payAsksForTheItemAndReportsTheAnswer() {
		init("a5:ct", "MC099424");
		A5Pay.pay(3, callback);
		AlertDialog dialog = answer(AlertDialog.BUTTON_NEGATIVE);
		// The item's name becomes the dialog title and its description the first line of the
		// message.
		assertEquals("护盾购买", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("护盾补给，护盾*5\n"));
		assertArrayEquals(new int[] { A5Pay.PAY_CANCEL, 3 }, result);

		// Index 11 is still accepted; confirming gives PAY_FAILD because the stub dialog never
		// bills.
		A5Pay.pay(11, callback);
		dialog = answer(AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new int[] { A5Pay.PAY_FAILD, 11 }, result);

		// Index 12 throws before any dialog is built, so the newest dialog is still the one for
		// item 11.
		try {
			A5Pay.pay(12, callback);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			assertSame(dialog, ShadowAlertDialog.getLatestDialog());
		}
		A5Pay.exit(activity);
	}

	@Test
	public void paidAnswerReportsSuccess() {
		// smsOK is driven by hand because the stub dialog only reaches smsFail and smsCancel; the
		// item index 5 comes back with PAY_SUCCESS.
		new CtPay(activity).new CtCallBack(5, callback).smsOK("");
		assertArrayEquals(new int[] { A5Pay.PAY_SUCCESS, 5 }, result);
	}
}
