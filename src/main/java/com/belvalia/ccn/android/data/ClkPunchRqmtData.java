/*
 * Concrete subclass adding nothing, so ClkPunchRqmtCoreData can be instantiated.
 */
package com.belvalia.ccn.android.data;

public class ClkPunchRqmtData extends ClkPunchRqmtCoreData {
}
