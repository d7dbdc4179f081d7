/*
 * Carries a quoted message: its id and sender JID as attributes, and its JSON as escaped element
 * text. The parser is reached through getProvider() rather than a public field. It reads the two
 * attributes first, then the text. toXML writes the same shape back, and the getters return the
 * three values unchanged. The JSON is held as an opaque string and is never parsed here.
 */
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
 * Quote of the message being replied to:
 * {@code <reply xmlns="urn:bdd:reply" id="quoted message id" from="its sender jid">quoted message json</reply>}.
 */
public class ReplyExtension implements ExtensionElement {

    public static final String ELEMENT = "reply";
    public static final String NAMESPACE = "urn:bdd:reply";

    private static final String ATTR_ID = "id";
    private static final String ATTR_FROM = "from";

    /**
     * This provider is private; registration has to go through getProvider().
     */
    private static final ExtensionElementProvider<ReplyExtension> PROVIDER = new ExtensionElementProvider<ReplyExtension>() {
        @Override
        public ReplyExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // The attributes must be read while the parser still sits on the start tag.
            // parseElementText moves past that tag, and after that getAttributeValue no longer
            // sees them.
            String id = parser.getAttributeValue(null, ATTR_ID);
            String fromJid = parser.getAttributeValue(null, ATTR_FROM);
            // The text is taken as is; an empty element gives the quote no JSON content.
            String json = PacketParserUtils.parseElementText(parser);
            return new ReplyExtension(id, fromJid, json);
        }
    };

    public static ExtensionElementProvider<ReplyExtension> getProvider() {
        return PROVIDER;
    }

    private final String id;
    private final String fromJid;
    private final String json;

    /**
     * Any argument may be null: toXML omits a null id or from and writes no text for a null json.
     */
    public ReplyExtension(String id, String fromJid, String json) {
        this.id = id;
        this.fromJid = fromJid;
        this.json = json;
    }

    /**
     * @return the id of the quoted message
     */
    public String getId() {
        return id;
    }

    public String getFromJid() {
        return fromJid;
    }

    /**
     * @return the quoted message as JSON, as the sender had it
     */
    public String getJson() {
        return json;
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
        // Attributes have to come before rightAngleBracket closes the start tag. optAttribute
        // leaves out a null id or from.
        buf.optAttribute(ATTR_ID, id);
        buf.optAttribute(ATTR_FROM, fromJid);
        buf.rightAngleBracket();
        if (json != null) {
            // Quotes, ampersands and angle brackets in the JSON become entities, and the XML
            // parser decodes them again when the element is read.
            buf.escape(json);
        }
        buf.closeElement(this);
        return buf;
    }
}
