/*
 * Concrete employee query; all criteria come from LveEmployeeCoreQueryBean.
 */
package com.belvalia.lve.android.data;

public class 
LveEmployeeQueryBean
extends 
	LveEmployeeCoreQueryBean 
{

}
