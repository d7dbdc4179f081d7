/*
 * Abstract profile record for an employee: id, uid, name, photo file and a valid flag, extending
 * AmaData. Subclasses are created either empty or from another profile through the copying
 * constructor. toString delegates to dbgstr, which renders every field for debugging.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class EmpProfileCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public EmpProfileCoreData() {
	}
	/**
	 * Assigns each field directly, so the new object refers to the same T3File instance as the
	 * source. A null argument throws NullPointerException on the first read.
	 */
	public EmpProfileCoreData(EmpProfileCoreData data) throws Exception  {
	    empOid = data.empOid;
	    uid = data.uid;
	    name = data.name;
	    photo = data.photo;
	    valid = data.valid;
	}

    public Integer empOid = null;
    public String uid = null;
    public String name = null;
    public T3File photo = null;
    /**
     * The only field with a non-null default, so a freshly built profile reports valid=true.
     */
    public Boolean valid = Boolean.TRUE;

    @Override
    public String toString() {
        // Delegating keeps toString and dbgstr output identical.
        return dbgstr();
    }

    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            result.append("empOid").append('=').append(empOid).append(",");
            result.append("uid").append('=').append(uid).append(",");
            result.append("name").append('=').append(name).append(",");
            result.append("photo").append('=').append(photo).append(",");
            result.append("valid").append('=').append(valid);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logged at debug level through android.util.Log, tagged with the runtime subclass's
            // simple name; the partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        
        return result.toString();
    }
}
