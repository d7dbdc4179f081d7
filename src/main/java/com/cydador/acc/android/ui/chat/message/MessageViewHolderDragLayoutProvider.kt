/*
 * Finds the TouchDragLayout in the row on each call; null if absent, and a view of another type
 * throws ClassCastException.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.widget.TouchDragLayout

internal class MessageViewHolderDragLayoutProvider(private val itemView: View): () -> TouchDragLayout? {
    override fun invoke(): TouchDragLayout? {
        return itemView.findViewById(R.id.view_dragLayout) as TouchDragLayout?
    }
}
