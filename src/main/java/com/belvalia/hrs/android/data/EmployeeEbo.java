/*
 * Subclasses EmployeeCoreEbo without adding or overriding any member.
 */
package com.belvalia.hrs.android.data;

public class EmployeeEbo extends EmployeeCoreEbo
{
}
