/*
 * Holds the inputs for moving an employee to a new job type from a given date: the employee oid,
 * the target job type oid and the effective date, each null until a caller sets it. The copy
 * constructor takes over all three references as they are. getEffectDate instead returns a new
 * CalDate built from the stored value, or null when none is set. toString delegates to dbgstr, so
 * both give the same text.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ChangeEmpJobTypeParamCoreData extends AmaData implements Serializable   {
    private static final long serialVersionUID = 1L;

    public Integer empOid = null;

    /**
     * job type after shift
     */
    public Integer newJobTypeOid = null;

    /**
     * when does this change take effect from.
     */
    public CalDate effectDate = null;

    public ChangeEmpJobTypeParamCoreData(){
        // Do nothing.
    }

    public ChangeEmpJobTypeParamCoreData(ChangeEmpJobTypeParamCoreData copy) throws Exception {
        this.empOid = copy.empOid;
        this.newJobTypeOid = copy.newJobTypeOid;
        // The date reference is shared with the source object here; only getEffectDate wraps it in
        // a new CalDate.
        this.effectDate = copy.effectDate;
    }

    public CalDate getEffectDate(){
        if(effectDate == null) {
            return null;
        }else{
            return new CalDate(effectDate);
        }
    }

    /**
     * Output ends like [empOid=5,newJobTypeOid=2,effectDate=null], because append prints a null
     * field as the text null.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("empOid").append("=").append(empOid)
                    .append(",").append("newJobTypeOid").append("=").append(newJobTypeOid)
                    .append(",").append("effectDate").append("=").append(effectDate)
                    .append("]");
        } catch (Exception e) {
            // A failure is only logged at debug level, and the text built so far is still
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}
