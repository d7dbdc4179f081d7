/*
 * Lets a caller read and set the soft keyboard height that an implementing view sizes itself by.
 */
package com.cydador.acc.android.ui.widget;

public interface GetKeyboardHeight {
    int getKeyboardHeight();
    void setKeyboardHeight(int keyboardHeight);
}
