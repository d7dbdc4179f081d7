/*
 * Instantiable subclass that adds no members to the abstract LeaveFlowLogCoreQueryBean.
 */
package com.belvalia.lvs.android.data;

public class LeaveFlowLogQueryBean extends LeaveFlowLogCoreQueryBean {
}
