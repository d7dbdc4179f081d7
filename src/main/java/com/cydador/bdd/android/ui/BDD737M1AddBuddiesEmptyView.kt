/*
 * Placeholder row that only inflates the empty-search layout; every listener, state and update
 * call is ignored, and getIsBuddy always reports false.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum

class BDD737M1AddBuddiesEmptyView @JvmOverloads constructor(
        context: Context,
        attrs:   AttributeSet? = null,
        defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), BDD737MAddBuddiesView, BDD737M1AddBuddiesViewState {

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_empty, this)
    }

    /**
     * Because these methods do nothing, state updates routed here from the adapter change nothing
     * on screen.
     */
    override fun changeState(buddyStatus: BuddyStatusEnum?) {
    }

    override fun setListener(listener: BDD737M1AddBuddiesAdapter.Listener) {
    }

    override fun setState(state: BDDCustom737MAddBuddiesState) {
    }

    override fun getIsBuddy(): Boolean = false

    override fun setIsBuddy(isBuddy: Boolean) {
    }

    override fun update(proxy: BDD737MAddBuddiesProxy, data: BDD737MAddBuddiesData) {
        //XXX do we need to do something?
    }
}
