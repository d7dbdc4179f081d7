/*
 * Holds one report row as public, nullable fields: two date strings, five counts with five
 * matching Zero counts, and two more strings. Callers set the fields directly. The copy
 * constructor duplicates a row field by field, and dbgstr, which toString also uses, renders every
 * field for logging. The class is abstract, so rows are created through a concrete subclass such
 * as HrsReport200Data.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class HrsReport200CoreData extends AmaData implements Serializable {
    /**
     * Java serialization compares this value when it reads an object back, and a different value
     * in the reading class raises InvalidClassException, so it must change whenever the field
     * layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    public String statDate = null;

    public String statDateStr = null;

    /**
     * The counts are boxed Integers left null until set, so an unset count stays distinct from 0
     * and prints as the text null in dbgstr.
     */
    public Integer numOfNew = null;

    public Integer numOfTerminate = null;

    public Integer numOfSuspend = null;

    public Integer numOfActive = null;

    public Integer numOfUseSys = null;

    public Integer numOfNewZero = null;

    public Integer numOfTerminateZero = null;

    public Integer numOfSuspendZero = null;

    public Integer numOfActiveZero = null;

    public Integer numOfUseSysZero = null;

    public String itemStr = null;

    public String statDateForTitle = null;

    public HrsReport200CoreData() {
    }

    /**
     * Assigns every field declared here, and since Strings and Integers are immutable the copy
     * shares nothing that can change. The superclass part is set up by its implicit no-arg
     * constructor, not copied. A null argument throws NullPointerException on the first field
     * read.
     */
    public HrsReport200CoreData(HrsReport200CoreData data) throws Exception {
        this.statDate = data.statDate;
        this.statDateStr = data.statDateStr;
        this.numOfNew = data.numOfNew;
        this.numOfTerminate = data.numOfTerminate;
        this.numOfSuspend = data.numOfSuspend;
        this.numOfActive = data.numOfActive;
        this.numOfUseSys = data.numOfUseSys;
        this.numOfNewZero = data.numOfNewZero;
        this.numOfTerminateZero = data.numOfTerminateZero;
        this.numOfSuspendZero = data.numOfSuspendZero;
        this.numOfActiveZero = data.numOfActiveZero;
        this.numOfUseSysZero = data.numOfUseSysZero;
        this.itemStr = data.itemStr;
        this.statDateForTitle = data.statDateForTitle;
    }

    /**
     * Builds ClassName@identityHash[name=value,...] in declaration order, e.g.
     * com.belvalia.hrs.android.data.HrsReport200Data@<hex>[statDate=null,statDateStr=null,...].
     * The hex tag comes from System.identityHashCode, so two rows with equal fields still print
     * different tags.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("statDate=").append(this.statDate);
            sb.append(",");
            sb.append("statDateStr=").append(this.statDateStr);
            sb.append(",");
            sb.append("numOfNew=").append(this.numOfNew);
            sb.append(",");
            sb.append("numOfTerminate=").append(this.numOfTerminate);
            sb.append(",");
            sb.append("numOfSuspend=").append(this.numOfSuspend);
            sb.append(",");
            sb.append("numOfActive=").append(this.numOfActive);
            sb.append(",");
            sb.append("numOfUseSys=").append(this.numOfUseSys);
            sb.append(",");
            sb.append("numOfNewZero=").append(this.numOfNewZero);
            sb.append(",");
            sb.append("numOfTerminateZero=").append(this.numOfTerminateZero);
            sb.append(",");
            sb.append("numOfSuspendZero=").append(this.numOfSuspendZero);
            sb.append(",");
            sb.append("numOfActiveZero=").append(this.numOfActiveZero);
            sb.append(",");
            sb.append("numOfUseSysZero=").append(this.numOfUseSysZero);
            sb.append(",");
            sb.append("itemStr=").append(this.itemStr);
            sb.append(",");
            sb.append("statDateForTitle=").append(this.statDateForTitle);
            sb.append("]");
        } catch (Exception ex) {
            // On failure the exception is logged at debug level and the partial text built so far
            // is returned, so the error never reaches the caller.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    /**
     * Delegating here makes string concatenation and logging of a row show all of its fields.
     */
    @Override
    public String toString() {
        return this.dbgstr();
    }
}
