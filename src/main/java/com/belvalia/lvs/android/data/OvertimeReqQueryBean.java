/*
 * Concrete, instantiable query bean that adds nothing to the inherited overtime-request criteria.
 */
package com.belvalia.lvs.android.data;

public class OvertimeReqQueryBean extends OvertimeReqCoreQueryBean {
}
