/*
 * Concrete form log entry type that adds nothing to its core base.
 */
package com.belvalia.ots.android.data;

public class EformLogData extends EformLogCoreData {}
