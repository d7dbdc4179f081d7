/*
 * Reads and writes a jingle content element. The provider takes creator and name from the start
 * tag, then walks the children, hands description and transport to their own providers and stores
 * the results through the setters. toXML writes the same attributes and children back, each only
 * when it is non-null.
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
 * A content of a jingle element: who created it, its name (the media) and its description and
 * transport.
 */
public class JingleContent implements NamedElement {

    public static final String ELEMENT = "content";
    private static final String ATTR_CREATOR = "creator";
    private static final String ATTR_NAME = "name";

    public static final Provider<JingleContent> PROVIDER = new Provider<JingleContent>() {
        @Override
        public JingleContent parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // The attributes must be read while the parser still sits on the content start tag,
            // before the loop moves it on.
            JingleContent content = new JingleContent(parser.getAttributeValue(null, ATTR_CREATOR),
                    parser.getAttributeValue(null, ATTR_NAME));
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Other children are ignored. A second description or transport replaces
                        // the first, since the setters just assign.
                        if (JingleDescription.ELEMENT.equals(parser.getName())) {
                            content.setDescription(JingleDescription.PROVIDER.parse(parser));
                        } else if (JingleTransport.ELEMENT.equals(parser.getName())) {
                            content.setTransport(JingleTransport.PROVIDER.parse(parser));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The loop ends on the content element's own end tag; deeper end tags,
                        // like those inside a transport, only pass through.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    // Stops at document end so a truncated stream cannot loop forever.
                    case XmlPullParser.END_DOCUMENT:
                        break outerloop;
                    default:
                        break;
                }
            }
            return content;
        }
    };

    private final String creator;
    private final String name;
    private JingleDescription description;
    private JingleTransport transport;

    public JingleContent(String creator, String name) {
        this.creator = creator;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public JingleDescription getDescription() {
        return description;
    }

    public void setDescription(JingleDescription description) {
        this.description = description;
    }

    public JingleTransport getTransport() {
        return transport;
    }

    public void setTransport(JingleTransport transport) {
        this.transport = transport;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // optAttribute writes nothing for a null value, so a content built with a null name has no
        // name attribute.
        buf.optAttribute(ATTR_CREATOR, creator);
        buf.optAttribute(ATTR_NAME, name);
        buf.rightAngleBracket();
        // Children are written in a fixed order, description before transport, whatever order they
        // were parsed in.
        buf.optAppend(description);
        buf.optAppend(transport);
        buf.closeElement(this);
        return buf;
    }
}
