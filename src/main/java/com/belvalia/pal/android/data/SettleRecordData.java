/*
 * Instantiable settlement record; all fields come from SettleRecordCoreData.
 */
package com.belvalia.pal.android.data;

public class SettleRecordData extends SettleRecordCoreData {

	public SettleRecordData() {
	}
}
