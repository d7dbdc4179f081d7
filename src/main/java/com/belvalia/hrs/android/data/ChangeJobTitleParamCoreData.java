/*
 * Holds the inputs for a job title change: the target job title oid and the date it takes effect,
 * both null by default. The copy constructor shares the stored date reference.
 * getJobTitleEffectDate returns a fresh CalDate built from it, or null, and toString delegates to
 * dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ChangeJobTitleParamCoreData extends AmaData implements Serializable   {
    private static final long serialVersionUID = 1L;

    public Integer jobTitleOid = null;

    public CalDate jobTitleEffectDate = null;

    public ChangeJobTitleParamCoreData(){
        // Do nothing.
    }

    public ChangeJobTitleParamCoreData(ChangeJobTitleParamCoreData copy) throws Exception {
        this.jobTitleOid = copy.jobTitleOid;
        // The date object is shared with the source rather than rebuilt as the getter does.
        this.jobTitleEffectDate = copy.jobTitleEffectDate;
    }

    public CalDate getJobTitleEffectDate(){
        if(jobTitleEffectDate == null) {
            return null;
        }else{
            return new CalDate(jobTitleEffectDate);
        }
    }

    /**
     * Prints class name, hex identity hash and both fields, with null shown as the text null; a
     * failure is logged at debug level and the partial text returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("jobTitleOid").append("=").append(jobTitleOid)
                    .append(",").append("jobTitleEffectDate").append("=").append(jobTitleEffectDate)
                    .append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}
