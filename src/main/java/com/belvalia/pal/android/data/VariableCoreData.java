/*
 * Carries the flat, publicly writable fields that describe one variable: its oid, name, type,
 * category, group code and name, and a validity flag with an error message. Subclasses extend it.
 * The copy constructor copies each field, and toString delegates to dbgstr, which prints every
 * field in declaration order.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * The data fields to compose a representation for a flattened variable.
 */
public abstract class VariableCoreData extends AmaData implements Serializable {
		
	private static final long serialVersionUID = 1L;
	public Integer varOid = null;
	public String varName = null;
	public InfoItemTypeEnum varType = null;
	public VariableCategoryEnum varCategory = null;
	public String varGroupCode = null;
	public String varGroupName = null;
	/**
	 * New instances count as valid with no error message, and the copy constructor carries both
	 * over unchanged.
	 */
	public Boolean valid = Boolean.TRUE;
	public String errMsg = null;
	/**
	 * Default constructor.
	 */
	public VariableCoreData() {
	}
	
	/**
	 * Copy constructor.
	 */
	public VariableCoreData(VariableCoreData orig) throws Exception {
		// Fields are assigned directly, so the copy shares the same enum and String instances as
		// orig. A null orig throws NullPointerException on this first read.
		this.varOid = orig.varOid;
		this.varName = orig.varName;
		this.varType = orig.varType;
		this.varCategory = orig.varCategory;
		this.varGroupCode = orig.varGroupCode;
		this.varGroupName = orig.varGroupName;
		this.valid = orig.valid;
		this.errMsg = orig.errMsg;
	}

	public String dbgstr() {
		StringBuilder b = new StringBuilder();
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			
			b.append("varOid").append('=');
			b.append(varOid);
			b.append(',');
			b.append("varName").append('=');
			b.append(varName);
			b.append(',');
			b.append("varType").append('=');
			b.append(varType);
			b.append(',');
			b.append("varCategory").append('=');
			b.append(varCategory);
			b.append(',');
			b.append("varGroupCode").append('=');
			b.append(varGroupCode);
			b.append(',');
			b.append("varGroupName").append('=');
			b.append(varGroupName);
			b.append(',');
			b.append("valid").append('=');
			b.append(valid);
			b.append(',');
			b.append("errMsg").append('=');
			b.append(errMsg);
			b.append(']');
		} catch (Exception e) {
			// If building fails, the failure is logged at debug level and the partial text built
			// so far is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		
		return b.toString();
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}	

}
