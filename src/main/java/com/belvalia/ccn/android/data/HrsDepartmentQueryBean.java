package com.belvalia.ccn.android.data;

/**
 * Business Department
 */
public class HrsDepartmentQueryBean extends HrsDepartmentCoreQueryBean {
} // public class HrsDepartmentQueryBean
