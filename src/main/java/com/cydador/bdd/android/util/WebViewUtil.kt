package com.cydador.bdd.android.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.SizeLimitType
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.SkyMobileSetting_

/**
 * Web view settings, and the addresses and parameters of the server's payment pages (current
 * plan, purchase history, billing address, credit card). A page address is the base address with
 * the parameters, followed by the page's route.
 */
object WebViewUtil {

    val PAY_BASE_Prefix_URL: String
        get() = CurrentStatePreference.getServerAddr() + "/Pay.html"

    val PAY_BASE_PORTAL_URI: String
        get() = AppDefaultPreference.getPortalUrl() ?: CurrentStatePreference.getServerAddr()

    val PAY_BASE_current_plan_postFix_URL = "#/currentPlan"
    val PAY_BASE_purchase_history_postFix_URL = "#/purchaseHistory"
    val PAY_BASE_billing_postFix_URL = "#/billing"
    val PAY_BASE_credit_card_postFix_URL = "#/creditCard"

    /**
     * Lets a debuggable build's web views be inspected from a desktop browser.
     */
    fun enableWebViewDebug(context: Context) {
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun getPaySvrVersionNo(context: Context): String = BelvaLiaHeaderProvider.buildAppVersionCode(context)

    fun getPayTeamNameUsed(domain: Domain?): String = (domain?.isTeamNameEnabled ?: false).toString()

    /**
     * The largest file the user may upload, as the server's size setting gives it.
     */
    fun getPayMaxFileSize(): String = SkyMobileSetting_.getInstance_(CoreApplication_.getInstance())
            .getSizeLimitValue(SizeLimitType.File).toString()

    fun getPayBrandName(): String = SkyMobileSetting_.getInstance_(CoreApplication_.getInstance()).brandName

    fun getPayUserLang(): String = DeviceUtil.getSystemLanguageCode()

    fun getTestUser(): String = BuddyAccountManager_.getInstance_(CoreApplication_.getInstance()).isTestUser.toString()

    fun getPaySessionID(): String = AppDefaultPreference.getSessionId() ?: ""
}
