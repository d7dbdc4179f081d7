package com.cydador.bdd.android.ui.helper.contacts.data;

import com.ralvovo.ama.data.PostalAddress;

import java.io.Serializable;

/**
 * Adds a contact type to the address held by PostalAddress; the address is kept as one formatted
 * string.
 */
public class BDDPostalAddress extends PostalAddress implements Serializable {

    private PostalAddressContactType type;

    /**
     * The type is stored as given, so it may be null.
     */
    public BDDPostalAddress(String address, PostalAddressContactType type) {
        setFormattedString(address);
        this.type = type;
    }

    public String getValue() {
        return getFormattedString();
    }

    public PostalAddressContactType getType() {
        return type;
    }
}
