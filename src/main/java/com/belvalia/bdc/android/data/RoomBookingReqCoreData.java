/*
 * Holds a room booking request: request and room oids, a name, a description, and start and end
 * times. A copy constructor and dbgstr each cover the same six fields. toString goes through
 * dbgstr.
 */
package com.belvalia.bdc.android.data;

import java.util.Date;

public abstract class RoomBookingReqCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
        public Integer reqOid = null;
        public Integer roomOid = null;
        public String name = null;
        public String description = null;
        /**
         * Both dates start null and print through Date.toString, in the default time zone.
         */
        public Date startTime = null;
        public Date endTime = null;

        public RoomBookingReqCoreData() {
        }

    /**
     * This is a shallow copy: the two Date objects are shared with obj, so calling setTime on one
     * changes the other. A null obj throws NullPointerException.
     */
    public RoomBookingReqCoreData(RoomBookingReqCoreData obj) throws Exception {
    		reqOid = obj.reqOid;
    		roomOid = obj.roomOid;
    		name = obj.name;
    		description = obj.description;
    		startTime = obj.startTime;
    		endTime = obj.endTime;
    }

    public String dbgstr() {
        StringBuilder szBuf_ = new StringBuilder();
        try {
            szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                szBuf_.append("reqOid=");
                szBuf_.append(reqOid);
                szBuf_.append(",");
                szBuf_.append("roomOid=");
                szBuf_.append(roomOid);
                szBuf_.append(",");
                szBuf_.append("name=");
                szBuf_.append(name);
                szBuf_.append(",");
                szBuf_.append("description=");
                szBuf_.append(description);
                szBuf_.append(",");
                szBuf_.append("startTime=");
                szBuf_.append(startTime);
                szBuf_.append(",");
                szBuf_.append("endTime=");
                szBuf_.append(endTime);
            szBuf_.append("]");
        } catch (Exception e) {
            // A failure is logged at debug level, and the text built so far is returned.
            android.util.Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return szBuf_.toString();
    }
    public String toString() {
        return dbgstr();
    }

}
