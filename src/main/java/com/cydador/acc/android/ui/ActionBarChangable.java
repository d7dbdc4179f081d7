/*
 * Declares action bar control that an implementer exposes: title, subtitle, home and up buttons,
 * and home taps.
 */
package com.cydador.acc.android.ui;

public interface ActionBarChangable {

    boolean isHomeButtonEnabled();

    void setHomeButtonEnabled(boolean value);

    void setTitle(int resourceId);

    void setTitle(String text);

    void setSubTitle(String text);

    void setDisplayHomeAsUpEnabled(boolean show);

    void homeButtonTapped();
}
