/*
 * Smack extension element that carries one domain id string both ways. The static Provider builds
 * an instance from the text of an incoming element, and toXML writes the held id back out as
 * escaped text inside an element named by ELEMENT in NAMESPACE. The held id is final, so an
 * instance never changes after it is built.
 */
package com.belvalia.bdd.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The domain (did) a stanza belongs to, carried as the text of
 * {@code <domain xmlns="urn:bdd:domain"/>}. Chat messages and call signalling carry it so the
 * receiver files them under the right domain.
 */
public class DomainExtension implements ExtensionElement {

    public static final String ELEMENT = "domain";
    public static final String NAMESPACE = "urn:bdd:domain";

    /**
     * Parses by reading the current element's text with PacketParserUtils.parseElementText and
     * wrapping that text unchanged in a new DomainExtension, so a parse followed by toXML gives
     * back an element with the same text.
     */
    public static final ExtensionElementProvider<DomainExtension> Provider = new ExtensionElementProvider<DomainExtension>() {
        @Override
        public DomainExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            return new DomainExtension(PacketParserUtils.parseElementText(parser));
        }
    };

    /**
     * Final and set only by the constructor; it may be null, which toXML handles by writing no
     * text.
     */
    private final String domainId;

    public DomainExtension(String domainId) {
        this.domainId = domainId;
    }

    public String getDomainId() {
        return domainId;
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
        // Building from this opens the element with its name and namespace taken from
        // getElementName and getNamespace, so both must stay consistent with the Provider's
        // registration.
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.rightAngleBracket();
        // A null id gives an element with an empty body; a non-null id is XML-escaped, so a value
        // containing & or < cannot break the stanza markup.
        if (domainId != null) {
            buf.escape(domainId);
        }
        buf.closeElement(this);
        return buf;
    }
}
