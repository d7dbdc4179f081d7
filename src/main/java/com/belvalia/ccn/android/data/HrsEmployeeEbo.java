package com.belvalia.ccn.android.data;

/**
 * Business Employee
 */
public class HrsEmployeeEbo extends HrsEmployeeCoreEbo {
} // public class HrsEmployeeEbo
