/*
 * Carries the arguments of a room booking cancellation call: the room OID, a batch of keys and an
 * email subject, body and code, and can be serialized and printed for logs.
 */
package com.cydador.rms.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoomBookingReqCancelRoomRequestArgData implements Serializable
{
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(RoomBookingReqCancelRoomRequestArgData.class);
    public Integer roomOid                     = null;
    public Integer[] batchKeyItems             = null;
    public String emailSubject            = null;
    public String emailBody               = null;
    public String emailCode               = null;
    public RoomBookingReqCancelRoomRequestArgData()
    {
    }
    /**
     * Prints class name, identity hash and every field except batchKeyItems; a failure is logged
     * and the partial text is returned.
     */
    public String toString()
    {
        StringBuilder dbgbuf = new StringBuilder();
        try
        {
            dbgbuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgbuf.append("[");
            dbgbuf.append("roomOid=").append(roomOid).append(",");
            dbgbuf.append("emailSubject=").append(emailSubject).append(",");
            dbgbuf.append("emailBody=").append(emailBody).append(",");
            dbgbuf.append("emailCode=").append(emailCode);
            dbgbuf.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return dbgbuf.toString();
    }
}
