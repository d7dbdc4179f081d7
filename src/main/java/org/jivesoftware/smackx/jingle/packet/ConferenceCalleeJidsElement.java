/*
 * Represents a calleeJids element that holds a list of jid children, built either from parsed
 * elements or from plain jid strings. PROVIDER collects each jid child through
 * ConferenceJidElement.PROVIDER, and toXML writes the list back in order between the open and
 * close tags.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 申请参加会议参加人名单元素.
 *
 */
public class ConferenceCalleeJidsElement implements NamedElement {
	public static final String ELEMENT = "calleeJids";
	public static final Provider<ConferenceCalleeJidsElement> PROVIDER = new Provider<ConferenceCalleeJidsElement>() {
		@Override
		public ConferenceCalleeJidsElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
			List<ConferenceJidElement> jidElements = new ArrayList<>();
			// The loop reads every event up to the closing tag of this element, collecting the
			// jid children and passing over whitespace text and other elements.
			int eventType;
			// The depth test matters: the end tag of a jid child sits one level deeper, at
			// initialDepth + 1, so it does not stop the loop.
			while ((eventType = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() != initialDepth) {
				if (eventType == XmlPullParser.START_TAG && "jid".equals(parser.getName())) {
					jidElements.add(ConferenceJidElement.PROVIDER.parse(parser));
				}
			}

			return new ConferenceCalleeJidsElement(jidElements);
		}
	};

	//参加人
	private List<ConferenceJidElement> jidList;

	public ConferenceCalleeJidsElement(List<ConferenceJidElement> jidList) {
		this.jidList = jidList;
	}
	
	/**
	 * A null array leaves jidList null, which toXML treats as having no children; an empty array
	 * gives an empty list.
	 */
	public ConferenceCalleeJidsElement(String[] jidArray) {
		if (jidArray != null) {
			jidList = new ArrayList<>();
			for(String jid : jidArray) {
				jidList.add(new ConferenceJidElement(jid));
			}
		}
	}

	public List<ConferenceJidElement> getJidList() {
		return jidList;
	}

	public String getElementName() {
		return ELEMENT;
	}

	public CharSequence toXML() {
		XmlStringBuilder buf = new XmlStringBuilder(this);
		buf.rightAngleBracket();

		if (jidList != null) {
			for (ConferenceJidElement jidElement : jidList) {
				buf.optAppend(jidElement);
			}
		}
		buf.closeElement(this);
		return buf;
	}
}
