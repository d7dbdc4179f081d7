/*
 * Reports whether the soft keyboard is currently shown.
 */
package com.cydador.acc.android.ui.widget;

public interface KeyboardAware {

    boolean isKeyBoardOpen();
}
