/*
 * Contract for views that can show or hide a red dot.
 */
package com.cydador.bdd.android.ui;

public interface IRedDotView {
    void showRedDot(boolean isShow);
}
