/*
 * Stand-in for boommenu's ButtonPlaceEnum (com.nightonke:boommenu, not served here): where the
 * opened buttons go. The app places them itself (custom positions), the only way the stand-in has.
 */
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    Custom
}
