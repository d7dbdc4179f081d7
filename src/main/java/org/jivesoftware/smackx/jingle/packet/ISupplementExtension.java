package org.jivesoftware.smackx.jingle.packet;

import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * An extension that carries other extensions added later to a sent message.
 */
public interface ISupplementExtension {

    List<ExtensionElement> getSupplements();
}
