/*
 * Wraps a list of other extension elements together with the id of the message they belong to. The
 * Provider reads the id, then hands each child start tag to
 * PacketParserUtils.parseExtensionElement with the child's name and namespace. It collects the
 * results in document order until the supplement's own end tag. toXML writes the id, then each
 * child's XML, inside the element. The class is also typed as ISupplementExtension.
 */
package com.cydador.acc.android.service.xmppext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.jingle.packet.ISupplementExtension;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Data added later to a message that was already sent, such as its link preview or the end of a
 * conference: {@code <supplement xmlns="urn:bdd:supplement" id="target message id">elements</supplement>}.
 * The child elements are parsed by the providers registered for them (PreviewUrlExtension,
 * ConferenceExtension, ...).
 */
public class SupplementExtension implements ExtensionElement, ISupplementExtension {

    public static final String ELEMENT = "supplement";
    public static final String NAMESPACE = "urn:bdd:supplement";

    private static final String ATTR_ID = "id";

    public static final ExtensionElementProvider<SupplementExtension> Provider = new ExtensionElementProvider<SupplementExtension>() {
        @Override
        public SupplementExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // The id has to be read while the parser is on the start tag, because the loop below
            // moves past it.
            String messageId = parser.getAttributeValue(null, ATTR_ID);
            List<ExtensionElement> supplements = new ArrayList<ExtensionElement>();
            // Each START_TAG found here is resolved through parseExtensionElement, which looks up
            // the provider registered for that name and namespace. Children therefore need their
            // providers registered to come back as their own types.
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        supplements.add(PacketParserUtils.parseExtensionElement(parser.getName(), parser.getNamespace(), parser));
                        break;
                    case XmlPullParser.END_TAG:
                        // XmlPullParser reports an end tag at the same depth as its start tag.
                        // Only the supplement's own end tag matches initialDepth. For example, in
                        // <supplement id="m1"><previewurl>u</previewurl></supplement> with the
                        // supplement at depth 2, </previewurl> is at depth 3 and the loop
                        // continues; </supplement> is at depth 2 and the loop ends.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    // Truncated input ends the loop instead of reading forever, and returns
                    // whatever was collected so far.
                    case XmlPullParser.END_DOCUMENT:
                        break outerloop;
                    default:
                        break;
                }
            }
            return new SupplementExtension(messageId, supplements);
        }
    };

    private final String messageId;
    private final List<ExtensionElement> supplements;

    public SupplementExtension(String messageId, List<ExtensionElement> supplements) {
        this.messageId = messageId;
        // A null list becomes an immutable empty list, so getSupplements never returns null. A
        // non-null list is kept by reference, so later changes the caller makes to it show up here
        // and in toXML.
        this.supplements = supplements == null ? Collections.<ExtensionElement>emptyList() : supplements;
    }

    /**
     * @return the id of the message these supplements belong to
     */
    public String getMessageId() {
        return messageId;
    }

    public List<ExtensionElement> getSupplements() {
        return supplements;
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
        buf.optAttribute(ATTR_ID, messageId);
        buf.rightAngleBracket();
        // XmlStringBuilder.append writes each element's toXML in list order. An empty list gives
        // <supplement ...></supplement> with no children.
        buf.append(supplements);
        buf.closeElement(this);
        return buf;
    }
}
