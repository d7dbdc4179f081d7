/*
 * Concrete payroll item name data that adds no members to PayrollItemNameCoreData.
 */
package com.belvalia.pal.android.data;

public class PayrollItemNameData
        extends PayrollItemNameCoreData {
}
