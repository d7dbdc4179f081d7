/*
 * Looks up the rounded user photo view in the item view on each call; the nullable cast gives null
 * when the layout has no view with that id.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import com.belvalia.bdd.R
import com.ralvovo.ama.widget.RoundedImageView

internal class MessageViewHolderUserPhotoViewProvider(private val itemView: View): () -> RoundedImageView? {
    override fun invoke(): RoundedImageView? {
        return itemView.findViewById(R.id.iv_user_photo) as RoundedImageView?
    }
}
