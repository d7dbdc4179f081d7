/*
 * Concrete form of the abstract leave-request query bean, adding no fields or methods.
 */
package com.belvalia.lve.android.data;

public class LeaveReqQueryBean extends LeaveReqCoreQueryBean {

}
