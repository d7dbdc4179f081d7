/*
 * Instantiable settlement report; all fields come from SettleReportCoreData.
 */
package com.belvalia.pal.android.data;

public class SettleReportData extends SettleReportCoreData {

	public SettleReportData() {
	}
}
