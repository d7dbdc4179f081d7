/*
 * Carries four text fields, name, url, notes and pub_date, with the date kept as raw text and
 * never parsed. Instances are built empty or copied field by field from another instance, and they
 * print through dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Desktop App Update
 * 
 */
public abstract class DesktopAppUpdateCoreData extends AmaData implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Name
	 */
	public String name = null;

	/**
	 * URL
	 */
	public String url = null;

	/**
	 * Notes
	 */
	public String notes = null;

	/**
	 * Published date
	 */
	public String pub_date = null;

	public DesktopAppUpdateCoreData() {
	}

	/**
	 * A null src throws NullPointerException at the first read; every field is a String, so the
	 * copy shares no mutable state.
	 */
	public DesktopAppUpdateCoreData(final DesktopAppUpdateCoreData src)
			throws Exception {
		this.name = src.name;
		this.url = src.url;
		this.notes = src.notes;
		this.pub_date = src.pub_date;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("name=").append(this.name).append(",");
			sb.append("url=").append(this.url).append(",");
			sb.append("notes=").append(this.notes).append(",");
			sb.append("pub_date=").append(this.pub_date);
			sb.append("]");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
