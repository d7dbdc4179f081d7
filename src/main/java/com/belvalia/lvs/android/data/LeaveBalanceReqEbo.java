/*
 * Concrete subclass that adds nothing and inherits every member of LeaveBalanceReqCoreEbo.
 */
package com.belvalia.lvs.android.data;

public class LeaveBalanceReqEbo extends LeaveBalanceReqCoreEbo {
}
