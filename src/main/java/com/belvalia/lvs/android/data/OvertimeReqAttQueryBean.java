/*
 * Concrete OvertimeReqAttCoreQueryBean with no criteria of its own.
 */
package com.belvalia.lvs.android.data;

public class OvertimeReqAttQueryBean extends OvertimeReqAttCoreQueryBean {
}
