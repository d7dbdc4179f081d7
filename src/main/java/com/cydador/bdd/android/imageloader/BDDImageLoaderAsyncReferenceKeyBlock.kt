/*
 * Coroutine body that converts the model to an image source and builds its reference key, then
 * calls action on the UI thread with the task id, the source and the key. The view's task tag is
 * checked before the work, after it and again on the UI thread. A view rebound to another request
 * in the meantime therefore drops this one.
 */
package com.cydador.bdd.android.imageloader

import android.app.Activity
import android.widget.ImageView
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.CoroutineScope

internal class BDDImageLoaderAsyncReferenceKeyBlock(
        private val imageView: ImageView,
        private val taskId: Int,
        private val model: Any?,
        private val action: (taskId: Int, imageSource: IImageSource?, referenceKey: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(BDDImageLoader) {
            if (!imageView.validateTag(taskId)) {
                // request canceled
                return
            }
            // The model may map to no source; both the source and the key are then null when
            // passed to action.
            val imageSource = model.toIImageSource()
            val referenceKey = imageSource?.run { generateReferenceKey() }
            if (!imageView.validateTag(taskId)) {
                // request canceled
                return
            }
            threadUI {
                // Action is skipped when the view's context is an Activity that isAvailable
                // rejects. It still runs for a context that is not an Activity.
                if (!imageView.validateTag(taskId)) {
                    // request canceled
                    return@threadUI
                }
                (imageView.context as? Activity)
                        ?.takeIf { !it.isAvailable() }
                        ?: action(taskId, imageSource, referenceKey)
            }
        }
    }
}
