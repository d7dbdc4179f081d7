/*
 * Contact type that can report itself as a string.
 */
package com.cydador.bdd.android.ui.helper.contacts.data;

public interface ContactType {

    String getString();
}
