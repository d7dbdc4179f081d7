/*
 * Instantiable settlement column; all fields come from SettleColumnCoreData.
 */
package com.belvalia.pal.android.data;

public class SettleColumnData extends SettleColumnCoreData {

	public SettleColumnData() {
	}
}
