/*
 * Concrete form of EmpPayrollItemCoreEbo that adds no members of its own.
 */
package com.belvalia.pal.android.data;

public class EmpPayrollItemEbo extends EmpPayrollItemCoreEbo
{
}
