/*
 * Checks getOperator by setting Robolectric's configuration qualifiers and comparing the operator
 * returned, since getOperator reads the system configuration.
 */
package a5game.lib;

import static org.junit.Assert.assertEquals;

import a5game.lib.pay.A5Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class A5LibTest {
	private static byte operator(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		return A5Lib.getOperator();
	}

	@Test
	public void getOperatorMapsChinasMobileCodes() {
		assertEquals(A5Pay.TYPE_CM, operator("mcc460-mnc00"));
		assertEquals(A5Pay.TYPE_CU, operator("mcc460-mnc01"));
		assertEquals(A5Pay.TYPE_CT, operator("mcc460-mnc03"));
		// Code 04 is under 460 but unmapped, and 310 pairs a mapped network code with another
		// country; both give -1.
		assertEquals(-1, operator("mcc460-mnc04"));
		assertEquals(-1, operator("mcc310-mnc03"));
	}
}
