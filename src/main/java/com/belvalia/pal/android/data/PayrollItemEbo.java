package com.belvalia.pal.android.data;

/**
 * PayrollItem is used to keep calculation formula and settings of payroll service.
*/
public class PayrollItemEbo extends PayrollItemCoreEbo {
}
