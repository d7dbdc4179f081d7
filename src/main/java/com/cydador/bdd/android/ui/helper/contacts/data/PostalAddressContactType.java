package com.cydador.bdd.android.ui.helper.contacts.data;

/**
 * Kinds of a contact's postal address, in the order of the phone book's own address types.
 */
public enum PostalAddressContactType implements ContactType {
    TYPE_CUSTOM("TYPE_CUSTOM"),
    TYPE_HOME("TYPE_HOME"),
    TYPE_WORK("TYPE_WORK"),
    TYPE_OTHER("TYPE_OTHER");

    private final String type;
    private PostalAddressContactType(String type) {
        this.type = type;
    }

    /**
     * Returns the type name string, which here always equals the constant's name.
     */
    @Override
    public String getString() {
        return type;
    }
}
