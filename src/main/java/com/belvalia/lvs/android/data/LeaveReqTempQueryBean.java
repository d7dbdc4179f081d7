/*
 * Concrete, instantiable query bean for the LeaveReqTemp fields; it adds nothing, so its filters
 * and empty ascending default order come from LeaveReqTempCoreQueryBean.
 */
package com.belvalia.lvs.android.data;

/**
 * The implicit public constructor calls the protected core constructor, making the abstract core
 * usable.
 */
public class LeaveReqTempQueryBean extends LeaveReqTempCoreQueryBean {
}
