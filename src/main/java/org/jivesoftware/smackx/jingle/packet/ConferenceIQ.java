/*
 * Wraps a ConferenceExtension in an IQ of type set whose child element is conference in the
 * extension's namespace. PROVIDER parses the extension from the IQ child, and the builder copies
 * the extension's attributes onto that child and then appends its child elements.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConferenceIQ extends IQ {
	public static final IQProvider<ConferenceIQ> PROVIDER = new IQProvider<ConferenceIQ>() {

		@Override
		public ConferenceIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
			ConferenceExtension ext = ConferenceExtension.PROVIDER.parse(parser);
			return new ConferenceIQ(ext);
		}
	};

	private final ConferenceExtension ext;

	public ConferenceIQ(ConferenceAction action) {
		this(new ConferenceExtension(action));
	}

	public ConferenceIQ(ConferenceExtension ext) {
		super(ConferenceExtension.ELEMENT, ConferenceExtension.NAMESPACE);
		// Every instance, including one built by PROVIDER from incoming data, is marked type set
		// here.
		setType(IQ.Type.set);
		this.ext = ext;
	}

	public ConferenceExtension getExt() {
		return ext;
	}


	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
		if (ext.getAction() != null) {
			buf.attribute("action", ext.getAction().toString());
		}

		if (ext.getCid() != null) {
			buf.attribute("cid", ext.getCid());
		}
		
		if (ext.getResult() != null) {
			buf.attribute("result", ext.getResult().toString());
		}

		if (ext.getValue() != null) {
			buf.attribute("value", ext.getValue().toString());
		}

		if (ext.getStatus() != null) {
			buf.attribute("status", ext.getStatus().toString());
		}
		if (ext.getFromJid() != null) {
			buf.attribute("fromJid", ext.getFromJid());
		}

		buf.rightAngleBracket();

		// The custom child is written only for the CREATE action, unlike
		// ConferenceExtension.toXML, which writes it for any action; the action child is written
		// whenever it is present.
		if (ext.getAction() == ConferenceAction.CREATE) {
			if (ext.getCustom() != null) {
				buf.optAppend(ext.getCustom());
			}
		}
		if (ext.getActionElement() != null) {
			buf.optAppend(ext.getActionElement());
		}

		return buf;
	}

}
