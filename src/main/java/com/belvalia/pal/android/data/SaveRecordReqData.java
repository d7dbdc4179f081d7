/*
 * Instantiable save request; all fields come from SaveRecordReqCoreData.
 */
package com.belvalia.pal.android.data;

public class SaveRecordReqData extends SaveRecordReqCoreData {

	public SaveRecordReqData() {
	}
}
