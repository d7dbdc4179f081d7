package com.cydador.acc.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's unique time-ordered id of a stanza, carried as the text of
 * {@code <utid xmlns="urn:bdd:utid"/>}. The part before "#" encodes the server time (see UtidUtils).
 * Sent back in a presence it asks for the messages after that id.
 */
public class UTIDExtension implements ExtensionElement {

    public static final String ELEMENT = "utid";
    public static final String NAMESPACE = "urn:bdd:utid";

    public static final ExtensionElementProvider<UTIDExtension> Provider = new ExtensionElementProvider<UTIDExtension>() {
        @Override
        public UTIDExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            return new UTIDExtension(PacketParserUtils.parseElementText(parser));
        }
    };

    private final String value;

    public UTIDExtension(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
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
        buf.rightAngleBracket();
        if (value != null) {
            buf.escape(value);
        }
        buf.closeElement(this);
        return buf;
    }
}
