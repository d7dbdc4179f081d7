/*
 * Concrete leave flow log search bean; every field comes from LeaveFlowLogCoreQueryBean.
 */
package com.belvalia.lve.android.data;

@SuppressWarnings("unused")
public class LeaveFlowLogQueryBean extends LeaveFlowLogCoreQueryBean {

}
