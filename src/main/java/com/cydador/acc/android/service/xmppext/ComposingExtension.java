/*
 * Models an empty chat-state element that carries no data. Parsing reads nothing from the element
 * and returns a new instance. Serializing writes the element name and namespace as a self-closing
 * tag. The two constants feed getElementName and getNamespace, and XmlStringBuilder reads both to
 * open the tag.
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
 * The "composing" chat state of XEP-0085, {@code <composing xmlns="http://jabber.org/protocol/chatstates"/>}:
 * the sender is typing.
 */
public class ComposingExtension implements ExtensionElement {

    public static final String ELEMENT = "composing";
    public static final String NAMESPACE = "http://jabber.org/protocol/chatstates";

    public static final ExtensionElementProvider<ComposingExtension> Provider = new ExtensionElementProvider<ComposingExtension>() {
        @Override
        public ComposingExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // No attributes or children are read, so every occurrence of the element maps to an
            // equal, fieldless instance.
            return new ComposingExtension();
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
        // XmlStringBuilder(this) writes "<composing" plus the xmlns attribute taken from
        // getElementName and getNamespace. closeEmptyElement then appends "/>", giving the
        // self-closing form.
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.closeEmptyElement();
        return buf;
    }
}
