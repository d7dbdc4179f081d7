/*
 * Concrete query bean whose public constructor exposes the base class's default ordering.
 */
package com.cydador.crm.android.data;

public class PhoneInfoQueryBean extends PhoneInfoCoreQueryBean {

	public PhoneInfoQueryBean() {
	}
	
}
