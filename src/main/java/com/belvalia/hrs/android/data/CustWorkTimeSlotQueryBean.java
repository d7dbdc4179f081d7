/*
 * Public no-argument concrete form of CustWorkTimeSlotCoreQueryBean; it adds no fields or
 * behavior.
 */
package com.belvalia.hrs.android.data;

@SuppressWarnings("unused")
public class CustWorkTimeSlotQueryBean extends CustWorkTimeSlotCoreQueryBean {

	public CustWorkTimeSlotQueryBean() {
	}
}
