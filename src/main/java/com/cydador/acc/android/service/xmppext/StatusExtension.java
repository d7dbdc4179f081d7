/*
 * Builds an outgoing element that reports a device state and a token as attributes. The class
 * defines no provider; it only serializes. The Status enum supplies the wire string through
 * toString, and toXML writes that string and the token into a self-closing element.
 */
package com.cydador.acc.android.service.xmppext;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Tells the chat server the state of this device and the push token to reach it while it is
 * offline: {@code <status xmlns="urn:bdd:status" value="active" token="..."/>}.
 */
public class StatusExtension implements ExtensionElement {

    public static final String ELEMENT = "status";
    public static final String NAMESPACE = "urn:bdd:status";

    public enum Status {
        /**
         * The constructor argument, not the constant name, is the wire value. toString returns it,
         * so ACTIVE is written as "active".
         */
        ACTIVE("active");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private final Status status;
    private final String token;

    public StatusExtension(Status status, String token) {
        this.status = status;
        this.token = token;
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
        // A null status leaves out the value attribute, and optAttribute likewise leaves out a
        // null token. new StatusExtension(null, null) therefore writes <status
        // xmlns="urn:bdd:status"/>.
        if (status != null) {
            buf.attribute("value", status.toString());
        }
        buf.optAttribute("token", token);
        buf.closeEmptyElement();
        return buf;
    }
}
