/*
 * Models a transport element: its namespace and an ordered list of candidates. PROVIDER takes the
 * namespace from the element being parsed and adds each candidate child it meets until the
 * transport's own end tag. toXML writes the element back under that namespace, with the candidates
 * in the order they were added.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The transport of a jingle content: its namespace and the candidates.
 */
public class JingleTransport implements ExtensionElement {

    public static final String ELEMENT = "transport";

    public static final Provider<JingleTransport> PROVIDER = new Provider<JingleTransport>() {
        @Override
        public JingleTransport parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // The namespace comes from the parsed element itself, so any transport namespace is
            // kept as it arrived.
            JingleTransport transport = new JingleTransport(parser.getNamespace());
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Start tags of any other name are passed over, but the loop still walks
                        // into their children, so a candidate nested inside such a child is picked
                        // up too.
                        if (JingleCandidate.ELEMENT.equals(parser.getName())) {
                            transport.addCandidate(new JingleCandidate(parser));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The transport's own end tag reports the same depth as its start tag
                        // (initialDepth), while end tags of nested children report deeper ones, so
                        // only the transport's closing tag ends the loop.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    // Input that ends early returns the candidates read so far rather than looping
                    // on.
                    case XmlPullParser.END_DOCUMENT:
                        break outerloop;
                    default:
                        break;
                }
            }
            return transport;
        }
    };

    private final String namespace;
    /**
     * Starts empty; getCandidatesList hands out this same list, so a caller that adds to it
     * changes what toXML writes.
     */
    private final List<JingleCandidate> candidatesList = new ArrayList<>();

    public JingleTransport(String namespace) {
        this.namespace = namespace;
    }

    public void addCandidate(JingleCandidate candidate) {
        candidatesList.add(candidate);
    }

    public List<JingleCandidate> getCandidatesList() {
        return candidatesList;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // The start tag is always closed with '>', so a transport with no candidates is written as
        // an open and close tag pair, not as a self-closed element.
        buf.rightAngleBracket();
        for (JingleCandidate candidate : candidatesList) {
            buf.append(candidate.toXML());
        }
        buf.closeElement(this);
        return buf;
    }
}
