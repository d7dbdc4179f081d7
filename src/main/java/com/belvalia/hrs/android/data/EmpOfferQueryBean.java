/*
 * Concrete EmpOffer query bean; its implicit public constructor runs the protected parent
 * constructor.
 */
package com.belvalia.hrs.android.data;

public class EmpOfferQueryBean extends EmpOfferCoreQueryBean {
}
