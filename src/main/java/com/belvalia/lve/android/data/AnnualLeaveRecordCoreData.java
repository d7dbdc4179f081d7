/*
 * Holds one annual-leave record: the from and to dates, the number of days applied for and a leave
 * state. Date getters return copies, and dbgstr builds the text that toString returns.
 */
package com.belvalia.lve.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class AnnualLeaveRecordCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public CalDate          leaveFromDate              = null; 
    public CalDate          leaveToDate                = null; 
    public Float            applyDays                  = null; 
    /**
     * A new record starts in the Submitted state, not null.
     */
    public LeaveStateFsm    state                      = LeaveStateFsm.Submitted; 


    // Default constructor
    public AnnualLeaveRecordCoreData() {
        super();
        
    }

    public AnnualLeaveRecordCoreData(AnnualLeaveRecordCoreData ebo) throws Exception {
      
    }
    
    
    
    public  CalDate getLeaveFromDate() {
        // Returns a new CalDate built from the field, so changes by the caller do not reach the
        // stored date; null stays null.
        if (leaveFromDate == null) return null;
        return new CalDate(leaveFromDate);
    }
    public  CalDate getLeaveToDate() {
        if (leaveToDate == null) return null;
        return new CalDate(leaveToDate);
    }

    /**
     * Produces class name, '@', hex identity hash, then the fields, e.g.
     * "…AnnualLeaveRecordData@1a2b[leaveFromDate=null,leaveToDate=null,applyDays=null,state=Submitted]".
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            
            sb.append("leaveFromDate="); 
            sb.append(leaveFromDate); 
            sb.append(",");
            
            sb.append("leaveToDate="); 
            sb.append(leaveToDate); 
            sb.append(",");
            
            sb.append("applyDays="); 
            sb.append(applyDays); 
            sb.append(",");
            
            sb.append("state="); 
            sb.append(state); 
            sb.append("]");
        } catch (Exception e) {
            // On failure the error is logged and the text built so far is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }
    
    @Override
    public String toString() {
        return dbgstr();
    }

}
