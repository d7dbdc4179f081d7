/*
 * Adds no members; every field and method comes from PayrollLeaveReqMapCoreEbo.
 */
package com.belvalia.pal.android.data;

public class PayrollLeaveReqMapEbo extends PayrollLeaveReqMapCoreEbo {
}
