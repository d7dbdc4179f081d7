package com.cydador.bdd.android.imageloader

import android.widget.ImageView

/**
 * Both listeners default to null, so Java or Kotlin callers can omit them.
 */
fun ImageView.loadPhoto(model: Any, requestListener: BDDImageLoader.ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
    BDDImageLoader.loadPhoto(this, model, requestListener, progressListener)
}

/**
 * modelOnError is nullable; it is passed on unchanged to BDDImageLoader.
 */
fun ImageView.loadPhotoWithError(model: Any, modelOnError: Any?, requestListener: BDDImageLoader.ImageRequestListener? = null, progressListener: ProgressOkHttpClient.ImageProgressListener? = null) {
    BDDImageLoader.loadPhotoWithError(this, model, modelOnError, requestListener, progressListener)
}

fun ImageView.clearDrawable() {
    BDDImageLoader.clearDrawable(this)
}
