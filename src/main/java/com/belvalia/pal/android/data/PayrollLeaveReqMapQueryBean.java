/*
 * Adds no members; all filter fields and constructor defaults come from
 * PayrollLeaveReqMapCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class PayrollLeaveReqMapQueryBean extends PayrollLeaveReqMapCoreQueryBean {
}
