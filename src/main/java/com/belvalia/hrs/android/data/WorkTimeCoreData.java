package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the work date and up to two start and end time pairs for one day; any field may be null.
 */
public abstract class WorkTimeCoreData extends AmaData implements Serializable {
    /*
     * Note: order of field defines output order of
     *       method dbgstr()
     */
    private static final long serialVersionUID = 1L;

    public CalDate workDate = null;
    public Date stage1stStartTime = null;
    public Date stage1stEndTime = null;
    public Date stage2ndStartTime = null;
    public Date stage2ndEndTime = null;

    public WorkTimeCoreData() {
    }

    /**
     * Copies references, so the copy and src share the same CalDate and Date objects; changing one
     * changes both.
     */
    public WorkTimeCoreData(WorkTimeCoreData src) throws Exception {

        workDate = src.workDate; /* no default deep copy for CalDate*/
        stage1stStartTime = src.stage1stStartTime; /* no default deep copy for Date*/
        stage1stEndTime = src.stage1stEndTime; /* no default deep copy for Date*/
        stage2ndStartTime = src.stage2ndStartTime; /* no default deep copy for Date*/
        stage2ndEndTime = src.stage2ndEndTime; /* no default deep copy for Date*/
    }

    public CalDate getWorkDate() {
        if (this.workDate == null)
            return null;

        // Hands out a fresh CalDate so callers cannot change the stored workDate through the
        // getter.
        return new CalDate(this.workDate);
    }


    /**
     * Null fields print as "null"; on failure the text built so far is still returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName())
                .append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            sb.append("workDate=").append(this.workDate).append(",");
            sb.append("stage1stStartTime=").append(this.stage1stStartTime).append(",");
            sb.append("stage1stEndTime=").append(this.stage1stEndTime).append(",");
            sb.append("stage2ndStartTime=").append(this.stage2ndStartTime).append(",");
            sb.append("stage2ndEndTime=").append(this.stage2ndEndTime);
            sb.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }




    @Override
    public String toString() {
        return dbgstr();
    }
}
