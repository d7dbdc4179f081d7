/*
 * Serializable argument with two nullable public fields, an event id and a reply type, which
 * callers assign directly; toString lists both, comma-separated, inside brackets.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for EventInviteeService.reply
 */
public class EventInviteeReplyArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EventInviteeReplyArgData.class);

    public Integer eventOid = null;
    /**
     * Stays null until a caller sets it; nothing in the class checks or defaults it.
     */
    public ReplyTypeEnum replyType = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("eventOid=");
            sb.append(eventOid);
            sb.append(",");
            sb.append("replyType=");
            // Printed through the enum's toString, or as null when unset, for example
            // [eventOid=3,replyType=null].
            sb.append(replyType);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
