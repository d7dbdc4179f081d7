/*
 * A phone-number search bar with a country selector beside the search box. At startup the selector
 * label shows the device's default region and its calling code. Tapping the selector opens the
 * country picker, and the host must pass its activity results to handleActivityResult so the
 * chosen country replaces regionCode and the label. A search action on the keyboard sends the
 * label text and the typed number to the listener.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.Starter
import com.ralvovo.ama.util.CountryUtils
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.logger
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity
import com.ralvovo.ama.widget.IconSearchView

class BDDCustom737M1SearchBuddyPhoneSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    interface Listener {
        /**
         * The countryCode argument is the whole selector label, that is the country name, a space
         * and the code, not only the number.
         */
        fun onSearchByKeyword(countryCode: CharSequence, phoneNumber: CharSequence)
    }

    private val countryCodeView by lazy { findViewById<View>(R.id.bdd737m_country_select) }
    private val countryCodeText by lazy { findViewById(R.id.bdd737m_country_select_text) as TextView }
    private val phoneSearchView by lazy { findViewById<IconSearchView>(R.id.bdd737m_phone_search) }

    /**
     * Starts as the device default and is replaced by each accepted picker result. It is passed to
     * the picker as the current selection.
     */
    var regionCode: String? = null
    var listener: Listener? = null

    init {
        // The layout must be inflated before the init calls, because the lazy views look
        // themselves up on first use.
        ConstraintLayout.inflate(context, R.layout.bdd_737m_search_buddy_phone_search, this)
        initCountryCode()
        initSearchView()
    }

    private fun initCountryCode() {
        countryCodeView.setOnClickListener {
            Starter.startCountryPicker(context, true, regionCode)
        }

        regionCode = CountryUtils.getDefaultRegionCode(context)
        // init default country code
        val countryName = CountryUtils.getCountryNameFromEnum(regionCode, context)
        // For example, a country name N and calling code 81 give the label "N 81".
        countryCodeText.text = String.format("%s %s", countryName, CountryUtils.getCountryCode(regionCode).toString())
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.debug("handleActivityResult")
        // Other request codes and cancelled results are ignored. So are a null intent and an extra
        // that is not CountryData.
        if (requestCode == RequestCodeStore.RESULT_COUNTRY_PICKER && resultCode == Activity.RESULT_OK) {
            logger.debug("handleActivityResult RESULT_OK")
            data ?: return

            (data.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData) as? CountryPickerViewActivity.CountryData)?.also {
                logger.debug("handleActivityResult countryData ")
                regionCode = it.regionCode
                countryCodeText.text = String.format("%s %s", it.countryName, it.countryCode.toString())
            }
        }
    }

    private fun initSearchView() {
        phoneSearchView.apply {
            setHint(context.getString(
                R.string.bdd_737m_6_hint_userId,
                context.getString(R.string.bdd_715m_1_listItem_phoneNumber)))
            attachSimpleWatcher()

            // Only IME_ACTION_SEARCH reaches the listener. Returning false leaves the action
            // unconsumed, so the editor's default handling still runs.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener?.onSearchByKeyword(countryCodeText.text, v.text)
                }
                false
            }
        }
    }

    fun show() {
        // The container and both children are set together, so show undoes every change that hide
        // makes.
        visibility = View.VISIBLE
        countryCodeView.visibility = View.VISIBLE
        phoneSearchView.visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
        countryCodeView.visibility = View.GONE
        phoneSearchView.visibility = View.GONE
    }

    fun clean() {
        phoneSearchView.clean()
    }

    fun toggleActionButton(toggle: Boolean) {
        phoneSearchView.toggleActionButton(toggle)
    }

    fun setHint(hint: String) {
        phoneSearchView.setHint(hint)
    }

}
