/*
 * Builds a buddy-search header in which a radio group picks one of four search modes, and the
 * chosen mode decides which input is shown: the plain IconSearchView or a separate phone search
 * view. Checking a radio button updates searchMode, sets the input type and hint, clears both
 * inputs and notifies the listener. A search submitted from either input goes to
 * searchViewListener as a SearchKeyword together with the current mode. Child views are found
 * lazily, so they must be accessed only after init inflates the layout.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.UserIdentityData
import com.ralvovo.ama.util.AuthenticateUtil
import com.ralvovo.ama.widget.IconSearchView

class BDDCustom737M1SearchBuddyHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    interface Listener {
        fun onRadioClicked()
        fun onSearchByKeyword(searchKeyword: SearchKeyword, searchMode: SearchMode)
    }

    interface SearchKeyword {
        val keyword: String
    }

    /**
     * Each mode's value is its radio button's id, so radioGroup.check(searchMode.value) and the
     * checkedId branches map modes to buttons directly.
     */
    enum class SearchMode(val value: Int) {
        DO_ID(R.id.bdd737m_rb_do_id),
        PHONE_NUMBER(R.id.bdd737m_rb_phone_number),
        EMAIL(R.id.bdd737m_rb_email),
        NAME(R.id.bdd737m_rb_name)
    }

    var searchViewListener: Listener? = null

    private var selfUserIdentityData: UserIdentityData? = null
    /**
     * setSelfInfoData sets this to true even when null is passed, so it records that the call
     * happened, not that data exists.
     */
    private var isSelfUserIdentityDataInitialized: Boolean = false

    fun setSelfInfoData(selfUserIdentityData: UserIdentityData?) {
        this.selfUserIdentityData = selfUserIdentityData
        isSelfUserIdentityDataInitialized = true
    }

    private val radioGroup by lazy {
        findViewById<RadioGroup>(R.id.bdd737m_rg)
    }

    /**
     * Maps each mode to its button; showNameField uses it to reach the name button.
     */
    private val radioButtons by lazy {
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

    private val phoneSearchView by lazy {
        findViewById<BDDCustom737M1SearchBuddyPhoneSearchView>(R.id.bdd737m_phone_search_view)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden name button takes no space in the group.
     */
    fun showNameField(show: Boolean) {
        radioButtons[SearchMode.NAME]?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Defaults to DO_ID, which initSearchMode selects during init.
     */
    internal var searchMode: SearchMode = SearchMode.DO_ID

    init {
        // Inflation must come first, because both init calls touch the lazily found views and
        // findViewById would return null before it.
        inflate(context, R.layout.bdd_737m_search_buddy_header, this)

        initSearchMode()
        initSearchView()
    }

    private fun initSearchMode() {
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when {
                checkedId == R.id.bdd737m_rb_do_id -> {
                    searchMode = SearchMode.DO_ID

                    searchView.setInputType(EditorInfo.TYPE_CLASS_TEXT)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_doID)))
                }

                // Phone mode sets only the phone view's hint; searchView keeps its previous input
                // type because it is hidden in this mode.
                checkedId == R.id.bdd737m_rb_phone_number -> {
                    searchMode = SearchMode.PHONE_NUMBER
                    phoneSearchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_phoneNumber)))
                }

                checkedId == R.id.bdd737m_rb_email -> {
                    searchMode = SearchMode.EMAIL

                    searchView.setInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_email)))
                }

                checkedId == R.id.bdd737m_rb_name -> {
                    searchMode = SearchMode.NAME

                    searchView.setInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS)
                    searchView.setHint(context.getString(R.string.bdd_737m_6_hint_userId, context.getString(R.string.bdd_715m_1_listItem_displayName)))
                }
            }

            // Both inputs are cleared on every mode change, so text typed for one mode is never
            // searched under another.
            phoneSearchView.clean()
            phoneSearchView.toggleActionButton(false)

            searchView.clean()
            searchView.toggleActionButton(false)

            showSearchViewByMode()

            searchViewListener?.onRadioClicked()
        }
        // Selecting the starting mode runs the listener above if the check state changes, applying
        // that mode's hint and visibility; searchViewListener is still null at this point in init.
        radioGroup.check(searchMode.value)
    }

    private fun initSearchView() {
        searchView.attachSimpleWatcher()
        searchView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Only the search IME action is forwarded; returning false still lets the default
                // editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchViewListener?.onSearchByKeyword(
                        // keyword is read from the search view when requested
                        object : SearchKeyword {
                            override val keyword: String
                                get() {
                                    // Trims surrounding whitespace at each read, so '  abc '
                                    // yields 'abc'.
                                    return searchView.getSearchInputText().trim().toString()
                                }
                        },
                        searchMode
                    )
                }
                return false
            }
        })

        AuthenticateUtil.setIDAcceptanceChars(searchView.getSearchInputView())
        AuthenticateUtil.setIDTransformationMethod(searchView.getSearchInputView())
        phoneSearchView.listener = object : BDDCustom737M1SearchBuddyPhoneSearchView.Listener {
            override fun onSearchByKeyword(countryCode: CharSequence, phoneNumber: CharSequence) {
                // Country code and number are trimmed separately and joined with no separator, so
                // '+1 ' and ' 5550100' become '+15550100'.
                val keyword = object : SearchKeyword {
                    override val keyword: String
                        get() = countryCode.trim().toString() + phoneNumber.trim().toString()
                }
                // searchMode is read when the callback runs; the phone view is shown only in
                // PHONE_NUMBER mode, so that is normally the mode sent.
                searchViewListener?.onSearchByKeyword(keyword, searchMode)
            }
        }
    }

    /**
     * Only PHONE_NUMBER uses the phone view; the other three modes share searchView.
     */
    private fun showSearchViewByMode() {
        if (searchMode == SearchMode.PHONE_NUMBER) {
            searchView.visibility = View.GONE
            phoneSearchView.show()
        } else {
            searchView.visibility = View.VISIBLE
            phoneSearchView.hide()
        }
    }
}
