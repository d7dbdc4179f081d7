/*
 * Callback interface with one no-argument method, onAppBackground.
 */
package com.cydador.acc.android.ui;

public interface OnAppBackground {
    void onAppBackground();
}
