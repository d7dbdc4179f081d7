/*
 * Wraps an optional conferenceInfo child inside a custom element. PROVIDER skips leading
 * whitespace and passes the first tag to ConferenceInfoElement.PROVIDER when that tag is named
 * conferenceInfo. toXML writes the child, if it is set, between the open and close tags.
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
 * 申请参加会议自定义元素.
 *
 */
public class ConferenceCustomElement implements NamedElement {
    public static final String ELEMENT = "custom";
    public static final Provider<ConferenceCustomElement> PROVIDER = new Provider<ConferenceCustomElement>() {
		@Override
		public ConferenceCustomElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
			ConferenceCustomElement customElement = new ConferenceCustomElement();
			// Only the first non-whitespace event inside is checked; any other content leaves
			// conferenceInfo null.
			int eventType = parser.next();
			while (eventType == XmlPullParser.TEXT && parser.isWhitespace()) {
				eventType = parser.next();
			}
			// Nothing here consumes the closing custom tag, so the caller's loop reads on from
			// wherever the inner parse stopped.
			if ("conferenceInfo".equals(parser.getName())) {
				customElement.setConferenceInfo(ConferenceInfoElement.PROVIDER.parse(parser));
			}

			return customElement;
		}
 
	};

    //申请信息
    private ConferenceInfoElement conferenceInfo;

    /**
     * Starts with no conferenceInfo; setConferenceInfo fills it in, as PROVIDER does.
     */
    public ConferenceCustomElement() {
       
    }

    public void setConferenceInfo(ConferenceInfoElement conferenceInfo) {
		this.conferenceInfo = conferenceInfo;
	}

	public ConferenceInfoElement getConferenceInfo() {
		return conferenceInfo;
	}

	public String getElementName() {
        return ELEMENT;
    }

    public CharSequence toXML() {
        XmlStringBuilder sb = new XmlStringBuilder(this);
        sb.rightAngleBracket();

        if (conferenceInfo != null) {
            sb.optAppend(this.conferenceInfo);
        }
        sb.closeElement(this);

        return sb;
    }
}
