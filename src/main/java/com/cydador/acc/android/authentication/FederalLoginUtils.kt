/*
 * Runs a Facebook sign-in for an activity. The Facebook client's login yields a Graph user, and
 * that user's token is sent to a backend login call on a long-running task, along with device and
 * push details. The account that comes back decides which abstract hook a subclass receives.
 * Clients and the resource proxy are built lazily, so nothing is created until first use. A failed
 * Facebook login or a cancellation is only logged.
 */
package com.cydador.acc.android.authentication

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.api.android.data.ClientTypeEnum
import com.belvalia.bdd.api.android.data.UserFacebookLoginArgData
import com.belvalia.bdd.wxapi.WeChatClient
import com.facebook.FacebookException
import com.cydador.acc.android.data.BddUserData
import com.cydador.acc.android.data.UserStateFsm
import com.cydador.acc.android.push.PushManager
import com.cydador.acc.android.push.PushService
import com.cydador.acc.android.util.FacebookClient
import com.cydador.acc.android.util.FacebookClient.ClientCallback
import com.cydador.acc.android.util.FacebookClient.FbGraphUser
import com.cydador.acc.android.util.GooglePlusClient
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider
import com.cydador.bdd.android.rsc.BDD771MRscProxy
import com.cydador.bdd.android.rsc.BDD771MRscProxy_
import com.cydador.bdd.android.util.BddDataPoint
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.isAvailable
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum114A
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum114A

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class FederalLoginUtils(private val activity: FragmentActivity) {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(FederalLoginUtils::class.java)
    }

    /**
     * The application context, not the activity, is given to the proxy and to the Facebook and
     * WeChat clients; only the Google client takes the activity itself.
     */
    private val context: Context by lazy {
        activity.applicationContext
    }

    private val bdd771MRscProxy: BDD771MRscProxy by lazy {
        BDD771MRscProxy_.getInstance_(context)
    }

    /**
     * These clients are held as Lazy objects rather than delegates, so callers read .value; the
     * Facebook client is first built by logInByFacebook.
     */
    private val facebookClient = lazy {
        FacebookClient(context, null)
    }

    private val googlePlusClient = lazy {
        GooglePlusClient(activity)
    }

    private val weChatClient = lazy {
        WeChatClient(context)
    }

    /**
     * Carries profile fields from the federated provider to goSetupProfile when the account still
     * needs setup; email and the name parts default to null.
     */
    data class FederalUserData(
            val loginFrom: FromEnum114A,
            val email: String? = null,
            val name: String?,
            val firstName: String? = null,
            val lastName: String? = null,
            val photoUrl: String?
    ) {
        companion object {
            /**
             * Builds the photo URL from the Graph user id, so id 42 gives
             * graph.facebook.com/42/picture?type=large; loginFrom is always FB here.
             */
            fun parse(user: FbGraphUser): FederalUserData {
                return FederalUserData(
                        FromEnum114A.FB,
                        user.email,
                        user.name,
                        user.firstName,
                        user.lastName,
                        "https://graph.facebook.com/${user.id}/picture?type=large"
                )
            }
        }
    }

    fun logInByFacebook() {
        facebookClient.value.login(activity, object : ClientCallback() {
            override fun loginSuccess(user: FbGraphUser) {
                doFacebookLogin(user)
            }

            override fun loginFail(error: FacebookException?) {
                logger.error("Facebook login failed", error)
            }

            override fun loginCancel() {
                logger.info("Facebook login cancelled")
            }
        })
    }

    private fun doFacebookLogin(user: FbGraphUser) {
        // The login event is tracked before the availability check, so it is recorded even when no
        // backend request follows.
        BddDataPoint.track114A(ActionEnum114A.login, FromEnum114A.FB, null)

        // When the activity is not available, no backend call is made and only an info line is
        // logged.
        if (activity.isAvailable()) {
            val token = user.tokenString
            logger.debug("Facebook user token received")

            val data = UserFacebookLoginArgData().apply {
                clientOs = DeviceUtil.getClientOS()
                clientHwId = DeviceUtil.getClientHwId(context)
                clientModel = DeviceUtil.getClientModel()
                appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(context)
                accessToken = token
                clientType = ClientTypeEnum.Android

                // The push token goes into the field matching the active push service
                val pushToken = PushManager.getToken()
                // Only FCM and Getui receive the token; any other service leaves both token fields
                // unset.
                when (PushManager.getPushServiceType()) {
                    PushService.FCM -> fcmToken = pushToken
                    PushService.Getui -> getuiToken = pushToken
                    else -> {}
                }
            }
            // The proxy call runs as the long-running task, and its RestResult is handed to the
            // trailing lambda together with the parsed Facebook profile.
            doLongTermTask(activity, {
                bdd771MRscProxy.facebookLogin(data)
            }) {
                handleFederalLoginResponse(
                        it,
                        FederalUserData.parse(user)
                )
            }
        } else logger.info("Activity was not available while Facebook logging in")
    }

    private fun handleFederalLoginResponse(
            result: RestResult<BddUserData>,
            federalUserData: FederalUserData
    ) {
        // A failed result is dropped: neither hook is called and nothing is logged.
        if (result.isSuccess) {
            val profile = result.entity
            // Identity comparison; a SetupProfile account goes to profile setup with the Facebook
            // data, and any other state counts as a finished login.
            if (profile.userState === UserStateFsm.SetupProfile) {
                goSetupProfile(federalUserData)
            } else {
                onLoginSuccess(profile)
            }
        }
    }

    /**
     * Called when the backend reports the account is still in SetupProfile.
     */
    abstract fun goSetupProfile(federalUserData: FederalUserData)

    /**
     * Called with the backend's user data for a successful login in any state other than
     * SetupProfile.
     */
    abstract fun onLoginSuccess(bddUserData: BddUserData)
}
