/*
 * Makes group display data cacheable as a record keyed by its tenant's tid.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.cache.RecordData;

public class MobDispGroupData extends MobDispGroupCoreData implements RecordData{
	@Override
	public String getRecordOid() {
		return groupInfos.tid;
	}
}
