/*
 * Exposes an activity's keyboard container and scroll view to its callers.
 */
package com.cydador.bdd.android.ui;

import android.view.View;
import android.view.ViewGroup;

public interface CommentActivityIntf {
    public ViewGroup getKeyboardView();

    public View getScroll();
}
