/*
 * An empty marker extension. The provider builds an instance without reading anything, and toXML
 * writes the element with its namespace and no content.
 */
package org.jivesoftware.smackx.jingle.packet;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * Marks a stanza the server sent back as an echo: {@code <echo xmlns="urn:bdd:echo"/>}.
 */
public class EchoExtension implements ExtensionElement {

    public static final String ELEMENT = "echo";
    public static final String NAMESPACE = "urn:bdd:echo";

    public static final ExtensionElementProvider<EchoExtension> PROVIDER = new ExtensionElementProvider<EchoExtension>() {
        @Override
        public EchoExtension parse(XmlPullParser parser, int initialDepth) {
            // Nothing is read from the parser, because the element's presence alone is what
            // matters.
            return new EchoExtension();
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
        // XmlStringBuilder(this) has already written the name and xmlns attribute. Closing the
        // element as empty gives the self-closed form.
        buf.closeEmptyElement();
        return buf;
    }
}
