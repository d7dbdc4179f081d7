/*
 * Callback for a click on the keyboard's attach view.
 */
package com.cydador.acc.android.ui.widget;

public interface KeyboardViewAttachClickListener {
    void onAttachViewClicked();
}
