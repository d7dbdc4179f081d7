/*
 * Reads and writes a jingle description. The provider keeps the element's own namespace and media
 * attribute, then adds one JinglePayload per payload child in document order. toXML writes the
 * namespace, media and payloads back in that same order.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The description of a jingle content: the application namespace, the media and its payload types.
 */
public class JingleDescription implements ExtensionElement {

    public static final String ELEMENT = "description";
    private static final String ATTR_MEDIA = "media";

    public static final Provider<JingleDescription> PROVIDER = new Provider<JingleDescription>() {
        @Override
        public JingleDescription parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // The namespace comes from the parsed element, so whatever application namespace it
            // had is written back as its xmlns by toXML.
            JingleDescription description = new JingleDescription(parser.getNamespace(), parser.getAttributeValue(null, ATTR_MEDIA));
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Children with other names are skipped, and payloads are kept in the
                        // order they appear.
                        if (JinglePayload.ELEMENT.equals(parser.getName())) {
                            description.addPayloadType(new JinglePayload(parser));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the description's own end tag ends the loop; end tags of nested
                        // payload children are deeper.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break outerloop;
                    default:
                        break;
                }
            }
            return description;
        }
    };

    private final String namespace;
    private final String media;
    /**
     * Starts empty and only grows through addPayloadType. getPayloadList hands out this same list,
     * so changes made to it show up in toXML.
     */
    private final List<JinglePayload> payloadList = new ArrayList<>();

    public JingleDescription(String namespace, String media) {
        this.namespace = namespace;
        this.media = media;
    }

    public void addPayloadType(JinglePayload payload) {
        payloadList.add(payload);
    }

    public List<JinglePayload> getPayloadList() {
        return payloadList;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public CharSequence toXML() {
        // The builder writes the element name and the xmlns from getNamespace before the media
        // attribute.
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.optAttribute(ATTR_MEDIA, media);
        buf.rightAngleBracket();
        // An empty list gives an element with no children, e.g. <description xmlns="..."
        // media="audio"></description>.
        for (JinglePayload payload : payloadList) {
            buf.append(payload.toXML());
        }
        buf.closeElement(this);
        return buf;
    }
}
