/*
 * Finds the delivery status ImageView in the row on each call; null when the layout lacks it.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import android.widget.ImageView
import com.belvalia.bdd.R

internal class MessageViewHolderDeliverStateImageProvider(private val itemView: View): () -> ImageView? {
    override fun invoke(): ImageView? {
        return itemView.findViewById(R.id.iv_deliver_status) as ImageView?
    }
}
