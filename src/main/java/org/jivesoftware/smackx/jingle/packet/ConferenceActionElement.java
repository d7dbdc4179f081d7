/*
 * Models an action child element that carries a ConferenceActionType and a resource, written as
 * the type and resource attributes; PROVIDER reads both back from the start tag.
 */
package org.jivesoftware.smackx.jingle.packet;

import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * 会议事件元素.
 *
 */
public class ConferenceActionElement implements NamedElement {
    public static final String ELEMENT = "action";
    private static final String ATTR_TYPE = "type";
    private static final String ATTR_RESOURCE = "resource";

    public static final Provider<ConferenceActionElement> PROVIDER = new Provider<ConferenceActionElement>() {
		@Override
		public ConferenceActionElement parse(XmlPullParser parser, int initialDepth) {
			// An absent or unrecognised type attribute yields a null type, which toXML then leaves
			// out. The parser is not advanced here, so it stays on the action start tag and the
			// caller's loop reads past the matching end tag.
			ConferenceActionType type = ConferenceActionType.fromCode(parser.getAttributeValue(null, ATTR_TYPE));
			String resource = parser.getAttributeValue(null, ATTR_RESOURCE);
			return new ConferenceActionElement(type, resource);
		}
	};


    //行为类型
    private ConferenceActionType type;
    //资源名称(邀请用户)
    private String resource;
   
    public ConferenceActionElement(ConferenceActionType type, String resource) {
        this.type = type;
        this.resource = resource;
      
    }

    public ConferenceActionType getType() {
		return type;
	}

	public String getResource() {
		return resource;
	}

	public String getElementName() {
        return ELEMENT;
    }

    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        if (type != null) {
            buf.attribute(ATTR_TYPE, type.toString());
        }
        if (resource != null) {
            buf.attribute(ATTR_RESOURCE, resource);
        }
        // An explicit closing tag is always written, even though the element has no children.
        buf.rightAngleBracket();
        buf.closeElement(this);
        return buf;
    }
}
