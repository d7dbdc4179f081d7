/*
 * Serializable parameter carrying one employee key, empOid, with a copy constructor and a debug
 * string. toString delegates to dbgstr. dbgstr prints the class name, the identity hash and
 * empOid, and logs any failure to the Android debug log instead of throwing.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class DesignatedApproverParamCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public DesignatedApproverParamCoreData () {
    }

    /**
     * Copies only empOid; a null argument throws NullPointerException.
     */
    public DesignatedApproverParamCoreData (DesignatedApproverParamCoreData data) throws Exception {
        this.empOid = data.empOid;
    }

    /**
     * 關聯 Global Employee
     */
    public Integer empOid = null;

    public String toString() {
        return dbgstr();
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("empOid").append('=').append(empOid);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
    return sb.toString();
    }
}
