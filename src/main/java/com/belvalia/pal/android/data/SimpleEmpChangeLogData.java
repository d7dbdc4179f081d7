/*
 * Instantiable change-log entry; all fields come from SimpleEmpChangeLogCoreData.
 */
package com.belvalia.pal.android.data;

public class SimpleEmpChangeLogData extends SimpleEmpChangeLogCoreData {

	public SimpleEmpChangeLogData() {
	}
}
