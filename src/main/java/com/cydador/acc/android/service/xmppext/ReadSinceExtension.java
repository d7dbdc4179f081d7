package com.cydador.acc.android.service.xmppext;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A read receipt that marks every message of the room up to a time as read, not a single one:
 * {@code <receipt xmlns="urn:bdd:receipt" since="millis" .../>}. It is a ReadReceiptExtension, so
 * it arrives through ReadReceiptExtension.Provider.
 */
public class ReadSinceExtension extends ReadReceiptExtension {

    private final long since;

    public ReadSinceExtension(String messageId, String utid, String roomJid, long since) {
        super(messageId, utid, roomJid);
        this.since = since;
    }

    /**
     * @return the server time in milliseconds up to which the room is read
     */
    public long getSince() {
        return since;
    }

    @Override
    protected void appendAttributes(XmlStringBuilder buf) {
        buf.attribute(ATTR_SINCE, Long.toString(since));
    }
}
