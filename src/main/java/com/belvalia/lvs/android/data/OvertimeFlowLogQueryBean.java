/*
 * Concrete OvertimeFlowLogCoreQueryBean that adds nothing to the parent's criteria.
 */
package com.belvalia.lvs.android.data;

public class OvertimeFlowLogQueryBean extends OvertimeFlowLogCoreQueryBean {
}
