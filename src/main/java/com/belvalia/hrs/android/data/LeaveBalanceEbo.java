package com.belvalia.hrs.android.data;

/**
 * LeaveBalanceEbo.
 */
@SuppressWarnings("unused")
public class LeaveBalanceEbo extends LeaveBalanceCoreEbo {

}
