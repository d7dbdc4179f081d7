/*
 * Wraps a JingleExtension as an IQ of type set, so the jingle element travels as the IQ's child
 * element. Action, callee client type and content are read and written straight through to the
 * wrapped extension, while session info is kept only on the IQ. When written, the extension's
 * attributes and children come first, then any session info.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A jingle IQ of type set; its child element is the same jingle element JingleExtension holds.
 */
public class JingleIQ extends IQ {
    public static final IQProvider<JingleIQ> PROVIDER = new IQProvider<JingleIQ>() {

        @Override
        public JingleIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // Parsing is handed whole to the extension's provider, so a parsed IQ never carries
            // session info: sessionInfo stays null.
            JingleExtension ext = JingleExtension.PROVIDER.parse(parser);
            return new JingleIQ(ext);
        }
    };

    private final JingleExtension ext;
    /**
     * Optional, and null until setSessionInfo is called.
     */
    private SessionInfo sessionInfo;

    public JingleIQ(JingleAction action, String cid) {
        this(new JingleExtension(action, cid));
    }

    public JingleIQ(JingleExtension ext) {
        super(JingleExtension.ELEMENT, JingleExtension.NAMESPACE);
        // Both constructors end here, so every JingleIQ starts as type set.
        setType(IQ.Type.set);
        this.ext = ext;
    }

    public JingleAction getAction() {
        return ext.getAction();
    }

    public String getCalleeClientType() {
        return ext.getCalleeClientType();
    }

    public void setCalleeClientType(String calleeClientType) {
        ext.setCalleeClientType(calleeClientType);
    }

    public JingleContent getContent() {
        return ext.getContent();
    }

    public void setContent(JingleContent content) {
        ext.setContent(content);
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        ext.appendAttributesAndChildren(buf);
        // Comes after the extension's children; optAppend writes nothing while sessionInfo is
        // null.
        buf.optAppend(sessionInfo);
        return buf;
    }
}
