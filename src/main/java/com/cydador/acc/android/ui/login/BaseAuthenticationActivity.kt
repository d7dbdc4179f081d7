/*
 * Base activity for the sign-in screens. On creation it styles the status bar, and on each resume
 * it leaves for the data sync screen if the account manager already reports a logged-in user. It
 * shows the sign-up sentence with two clickable links, for terms and privacy. A click takes the
 * URL from the companion cache, or fetches the system config first to fill that cache, then opens
 * the page in a web fragment hosted by a single-fragment activity. Subclasses call
 * goEmailVerification to start email validation and onLoginSuccess after a sign-in.
 */
package com.cydador.acc.android.ui.login

import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.cydador.acc.android.authentication.AuthenticatorActivity_
import com.cydador.acc.android.authentication.AuthenticatorUtils
import com.cydador.acc.android.authentication.AuthenticatorUtils_
import com.cydador.acc.android.data.BddUserData
import com.cydador.acc.android.data.UserStateFsm
import com.cydador.acc.android.ui.BDDDataSyncActivity
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.rsc.BDD771MRscProxy
import com.cydador.bdd.android.rsc.BDD771MRscProxy_
import com.ralvovo.ama.ui.WebFragment_
import com.ralvovo.ama.data.LoginType
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil

open class BaseAuthenticationActivity : AppCompatActivity() {

    /**
     * Each constant picks both the cached URL in getPrivacyUrl and the page title in
     * getPrivacyWebViewTitle.
     */
    private enum class UrlType {
        Terms,
        Privacy
    }


    /**
     * These fields are static, so every instance shares them for the life of the process. They are
     * written only in the openUrl callback, and once one is non-null its link opens without a
     * network call.
     */
    companion object {

        // These are part of the temporary solution for the issue that
        // the privacy URL and terms URL was not got in bdd login page
        // completely or correctly.
        @Deprecated("Temporary cache of the privacy URL")
        private var privacyUrl: String? = null
        @Deprecated("Temporary cache of the terms URL")
        private var termOfUseUrl: String? = null
    }


    /**
     * These are resolved lazily on first use, because the activity cannot serve as a context until
     * it is attached.
     */
    protected val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(this) }
    private val bam : BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(this) }
    protected val authenticatorUtils: AuthenticatorUtils by lazy { AuthenticatorUtils_.getInstance_(this) }
    protected val bdd771RscProxy: BDD771MRscProxy by lazy { BDD771MRscProxy_.getInstance_(this) }


    /**
     * The persistable variant reaches the one-argument onCreate through super, so the styling
     * runs on every launch.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the status bar colour and the light-status-bar flag needs API 23, so older
        // devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = this.window
            if (null != window) {
                // statusBarColor only takes effect when the translucent flag is cleared and the
                // window draws the system bar backgrounds.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this,
                        R.color.mercury)

                //restore white status bar
                val decor = window.decorView
                // This assigns the flag rather than OR-ing it in, so any other system UI
                // visibility flags set on the decor view are dropped.
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back here after a login made elsewhere goes
        // straight to data sync. finishAffinity then closes this activity and those below it that
        // share its affinity.
        if (bam.isUserLogin) {
            BDDDataSyncActivity.start(this)
            finishAffinity()
        }
    }

    /**
     * The span is built once and reused. updateDrawState gives the link the link colour and no
     * underline.
     */
    private val termsClickSpan: ClickableSpan by lazy {
        object: ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(UrlType.Terms)
            }

            @UiThread
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@BaseAuthenticationActivity,
                    R.color.linkColor
                )
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * This matches termsClickSpan except that a click opens the privacy page.
     */
    private val privacyClickSpan: ClickableSpan by lazy {
        object: ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(UrlType.Privacy)
            }

            @UiThread
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@BaseAuthenticationActivity,
                    R.color.linkColor
                )
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * The brand name is formatted into the string resource. The spans are passed in a fixed order,
     * terms first and privacy second.
     */
    fun setPrivacyText(privacyInfoTextView: TextView) {
        val privacyInfo = getString(
            R.string.bdd_770m_21_info_signUpAnd,
            setting.brandName
        )

        return StringUtil.setTextViewHTML(privacyInfoTextView, privacyInfo, arrayOf(
            termsClickSpan,
            privacyClickSpan
        ))
    }

    private fun getPrivacyUrl(urlType: UrlType): String? {
        return when (urlType) {
            UrlType.Terms -> termOfUseUrl
            UrlType.Privacy -> privacyUrl
        }
    }

    @StringRes
    private fun getPrivacyWebViewTitle(urlType: UrlType): Int {
        return when (urlType) {
            UrlType.Terms -> R.string.bdd_770m_21_info_terms
            UrlType.Privacy -> R.string.bdd_770m_21_info_privacy
        }
    }

    /**
     * Example: on the first Privacy click the cache is null, so the config is fetched, both URLs
     * are stored and the privacy page opens. A later Terms click then reads termOfUseUrl from the
     * cache. If the response has no value for the key, nothing opens and the next click fetches
     * again.
     */
    private fun openUrl(urlType: UrlType) {
        val urlInStatic = getPrivacyUrl(urlType)
        if (urlInStatic != null) {
            doOpenUrl(urlInStatic, getPrivacyWebViewTitle(urlType))
            return
        }

        val bdd771Rsc = RestRscHolder.getObjectMap(BDD771MRsc::class.java)
        bdd771Rsc.getSysConfigAsync(null,
            object : LongTermApiCallback<Map<String, String>>(this@BaseAuthenticationActivity) {
                override fun onSuccess(result: RestResult<Map<String, String>>) {
                    val sysConf = result.entity
                    // Both fields are overwritten from one response, so a fetch started by either
                    // link fills the cache for the other link too.
                    privacyUrl = sysConf["privacyUrl"]
                    termOfUseUrl = sysConf["termOfUseUrl"]

                    getPrivacyUrl(urlType)?.let {
                        doOpenUrl(it, getPrivacyWebViewTitle(urlType))
                    }
                }
            })
    }

    /**
     * The title is resolved to text here, so the fragment receives plain strings under the keys
     * "url" and "title".
     */
    internal fun doOpenUrl(url: String, title: Int) {
        val b = Bundle()
        b.putString("url", url)
        b.putString("title", getString(title))

        SingleFragmentActivity_
            .intent(this)
            .checkLoginStatus(false)
            .fragmentClass(WebFragment_::class.java.canonicalName)
            .args(b)
            .start()
    }

    /**
     * The validation screen is started as an account-adding flow with the email-validation action.
     * userState may be null and is passed through unchanged.
     */
    fun goEmailVerification(email: String, password: String, userState: UserStateFsm?) {
            AuthenticatorActivity_.intent(this)
                    .extra("IS_ADDING_ACCOUNT", true)
                    .extraAction("ACTION_EMAIL_VALIDATION")
                    .email(email)
                    .password(password)
                    .userState(userState)
                    .start()
    }

    /**
     * Runs the shared login handling first, then leaves the sign-in screens the same way onResume
     * does.
     */
    protected fun onLoginSuccess(bddUserData: BddUserData, loginType: LoginType) {
        com.cydador.acc.android.authentication.AuthenticatorUtilsKt.onLoginSuccess(bddUserData, loginType)

        BDDDataSyncActivity.start(this)
        finishAffinity()
    }
}
