/*
 * Shrinks and re-spaces the user photo inherited from TextCommentItemView for search results,
 * making it a 36dp square with 16dp side margins and 13dp top margin.
 */
package com.cydador.bdd.android.ui.comment

import android.content.Context
import android.view.ViewGroup
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.DisplayUtil_

open class SearchTextCommentItemView(context: Context) : TextCommentItemView(context) {

    private val displayUtil: DisplayUtil = DisplayUtil_.getInstance_(context)

    init {
        // Queued with post, so the resize runs after construction, once the superclass has built
        // userPhoto; its existing layout params are changed in place.
        post {
            with(userPhoto.layoutParams as ViewGroup.MarginLayoutParams) {
                val size = displayUtil.getPxFromDp(36f).toInt()
                val margin = displayUtil.getPxFromDp(16f).toInt()
                val marginTop = displayUtil.getPxFromDp(13f).toInt()
                width = size
                height = size
                topMargin = marginTop
                leftMargin = margin
                rightMargin = margin
            }
        }
    }
}
