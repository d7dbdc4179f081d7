package com.cydador.acc.android.service.iqext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer that marks the end of the one-to-one history sent after login,
 * {@code <query xmlns="jabber:iq:bdd:history"/>}. The messages arrive as chat stanzas before it.
 */
public class P2pHistoryQueryResult extends IQ {

    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "jabber:iq:bdd:history";

    public static final IQProvider<P2pHistoryQueryResult> Provider = new IQProvider<P2pHistoryQueryResult>() {
        @Override
        public P2pHistoryQueryResult parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            return new P2pHistoryQueryResult();
        }
    };

    public P2pHistoryQueryResult() {
        super(ELEMENT, NAMESPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        buf.setEmptyElement();
        return buf;
    }
}
