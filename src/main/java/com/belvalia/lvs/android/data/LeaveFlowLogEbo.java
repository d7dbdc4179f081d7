/*
 * Instantiable subclass that adds nothing to the abstract LeaveFlowLogCoreEbo.
 */
package com.belvalia.lvs.android.data;

public class LeaveFlowLogEbo extends LeaveFlowLogCoreEbo {
}
