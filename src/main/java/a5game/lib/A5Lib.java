/*
 * Maps the system configuration's mobile country and network codes onto A5Pay's three operator
 * constants, giving -1 for any other pair.
 */
package a5game.lib;

import a5game.lib.pay.A5Pay;

import android.content.res.Configuration;
import android.content.res.Resources;

public class A5Lib {
	/**
	 * The SIM's operator, read from the system configuration: A5Pay.TYPE_CM, TYPE_CU or TYPE_CT,
	 * or -1 for any other.
	 */
	public static byte getOperator() {
		Configuration config = Resources.getSystem().getConfiguration();
		if (config.mcc != 460) {
			return -1;
		}
		switch (config.mnc) {
		// An MNC of 00 arrives as MNC_ZERO, because Android uses 0 for an unset code, so an unset
		// MNC falls to default and gives -1.
		case Configuration.MNC_ZERO:
		case 2:
		case 7:
			return A5Pay.TYPE_CM;
		case 1:
		case 6:
			return A5Pay.TYPE_CU;
		case 3:
		case 5:
		case 11:
			return A5Pay.TYPE_CT;
		default:
			return -1;
		}
	}
}
