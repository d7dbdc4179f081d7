package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A payload-type of a jingle description; the session description travels as its text.
 */
public class JinglePayload extends AttributeMapElement {

    public static final String ELEMENT = "payload-type";

    public JinglePayload() {
    }

    public JinglePayload(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }
}
