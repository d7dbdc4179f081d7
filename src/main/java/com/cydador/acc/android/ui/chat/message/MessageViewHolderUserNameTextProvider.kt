/*
 * Looks up the user-name TextView in the item view on each call, so the result is null when the
 * view has no such id.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R

internal class MessageViewHolderUserNameTextProvider(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.tv_user_name) as TextView?
    }
}
