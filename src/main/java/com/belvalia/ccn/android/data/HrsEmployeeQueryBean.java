package com.belvalia.ccn.android.data;

/**
 * Business Employee
 */
public class HrsEmployeeQueryBean extends HrsEmployeeCoreQueryBean {
} // public class HrsEmployeeQueryBean
