package com.ralvovo.ama.util

import android.util.SparseArray
import android.view.View

object ViewHolder {
    // Tag key under which the cached child views are stored.
    val KEY: Int = -970061298

    /**
     * Get the view from the tag, and set it to the tag if there is no found.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> get(view: View, id: Int): T {
        val taggedArray: SparseArray<View>?
        var viewArray: SparseArray<View>
        var value: View?

        taggedArray = view.getTag(KEY) as? SparseArray<View>
        if (taggedArray != null) {
            viewArray = taggedArray
        } else {
            // The cache is created once per view and reused on later lookups.
            viewArray = SparseArray<View>()

            view.setTag(KEY, viewArray)
        }

        // View is first time to be found, then find it and set to tag.
        value = viewArray.get(id)
        if (value == null) {
            value = view.findViewById(id)
            // Lookups that find nothing are not cached, so they search the hierarchy again every
            // time.
            if (value != null) {
                viewArray.put(id, value)
            }
        }
        // A missing id yields null despite the non-null return type, and the cast is unchecked.
        return value as T
    }
}
