/*
 * Keeps an element's attributes in a map, plus optional text, and writes them back as XML under
 * the name a subclass supplies. The parser constructor copies every attribute of the current start
 * tag and then reads exactly one event, keeping it as text only when it is a TEXT event.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AttributeMapElement implements NamedElement {

	private Map<String, String> attrMap = new HashMap<>();
	private String text;

	public AttributeMapElement() {
	}

	public AttributeMapElement(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		int count = parser.getAttributeCount();
		for (int i = 0; i < count; i++) {
			addAttribute(parser.getAttributeName(i),
					parser.getAttributeValue(i));
		}

		// This advances past the start tag, so only text that directly follows it is captured; the
		// parser is left on that text or on whatever event came next.
		int eventType = parser.next();
		if (eventType == XmlPullParser.TEXT) {
			setText(parser.getText());
		}

	}

	public void addAttribute(String name, String value) {
		attrMap.put(name, value);
	}

	public String getAttribute(String name) {
		return attrMap.get(name);
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public CharSequence toXML() {
		XmlStringBuilder sb = new XmlStringBuilder(this);

		// HashMap gives no fixed attribute order, and a name added twice keeps only its last
		// value.
		for (Map.Entry<String, String> entry : attrMap.entrySet()) {
			sb.attribute(entry.getKey(), entry.getValue());
		}

		if (text != null) {
			sb.rightAngleBracket();
			sb.escape(text);
			sb.closeElement(this);
		} else {
			sb.closeEmptyElement();
		}

		return sb;
	}

	public String getText() {
		return this.text;
	}
}
