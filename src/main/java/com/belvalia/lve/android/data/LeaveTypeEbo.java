/*
 * Concrete leave type record; all fields and toString come from LeaveTypeCoreEbo.
 */
package com.belvalia.lve.android.data;

public class 
LeaveTypeEbo 
extends 
	LeaveTypeCoreEbo 
{

}
