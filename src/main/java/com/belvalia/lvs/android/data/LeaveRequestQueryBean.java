package com.belvalia.lvs.android.data;

/** 
 * Note: Leave request Query Bean
 **/
public class LeaveRequestQueryBean extends LeaveRequestCoreQueryBean {
}
