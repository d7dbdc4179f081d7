/*
 * Holds a name/value pair that is written as the name and value attributes of an attr element,
 * with either attribute skipped when it is null.
 */
package org.jivesoftware.smackx.jingle.packet;

import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class ConferenceAttrElement implements NamedElement {

	public static final String ELEMENT = "attr";
	private static final String ATTR_NAME = "name";// 名称
	public static final String ATTR_VALUE = "value";

	private String name;
	private String value;

	public ConferenceAttrElement(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getElementName() {
		return ELEMENT;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	@Override
	public CharSequence toXML() {
		XmlStringBuilder buf = new XmlStringBuilder(this);

		if (name != null) {
			buf.attribute(ATTR_NAME, name);
		}

		if (value != null) {
			buf.attribute(ATTR_VALUE, value);
		}

		// The output is always an open tag followed by a separate closing tag, never a
		// self-closing tag.
		buf.rightAngleBracket();
		buf.closeElement(this);
		return buf;
	}
}
