/*
 * Marks a message with an empty element that has neither attributes nor text. The static Provider
 * turns an incoming element back into this type, and toXML writes the self-closing form again, so
 * a round trip loses nothing.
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
 * Empty marker {@code <mute xmlns="urn:bdd:mute"/>}: the message is stored but raises no alert.
 */
public class MuteExtension implements ExtensionElement {

    public static final String ELEMENT = "mute";
    public static final String NAMESPACE = "urn:bdd:mute";

    public static final ExtensionElementProvider<MuteExtension> Provider = new ExtensionElementProvider<MuteExtension>() {
        @Override
        public MuteExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // The element has nothing to read, so parsing only creates a fresh instance.
            return new MuteExtension();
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
        // The builder opens the tag with name and namespace, and closeEmptyElement ends it as
        // "/>".
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.closeEmptyElement();
        return buf;
    }
}
