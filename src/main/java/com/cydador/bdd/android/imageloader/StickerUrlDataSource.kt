/*
 * Sticker source holding a url and a persist flag, passing the url to DataSource.
 */
package com.cydador.bdd.android.imageloader

data class StickerUrlDataSource(val url: String, val persist: Boolean) : DataSource(url)
