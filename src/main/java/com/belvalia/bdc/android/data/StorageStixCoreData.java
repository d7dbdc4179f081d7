/*
 * Holds storage statistics as a single totalStorageSize kept as a String, with a copy constructor
 * and a debug dump that toString reuses.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class StorageStixCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String totalStorageSize = null;

	public StorageStixCoreData() {
	}

	public StorageStixCoreData(StorageStixCoreData object) throws Exception {
		this.totalStorageSize = object.totalStorageSize;
	}


	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// Produces ClassName@hex[totalStorageSize=value], and on failure logs at debug level
			// and returns the partial text.
			sb.append("totalStorageSize="); sb.append(this.totalStorageSize); sb.append("]");
		}
		catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
