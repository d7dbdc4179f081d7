package com.belvalia.bts.android.data;

/**
 * EO - employee
 */
public class HrsEmployeeEbo extends HrsEmployeeCoreEbo {
}
