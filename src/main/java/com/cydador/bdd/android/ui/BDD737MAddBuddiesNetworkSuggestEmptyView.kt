package com.cydador.bdd.android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R

/**
 * Placeholder row shown when there are no suggested buddies; it has no data to bind.
 */
class BDD737MAddBuddiesNetworkSuggestEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.bdd_737m_add_buddies_network_suggest_empty, this)
    }
}
