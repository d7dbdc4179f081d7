/*
 * Concrete subclass of EformLogCoreData that adds no members of its own.
 */
package com.belvalia.ccn.android.data;

public class EformLogData extends EformLogCoreData {
}
