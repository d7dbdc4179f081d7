/*
 * A ConstraintLayout that inflates a login panel with email, phone and federated-login tabs,
 * checks the entered credentials and reports outcomes through nullable callback properties. The
 * host must call init() after construction: it sets the password-hiding flag, picks and displays
 * the starting tab, strips disabled tabs from the TabLayout and fills the fields. Afterwards, tab
 * selection goes through onTabSelectedListener, which clears errors, calls displayTab and then
 * onTabChanged. checkFields validates only what currentTab shows and calls onPassed when every
 * check passes. Country-picker results must be forwarded to onActivityResult, which updates the
 * shared regionCode.
 */
package com.cydador.acc.android.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.belvalia.bdd.wxapi.WeChatClient
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.app.CountryRetrieverImpl
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.cydador.bdd.android.util.UiUtils
import com.cydador.common.android.widget.BddPhoneNumberUtil
import com.google.android.material.tabs.TabLayout
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.util.AuthenticateUtil
import com.ralvovo.ama.util.CountryUtils
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.toNotBlankOrNull
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity

/**
 * A Login Panel with tabs for email login, phone number login and other login options.
 *
 * Clients are required to call the init() function.
 */
class LoginPanelView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Resolved on first access, which registers the tab listener; initTabLayout is the first
     * reader, so selectTab there already reaches the listener.
     */
    private val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.tl_tabLayout).apply {
            addOnTabSelectedListener(onTabSelectedListener)
        }
    }
    /**
     * Every child view is looked up lazily, which works because the init block inflates the layout
     * before any of them is read.
     */
    private val etEmail: EditText by lazy { findViewById<EditText>(R.id.et_email) }
    private val tvCountryCode: TextView by lazy { findViewById<TextView>(R.id.tv_countryCode) }
    private val etPhoneNumber: EditText by lazy { findViewById<EditText>(R.id.et_phoneNumber) }
    private val groupPhoneNumberFields: Group by lazy { findViewById<Group>(R.id.group_phoneNumberFields) }
    private val viewPhoneNumberBackground: View by lazy { findViewById<View>(R.id.view_phoneNumberBackground) }
    private val cbShowPassword: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_showPassword) }
    private val etPassword: EditText by lazy { findViewById<EditText>(R.id.et_password) }
    private val tvAccountFieldsError: TextView by lazy { findViewById<TextView>(R.id.tv_AccountFieldsError) }
    private val tvPasswordFieldsError: TextView by lazy { findViewById<TextView>(R.id.tv_PasswordFieldsError) }

    private val tvFacebookLogin: View by lazy {
        findViewById<View>(R.id.tv_loginViaFacebook)
    }

    private val btFacebookLogin: View by lazy {
        findViewById<View>(R.id.bt_loginViaFacebook)
    }

    private val tvGoogleLogin: View by lazy {
        findViewById<View>(R.id.tv_loginViaGoogle)
    }

    private val btGoogleLogin: View by lazy {
        findViewById<View>(R.id.bt_loginViaGoogle)
    }

    private val tvWeChatLogin: View by lazy {
        findViewById<View>(R.id.tv_loginViaWeChat)
    }

    private val btWeChatLogin: View by lazy {
        findViewById<View>(R.id.bt_loginViaWeChat)
    }

    private val tvNoFederalLoginOptionAvailable: View by lazy {
        findViewById<View>(R.id.tv_noFederalLoginOptionAvailable)
    }

    /**
     * initTabLayout maps the tab at position i to values()[i], so the declaration order must match
     * the tab order in the layout and the layout may hold at most three tabs.
     */
    enum class TabType(val resId: Int) {
        Email(R.id.tab_email), Mobile(R.id.tab_phone), Others(R.id.tab_others)
    }

    /**
     * Invoked by the matching button's click listener, which initFieldViews installs.
     */
    var onFacebookLoginClicked: (() -> Unit)? = null

    var onGoogleLoginClicked: (() -> Unit)? = null

    var onWeChatLoginClicked: (() -> Unit)? = null

    /**
     * Fired when the password field reports IME_ACTION_DONE.
     */
    var onIMEDoneCalled: (() -> Unit)? = null

    /**
     * Listener to handle [TabType] changed through either user action or programmatically
     */
    var onTabChanged: ((tab: TabType) -> Unit)? = null

    /**
     * Duplicate-free copy of the tabs passed to init; initTabLayout fills it, so it must run
     * before initFieldViews, which reads it.
     */
    private var enabledTabTypes: List<TabType> = emptyList()
    /**
     * Assigned in initFieldViews only when Mobile is enabled, and again on each country-picker
     * result; the country-code click listener reads it.
     */
    private lateinit var regionCode: String
    private var hidePasswordFieldInMobile: Boolean = false

    /**
     * Changed only by displayTab; checkFields reads it to decide which fields to validate.
     */
    internal var currentTab = TabType.Email

    init {
        LayoutInflater.from(context).inflate(R.layout.view_login_panel, this, true)
    }

    // Federal login -----------------------------------------------------------------------------

    private var isLocationInChina: Boolean? = null

    /**
     * Built once, on the first read of isWeChatInstalled.
     */
    private val weChatClient: WeChatClient by lazy(LoginPanelViewWeChatClientFactory(context))

    /**
     * Re-evaluated on every displayTab call, so an install or removal shows up on the next tab
     * switch.
     */
    private val isWeChatInstalled: Boolean
        get() = weChatClient.checkWechatInstalled()

    private val isGooglePlayServiceAvailable: Boolean
        get() = GooglePlayServiceUtil.isGooglePlayServiceAvailable(context)

    // --------------------------------------------------------------------------------------------

    fun init(
        activity: Activity,
        enabledTabTypes: Collection<TabType>,
        defaultSelectedTabType: TabType,
        email: String? = null,
        countryCode: String? = null,
        phone: String? = null,
        hidePasswordFieldInMobile: Boolean = false,
        passwordHint: Int = R.string.bdd_771m_1_hint_enterPassword
    ) {
        this.hidePasswordFieldInMobile = hidePasswordFieldInMobile
        val selectedTabType = when {
            email.isNotNullOrBlank() -> TabType.Email
            phone.isNotNullOrBlank() -> TabType.Mobile
            else -> defaultSelectedTabType
        }

        // Called directly because selectTab on a tab that is already selected only reaches
        // onTabReselected, which does nothing, so the listener would not show the right fields.
        displayTab(selectedTabType)
        initTabLayout(enabledTabTypes, selectedTabType)
        initFieldViews(activity, email, countryCode, phone, passwordHint)

        // Federal login options depend on the user's location
        if (enabledTabTypes.contains(TabType.Others)) {
            // Look up the location in background, then update the UI
            bgSilent {
                // Stays null until this lookup finishes, and displayTab hides the Facebook option
                // while it is null.
                isLocationInChina = CountryRetrieverImpl.isLocateAtChina()
                // The lookup runs off the main thread, so the block built from this view is handed
                // to threadUI to run on the UI thread.
                threadUI(LoginPanelViewRedrawOthersTabBlock(this@LoginPanelView))
            }
        }
    }

    private fun initTabLayout(enabledTabTypes: Collection<TabType>, selectedTabType: TabType) {
        // The caller's collection is still the one used for the membership checks below;
        // duplicates do not change those checks.
        this.enabledTabTypes = enabledTabTypes.distinct().toList()

        val removedTabs = mutableListOf<TabLayout.Tab>()
        var selectedTab: TabLayout.Tab? = null

        // Tags each kept tab with its TabType, so the listener can tell tabs apart once some are
        // removed.
        for (i in 0 until tabLayout.tabCount) {
            val typeByIndex = TabType.values()[i]
            // A missing tab at this index is skipped and is neither tagged nor removed.
            val tab = tabLayout.getTabAt(i) ?: continue
            // Set tab type to the tag field
            if (enabledTabTypes.contains(typeByIndex)) {
                tab.tag = typeByIndex
                if (typeByIndex == selectedTabType) {
                    selectedTab = tab
                }
            } else {
                removedTabs.add(tab)
            }
        }
        // Tabs are removed only after the loop, so positions stay aligned with TabType indices
        // while iterating.
        for (tab in removedTabs) {
            tabLayout.removeTab(tab)
        }
        // If the requested tab is disabled, nothing is selected here and the TabLayout keeps
        // whatever selection it already has.
        if (selectedTab != null) {
            tabLayout.selectTab(selectedTab)
        }
    }

    internal fun displayTab(tabType: TabType) {
        currentTab = tabType
        val isEmail = tabType == TabType.Email
        val isMobile = tabType == TabType.Mobile
        val isOthers = tabType == TabType.Others

        etEmail.show(isEmail)
        groupPhoneNumberFields.show(isMobile)
        // For example, Mobile with hidePasswordFieldInMobile true hides both the password field
        // and its show-password box.
        etPassword.show(isEmail || (isMobile && !hidePasswordFieldInMobile))

        cbShowPassword.show(isEmail || (isMobile && !hidePasswordFieldInMobile))

        // Requires an explicit false, so an unknown location (null) hides Facebook.
        val showFacebookLogin = isOthers && isLocationInChina == false
        val showGoogleLogin = isOthers && isGooglePlayServiceAvailable
        val showWeChatLogin = isOthers && isWeChatInstalled
        tvFacebookLogin.show(showFacebookLogin)
        tvGoogleLogin.show(showGoogleLogin)
        tvWeChatLogin.show(showWeChatLogin)
        // Shown on the Others tab only when none of the three federated options qualifies.
        tvNoFederalLoginOptionAvailable.show(isOthers && !showFacebookLogin && !showGoogleLogin && !showWeChatLogin)
    }

    private fun initFieldViews(
        activity: Activity,
        email: String? = null,
        countryCode: String? = null,
        phone: String? = null,
        passwordHint: Int
    ) {
        // Only enabled tabs get their fields filled; Others needs no setup.
        enabledTabTypes.forEach {
            when (it) {
                TabType.Email -> {
                    // Set email field with email as default value
                    etEmail.setText(email)
                }
                TabType.Mobile -> {
                    // For example, if the country code is blank, the dial code of the default
                    // region is shown instead.
                    regionCode = CountryUtils.getDefaultRegionCode(context)
                    // Set country code field with country code or default code
                    tvCountryCode.setText(
                        countryCode.toNotBlankOrNull() ?: CountryUtils.getCountryCode(regionCode).toString()
                    )
                    // The picker starts from the current regionCode; its result comes back through
                    // onActivityResult.
                    tvCountryCode.setOnClickListener {
                        Starter.startCountryPicker(activity, true, regionCode)
                    }

                    // Set phone number field with phone default value
                    etPhoneNumber.setText(phone)
                }
                TabType.Others -> {
                    // Nothing to be initiated for others
                }
            }
        }

        etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onIMEDoneCalled?.invoke()
            }

            // Returning false leaves the action unconsumed, so the system's default handling for
            // Done still runs.
            return@setOnEditorActionListener false
        }

        etPassword.setHint(passwordHint)
        cbShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            UiUtils.togglePassword(etPassword, isChecked)
        }

        // Unlike the per-tab setup above, this fills the field even when the Email tab is
        // disabled, as long as the value is non-null.
        if (email != null) {
            etEmail.setText(email)
        }

        if (phone != null) {
            etPhoneNumber.setText(phone)
        }

        btFacebookLogin.setOnClickListener {
            onFacebookLoginClicked?.invoke()
        }

        btGoogleLogin.setOnClickListener {
            onGoogleLoginClicked?.invoke()
        }

        btWeChatLogin.setOnClickListener {
            onWeChatLoginClicked?.invoke()
        }
    }

    /**
     * Returns the raw text, untrimmed, or null when the text is blank.
     */
    val email: String?
        get() = etEmail.text.toString().takeIf { it.isNotBlank() }

    /**
     * Null when the number field is blank; otherwise the shown country code and the number are
     * combined through Phone.
     */
    val fullPhoneNumber: String?
        get() = etPhoneNumber.text.toString()
            .takeIf { it.isNotBlank() }?.let {
                Phone(tvCountryCode.text.toString(), it).value
            }

    val getCurrentTab: TabType
        get() {
            return currentTab
        }

    /**
     * Restores the normal backgrounds that showError replaced and hides both error labels.
     */
    private fun clearErrors() {
        tvAccountFieldsError.hide()
        tvPasswordFieldsError.hide()
        etEmail.background = ContextCompat.getDrawable(context, R.drawable.background_login_edit_text)
        viewPhoneNumberBackground.background = ContextCompat.getDrawable(context, R.drawable.background_login_edit_text)
        etPassword.background = ContextCompat.getDrawable(context, R.drawable.background_login_edit_text)
        // Padding is set again after the background swap: 12dp left, 10dp top and bottom, and a
        // wider 44dp on the right.
        etPassword.setPadding(
            UiUtils.getPxFromDp(context, 12).toInt(),
            UiUtils.getPxFromDp(context, 10).toInt(),
            UiUtils.getPxFromDp(context, 44).toInt(),
            UiUtils.getPxFromDp(context, 10).toInt()
        )
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs without a TabType tag are ignored, so no errors are cleared and no callback
            // fires.
            val type = tab.tag.takeIf { it is TabType } as? TabType ?: return
            clearErrors()
            displayTab(type)
            onTabChanged?.invoke(type)
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown. The account checks apply
     * only to the Email and Mobile tabs, so on Others only the password checks run. For example,
     * on Mobile with the password hidden, a valid number passes whatever the password field holds.
     */
    fun checkFields(onPassed: (_: TabType, email: String, countryCode: String, mobile: String, password: String) -> Unit) {
        clearErrors()
        val email: String = etEmail.text.toString().trim()
        val countryCode: String = tvCountryCode.text.toString()
        var mobile: String = etPhoneNumber.text.toString().trim()
        var password: String = etPassword.text.toString()


        if (currentTab == TabType.Email && email.isBlank()) {
            // Email and phone inputs are trimmed before checking; the password is checked as
            // typed.
            showError(tvAccountFieldsError, R.string.bdd_system_common_msg_emptyEmail, etEmail)
        } else if (currentTab == TabType.Email && !Email.isEmailValid(email)) {
            showError(tvAccountFieldsError, R.string.bdd_system_common_msg_invalidEmail, etEmail)
        } else if (currentTab == TabType.Mobile && mobile.isBlank()) {
            showError(tvAccountFieldsError, R.string.bdd_system_common_msg_emptyPhone, viewPhoneNumberBackground)
        } else if (currentTab == TabType.Mobile && countryCode.isBlank()) {
            showError(tvAccountFieldsError, R.string.bdd_system_common_msg_emptyCountryCode, viewPhoneNumberBackground)
        } else if (currentTab == TabType.Mobile && !BddPhoneNumberUtil.isValidNumber(countryCode, mobile)) {
            showError(tvAccountFieldsError, R.string.bdd_system_common_msg_invalidPhone, viewPhoneNumberBackground)
        } else if (hidePasswordFieldInMobile && currentTab == TabType.Mobile) {
            // Skips both password checks, because that field is hidden on this tab.
            onPassed(currentTab, email, countryCode, mobile, password)
        } else if (password.isBlank()) {
            showError(tvPasswordFieldsError, R.string.bdd_system_common_msg_emptyPw, etPassword)
        } else if (!AuthenticateUtil.validatePassword(password)) {
            // The message shown is the new-password rule text, which covers a password that fails
            // AuthenticateUtil.validatePassword.
            showError(tvPasswordFieldsError, R.string.bdd_724m_1_info_newPassword, etPassword)
        } else {
            onPassed(currentTab, email, countryCode, mobile, password)
        }
    }

    /**
     * Marks the offending field with the error background; clearErrors undoes this on the next
     * check or tab change.
     */
    private fun showError(errorTextView: TextView, errorStringRes: Int, backgroundView: View) {
        errorTextView.setText(errorStringRes)
        errorTextView.show()
        backgroundView.background = ContextCompat.getDrawable(context, R.drawable.background_login_edit_text_error)
    }

    fun clearPassword() {
        etPassword.setText(null)
    }

    /**
     * Results other than RESULT_OK are ignored, and so are request codes other than the country
     * picker's.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            RequestCodeStore.RESULT_COUNTRY_PICKER -> {
                // A missing extra or one of another type ends handling silently, leaving the code
                // unchanged.
                val country: CountryPickerViewActivity.CountryData = data?.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData)
                    ?.takeIf { it is CountryPickerViewActivity.CountryData }
                    ?.let { it as CountryPickerViewActivity.CountryData }
                    ?: return
                // Stored so the next picker launch starts from the chosen region.
                regionCode = country.regionCode
                tvCountryCode.setText(CountryUtils.getCountryCode(regionCode).toString())
            }
        }
    }
}
