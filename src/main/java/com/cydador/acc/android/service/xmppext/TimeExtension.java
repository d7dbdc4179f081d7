/*
 * Reads and writes a time element with two optional children: a zone offset string and a UTC
 * timestamp. The Provider scans the children and keeps the text of the last tzo and the last utc
 * it sees. It converts the utc text to a Date with XmppDateTime and builds an immutable instance.
 * toXML writes the children back, formatting the Date the same way. Only the Date has a getter;
 * the offset is kept only so it can be serialized.
 */
package com.cydador.acc.android.service.xmppext;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jxmpp.util.XmppDateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server time of XEP-0202 as the server puts it into presences:
 * {@code <time xmlns="urn:xmpp:time"><tzo>+00:00</tzo><utc>2006-12-19T17:58:35Z</utc></time>}.
 */
public class TimeExtension implements ExtensionElement {

    public static final String ELEMENT = "time";
    public static final String NAMESPACE = "urn:xmpp:time";

    public static final ExtensionElementProvider<TimeExtension> PROVIDER = new ExtensionElementProvider<TimeExtension>() {
        @Override
        public TimeExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // Both stay null when their child is missing, and the instance then carries null.
            String tzo = null;
            String utc = null;
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // nextText returns the child's text and leaves the parser on that child's
                        // end tag. The next parser.next() moves past it, so the depth check below
                        // only sees end tags of other children and of the time element. Children
                        // with other names are skipped.
                        if ("utc".equals(parser.getName())) {
                            utc = parser.nextText();
                        } else if ("tzo".equals(parser.getName())) {
                            tzo = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only </time> sits at initialDepth, so this is the normal exit.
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
            Date time = null;
            if (utc != null) {
                try {
                    // A malformed utc string becomes a SmackException with the ParseException as
                    // its cause. The whole element then fails to parse instead of yielding a null
                    // time.
                    time = XmppDateTime.parseXEP0082Date(utc);
                } catch (ParseException e) {
                    throw new SmackException(e);
                }
            }
            return new TimeExtension(time, tzo);
        }
    };

    private final Date time;
    private final String tzo;

    public TimeExtension(Date time, String tzo) {
        this.time = time;
        this.tzo = tzo;
    }

    public Date getTime() {
        return time;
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
        buf.rightAngleBracket();
        // optElement skips a null tzo, and a null time skips utc. TimeExtension(null, null)
        // therefore writes <time xmlns="urn:xmpp:time"></time>. The order is tzo, then utc.
        buf.optElement("tzo", tzo);
        if (time != null) {
            buf.element("utc", XmppDateTime.formatXEP0082Date(time));
        }
        buf.closeElement(this);
        return buf;
    }
}
