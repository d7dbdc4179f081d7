/*
 * Finds the shake root view in the row's itemView on each call; null if absent.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import com.belvalia.bdd.R

internal class MessageViewHolderShakeRootViewProvider(private val itemView: View): () -> View? {
    override fun invoke(): View? {
        return itemView.findViewById(R.id.rl_shake_root)
    }
}
