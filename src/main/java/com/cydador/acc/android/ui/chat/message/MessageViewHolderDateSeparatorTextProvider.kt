/*
 * Finds the date separator TextView in the row on each call; null when the layout lacks it.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class MessageViewHolderDateSeparatorTextProvider(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.tv_date_separator) as TextView?
    }
}
