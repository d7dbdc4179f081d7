/*
 * Concrete employee query bean that adds nothing to HrsEmployeeCoreQueryBean.
 */
package com.belvalia.ots.android.data;

public class HrsEmployeeQueryBean extends HrsEmployeeCoreQueryBean {
}
