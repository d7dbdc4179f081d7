/*
 * Concrete subclass that adds no members, so LeaveBalanceReqCoreQueryBean's protected constructor
 * becomes usable.
 */
package com.belvalia.lvs.android.data;

public class LeaveBalanceReqQueryBean extends LeaveBalanceReqCoreQueryBean {
}
