package com.belvalia.pal.android.data;

/**
 * PayrollItemMap is used to map one payrollItem into one payroll.
*/
public class PayrollItemMapEbo extends PayrollItemMapCoreEbo {
}
