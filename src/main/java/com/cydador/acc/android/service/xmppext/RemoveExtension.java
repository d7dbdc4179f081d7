/*
 * Encodes one of two deletion modes in a single element: a message id, or a millisecond timestamp
 * bound. Each constructor sets exactly one mode and leaves the other field null or 0. The Provider
 * picks the mode by whether an id attribute is present, and toXML writes only the attribute of the
 * mode in use. Callers tell the two modes apart by whether getMessageId() returns null.
 */
package com.cydador.acc.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Deletion of chat history: {@code <remove xmlns="urn:bdd:remove" id="..."/>} deletes one message,
 * {@code <remove xmlns="urn:bdd:remove" timestamp="millis"/>} deletes the room's messages up to that
 * time.
 */
public class RemoveExtension implements ExtensionElement {

    public static final String ELEMENT = "remove";
    public static final String NAMESPACE = "urn:bdd:remove";

    private static final String ATTR_ID = "id";
    private static final String ATTR_TIMESTAMP = "timestamp";

    public static final ExtensionElementProvider<RemoveExtension> Provider = new ExtensionElementProvider<RemoveExtension>() {
        @Override
        public RemoveExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // The id takes precedence, and any timestamp attribute is then ignored. For example,
            // id="m1" timestamp="500" yields messageId "m1" with timestamp 0.
            String messageId = parser.getAttributeValue(null, ATTR_ID);
            if (messageId != null) {
                return new RemoveExtension(messageId);
            }
            // With neither attribute present, the result is timestamp mode with 0. A non-numeric
            // value makes Long.parseLong throw NumberFormatException out of parse.
            String timestamp = parser.getAttributeValue(null, ATTR_TIMESTAMP);
            return new RemoveExtension(timestamp == null ? 0L : Long.parseLong(timestamp));
        }
    };

    private final String messageId;
    private final long timestamp;

    /**
     * Id mode. Passing null here still makes toXML take the timestamp branch and write
     * timestamp="0".
     */
    public RemoveExtension(String messageId) {
        this.messageId = messageId;
        this.timestamp = 0L;
    }

    /**
     * Timestamp mode: messageId is null, which is the value toXML tests to choose this branch.
     */
    public RemoveExtension(long timestamp) {
        this.messageId = null;
        this.timestamp = timestamp;
    }

    /**
     * @return the id of the deleted message, or null when the history up to getTimestamp() goes
     */
    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // Exactly one attribute is written. With id "m1" the output is <remove
        // xmlns="urn:bdd:remove" id="m1"/>. With no id and timestamp 1500 it is timestamp="1500".
        if (messageId != null) {
            buf.attribute(ATTR_ID, messageId);
        } else {
            buf.attribute(ATTR_TIMESTAMP, Long.toString(timestamp));
        }
        buf.closeEmptyElement();
        return buf;
    }
}
