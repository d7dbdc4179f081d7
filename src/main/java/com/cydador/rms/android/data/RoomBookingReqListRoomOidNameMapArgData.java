/*
 * Carries the arguments for building a room oid to name map: a start time, an end time, the did
 * string and an array of batch keys. It implements Serializable with a fixed serialVersionUID.
 */
package com.cydador.rms.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoomBookingReqListRoomOidNameMapArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(RoomBookingReqListRoomOidNameMapArgData.class);

    public Date startTime = null;

    public Date endTime = null;

    public String did = null;

    /**
     * Has no explicit initializer, so it is null until set, and toString leaves it out.
     */
    public Integer[] batchKeyItems;

    public RoomBookingReqListRoomOidNameMapArgData() {
    }

    /**
     * Appends the class name, '@', the hex identity hash, then startTime, endTime and did in
     * brackets. An exception is logged as a warning rather than thrown, and the partial text is
     * still returned.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("startTime=");
            builder.append(this.startTime);
            builder.append(",");
            builder.append("endTime=");
            builder.append(this.endTime);
            builder.append(",");
            builder.append("did=");
            builder.append(this.did);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return builder.toString();
    }
}
