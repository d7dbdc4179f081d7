/*
 * Holds the detail of one reference table version: its version string, dimension, row and column
 * parameter names, validity dates and the list of cell data. A copy constructor takes fields from
 * another instance, and the date getters return new CalDate objects built from the stored ones.
 * toString delegates to dbgstr, which logs failures through Android's Log rather than slf4j.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.List;

public abstract class RefTableVersionDetailCoreData extends AmaData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String version = null;

    /**
     * An Integer, so null is possible until it is set.
     */
    public Integer dimension = null;

    public String rowParamName = null;

    public String columnParamName = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    /**
     * Cell entries of this version; null until set.
     */
    public List<RefTableCellData> refTableDetailDataList = null;

    public RefTableVersionDetailCoreData() {
    }

    /**
     * Assigns each field from the other instance, so both objects share the same date objects and
     * the same cell list; changing the list through one shows through the other. A null argument
     * throws a NullPointerException on the first read.
     */
    public RefTableVersionDetailCoreData(RefTableVersionDetailCoreData other) throws Exception {
        this.version = other.version;

        this.dimension = other.dimension;

        this.rowParamName = other.rowParamName;

        this.columnParamName = other.columnParamName;

        this.startDate = other.startDate;

        this.endDate = other.endDate;

        this.refTableDetailDataList = other.refTableDetailDataList;

    }

    /**
     * Returns null when unset; otherwise it returns a new CalDate constructed from the stored one,
     * not the field itself.
     */
    public CalDate getStartDate() {
        if (this.startDate == null) {
            return null;
        }
        return new CalDate(this.startDate);
    }

    /**
     * Same rule as getStartDate: null when unset, else a new CalDate built from the stored end
     * date.
     */
    public CalDate getEndDate() {
        if (this.endDate == null) {
            return null;
        }
        return new CalDate(this.endDate);
    }

    /**
     * Prints class name, identity hash and all seven fields, including the cell list through the
     * list's own toString.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("version=");
            sb.append(version);
            sb.append(",");
            sb.append("dimension=");
            sb.append(dimension);
            sb.append(",");
            sb.append("rowParamName=");
            sb.append(rowParamName);
            sb.append(",");
            sb.append("columnParamName=");
            sb.append(columnParamName);
            sb.append(",");
            sb.append("startDate=");
            sb.append(startDate);
            sb.append(",");
            sb.append("endDate=");
            sb.append(endDate);
            sb.append(",");
            sb.append("refTableDetailDataList=");
            sb.append(refTableDetailDataList);
            sb.append("]");
        } catch(Exception e) {
            // Logs at debug level under the runtime class's simple name, then returns whatever
            // text was built before the failure.
            Log.d(RefTableVersionDetailCoreData.this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    /**
     * Delegates, so toString and dbgstr always give the same text.
     */
    @Override
    public String toString() {
        return dbgstr();
    }
}
