/*
 * Concrete subclass of EmpPayrollCoreQueryBean that adds no members of its own.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("unused")
public class EmpPayrollQueryBean extends com.belvalia.pal.android.data.EmpPayrollCoreQueryBean {

}
