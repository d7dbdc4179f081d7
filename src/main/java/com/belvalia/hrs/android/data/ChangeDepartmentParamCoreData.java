/*
 * Serializable parameter for moving to another department: a department key and the CalDate the
 * move takes effect. A copy constructor duplicates another instance, the getter returns a new
 * CalDate built from the stored date, and toString delegates to dbgstr for debug text.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ChangeDepartmentParamCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer depOid = null;
    public CalDate depEffectDate = null;

    public ChangeDepartmentParamCoreData(){}

    /**
     * Copies references, so the copy shares the same depEffectDate object with src; passing a null
     * src throws NullPointerException.
     */
    public ChangeDepartmentParamCoreData(ChangeDepartmentParamCoreData src) throws Exception{
        this.depOid = src.depOid;
        this.depEffectDate = src.depEffectDate;
    }

    /**
     * Returns null when no date is set; otherwise it returns a new CalDate constructed from the
     * stored one, not the field itself.
     */
    public CalDate getDepEffectDate(){
        if( depEffectDate==null )
            return null;
        return new CalDate(depEffectDate);
    }

    public String dbgstr(){
        StringBuilder sb = new StringBuilder();
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append( "[" );
            sb.append("depOid=").append(depOid);
            sb.append(",");
            sb.append("depEffectDate=").append(depEffectDate);
            sb.append("]");        }
        catch(Exception e){
            // On failure it logs at debug level, using the simple class name as tag, and returns
            // the partial text.
            Log.d(this.getClass().getSimpleName(),"dbgstr failed!",e);
        }
        return sb.toString();
    }

    /**
     * Delegates so that string concatenation and logging show the same text as dbgstr.
     */
    @Override
    public String toString(){
        return dbgstr();
    }
}
