/*
 * Sign-up screen where a user registers by email or mobile number through a shared login panel,
 * optionally prefilled from the extras that start puts in the intent. setViews sets up the panel,
 * title, privacy text and buttons. The sign-up button and the keyboard's done action both call
 * doSignUp, which takes the panel's checked fields and goes to doEmailSignUp or doMobileSignUp.
 * Each sends its request through doLongTermTask. On success it shows a dialog whose callback
 * clears the password, saves login info and opens the verification step; on failure it only
 * records a tracking event.
 */
package com.cydador.acc.android.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.cydador.acc.android.authentication.AuthenticatorActivity_
import com.cydador.acc.android.authentication.AuthenticatorUtilsKt.buildUserEmailSignUp2ArgData
import com.cydador.acc.android.authentication.AuthenticatorUtilsKt.phoneSignUp
import com.cydador.bdd.android.ui.LoginDataUtil
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.UiUtils
import com.cydador.common.android.widget.BddPhoneNumberUtil
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.ui.AmaSettingActivity
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.PhoneNumberFormatter
import com.ralvovo.ama.util.disableInAShortTime
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.removeFromParent
import com.solrotor.abs.android.AbsCoreDataPoint

class BDD770MSignUpActivity : BaseAuthenticationActivity() {

    /**
     * These two fields together count rapid taps on the developer button and when the last counted
     * tap happened.
     */
    private var devSettingClickCount = 0
    private var devSettingLastTime: Long = 0

    internal val view_loginPanel: LoginPanelView by lazy { findViewById<LoginPanelView>(R.id.view_loginPanel) }

    private val tv_title: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    private val tv_privacyInfo: TextView by lazy { findViewById<TextView>(R.id.tv_privacyInfo) }

    private val bt_login: View by lazy { findViewById<View>(R.id.bt_login) }

    private val developer_setting: View by lazy { findViewById<View>(R.id.developer_setting) }

    private val bt_signUp: View by lazy { findViewById<View>(R.id.bt_signUp) }

    /**
     * The extras are read from the intent on every access, and they are null when start was called
     * without them.
     */
    private val extraSignUpEmail: String?
        get() = intent.getStringExtra(INTENT_SIGN_UP_EMAIL)

    private val extraSignUpPhone: String?
        get() = intent.getStringExtra(INTENT_SIGN_UP_PHONE)

    /**
     * The safe cast gives null for a missing extra or one of another type, so setViews falls back
     * to the Email tab.
     */
    private val extraTabType: LoginPanelView.TabType?
        get() = intent.getSerializableExtra(INTENT_TAB_TYPE) as? LoginPanelView.TabType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bdd770m_sign_up)
        setViews()
    }

    private fun setViews() {
        var countryCode: String? = null
        var number: String? = null
        // For example, the extra " 15551234567 " is trimmed and prefixed to "+15551234567" before
        // Phone splits it into country code and number. A missing or blank extra leaves both null,
        // so the mobile field starts empty.
        val signUpPhone = extraSignUpPhone?.trim()
        if (!signUpPhone.isNullOrBlank()) {
            var phone = signUpPhone
            // a number without a leading "+" is taken as an international number
            if (!phone.contains("+"))
                phone = "+" + phone
            var p = Phone(phone)
            countryCode = p.countryCode?.toString()
            number = p.number
        }
        view_loginPanel.init(
                this,
                listOf(LoginPanelView.TabType.Email, LoginPanelView.TabType.Mobile),
                extraTabType ?: LoginPanelView.TabType.Email,
                extraSignUpEmail,
                countryCode,
                number,
                true,
                R.string.bdd_770m_22_hint_password)

        // The keyboard's done action takes the same path as the sign-up button but does not
        // briefly disable it.
        view_loginPanel.onIMEDoneCalled = { doSignUp() }

        tv_title.text = getString(R.string.bdd_770m_1_txt_welcomeMsg, setting.brandName)
        setPrivacyText(tv_privacyInfo)

        bt_login.setOnClickListener {
            BDD771MLoginActivity.start(this@BDD770MSignUpActivity)
        }
        if (resources.getBoolean(R.bool.dev_button_flag)) {
            developer_setting.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // The first tap always counts. A later tap that comes 1000 ms or more after the
                // previous counted tap only resets the count to 0 and is not counted itself. With
                // quick taps, the toasts read "click 7 more" down to "click 1 more", and the
                // eighth tap opens the settings screen and resets the count.
                if (devSettingClickCount != 0 && currentTime - devSettingLastTime >= 1000) {
                    devSettingClickCount = 0
                } else {
                    devSettingClickCount++
                    devSettingLastTime = currentTime
                    if (devSettingClickCount == 8) {
                        devSettingClickCount = 0
                        startActivity(Intent(this@BDD770MSignUpActivity, AmaSettingActivity::class.java))
                    } else {
                        MessageUtil.showToastNoTrack(this@BDD770MSignUpActivity, "click " + (8 - devSettingClickCount) + " more")
                    }
                }
            }
        } else {
            // When the resource flag is off, the button is taken out of the layout, so it can
            // never be tapped.
            developer_setting.removeFromParent()
        }

        bt_signUp.setOnClickListener {
            // Briefly disabling the button keeps repeated taps from sending duplicate sign-up
            // requests.
            bt_signUp.disableInAShortTime()
            doSignUp()
        }
    }

    private fun doSignUp() {
        // The event is recorded with the Email source on every attempt, whichever tab is active,
        // before the fields are checked.
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUp, AbsCoreDataPoint.FromEnum114A.Email, null)

        view_loginPanel.checkFields { tabType, email, countryCode, phoneNumber, password ->

            UiUtils.hideSoftKeyboard(this)

            // The selected tab decides which request is sent; any tab other than Email or Mobile
            // does nothing.
            when (tabType) {
                LoginPanelView.TabType.Email -> doEmailSignUp(email, password)
                LoginPanelView.TabType.Mobile -> doMobileSignUp(Phone(countryCode, phoneNumber))
                else -> {
                }
            }
        }
    }

    private fun doEmailSignUp(email: String, password: String) {
        doLongTermTask(this, {
            // The request is built and sent in the task's first block, and its result is handed to
            // the block below.
            val reqData = buildUserEmailSignUp2ArgData(email, password)
            bdd771RscProxy.emailSignUp2(reqData, null)
        }) { result ->
            if (result.isSuccess) {
                val content = getString(R.string.bdd_770m_21_ppContent_emailConfirm, email)
                // Navigation waits until the user confirms the dialog. The password field is
                // cleared first, but the password is still passed on to goEmailVerification.
                MessageUtil.showDialogNoTrack(this@BDD770MSignUpActivity, content) { dialog ->
                    view_loginPanel.clearPassword()
                    dialog.dismiss()
                    LoginDataUtil.setLoginInfo(email)
                    goEmailVerification(email, password, result.entity?.userState)
                }
            } else {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUpFailed, AbsCoreDataPoint.FromEnum114A.Email, null)
            }
        }
    }

    private fun doMobileSignUp(phone: Phone) {
        doLongTermTask(this, {
            phoneSignUp(phone)
        }) {
            // A non-null entity is required because remainTime is read from it, and a null
            // remainTime becomes 0.
            if (it.isSuccess && it.entity != null) {
                // begin verification phase
                val fullPhoneNumber = phone.value
                // The dialog shows the number formatted twice, first by BddPhoneNumberUtil and
                // then by PhoneNumberFormatter, while fullPhoneNumber from phone.value goes
                // unformatted to verification.
                val s = "${phone.countryCode}"
                val phoneFormatter = BddPhoneNumberUtil
                val formated = phoneFormatter.formatPhoneNumber(s, phone.number)
                var content = getString(R.string.bdd_772m_1_ppContent_resendSent, PhoneNumberFormatter.getInstance().format(formated))
                MessageUtil.showDialogNoTrack(this@BDD770MSignUpActivity, content) { dialog ->
                    view_loginPanel.clearPassword()
                    dialog.dismiss()

                    LoginDataUtil.setLoginInfo(phoneCountryCode = phone.countryCode?.toString(), phoneNumber = phone.number)
                    goMobileVerification(fullPhoneNumber, it.entity.remainTime ?: 0)
                }
            } else {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUpFailed, AbsCoreDataPoint.FromEnum114A.Mobile, null)
            }
        }
    }

    /**
     * Opens the authenticator screen in mobile-validation mode as an added account, passing the
     * number and the remaining time.
     */
    internal fun goMobileVerification(fullPhoneNumber: String, remainTime: Int) {
        AuthenticatorActivity_.intent(this@BDD770MSignUpActivity)
                .extra("IS_ADDING_ACCOUNT", true)
                .extraAction("ACTION_MOBILE_VALIDATION")
                .fullPhoneNumber(fullPhoneNumber)
                .remainTime(remainTime)
                .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the login panel.
        view_loginPanel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val INTENT_SIGN_UP_EMAIL = "INTENT_SIGN_UP_EMAIL"
        private const val INTENT_SIGN_UP_PHONE = "INTENT_SIGN_UP_PHONE"
        private const val INTENT_TAB_TYPE = "INTENT_TAB_TYPE"

        @JvmOverloads
        @JvmStatic
        fun start(activity: Activity, tabType: LoginPanelView.TabType? = null, signUpEmail: String? = null, signUpPhone: String? = null) {
            val i = Intent(activity, BDD770MSignUpActivity::class.java)
            // NEW_TASK lets any Activity context start this screen, and CLEAR_TOP closes any
            // activities above an existing instance in the task.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.putExtra(INTENT_SIGN_UP_EMAIL, signUpEmail)
            i.putExtra(INTENT_SIGN_UP_PHONE, signUpPhone)
            // Null arguments are stored as-is, so the getters above then return null.
            i.putExtra(INTENT_TAB_TYPE, tabType)
            activity.startActivity(i)
        }
    }
}
