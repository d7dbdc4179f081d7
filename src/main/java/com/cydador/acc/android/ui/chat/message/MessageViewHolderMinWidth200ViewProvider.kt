/*
 * Finds the view_minWidth200 view in the row's itemView on each call; null when it is absent.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import com.belvalia.bdd.R

internal class MessageViewHolderMinWidth200ViewProvider(private val itemView: View): () -> View? {
    override fun invoke(): View? {
        return itemView.findViewById(R.id.view_minWidth200)
    }
}
