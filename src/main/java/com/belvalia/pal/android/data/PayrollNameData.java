/*
 * Adds no members; both fields and dbgstr come from PayrollNameCoreData.
 */
package com.belvalia.pal.android.data;

public class PayrollNameData extends PayrollNameCoreData {
}
