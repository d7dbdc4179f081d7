/*
 * Runs member login by email or mobile number with a password, and hands federated logins to a
 * separate authenticator screen. setViews wires a LoginPanelView. Tab changes show or hide the
 * forget-password and login buttons. The keyboard done action or the login button runs doLogin,
 * which takes the panel's field values through checkFields and passes them to doMemberLogin. That
 * method calls memberLogin in the background. On success it saves the login id and either opens
 * profile setup or calls onLoginSuccess. On failure it tracks the attempt and routes the error.
 */
package com.cydador.acc.android.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.cydador.acc.android.authentication.AuthenticatorActivity_
import com.cydador.acc.android.authentication.AuthenticatorUtilsKt.buildUserMemberLoginArgData
import com.cydador.acc.android.data.UserStateFsm
import com.cydador.bdd.android.ui.LoginDataUtil
import com.cydador.bdd.android.ui.UserLoginEntity
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.LoginType
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.disableInAShortTime
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.SkyServiceUtil
import com.solrotor.abs.android.AbsCoreDataPoint

class BDD771MLoginActivity: BaseAuthenticationActivity() {

    companion object {
        private const val INTENT_TAB_TYPE = "INTENT_TAB_TYPE"

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, tabType: LoginPanelView.TabType? = null) {
            Intent(activity, BDD771MLoginActivity::class.java).apply {
                // With CLEAR_TOP, if an instance is already in the task, the activities above it
                // are closed instead of a second copy being stacked.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // A null tabType is stored too; extraTabType then reads null and setViews falls
                // back to the Email tab.
                putExtra(INTENT_TAB_TYPE, tabType)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Read from the intent on every access; the safe cast yields null when the extra is absent or
     * of another type.
     */
    private val extraTabType: LoginPanelView.TabType?
        get() = intent.getSerializableExtra(INTENT_TAB_TYPE) as? LoginPanelView.TabType
    /**
     * These lazy lookups must first be touched after setContentView, which is why onCreate sets
     * the layout before calling setViews.
     */
    private val view_loginPanel: LoginPanelView by lazy { findViewById(R.id.view_loginPanel) }
    private val bt_forgetPassword: View by lazy { findViewById(R.id.bt_forgetPassword) }
    private val bt_login: View by lazy { findViewById(R.id.bt_login) }
    private val tv_privacyInfo: TextView by lazy { findViewById(R.id.tv_privacyInfo) }
    private val bt_back: View by lazy { findViewById(R.id.bt_back) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bdd771m_login)
        setViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so the panel can handle results of screens it started.
        view_loginPanel.onActivityResult(requestCode, resultCode, data)
    }

    private fun setViews() {
        // Prefills the panel with the entity that doMemberLogin saved after the last successful
        // login.
        val userLoginEntity = LoginDataUtil.getLoginEntity(this)
        view_loginPanel.init(
            this,
            listOf(LoginPanelView.TabType.Email, LoginPanelView.TabType.Mobile, LoginPanelView.TabType.Others),
            extraTabType ?: LoginPanelView.TabType.Email,
            userLoginEntity.email,
            userLoginEntity.countryCode,
            userLoginEntity.phoneNumber
        )
        // The Others tab hides both buttons, because doLogin does nothing for that tab.
        view_loginPanel.onTabChanged = {
            bt_forgetPassword.show(it `in` arrayOf(LoginPanelView.TabType.Email, LoginPanelView.TabType.Mobile))
            bt_login.show(it `in` arrayOf(LoginPanelView.TabType.Email, LoginPanelView.TabType.Mobile))
        }
        // The keyboard path skips the disableInAShortTime call that the login button makes.
        view_loginPanel.onIMEDoneCalled = { doLogin() }
        view_loginPanel.onFacebookLoginClicked = { goFacebookLogin() }
        view_loginPanel.onGoogleLoginClicked = { goGoogleLogin() }
        view_loginPanel.onWeChatLoginClicked = { goWeChatLogin() }
        setPrivacyText(tv_privacyInfo)
        bt_back.setOnClickListener { finish() }
        bt_forgetPassword.setOnClickListener {
            // Any tab other than Email takes the mobile branch; the button is only shown on Email
            // or Mobile.
            if (view_loginPanel.getCurrentTab == LoginPanelView.TabType.Email) {
                goForgetEmailPassword(view_loginPanel.email)
            } else {
                goForgetMobilePassword(view_loginPanel.fullPhoneNumber)
            }
        }
        bt_login.setOnClickListener {
            it.disableInAShortTime()
            doLogin()
        }
    }

    private fun doLogin() {
        view_loginPanel.checkFields { tabType, email, countryCode, phoneNumber, password ->
            UiUtils.hideSoftKeyboard(this)

            // For the Others tab no request is made.
            when (tabType) {
                LoginPanelView.TabType.Email -> doMemberLogin(tabType, email, password)
                // The mobile login id is the combined Phone value; doMemberLogin parses it back
                // with Phone(loginId) when saving it.
                LoginPanelView.TabType.Mobile -> doMemberLogin(tabType, Phone(countryCode, phoneNumber).value, password)
                else -> {}
            }
        }
    }

    private fun doMemberLogin(tabType: LoginPanelView.TabType, loginId: String, password: String) {
        // Used only as the tracking label for success and failure events.
        val loginType = if (tabType == LoginPanelView.TabType.Email)
            AbsCoreDataPoint.FromEnum114A.Email
        else
            AbsCoreDataPoint.FromEnum114A.Mobile

        // The first lambda performs the request and the second receives its result.
        doLongTermTask(this, {
            // Automatic REST error handling is turned off, so failures reach the else branch
            // below.
            val ids = Ids().autoHandleRestException(false)
            val data = buildUserMemberLoginArgData(this, loginId, password)
            bdd771RscProxy.memberLogin(data, ids)
        }) {
            if (it.isSuccess) {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginSuccess, loginType, null)
                // A fresh entity replaces the saved one and only the used tab's fields are set, so
                // the other tab's prefill is cleared.
                LoginDataUtil.setLoginEntity(
                    this, UserLoginEntity().apply {
                        if (tabType == LoginPanelView.TabType.Email) {
                            email = loginId
                        } else {
                            val phone = Phone(loginId)
                            countryCode = phone.countryCode.toString()
                            phoneNumber = phone.number
                        }
                    }
                )
                // An account still in SetupProfile goes to profile setup with the same credentials
                // instead of finishing the login.
                if (it.entity.userState == UserStateFsm.SetupProfile) {
                    if (tabType == LoginPanelView.TabType.Email) {
                        goSetupProfile(email = loginId, password = password)
                    } else {
                        goSetupProfile(fullPhoneNumber = loginId, password = password)
                    }
                } else {
                    onLoginSuccess(it.entity, if (tabType == LoginPanelView.TabType.Email) LoginType.Self else LoginType.Mobile)
                }
            } else {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginFailed, loginType, null)
                // error 2904 on an email login goes to email verification: the account is New
                if (it.restException?.errorCode == 2904 && tabType == LoginPanelView.TabType.Email) {
                    goEmailVerification(loginId, password, UserStateFsm.New)
                } else {
                    // Any other failure is shown through SkyServiceUtil, but only when a
                    // restException is present; otherwise nothing is shown.
                    it.restException?.let { ex ->
                        SkyServiceUtil.handleException(this, ex)
                    }
                }
            }
        }
    }

    /**
     * The three federated logins differ only in the action string they pass with
     * isFederalLogin(true).
     */
    private fun goFacebookLogin() {
        AuthenticatorActivity_.intent(this)
            .extraAction("ACTION_FB_LOGIN")
            .isFederalLogin(true)
            .start()
    }

    private fun goGoogleLogin() {
        AuthenticatorActivity_.intent(this)
            .extraAction("ACTION_GO_LOGIN")
            .isFederalLogin(true)
            .start()
    }

    private fun goWeChatLogin() {
        AuthenticatorActivity_.intent(this)
            .extraAction("ACTION_WECHAT_LOGIN")
            .isFederalLogin(true)
            .start()
    }

    /**
     * Callers set exactly one of email or fullPhoneNumber, according to the tab used;
     * IS_ADDING_ACCOUNT is always true here.
     */
    private fun goSetupProfile(email: String? = null, fullPhoneNumber: String? = null, password: String) {
        AuthenticatorActivity_.intent(this)
            .extra("IS_ADDING_ACCOUNT", true)
            .extraAction("ACTION_SETUP_PROFILE")
            .email(email)
            .fullPhoneNumber(fullPhoneNumber)
            .password(password)
            .start()
    }

    /**
     * Receives the panel's current email as typed, which may be empty, so the next screen can
     * prefill it.
     */
    private fun goForgetEmailPassword(email: String? = null) {
        AuthenticatorActivity_.intent(this)
            .extraAction("ACTION_FORGET_EMAIL_PASSWORD")
            .email(email)
            .start()
    }

    private fun goForgetMobilePassword(fullPhoneNumber: String? = null) {
        AuthenticatorActivity_.intent(this)
            .extraAction("ACTION_FORGET_MOBILE_PASSWORD")
            .fullPhoneNumber(fullPhoneNumber)
            .start()
    }

}
