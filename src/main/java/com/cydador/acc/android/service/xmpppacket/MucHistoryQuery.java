package com.cydador.acc.android.service.xmpppacket;

import org.jivesoftware.smack.packet.IQ;

/**
 * Asks a group room for the messages after a UTID:
 * {@code <iq type="get" to="room jid"><query xmlns="jabber:iq:bdd:muc:history" fromUtid="..." maxUnread="..."/></iq>}.
 * fromUtid is the last UTID this device has; without it, maxUnread (the UTID of the join time) bounds
 * which of the returned messages count as unread. The server answers with a MucHistoryQueryResult.
 */
public class MucHistoryQuery extends IQ {

    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "jabber:iq:bdd:muc:history";

    private String fromUtid;
    private String maxUnread;

    public MucHistoryQuery() {
        super(ELEMENT, NAMESPACE);
        setType(IQ.Type.get);
    }

    public String getFromUtid() {
        return fromUtid;
    }

    public void setFromUtid(String fromUtid) {
        this.fromUtid = fromUtid;
    }

    public String getMaxUnread() {
        return maxUnread;
    }

    public void setMaxUnread(String maxUnread) {
        this.maxUnread = maxUnread;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        buf.optAttribute("fromUtid", fromUtid);
        buf.optAttribute("maxUnread", maxUnread);
        buf.setEmptyElement();
        return buf;
    }
}
