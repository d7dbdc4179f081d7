/*
 * Concrete leave type query; all criteria come from LeaveTypeCoreQueryBean.
 */
package com.belvalia.lve.android.data;

public class 
LeaveTypeQueryBean
extends 
	LeaveTypeCoreQueryBean 
{

}
