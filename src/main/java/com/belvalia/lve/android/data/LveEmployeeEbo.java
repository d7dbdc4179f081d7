/*
 * Concrete employee record; all fields and toString come from LveEmployeeCoreEbo.
 */
package com.belvalia.lve.android.data;

public class 
LveEmployeeEbo 
extends 
	LveEmployeeCoreEbo 
{

}
