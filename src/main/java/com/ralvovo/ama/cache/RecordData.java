/*
 * Contract for records that can report their oid as a string.
 */
package com.ralvovo.ama.cache;

public interface RecordData {

	public String getRecordOid();

}
