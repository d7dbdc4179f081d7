/*
 * Contract for something that can show its image in a given ImageView.
 */
package com.cydador.acc.android.ui.widget;

import android.widget.ImageView;

public interface AppUrl {
    void display(final ImageView imageView);
}
