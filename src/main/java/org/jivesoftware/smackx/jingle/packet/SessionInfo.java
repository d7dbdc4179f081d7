/*
 * Builds a session info element whose element name is chosen by the caller and whose namespace is
 * fixed, written out as one empty element. Ringing is a preset subclass named "ringing".
 */
package org.jivesoftware.smackx.jingle.packet;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class SessionInfo implements ExtensionElement {

    public static class Ringing extends SessionInfo {
        public static Ringing INSTANCE = new Ringing();

        public Ringing() {
            super("ringing");
        }
    }

    public static final String NAMESPACE = "urn:xmpp:jingle:apps:jingle-rtc:info:1";

    private final String elementName;

    public SessionInfo(String elementName) {
        this.elementName = elementName;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // The builder opens the element with its name and namespace attribute, and
        // closeEmptyElement() ends it at once, e.g. <ringing xmlns='…'/>.
        buf.closeEmptyElement();
        return buf;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

}
