/*
 * Holds one employee info item as public fields, namely its oid, name, type and a BigDecimal
 * value, all null by default, with a copy constructor and a one-line dump from dbgstr that
 * toString returns.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.math.BigDecimal;

abstract public class SimpleInfoItemCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;

	public SimpleInfoItemCoreData() {
		infoItemOid = null;
		infoItemName = null;
		infoItemType = null;
		value = null;
  }

	public SimpleInfoItemCoreData(SimpleInfoItemCoreData original) throws Exception {
		// References are taken over from original as they stand; value shares the original's
		// BigDecimal, which is immutable, so giving either record a new value replaces its
		// reference rather than altering the other's.
		this.infoItemName = original.infoItemName;
		this.infoItemType = original.infoItemType;
    this.value = original.value;
  }

	// Integer(Long), PK of employee info item
	public Integer infoItemOid = null;
	// String, employee info item name
	public String infoItemName = null;
	// InfoItemTypeEnum, type
	public InfoItemTypeEnum infoItemType = null;
	public BigDecimal value = null;

	// Dump the content
	public String dbgstr() {
		// A failing append is caught and logged at debug level, and the partial text built up to
		// that point is returned.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("infoItemOid=");
			sb.append(infoItemOid);
			sb.append(",");
			sb.append("infoItemName=");
			sb.append(infoItemName);
			sb.append(",");
			sb.append("infoItemType=");
			sb.append(infoItemType);
			sb.append(",");
			sb.append("value=");
			sb.append(value);
			sb.append("]");
		} catch (Exception ex) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
