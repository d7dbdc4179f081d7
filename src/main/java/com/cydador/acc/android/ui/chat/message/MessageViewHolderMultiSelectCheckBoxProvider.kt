/*
 * Finds the multi-select CheckBox in the row on each call; null when the layout lacks it.
 */
package com.cydador.acc.android.ui.chat.message

import android.view.View
import android.widget.CheckBox
import com.belvalia.bdd.R

internal class MessageViewHolderMultiSelectCheckBoxProvider(private val itemView: View): () -> CheckBox? {
    override fun invoke(): CheckBox? {
        return itemView.findViewById(R.id.cb_multiSelect) as CheckBox?
    }
}
