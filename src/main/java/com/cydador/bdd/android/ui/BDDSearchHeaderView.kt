/*
 * Provides a search header with a radio group that picks one of four search modes, a text search
 * field, a separate phone-number search view and an info line. Init inflates the layout, then
 * wires the radio group and then the two inputs; the lazy view lookups depend on that inflation
 * having already happened. Selecting a mode updates searchMode, resets both inputs, swaps which
 * input is visible and hides the info line. A search from either input reaches searchViewListener
 * as a SearchKeyword, together with the mode that is current at that moment.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.ralvovo.ama.util.AuthenticateUtil
import com.ralvovo.ama.widget.IconSearchView

class BDDSearchHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each value holds the view id of its radio button, which is used both to look up the button
     * and to check it.
     */
    enum class SearchMode(val value: Int) {
        DO_ID(R.id.bdd737m_rb_do_id), PHONE_NUMBER(R.id.bdd737m_rb_phone_number), EMAIL(R.id.bdd737m_rb_email),
        NAME(R.id.bdd737m_rb_name)
    }

    /**
     * The keyword is computed when getKeyword is called, not when the search fires, so it reflects
     * the input text at that later time.
     */
    interface SearchKeyword {
        fun getKeyword(): String
    }

    interface Listener {
        fun onSearchByKeyword(searchKeyword: SearchKeyword, searchMode: SearchMode)
        fun onRadioClicked()
    }

    var searchViewListener: Listener? = null

    private val radioGroup: RadioGroup by lazy {
        findViewById<RadioGroup>(R.id.bdd737m_rg)
    }
    private val radioButtons: HashMap<SearchMode, RadioButton> by lazy {
        hashMapOf(
                SearchMode.DO_ID to findViewById<RadioButton>(SearchMode.DO_ID.value),
                SearchMode.PHONE_NUMBER to findViewById<RadioButton>(SearchMode.PHONE_NUMBER.value),
                SearchMode.EMAIL to findViewById<RadioButton>(SearchMode.EMAIL.value),
                SearchMode.NAME to findViewById<RadioButton>(SearchMode.NAME.value)
        )
    }
    internal val searchView: IconSearchView by lazy {
        findViewById<IconSearchView>(R.id.bdd737m_search_view)
    }
    private val phoneSearchView: BDDCustom737M1SearchBuddyPhoneSearchView by lazy {
        findViewById<BDDCustom737M1SearchBuddyPhoneSearchView>(R.id.bdd737m_phone_search_view)
    }
    private val infoTv: TextView by lazy {
        findViewById<TextView>(R.id.bdd737m_info)
    }

    /**
     * Defaults to DO_ID; the radio group's listener is the only place that changes it.
     */
    private var searchMode = SearchMode.DO_ID

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_header, this)
        initSearchMode()
        initSearchView()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        phoneSearchView?.handleActivityResult(requestCode, resultCode, data)
    }

    private fun initSearchMode() {
        // Phone mode only updates the phone view's hint and leaves the text field's input type as
        // it was; showSearchViewByMode hides the text field in that mode.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.bdd737m_rb_do_id -> {
                    searchMode = SearchMode.DO_ID
                    searchView.setInputType(InputType.TYPE_CLASS_TEXT)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_doID)))
                }
                R.id.bdd737m_rb_phone_number -> {
                    searchMode = SearchMode.PHONE_NUMBER
                    phoneSearchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_phoneNumber)))
                }
                R.id.bdd737m_rb_email -> {
                    searchMode = SearchMode.EMAIL
                    searchView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_email)))
                }
                R.id.bdd737m_rb_name -> {
                    searchMode = SearchMode.NAME
                    searchView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_displayName)))
                }
            }
            // Both inputs are cleared and their action buttons turned off on every switch, so text
            // typed for one mode is not carried into another.
            phoneSearchView.clean()
            phoneSearchView.toggleActionButton(false)
            searchView.clean()
            searchView.toggleActionButton(false)
            showSearchViewByMode()
            refreshInfo()
            // During init searchViewListener is still null, so the first selection notifies no
            // one.
            searchViewListener?.onRadioClicked()
        }
        // Selects the default mode; when this changes the checked id, the listener above runs and
        // applies that mode's input type, hint and visibility.
        radioGroup.check(searchMode.value)
    }

    private fun initSearchView() {
        searchView.attachSimpleWatcher()
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchViewListener?.onSearchByKeyword(object : SearchKeyword {
                    override fun getKeyword(): String = searchView.searchInputText.trim().toString()
                }, searchMode)
            }
            false
        }
        AuthenticateUtil.setIDAcceptanceChars(searchView.searchInputView)
        AuthenticateUtil.setIDTransformationMethod(searchView.searchInputView)
        phoneSearchView.listener = object : BDDCustom737M1SearchBuddyPhoneSearchView.Listener {
            override fun onSearchByKeyword(countryCode: CharSequence, phoneNumber: CharSequence) {
                searchViewListener?.onSearchByKeyword(
                        object : SearchKeyword {
                            // The trimmed parts are joined with no separator; for example, country
                            // code "+1" and number " 5551234 " give "+15551234".
                            override fun getKeyword(): String = "${countryCode.trim()}${phoneNumber.trim()}"
                        },
                        searchMode)
            }
        }
    }

    private fun showSearchViewByMode() {
        if (searchMode == SearchMode.PHONE_NUMBER) {
            searchView.visibility = View.GONE
            phoneSearchView.show()
        } else {
            searchView.visibility = View.VISIBLE
            phoneSearchView.hide()
        }
    }

    fun showNameField(show: Boolean) {
        // Only the button's visibility changes; the current search mode stays as it was.
        radioButtons.get(SearchMode.NAME)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun refreshInfo() {
        // Same as showInfo(false): it hides the info line but keeps its text.
        showInfo(false)
    }

    fun setInfo(charSequence: CharSequence) {
        infoTv.text = charSequence
        infoTv.visibility = View.VISIBLE
    }

    fun showInfo(show: Boolean) {
        infoTv.visibility = if (show) View.VISIBLE else View.GONE
    }
}
