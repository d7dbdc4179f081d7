/*
 * Serializable argument carrying one nullable event id in a public field that callers assign
 * directly; toString renders it between brackets.
 */
package com.cydador.evt.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for EventInviteeService.listEventInviteeByRsvp.
 */
public class EventInviteeListEventInviteeByRsvpArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EventInviteeListEventInviteeByRsvpArgData.class);

    /**
     * Boxed so that an unset id is null rather than zero.
     */
    public Integer eventOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("eventOid=");
            // StringBuilder.append(Object) writes null as the text null, so an unset id prints as
            // [eventOid=null] and a value of 7 as [eventOid=7].
            sb.append(eventOid);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
