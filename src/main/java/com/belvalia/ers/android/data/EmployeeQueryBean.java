/*
 * Concrete employee query that adds nothing and inherits the ascending, empty-orderBy defaults.
 */
package com.belvalia.ers.android.data;

public class EmployeeQueryBean extends EmployeeCoreQueryBean {
}
