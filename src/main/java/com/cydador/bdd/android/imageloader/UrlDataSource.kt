/*
 * Wraps one URL as an image data source keyed by that URL.
 */
package com.cydador.bdd.android.imageloader

data class UrlDataSource(val url: String) : DataSource(url) {
}
