/*
 * Shows a list of names as a vertical RecyclerView. The list is filled by calling setData, which
 * sets a linear layout manager and adds a divider decoration only when the divider drawable
 * resolves. It then hands the names, the preselected index (default -1) and the optional callback
 * unchanged to DialogListViewAdapter.
 */
package com.belvalia.call

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.cydador.bdd.android.ui.DividerItemDecorator

class SingleSelectListView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun setData(nameList: List<String>, defaultSelection:Int = -1, callback: OnSingleSelectListViewCallback? = null) {
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val divider = ContextCompat.getDrawable(context, R.drawable.divider_single_select_list)
        if (divider != null) {
            this.addItemDecoration(
                DividerItemDecorator(
                    divider
                )
            )
        }
        this.adapter = DialogListViewAdapter(context, nameList, defaultSelection, callback)
    }
}
