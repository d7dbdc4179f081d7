package com.cydador.acc.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Empty marker {@code <self xmlns="urn:bdd:self"/>}: the stanza is meant for the user's own other
 * devices (for example to sync a message deletion), not for the other members of the room.
 */
public class SelfExtension implements ExtensionElement {

    public static final String ELEMENT = "self";
    public static final String NAMESPACE = "urn:bdd:self";

    public static final ExtensionElementProvider<SelfExtension> Provider = new ExtensionElementProvider<SelfExtension>() {
        @Override
        public SelfExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            return new SelfExtension();
        }
    };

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
        buf.closeEmptyElement();
        return buf;
    }
}
