/*
 * Concrete employee query bean with no criteria beyond its base.
 */
package com.belvalia.rfa.android.data;

public class EmployeeQueryBean extends EmployeeCoreQueryBean {
}
