package com.belvalia.bts.android.data;

/**
 * Query bean of the EO: employee
 */
public class HrsEmployeeQueryBean extends HrsEmployeeCoreQueryBean {
}
