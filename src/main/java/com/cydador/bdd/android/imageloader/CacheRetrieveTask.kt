/*
 * Wraps an image source in a DataSource keyed by its creation time in milliseconds.
 */
package com.cydador.bdd.android.imageloader

import com.cydador.bdd.android.imageloader.source.IImageSource

data class CacheRetrieveTask(val model: IImageSource) : DataSource(System.currentTimeMillis().toString())
