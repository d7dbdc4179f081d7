/*
 * Concrete EmpOffer record using every field and toString of EmpOfferCoreEbo unchanged.
 */
package com.belvalia.hrs.android.data;

public class EmpOfferEbo extends EmpOfferCoreEbo {

	public EmpOfferEbo() {
	}
}
