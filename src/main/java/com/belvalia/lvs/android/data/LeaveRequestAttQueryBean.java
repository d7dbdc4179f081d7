package com.belvalia.lvs.android.data;

/**
 * The Attachement of Leave request
 */
public class LeaveRequestAttQueryBean extends LeaveRequestAttCoreQueryBean {
}
