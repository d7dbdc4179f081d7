/*
 * Contract for input widgets that validate their value and toggle a reject message.
 */
package com.ralvovo.ama.widget;

public interface Validatable {

    public boolean validate(boolean displayErrorMessage);

    public boolean isValid();

    public void showRejectMessage();

    public void hideRejectMessage();
}
