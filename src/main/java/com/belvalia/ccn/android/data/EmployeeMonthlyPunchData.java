/*
 * Concrete subclass of EmployeeMonthlyPunchCoreData that adds no members of its own.
 */
package com.belvalia.ccn.android.data;

public class EmployeeMonthlyPunchData extends EmployeeMonthlyPunchCoreData {
}
