/*
 * Serializable parameter for changing an employee's job title: the employee key, the new job title
 * key, and the CalDate the change takes effect. A copy constructor duplicates another instance,
 * the getter returns a new CalDate built from the stored date, and toString returns the dbgstr
 * text.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ChangeEmpJobTitleParamCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer empOid = null;
    public Integer newJobTitleOid = null;
    public CalDate effectDate = null;

    public ChangeEmpJobTitleParamCoreData(){}

    /**
     * Copies field references, so effectDate is the same CalDate object as in src; a null src
     * throws NullPointerException.
     */
    public ChangeEmpJobTitleParamCoreData(ChangeEmpJobTitleParamCoreData src) throws Exception{
        this.empOid = src.empOid;
        this.newJobTitleOid = src.newJobTitleOid;
        this.effectDate = src.effectDate;
    }

    /**
     * Returns null when effectDate is unset; otherwise it returns a new CalDate constructed from
     * it, not the stored object.
     */
    public CalDate getEffectDate(){
        if( effectDate==null )
            return null;
        return new CalDate(effectDate);
    }

    public String dbgstr(){
        StringBuilder sb = new StringBuilder();
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append( "[" );
            sb.append("empOid=").append(empOid);
            sb.append(",");
            sb.append("newJobTitleOid=").append(newJobTitleOid);
            sb.append(",");
            sb.append("effectDate=").append(effectDate);
            sb.append("]");        }
        catch(Exception e){
            // A failure is logged at debug level under the simple class name, and the text built
            // so far is returned.
            Log.d(this.getClass().getSimpleName(),"dbgstr failed!",e);
        }
        return sb.toString();
    }

    /**
     * Delegates so that every string form of this object matches dbgstr.
     */
    @Override
    public String toString(){
        return dbgstr();
    }
}
