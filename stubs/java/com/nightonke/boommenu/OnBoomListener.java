/*
 * Stand-in for boommenu's OnBoomListener (com.nightonke:boommenu, not served here): told when the
 * menu opens and closes, when a button or the dimmed background is tapped.
 */
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    void onClicked(int index, BoomButton boomButton);

    void onBackgroundClick();

    void onBoomWillHide();

    void onBoomDidHide();

    void onBoomWillShow();

    void onBoomDidShow();
}
