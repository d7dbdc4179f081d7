/*
 * Stand-in for boommenu's OnBMClickListener (com.nightonke:boommenu, not served here): the click
 * listener a button builder takes (the app passes a lambda over the button index).
 */
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
