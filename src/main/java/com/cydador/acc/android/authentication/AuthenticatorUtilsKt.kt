/*
 * Builds request payloads for member login and for email or phone sign-up, sends phone sign-up
 * through the BDD771MRscProxy, and records a successful login in preferences, settings, analytics
 * and the account manager. The shared collaborators are created lazily from the CoreApplication
 * instance, so they need the application to be available before their first use. Each payload
 * builder puts the push token into the field for the current push service only, so a payload
 * carries either an FCM token or a Getui token, never both. onLoginSuccess takes the BddUserData
 * from a login and persists it step by step.
 */
package com.cydador.acc.android.authentication

import android.content.Context

import com.belvalia.bdd.api.android.data.ClientTypeEnum
import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData
import com.belvalia.bdd.api.android.data.UserMemberLoginArgData
import com.belvalia.bdd.api.android.data.UserPhoneSignUp2ArgData
import com.cydador.acc.android.data.BddUserData
import com.cydador.acc.android.data.SignUpResultData
import com.cydador.acc.android.notification.event.EventJobQueueManager
import com.cydador.acc.android.push.PushManager
import com.cydador.acc.android.push.PushService
import com.cydador.acc.android.util.FakeInvitelinkFactory
import com.cydador.acc.android.util.FakeInvitelinkFactory_
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider
import com.cydador.bdd.android.rsc.BDD771MRscProxy
import com.cydador.bdd.android.rsc.BDD771MRscProxy_
import com.cydador.bdd.android.util.ClientAppTypeUtil
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.LoginType
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.Url
import com.ralvovo.ama.util.AnalyticsUtil
import com.ralvovo.ama.util.AnalyticsUtil_
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil

object AuthenticatorUtilsKt {

    /**
     * Application context behind every lazy singleton below; it is internal, so other code in the
     * module can use it too.
     */
    internal val context: Context by lazy { CoreApplication.getInstance() }

    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    private val analyticsUtil: AnalyticsUtil by lazy { AnalyticsUtil_.getInstance_(context) }

    private val bam: BuddyAccountManager by lazy {
        BuddyAccountManager_.getInstance_(context)
    }

    private val bdd771MRscProxy: BDD771MRscProxy by lazy { BDD771MRscProxy_.getInstance_(context) }

    private val fakeClipboardFactory: FakeInvitelinkFactory by lazy { FakeInvitelinkFactory_.getInstance_(context) }

    @JvmStatic
    fun buildUserMemberLoginArgData(context: Context, loginId: String, password: String): UserMemberLoginArgData {
        val rslt = UserMemberLoginArgData()
        rslt.loginId = loginId
        rslt.password = password
        val token = PushManager.getToken()
        val pushServiceType = PushManager.getPushServiceType()
        // If the push service is neither FCM nor Getui, no branch matches and neither token field
        // is set.
        when (pushServiceType) {
            PushService.FCM -> rslt.fcmToken = token
            PushService.Getui -> rslt.getuiToken = token
        }

        rslt.clientType = ClientTypeEnum.Android
        rslt.appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(context)
        rslt.clientHwId = DeviceUtil.getClientHwId(context)
        rslt.clientOs = DeviceUtil.getClientOS()
        rslt.clientModel = DeviceUtil.getClientModel()
        rslt.clientAppType = ClientAppTypeUtil.getClientAppTypeEnum(context)

        return rslt
    }

    @JvmStatic
    fun buildUserEmailSignUp2ArgData(email: String, password: String): UserEmailSignUp2ArgData {

        val rslt = UserEmailSignUp2ArgData()
        rslt.email = Email(email)
        rslt.password = password
        rslt.deviceId = DeviceUtil.getClientHwId(context)
        rslt.clientType = ClientTypeEnum.Android

        val token = PushManager.getToken()
        val pushServiceType = PushManager.getPushServiceType()

        when (pushServiceType) {
            PushService.FCM -> rslt.fcmToken = token
            PushService.Getui -> rslt.getuiToken = token
        }

        // Looks up the invite link factory with getInstance_ on each call, whereas the phone
        // builder reads the cached fakeClipboardFactory. The clipboard invite link is wrapped as a
        // Url.
        rslt.inviteUrl = Url(FakeInvitelinkFactory_.getInstance_(context).clipBoardInviteLink)

        return rslt
    }

    /**
     * Private, so phoneSignUp is its only caller; it follows the same one-token rule as the email
     * builder.
     */
    private fun buildUserPhoneSignUp2ArgData(phoneNumber: Phone): UserPhoneSignUp2ArgData {
        val rslt = UserPhoneSignUp2ArgData()
        rslt.phoneNumber = phoneNumber
        rslt.deviceId = DeviceUtil.getClientHwId(context)
        rslt.clientType = ClientTypeEnum.Android

        val token = PushManager.getToken()
        val pushServiceType = PushManager.getPushServiceType()

        when (pushServiceType) {
            PushService.FCM -> rslt.fcmToken = token
            PushService.Getui -> rslt.getuiToken = token
        }

        rslt.inviteUrl = Url(fakeClipboardFactory.clipBoardInviteLink)

        return rslt
    }

    @JvmStatic
    fun phoneSignUp(phone: Phone): RestResult<SignUpResultData> {
        val data = buildUserPhoneSignUp2ArgData(phone)
        // The second argument is passed as null, and the RestResult is returned as is, with no
        // checks in this method.
        val result : RestResult<SignUpResultData> = bdd771MRscProxy.phoneSignUp2(data, null)

        return result
    }


    @JvmStatic
    fun getRemainTime(result: Map<String, String>) : Int {
        // Falls back to 10 when the key is missing or its value does not parse as an Int: "42"
        // gives 42, while "abc" or an absent key gives 10.
        var remainTime = result["remainTime"]?.toIntOrNull() ?: 10
        return remainTime
    }

    fun onLoginSuccess(bddUser: BddUserData, loginType: LoginType) {
        val userOid = bddUser.userOid
        AppDefaultPreference.setAppDefaultPreferenceCurrentUserOid(userOid)
        AppDefaultPreference.setSessionId(bddUser.sessionId, "AuthenticatorActivity#setupUserData()")
        setting.inviterUid = bddUser.inviterUid
        setting.saveFirstLoginTime(bddUser.currentTimeLong)
        // The server address is replaced only when the response carries a non-empty appUrl;
        // otherwise the previous address stays.
        if (!StringUtil.isEmpty(bddUser.appUrl)) {
            CurrentStatePreference.setServerAddr(bddUser.appUrl)
        }

        analyticsUtil.setUser(bddUser)

        // Reads the session id back from AppDefaultPreference, so this call must stay after
        // setSessionId above.
        bam.addAccount(loginType, bddUser, AppDefaultPreference.getSessionId())

        // The event job queue starts last, once the user, session and account data are stored.
        EventJobQueueManager.getInstance().startAsync()
    }
}
