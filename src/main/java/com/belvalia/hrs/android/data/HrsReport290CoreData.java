/*
 * Holds one row of a monthly staffing report as public, nullable fields and lets callers copy or
 * print it. Being abstract, it is instantiated through a subclass such as HrsReport290Data. That
 * subclass is either created empty and filled field by field, or cloned from another instance via
 * the copy constructor. toString delegates to dbgstr, which writes the fields in declaration order
 * as one debug line.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport290CoreData (core)
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(core:uidto)
public abstract class HrsReport290CoreData extends AmaData
        implements Serializable {

    //GEN-END:class/fld/ctor/methods(core:uidto)
    private static final long serialVersionUID = 1;

    //GEN-BEGIN:class/fld/ctor/methods(core:uidto)
    //GEN-BEGIN:fld/list
    public String    title           = null;
    /**
     * Each field is null until set, so callers must check before unboxing an Integer or Double
     * value; dbgstr renders an unset field as null.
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
    public HrsReport290CoreData() { }
    //GEN-END:ctor1

    //GEN-BEGIN:ctor2
    public HrsReport290CoreData(HrsReport290CoreData dto) throws Exception {
        //GEN-BEGIN:ctor2-set
        title            = dto.title;
        // Copies references only; because String, Integer and Double are immutable, reassigning a
        // field on either object never affects the other. Passing null for dto throws
        // NullPointerException before anything is copied.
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
        // Runtime class name and identity hash in hex, e.g.
        // com.belvalia.hrs.android.data.HrsReport290Data@<hex>[title=...,month=null,...], so
        // equal-valued objects still produce distinct strings.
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
            // A failure leaves the string partial and without its closing bracket; it is still
            // returned and the error is only logged at debug level under the simple class name.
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
