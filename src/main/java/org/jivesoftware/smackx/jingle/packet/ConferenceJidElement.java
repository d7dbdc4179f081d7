/*
 * Holds one conference participant's jid and whether they are already in the conference. The
 * provider reads the active flag and the text, and toXML writes them back.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 会议参加人元素: the jid as text, e.g. {@code <jid active="true">uid@host</jid>}.
 */
public class ConferenceJidElement implements NamedElement {
    public static final String ELEMENT = "jid";
    private static final String ATTR_ACTIVE = "active";

    public static final Provider<ConferenceJidElement> PROVIDER = new Provider<ConferenceJidElement>() {
        @Override
        public ConferenceJidElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // A missing active attribute reads as false.
            boolean active = Boolean.parseBoolean(parser.getAttributeValue(null, ATTR_ACTIVE));
            // nextText reads the element's text and leaves the parser on its end tag, so the
            // attribute has to be read before this call.
            ConferenceJidElement jidElement = new ConferenceJidElement(parser.nextText());
            jidElement.active = active;
            return jidElement;
        }
    };

    //参加人jid
    private String jid;
    //是否已在会议中
    private boolean active;

    public ConferenceJidElement(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    public boolean isActive() {
        return active;
    }

    public String getElementName() {
        return ELEMENT;
    }

    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // Only a true flag is written. False and a missing attribute both read back as false, so
        // the two forms round-trip alike.
        if (active) {
            buf.attribute(ATTR_ACTIVE, String.valueOf(active));
        }
        buf.rightAngleBracket();
        if (jid != null) {
            // escape turns characters such as & or < into entities. A null jid leaves the element
            // empty, which parses back as an empty string.
            buf.escape(jid);
        }
        buf.closeElement(this);
        return buf;
    }
}
