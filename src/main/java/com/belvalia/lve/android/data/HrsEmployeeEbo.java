/*
 * Concrete employee record type; every field and toString come from HrsEmployeeCoreEbo.
 */
package com.belvalia.lve.android.data;

@SuppressWarnings("unused")
public class HrsEmployeeEbo extends HrsEmployeeCoreEbo {

}
