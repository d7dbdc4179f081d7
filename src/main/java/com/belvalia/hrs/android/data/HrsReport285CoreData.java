/*
 * Holds one row of a monthly headcount-loss report as public, nullable fields and lets callers
 * copy or print it. The class is abstract, so objects are built through a subclass such as
 * HrsReport285Data. They are either filled field by field after the empty constructor or cloned
 * with the copy constructor. toString delegates to dbgstr, which lists the fields in declaration
 * order in one line.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport285CoreData (core)
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(core:uidto)
public abstract class HrsReport285CoreData extends AmaData
        implements Serializable {

    //GEN-END:class/fld/ctor/methods(core:uidto)
    private static final long serialVersionUID = 1;

    //GEN-BEGIN:class/fld/ctor/methods(core:uidto)
    //GEN-BEGIN:fld/list
    public String    title           = null;
    /**
     * All fields default to null, meaning not set; unboxing an unset Integer or Double throws
     * NullPointerException, and dbgstr shows it as null.
     */
    public String    month           = null;
    public Integer   empNumAtBegin   = null;
    public Integer   newEmps         = null;
    public Integer   volumQuitEmps   = null;
    public Integer   dismissEmps     = null;
    public Integer   otherQuitEmps   = null;
    public Integer   empNumAtEnd     = null;
    public Double    lossRange       = null;
    public Double    lossRate        = null;
    //GEN-END:fld/list

    //GEN-BEGIN:ctor1
    public HrsReport285CoreData() { }
    //GEN-END:ctor1

    //GEN-BEGIN:ctor2
    public HrsReport285CoreData(HrsReport285CoreData dto) throws Exception {
        //GEN-BEGIN:ctor2-set
        title            = dto.title;
        // Reuses each of dto's immutable String, Integer and Double values, so later reassignment
        // on one object leaves the other intact; a null dto fails with NullPointerException on the
        // first assignment.
        month            = dto.month;
        empNumAtBegin    = dto.empNumAtBegin;
        newEmps          = dto.newEmps;
        volumQuitEmps    = dto.volumQuitEmps;
        dismissEmps      = dto.dismissEmps;
        otherQuitEmps    = dto.otherQuitEmps;
        empNumAtEnd      = dto.empNumAtEnd;
        lossRange        = dto.lossRange;
        lossRate         = dto.lossRate;
        //GEN-END:ctor2-set
    }
    //GEN-END:ctor2

    //GEN-BEGIN:methods
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        //GEN-BEGIN:methods-dbgbody
        try {
        // getClass() gives the runtime subclass, so a HrsReport285Data prints as
        // com.belvalia.hrs.android.data.HrsReport285Data@<hex identity hash>[title=...,...].
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        //GEN-BEGIN:methods-dbgbody-f
        sb.append("title").append("=").append(title).append(",");
        sb.append("month").append("=").append(month).append(",");
        sb.append("empNumAtBegin").append("=").append(empNumAtBegin).append(",");
        sb.append("newEmps").append("=").append(newEmps).append(",");
        sb.append("volumQuitEmps").append("=").append(volumQuitEmps).append(",");
        sb.append("dismissEmps").append("=").append(dismissEmps).append(",");
        sb.append("otherQuitEmps").append("=").append(otherQuitEmps).append(",");
        sb.append("empNumAtEnd").append("=").append(empNumAtEnd).append(",");
        sb.append("lossRange").append("=").append(lossRange).append(",");
        sb.append("lossRate").append("=").append(lossRate);
        //GEN-END:methods-dbgbody-f
            sb.append("]");
        } catch(Exception e) {
            // Any exception leaves the text cut off and unclosed; it is returned anyway and logged
            // at debug level under the simple class name.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        //GEN-END:methods-dbgbody
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
    //GEN-END:methods
}
//GEN-END:class/fld/ctor/methods(core:uidto)
