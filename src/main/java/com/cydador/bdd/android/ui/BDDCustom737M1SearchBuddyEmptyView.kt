/*
 * Draws the adapter's empty placeholder row by inflating its layout into itself at construction.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet

import com.belvalia.bdd.R

class BDDCustom737M1SearchBuddyEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle), BDDCustom737M1SearchBuddyAdapter.ItemView {

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_empty, this)
    }

    /**
     * Nothing to bind, since the placeholder shows no data.
     */
    override fun update(data: BDDCustom737M1SearchBuddyData) {}
}
