package com.belvalia.ccn.android.data;

/**
 * Business Department
 */
public class HrsDepartmentEbo extends HrsDepartmentCoreEbo {
} // public class HrsDepartmentEbo
