package com.cydador.acc.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Read receipt of one chat message: {@code <receipt xmlns="urn:bdd:receipt" id="..." utid="..." room="..."/>}.
 * The room attribute names the group room when the receipt of a group message goes to its sender
 * as a one-to-one stanza. A receipt that carries a "since" time is parsed as a ReadSinceExtension.
 */
public class ReadReceiptExtension implements ExtensionElement {

    public static final String ELEMENT = "receipt";
    public static final String NAMESPACE = "urn:bdd:receipt";

    protected static final String ATTR_ID = "id";
    protected static final String ATTR_UTID = "utid";
    protected static final String ATTR_ROOM = "room";
    protected static final String ATTR_SINCE = "since";

    public static final ExtensionElementProvider<ReadReceiptExtension> Provider = new ExtensionElementProvider<ReadReceiptExtension>() {
        @Override
        public ReadReceiptExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            String messageId = parser.getAttributeValue(null, ATTR_ID);
            String utid = parser.getAttributeValue(null, ATTR_UTID);
            String roomJid = parser.getAttributeValue(null, ATTR_ROOM);
            String since = parser.getAttributeValue(null, ATTR_SINCE);
            if (since != null) {
                return new ReadSinceExtension(messageId, utid, roomJid, Long.parseLong(since));
            }
            return new ReadReceiptExtension(messageId, utid, roomJid);
        }
    };

    private final String messageId;
    private final String utid;
    private final String roomJid;

    public ReadReceiptExtension(String messageId, String utid) {
        this(messageId, utid, null);
    }

    public ReadReceiptExtension(String messageId, String utid, String roomJid) {
        this.messageId = messageId;
        this.utid = utid;
        this.roomJid = roomJid;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUtid() {
        return utid;
    }

    public String getRoomJid() {
        return roomJid;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * Writes the attributes after id, utid and room; ReadSinceExtension adds its time here.
     */
    protected void appendAttributes(XmlStringBuilder buf) {
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.optAttribute(ATTR_ID, messageId);
        buf.optAttribute(ATTR_UTID, utid);
        buf.optAttribute(ATTR_ROOM, roomJid);
        appendAttributes(buf);
        buf.closeEmptyElement();
        return buf;
    }
}
