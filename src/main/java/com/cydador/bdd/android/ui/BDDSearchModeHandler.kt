/*
 * Manages a "search more" footer on a list. For a big group, appendFooter adds the footer and
 * marks it with isAppend, so repeat calls do not add it again. Tapping the footer scrolls the list
 * to its first row and opens the search view's soft keyboard. removeFooter detaches it and clears
 * the flag. With defaultStyle false, the button text turns white and a second, extra-height footer
 * is added once, tracked by isAddExtraHeight; removeFooter does not detach that one.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.ralvovo.ama.widget.IconSearchView
import com.ralvovo.ama.widget.PDRListView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BDDSearchModeHandler(
        val context: Context,
        val searchView: IconSearchView,
        val listView: PDRListView
) {
    private var isAddExtraHeight = false
    var isAppend = false
    var isBigGroup = false
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(BDDSearchModeHandler::class.java)
    }
    var defaultStyle = true
    private val searchMore by lazy {
        View.inflate(context, R.layout.bdd_search_more, null)
    }
    private val searchMoreExtraHeight by lazy {
        View.inflate(context, R.layout.bdd_search_more_extraheight, null)
    }
    private val searchMoreBtnText by lazy {
        // Inflating the footer layout is deferred until the button text is first needed.
        searchMore?.findViewById<TextView>(R.id.searchMoreBtn_text) as TextView
    }

    fun appendFooter() {
        if (isBigGroup) {
            // The restyle runs before the isAppend check, so it repeats on every call, but the
            // extra-height footer is still added only once.
            if (!defaultStyle) {
                changeSearchMoreStyleForBDD730M1GroupMembersFragment()
            }
            if (isAppend) return
            listView.addFooterView(searchMore)
            isAppend = true
            // The click listener is set only on the call that actually adds the footer.
            searchMore?.setOnClickListener {
                setListViewToTop()
                setSearchViewShowKeyboard()
            }
        }
    }

    fun removeFooter() {
        if (!isAppend) return
        listView.removeFooterView(searchMore)
        isAppend = false
    }


    //This method is used to change the search_more style when the non-default style is requested
    private fun changeSearchMoreStyleForBDD730M1GroupMembersFragment() {
        searchMoreBtnText.setBackgroundColor(Color.WHITE)
        if (!isAddExtraHeight) {
            addExtraHeight()
        }
    }

    //This method is used to add an extra-height footer below the list
    private fun addExtraHeight() {
        listView.addFooterView(searchMoreExtraHeight)
        isAddExtraHeight = true
    }

    private fun setListViewToTop() {
        listView.setSelection(0)
    }

    private fun setSearchViewShowKeyboard() {
        searchView.showSoftInput()
    }
}
