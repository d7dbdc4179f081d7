/*
 * Callback interface with one no-argument method, onAppForeground.
 */
package com.cydador.acc.android.ui;

public interface OnAppForeground {
    void onAppForeground();
}
