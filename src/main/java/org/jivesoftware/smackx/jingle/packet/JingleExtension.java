/*
 * Reads and writes the jingle extension. The provider takes action, sid and callee client type
 * from the start tag, then fills content and reason from its children. toXML writes the same
 * values back through appendAttributesAndChildren. Each attribute or child left null is omitted on
 * output, so a parsed element with an unknown action is written without its action.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The jingle element (XEP-0166) carried by messages: the action, the session id, the content and
 * the reason of a termination.
 */
public class JingleExtension implements ExtensionElement {

    public static final String ELEMENT = "jingle";
    public static final String NAMESPACE = "urn:xmpp:jingle";

    private static final String ATTR_ACTION = "action";
    private static final String ATTR_SID = "sid";
    private static final String ATTR_CALLEE_CLIENT_TYPE = "calleeClientType";

    public static final ExtensionElementProvider<JingleExtension> PROVIDER = new ExtensionElementProvider<JingleExtension>() {
        @Override
        public JingleExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // An unknown action code gives a null action.
            JingleAction action = JingleAction.fromCode(parser.getAttributeValue(null, ATTR_ACTION));
            // The sid attribute becomes cid. calleeClientType is set after construction because
            // the constructor takes only the action and the sid.
            JingleExtension extension = new JingleExtension(action, parser.getAttributeValue(null, ATTR_SID));
            extension.calleeClientType = parser.getAttributeValue(null, ATTR_CALLEE_CLIENT_TYPE);
            // Children other than content and reason, such as session info, are skipped.
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A second content or reason replaces the first, as the setters just
                        // assign.
                        if (JingleContent.ELEMENT.equals(parser.getName())) {
                            extension.setContent(JingleContent.PROVIDER.parse(parser));
                        } else if (Reason.ELEMENT.equals(parser.getName())) {
                            extension.setReason(Reason.PROVIDER.parse(parser));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the jingle element's own end tag ends the loop; end tags inside
                        // content or reason are deeper.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        // Stops at document end so a truncated stream cannot loop forever.
                        break outerloop;
                    default:
                        break;
                }
            }
            return extension;
        }
    };

    private final JingleAction action;
    // 会话Id
    private final String cid;
    /**
     * Not final: it is set by the provider after construction or by its setter, and it is written
     * only when non-null.
     */
    private String calleeClientType;
    private JingleContent content;
    private Reason reason;

    public JingleExtension(JingleAction action, String cid) {
        this.action = action;
        this.cid = cid;
    }

    public JingleAction getAction() {
        return action;
    }

    public String getCid() {
        return cid;
    }

    public String getCalleeClientType() {
        return calleeClientType;
    }

    public void setCalleeClientType(String calleeClientType) {
        this.calleeClientType = calleeClientType;
    }

    public JingleContent getContent() {
        return content;
    }

    public void setContent(JingleContent content) {
        this.content = content;
    }

    public Reason getReason() {
        return reason;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * Writes the attributes, closes the start tag and writes the children; the end tag is left to
     * the caller, so JingleIQ can use it too.
     */
    void appendAttributesAndChildren(XmlStringBuilder buf) {
        // action is checked here because its wire code comes from toString, which cannot be called
        // on null.
        if (action != null) {
            buf.attribute(ATTR_ACTION, action.toString());
        }
        buf.optAttribute(ATTR_SID, cid);
        buf.optAttribute(ATTR_CALLEE_CLIENT_TYPE, calleeClientType);
        // The start tag is closed here, so every attribute has to be written above this line.
        // Children follow, content before reason.
        buf.rightAngleBracket();
        buf.optAppend(content);
        buf.optAppend(reason);
    }

    @Override
    public CharSequence toXML() {
        // The builder opens the tag with the jingle name and its urn:xmpp:jingle namespace. The
        // shared method fills in the rest, and closeElement adds the end tag.
        XmlStringBuilder buf = new XmlStringBuilder(this);
        appendAttributesAndChildren(buf);
        buf.closeElement(this);
        return buf;
    }
}
