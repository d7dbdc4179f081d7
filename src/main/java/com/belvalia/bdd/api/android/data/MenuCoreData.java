/*
 * Abstract serializable base that extends AmaData with four public string fields describing a menu
 * entry. A copy constructor lets subclasses duplicate those fields from another instance, and
 * toString returns the debug string built from all four.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class MenuCoreData extends AmaData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	public String funcCode = null;
	public String name = null;
	public String info = null;
	public String folder = null;

	public MenuCoreData() {
		super();
	}

	/**
	 * Copy constructor.
	 *
	 * @param menuCore Source menuCore data object
	 */
	public MenuCoreData(MenuCoreData menuCore) throws Exception {
		super();
		// Copies references only, but strings are immutable so no mutable state is shared. A null
		// source throws NullPointerException here.
		this.funcCode = menuCore.funcCode;
		this.name = menuCore.name;
		this.info = menuCore.info;
		this.folder = menuCore.folder;

	}

	public String dbgstr() {
		StringBuilder rv = new StringBuilder();
		try {
			rv.append(this.getClass().getName());
			rv.append('@');
			rv.append(Integer.toHexString(System.identityHashCode(this)));
			rv.append("[");
			rv.append("funcCode=").append(this.funcCode);
			rv.append(",");
			rv.append("name=").append(this.name);
			rv.append(",");
			rv.append("info=").append(this.info);
			rv.append(",");
			rv.append("folder=").append(this.folder);
			rv.append("]");
		}
		catch (Exception e) {
			// On failure it logs at debug level and still returns the partial text, so building a
			// debug string never throws.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return rv.toString();
	}

	public String toString() {
		return dbgstr();
	}
}
