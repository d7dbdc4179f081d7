/*
 * Concrete subclass of LeaveGrantExtraCoreEbo that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveGrantExtraEbo extends LeaveGrantExtraCoreEbo {

}
