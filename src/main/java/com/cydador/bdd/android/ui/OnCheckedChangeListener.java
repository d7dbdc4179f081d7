/*
 * Callback reporting that the selection of a SelectOptionItem at a position changed.
 */
package com.cydador.bdd.android.ui;

public interface OnCheckedChangeListener {
    void onCheckedChanged(int position, SelectOptionItem item, boolean selected);
}
