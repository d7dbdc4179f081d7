/*
 * Base data holder for a display name and a photo, with a copy constructor and a debug string that
 * toString() returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class BaseCacheInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public BaseCacheInfoCoreData() {
	}

	/**
	 * Copies both fields by reference, so the copy and _src share the same T3File object; a null
	 * _src throws NullPointerException.
	 */
	public BaseCacheInfoCoreData(BaseCacheInfoCoreData _src) throws Exception {
		dispName = _src.dispName;
		photo = _src.photo;                 
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("dispName=").append(dispName).append(",");
			sb.append("photo=").append(photo);
			sb.append("]");
		} catch (Exception e) {
			// Whatever was appended before the failure is still returned, so the debug text may be
			// cut short but is never null.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

	public String dispName = null;
	public T3File photo = null;                 
}
