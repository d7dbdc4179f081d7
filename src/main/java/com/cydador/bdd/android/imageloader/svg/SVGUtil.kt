package com.cydador.bdd.android.imageloader.svg

import java.util.Locale

object SVGUtil {

    fun cssFromFillColor(color: String): String {
        // Fills every path element, so it overrides each path's own fill.
        return "path { fill: $color; }"
    }

    // Drops the alpha channel and formats the RGB part as "#RRGGBB"
    fun decimalColorToHexString(hexColor : Int): String {
        // Example: 0xFF336699 masks to 0x336699 and formats as "#336699".
        return String.format(Locale.US, "#%06X", hexColor and 0x00FFFFFF)
    }
}
