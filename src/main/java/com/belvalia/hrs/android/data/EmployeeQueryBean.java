package com.belvalia.hrs.android.data;

/*
 * Query bean.
 */
public class EmployeeQueryBean extends EmployeeCoreQueryBean
{
}
