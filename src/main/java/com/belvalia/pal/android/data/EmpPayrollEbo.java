/*
 * Concrete form of EmpPayrollCoreEbo that adds no members of its own.
 */
package com.belvalia.pal.android.data;

public class EmpPayrollEbo extends EmpPayrollCoreEbo
{
}
