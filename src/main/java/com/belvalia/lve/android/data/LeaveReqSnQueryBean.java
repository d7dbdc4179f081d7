/*
 * Concrete, instantiable form of the abstract LeaveReqSn query bean, adding nothing.
 */
package com.belvalia.lve.android.data;

public class LeaveReqSnQueryBean extends LeaveReqSnCoreQueryBean {

}
