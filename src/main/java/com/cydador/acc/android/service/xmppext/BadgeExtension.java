package com.cydador.acc.android.service.xmppext;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The user's badge counts sent along with a read receipt or event, so the server can update the
 * badge of the user's other devices: {@code <badge xmlns="urn:bdd:badge" unread="n" inbox="n"/>}.
 * unread counts unread chat messages, inbox the unread notifications of all domains.
 */
public class BadgeExtension implements ExtensionElement {

    public static final String ELEMENT = "badge";
    public static final String NAMESPACE = "urn:bdd:badge";

    private final int unread;
    private final int inbox;

    public BadgeExtension(int unread, int inbox) {
        this.unread = unread;
        this.inbox = inbox;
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
        buf.attribute("unread", unread);
        buf.attribute("inbox", inbox);
        buf.closeEmptyElement();
        return buf;
    }
}
