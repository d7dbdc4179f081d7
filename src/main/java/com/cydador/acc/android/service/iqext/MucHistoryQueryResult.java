package com.cydador.acc.android.service.iqext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer to a MucHistoryQuery, {@code <query xmlns="jabber:iq:bdd:muc:history"/>}.
 * The history messages themselves arrive as groupchat stanzas before it, so the answer only marks
 * the end of the history (type result) or its failure (type error, see getError()).
 */
public class MucHistoryQueryResult extends IQ {

    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "jabber:iq:bdd:muc:history";

    public static final IQProvider<MucHistoryQueryResult> Provider = new IQProvider<MucHistoryQueryResult>() {
        @Override
        public MucHistoryQueryResult parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            return new MucHistoryQueryResult();
        }
    };

    public MucHistoryQueryResult() {
        super(ELEMENT, NAMESPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        buf.setEmptyElement();
        return buf;
    }
}
