/*
 * Concrete OvertimeReqAttCoreEbo whose fields and getAttFile fallback all come from the parent.
 */
package com.belvalia.lvs.android.data;

public class OvertimeReqAttEbo extends OvertimeReqAttCoreEbo {

}
