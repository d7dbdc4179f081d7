/*
 * Holds one row of a monthly staffing report as public, nullable fields and lets callers copy or
 * print it. The class is abstract, so instances come from a subclass such as HrsReport280Data. A
 * subclass instance is either created empty and filled field by field, or cloned from another
 * instance through the copy constructor. toString delegates to dbgstr, which writes the fields in
 * declaration order as one debug line.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport280CoreData (core)
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(core:uidto)
public abstract class HrsReport280CoreData extends AmaData
        implements Serializable {

    //GEN-END:class/fld/ctor/methods(core:uidto)
    private static final long serialVersionUID = 1;

    //GEN-BEGIN:class/fld/ctor/methods(core:uidto)
    //GEN-BEGIN:fld/list
    public String    title           = null;
    /**
     * Every field starts as null, meaning not set, so callers must null-check before unboxing the
     * Integer and Double values; dbgstr prints an unset field as null.
     */
    public String    month           = null;
    public Integer   quitEmps        = null;
    public Integer   newEmps         = null;
    public Integer   empNumAtBegin   = null;
    public Integer   empNumAtEnd     = null;
    public Integer   attritionRate1  = null;
    public Double    attritionRate2  = null;
    public Double    attritionRate3  = null;
    public Double    attritionRate4  = null;
    public Double    attritionRate5  = null;
    //GEN-END:fld/list

    //GEN-BEGIN:ctor1
    public HrsReport280CoreData() { }
    //GEN-END:ctor1

    //GEN-BEGIN:ctor2
    public HrsReport280CoreData(HrsReport280CoreData dto) throws Exception {
        //GEN-BEGIN:ctor2-set
        title            = dto.title;
        // Shares each value with dto; String, Integer and Double are immutable, so reassigning a
        // field on either object never changes the other. A null dto throws NullPointerException
        // before any field is set.
        month            = dto.month;
        quitEmps         = dto.quitEmps;
        newEmps          = dto.newEmps;
        empNumAtBegin    = dto.empNumAtBegin;
        empNumAtEnd      = dto.empNumAtEnd;
        attritionRate1   = dto.attritionRate1;
        attritionRate2   = dto.attritionRate2;
        attritionRate3   = dto.attritionRate3;
        attritionRate4   = dto.attritionRate4;
        attritionRate5   = dto.attritionRate5;
        //GEN-END:ctor2-set
    }
    //GEN-END:ctor2

    //GEN-BEGIN:methods
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        //GEN-BEGIN:methods-dbgbody
        try {
        // Runtime class name plus identity hash in hex, e.g.
        // com.belvalia.hrs.android.data.HrsReport280Data@<hex>[title=...,month=null,...], so two
        // objects with equal fields still print differently.
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        //GEN-BEGIN:methods-dbgbody-f
        sb.append("title").append("=").append(title).append(",");
        sb.append("month").append("=").append(month).append(",");
        sb.append("quitEmps").append("=").append(quitEmps).append(",");
        sb.append("newEmps").append("=").append(newEmps).append(",");
        sb.append("empNumAtBegin").append("=").append(empNumAtBegin).append(",");
        sb.append("empNumAtEnd").append("=").append(empNumAtEnd).append(",");
        sb.append("attritionRate1").append("=").append(attritionRate1).append(",");
        sb.append("attritionRate2").append("=").append(attritionRate2).append(",");
        sb.append("attritionRate3").append("=").append(attritionRate3).append(",");
        sb.append("attritionRate4").append("=").append(attritionRate4).append(",");
        sb.append("attritionRate5").append("=").append(attritionRate5);
        //GEN-END:methods-dbgbody-f
            sb.append("]");
        } catch(Exception e) {
            // On failure the partial text is returned without the closing bracket, and the error
            // only goes to the debug log under the simple class name.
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
