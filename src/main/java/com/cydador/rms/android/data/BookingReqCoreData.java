/*
 * Serializable data holder for a booking request: the request and room oids, a name, a
 * description, and a start and end time. The copy constructor duplicates another instance field by
 * field, and toString delegates to dbgstr for a one-line debug string.
 */
package com.cydador.rms.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public abstract class BookingReqCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer reqOid = null;

    public Integer roomOid = null;

    public String name = null;

    public String description = null;

    public Date startTime = null;

    public Date endTime = null;

    public BookingReqCoreData() {
    }

    /**
     * Copy constructor
     */
    public BookingReqCoreData(BookingReqCoreData s) throws Exception {
        // Copies references, so both objects share the same Date instances, and changing one
        // startTime in place also changes the other. A null source throws NullPointerException.
        this.reqOid = s.reqOid;
        this.roomOid = s.roomOid;
        this.name = s.name;
        this.description = s.description;
        this.startTime = s.startTime;
        this.endTime = s.endTime;
    }

    public String dbgstr() {
        // Gives the class name, '@', the hex identity hash and the six fields in brackets; null
        // fields print as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("roomOid=");
            sb.append(roomOid);
            sb.append(",");
            sb.append("name=");
            sb.append(name);
            sb.append(",");
            sb.append("description=");
            sb.append(description);
            sb.append(",");
            sb.append("startTime=");
            sb.append(startTime);
            sb.append(",");
            sb.append("endTime=");
            sb.append(endTime);
            sb.append("]");
        } catch (Exception e) {
            // On failure the partial text is still returned, after a debug log under the class's
            // simple name.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
