package com.belvalia.hrs.android.data;

/**
 * LeaveBalanceQueryBean.
 */
@SuppressWarnings({ "unused", "serial" })
public class LeaveBalanceQueryBean extends LeaveBalanceCoreQueryBean {

}
