/*
 * Carries display data for one employee: oid, empId, uid, name, photo file and lifecycle state
 * from EmpStateFsm. All fields are public and start as null. dbgstr renders every field after the
 * class name and identity hash, and toString returns that text.
 */
package com.belvalia.bts.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class EmpDispCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer empOid = null;

    public String empId = null;

    public String uid = null;

    public String name = null;

    public T3File photo = null;

    public EmpStateFsm state = null;

    public EmpDispCoreData() {
    }

    /**
     * Copies the six references as they are, so the T3File photo object becomes shared by both
     * instances.
     */
    public EmpDispCoreData(EmpDispCoreData that) throws Exception {
        this.empOid = that.empOid;
        this.empId = that.empId;
        this.uid = that.uid;
        this.name = that.name;
        this.photo = that.photo;
        this.state = that.state;
    }

    /**
     * An exception while appending is logged at debug level, and the partial text is still
     * returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("empId=").append(empId).append(",");
            sb.append("uid=").append(uid).append(",");
            sb.append("name=").append(name).append(",");
            sb.append("photo=").append(photo).append(",");
            sb.append("state=").append(state);
            sb.append("]");
        } catch(Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
