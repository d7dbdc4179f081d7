/*
 * Concrete employee search bean; every field comes from HrsEmployeeCoreQueryBean.
 */
package com.belvalia.lve.android.data;

@SuppressWarnings("unused")
public class HrsEmployeeQueryBean extends HrsEmployeeCoreQueryBean {

}
