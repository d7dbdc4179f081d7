/*
 * Concrete subclass adding nothing, so CancelBreakResultCoreData can be instantiated.
 */
package com.belvalia.ccn.android.data;

public class CancelBreakResultData extends CancelBreakResultCoreData {
}
