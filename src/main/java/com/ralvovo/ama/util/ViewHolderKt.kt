package com.ralvovo.ama.util

import android.view.View

/**
 * This extension function uses dangerous code and should be used with caution.
 */
inline fun <reified T : View> View.getView(id: Int): T {
    // The cast to T is unchecked; asking for the wrong view type fails where the result is used.
    return ViewHolder.get(this, id)
}
