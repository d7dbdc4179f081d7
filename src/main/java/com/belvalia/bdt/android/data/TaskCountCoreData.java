/*
 * Holds three task totals (all, assigned, created), copies them from another instance, and renders
 * them in a debug form that toString reuses.
 */
package com.belvalia.bdt.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class TaskCountCoreData extends AmaData implements
        Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The counts start at 0 rather than null, so a fresh object prints as
     * allCnt=0,assignedCnt=0,createdCnt=0.
     */
    public Integer allCnt = 0;
    public Integer assignedCnt = 0;
    public Integer createdCnt = 0;

    public TaskCountCoreData() {
    }

    /**
     * Copies the three Integer references from in; a null in raises NullPointerException on the
     * first read.
     */
    public TaskCountCoreData(TaskCountCoreData in) throws Exception {
        allCnt = in.allCnt;
        assignedCnt = in.assignedCnt;
        createdCnt = in.createdCnt;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("allCnt");
            sb.append("=");
            sb.append(allCnt);
            sb.append(",");

            sb.append("assignedCnt");
            sb.append("=");
            sb.append(assignedCnt);
            sb.append(",");

            sb.append("createdCnt");
            sb.append("=");
            sb.append(createdCnt);

            sb.append("]");
        }
        catch (Exception e) {
            // On failure the error is logged at debug level and the text built so far is returned,
            // which may lack the closing bracket.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }

}
