/*
 * Concrete leave flow log record; every field comes from LeaveFlowLogCoreEbo.
 */
package com.belvalia.lve.android.data;

@SuppressWarnings("unused")
public class LeaveFlowLogEbo extends LeaveFlowLogCoreEbo {

}
