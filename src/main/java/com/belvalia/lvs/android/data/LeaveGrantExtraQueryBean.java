/*
 * Concrete subclass of LeaveGrantExtraCoreQueryBean that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveGrantExtraQueryBean extends LeaveGrantExtraCoreQueryBean {

}
