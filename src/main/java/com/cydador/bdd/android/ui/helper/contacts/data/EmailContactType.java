/*
 * Email kinds of a contact; each constant's string is its own name, which getString returns.
 */
package com.cydador.bdd.android.ui.helper.contacts.data;

public enum EmailContactType implements ContactType {
    TYPE_CUSTOM("TYPE_CUSTOM"),
    TYPE_HOME("TYPE_HOME"),
    TYPE_WORK("TYPE_WORK"),
    TYPE_OTHER("TYPE_OTHER"),
    TYPE_MOBILE("TYPE_MOBILE");

    private final String type;
    private EmailContactType(String type) {
        this.type = type;
    }

    @Override
    public String getString() {
        return type;
    }
}
