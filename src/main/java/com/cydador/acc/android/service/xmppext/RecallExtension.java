/*
 * Names one message by id in an attribute-only element. The Provider copies the id attribute into
 * a new instance, and toXML writes it back, so a round trip keeps the id. Nothing here checks that
 * the id is present or non-empty.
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
 * Recall (unsend) of one message by its sender: {@code <recall xmlns="urn:bdd:recall" id="..."/>}.
 */
public class RecallExtension implements ExtensionElement {

    public static final String ELEMENT = "recall";
    public static final String NAMESPACE = "urn:bdd:recall";

    private static final String ATTR_ID = "id";

    public static final ExtensionElementProvider<RecallExtension> Provider = new ExtensionElementProvider<RecallExtension>() {
        @Override
        public RecallExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // getAttributeValue with a null namespace looks up the plain "id" attribute. A missing
            // attribute gives null, and that null is stored as is.
            return new RecallExtension(parser.getAttributeValue(null, ATTR_ID));
        }
    };

    /**
     * Null when the incoming element had no id attribute.
     */
    private final String messageId;

    public RecallExtension(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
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
        // optAttribute skips a null value, so a null id serializes as <recall
        // xmlns="urn:bdd:recall"/>.
        buf.optAttribute(ATTR_ID, messageId);
        buf.closeEmptyElement();
        return buf;
    }
}
