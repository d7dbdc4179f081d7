/*
 * Concrete subclass of PayrollOtReqMapCoreEbo that adds no members.
 */
package com.belvalia.pal.android.data;

public class PayrollOtReqMapEbo extends PayrollOtReqMapCoreEbo {
}
