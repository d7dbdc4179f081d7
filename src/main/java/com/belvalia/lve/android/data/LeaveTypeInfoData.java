/*
 * Concrete info object with the fields and defaults of LeaveTypeInfoCoreData.
 */
package com.belvalia.lve.android.data;

public class LeaveTypeInfoData extends LeaveTypeInfoCoreData {

	public LeaveTypeInfoData() {
		super();
		
	}

}
