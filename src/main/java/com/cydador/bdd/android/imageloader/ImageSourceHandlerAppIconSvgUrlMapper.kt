/*
 * Maps an app icon to its svgIcon string, usable wherever a function value is expected.
 */
package com.cydador.bdd.android.imageloader

import com.cydador.bdd.android.data.cache.AppIcon

internal object ImageSourceHandlerAppIconSvgUrlMapper : (AppIcon) -> String {
    override operator fun invoke(it: AppIcon): String = it.svgIcon
}
