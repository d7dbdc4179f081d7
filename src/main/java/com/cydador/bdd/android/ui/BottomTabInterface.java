/*
 * Contract for a screen that sets up its bottom tab.
 */
package com.cydador.bdd.android.ui;

public interface  BottomTabInterface {
    void setBottomTab();
}
