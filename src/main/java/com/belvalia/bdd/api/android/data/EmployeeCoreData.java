/*
 * Serializable data holder for an employee's empOid and empOidEnc. It can be copied from another
 * instance and printed through dbgstr, which toString calls.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class EmployeeCoreData extends AmaData implements Serializable {
    
private static final long serialVersionUID = 1L;

     public Integer empOid = null;
     public String empOidEnc = null;
    
    public EmployeeCoreData() {
    }
    
    /**
     * Copies both fields from src; a null src throws NullPointerException.
     */
    public EmployeeCoreData(EmployeeCoreData src) throws Exception {
        this.empOid = src.empOid;
        this.empOidEnc = src.empOidEnc;
    }

    public String dbgstr(){
        StringBuilder sb = new StringBuilder();

        // An exception during building is logged at debug level under the simple class name, and
        // the partial text is still returned.
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("empOid=");
        sb.append(this.empOid);
        sb.append(",");
        sb.append("empOidEnc=");
        sb.append(this.empOidEnc);
            sb.append("]");
        } catch(Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    public String toString(){
        return dbgstr();
    }
}
