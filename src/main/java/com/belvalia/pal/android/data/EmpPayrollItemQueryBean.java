/*
 * Concrete, instantiable form of EmpPayrollItemCoreQueryBean with no members of its own.
 */
package com.belvalia.pal.android.data;

public class EmpPayrollItemQueryBean extends EmpPayrollItemCoreQueryBean
{
}
