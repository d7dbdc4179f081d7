/*
 * Carries one URL as the text of an element and converts it in both directions. The Provider reads
 * the element text into a new instance, and getUrl hands it out unchanged. toXML writes it back,
 * escaped, between a start tag and an end tag. The class does not tie the URL to any message; the
 * enclosing element does that.
 */
package com.cydador.acc.android.service.xmppext;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The link preview of a sent text message, {@code <previewurl xmlns="urn:bdd:previewurl">url</previewurl>}.
 * It arrives inside a SupplementExtension that names the message it belongs to.
 */
public class PreviewUrlExtension implements ExtensionElement {

    public static final String ELEMENT = "previewurl";
    public static final String NAMESPACE = "urn:bdd:previewurl";

    public static final ExtensionElementProvider<PreviewUrlExtension> Provider = new ExtensionElementProvider<PreviewUrlExtension>() {
        @Override
        public PreviewUrlExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
                SmackException {
            // The URL is the whole text content of the element; no attributes are read.
            return new PreviewUrlExtension(PacketParserUtils.parseElementText(parser));
        }
    };

    /**
     * May be null when the instance is built directly; toXML tolerates that.
     */
    private final String url;

    public PreviewUrlExtension(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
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
        // rightAngleBracket closes the start tag so that text can follow. A null url still
        // produces a start and end tag pair with no text, rather than dropping the element.
        buf.rightAngleBracket();
        if (url != null) {
            // escape turns characters such as & and < into entities, so a URL containing them
            // cannot break the surrounding XML.
            buf.escape(url);
        }
        buf.closeElement(this);
        return buf;
    }
}
