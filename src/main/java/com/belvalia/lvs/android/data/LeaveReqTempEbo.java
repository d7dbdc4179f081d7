package com.belvalia.lvs.android.data;

/**
 * The save state of leave application
 */
public class LeaveReqTempEbo extends LeaveReqTempCoreEbo {
}
