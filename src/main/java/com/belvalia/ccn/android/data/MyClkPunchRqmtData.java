/*
 * Concrete, instantiable form of MyClkPunchRqmtCoreData that adds no fields or behavior.
 */
package com.belvalia.ccn.android.data;

public class MyClkPunchRqmtData extends MyClkPunchRqmtCoreData {
}
