package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A candidate of a jingle transport, its values held as attributes.
 */
public class JingleCandidate extends AttributeMapElement {

    public static final String ELEMENT = "candidate";

    public JingleCandidate() {
    }

    public JingleCandidate(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }
}
