/*
 * Concrete, empty subclass that lets the abstract flow-log query bean be created.
 */
package com.belvalia.ots.android.data;

public class OtReqFlowLogQueryBean extends OtReqFlowLogCoreQueryBean {
}
