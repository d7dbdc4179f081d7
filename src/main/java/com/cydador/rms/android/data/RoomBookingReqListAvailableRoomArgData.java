/*
 * Carries the arguments for listing available rooms: a start time, an end time, a request oid and
 * an array of batch keys. It implements Serializable with a fixed serialVersionUID, and its
 * toString catches and logs its own failures.
 */
package com.cydador.rms.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoomBookingReqListAvailableRoomArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(RoomBookingReqListAvailableRoomArgData.class);

    public Date startTime = null;

    public Date endTime = null;

    public Integer reqOid = null;

    /**
     * Has no explicit initializer, so it is null until set, and toString leaves it out.
     */
    public Integer[] batchKeyItems;

    public RoomBookingReqListAvailableRoomArgData() {
    }

    /**
     * Appends the class name, '@', the hex identity hash, then startTime, endTime and reqOid in
     * brackets. A null field prints as "null". If an exception occurs it is logged as a warning,
     * and the text built up to that point is still returned.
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
            builder.append("reqOid=");
            builder.append(this.reqOid);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return builder.toString();
    }
}
