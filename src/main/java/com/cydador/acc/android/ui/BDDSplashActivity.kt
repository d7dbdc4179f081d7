/*
 * Routes each app launch. An invalid session leads only to the logout screen; otherwise the
 * clipboard is saved to preferences, a post-open job is scheduled, and an open event is tracked
 * for logged-out users. A logged-in user goes to data sync; on the first launch, sign-up plus a
 * non-first intro opens when the app came from a link or was given an email or phone, and the
 * first-time intro alone otherwise; later launches go straight to sign-up. Every branch except the
 * invalid-session one finishes this activity afterward.
 */
package com.cydador.acc.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cydador.acc.android.ui.login.BDD770MSignUpActivity
import com.cydador.acc.android.util.FakeInvitelinkFactory
import com.cydador.acc.android.util.FakeInvitelinkFactory_
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.util.BddDataPoint
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.SkyMobileConstant
import com.solrotor.abs.android.AbsCoreDataPoint

class BDDSplashActivity : FragmentActivity() {

    companion object {
        private const val INTENT_SIGN_UP_EMAIL = "INTENT_SIGN_UP_EMAIL"
        private const val INTENT_SIGN_UP_PHONE = "INTENT_SIGN_UP_PHONE"

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, signUpEmail: String? = null, signUpPhone: String? = null) {
            var intent = Intent(activity, BDDSplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // Either extra may be null; the getters below then return null, which counts as blank
            // in the routing check.
            intent.putExtra(INTENT_SIGN_UP_EMAIL, signUpEmail)
            intent.putExtra(INTENT_SIGN_UP_PHONE, signUpPhone)

            activity.startActivity(intent)
        }
    }

    private val app: CoreApplication by lazy { CoreApplication_.getInstance() }
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(this) }
    private val fakeInviteLinkFactory: FakeInvitelinkFactory by lazy { FakeInvitelinkFactory_.getInstance_(this) }
    /**
     * Login state is read once and reused by both checks in init, so it can't change between the
     * tracking and routing decisions.
     */
    private val isUserLogin: Boolean by lazy { bam.isUserLogin }

    // true only on the first read after install; clears the flag
    private val firstTimeLaunch: Boolean
        get() {
            // Each access of this property re-reads and may clear the preference, so init reads it
            // in exactly one condition.
            var mFirstTimeLaunch = AppDefaultPreference.isFirstTimeLaunch()
            if (mFirstTimeLaunch) {
                AppDefaultPreference.setIsFirstTimeLaunch(false)
            }
            return mFirstTimeLaunch
        }

    private fun getSignUpEmail(): String? {
        return intent.getStringExtra(INTENT_SIGN_UP_EMAIL)
    }

    private fun getSignUpPhone(): String? {
        return intent.getStringExtra(INTENT_SIGN_UP_PHONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        if (CurrentStatePreference.isSessionInvalid()) {
            // This branch skips the clipboard, job and tracking steps and does not finish this
            // activity.
            CydaDorLogoutActivity.startWithClearTop(this, javaClass.toString() + "| SessionInvalid")
        } else {
            fakeInviteLinkFactory.saveClipBoardToPreference()

            JobServiceStarter.scheduleNow("ACTION_POST_OPENED")

            if (!isUserLogin) {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.openApp, AbsCoreDataPoint.FromEnum114A.None, null)
            }

            if (isUserLogin) {
                goDataSyncPage()
            } else if (firstTimeLaunch) {
                // isNullOrBlank treats null and whitespace-only extras alike; for example, an
                // email of "  " alone does not select the sign-up path.
                if (app.isLinkOpenApp || !getSignUpEmail().isNullOrBlank() || !getSignUpPhone().isNullOrBlank()) {
                    goSignUpPage(getSignUpEmail(), getSignUpPhone())
                    // Sign-up is started first, then the intro with false instead of the
                    // first-launch variant.
                    startIntroPage(false)
                } else {
                    startIntroPage(true)
                }
            } else {
                // A repeat launch without login opens sign-up with no prefill, even if extras were
                // passed.
                goSignUpPage()
            }
            // Finishing after the next screen is started keeps this routing activity out of the
            // back stack.
            finish()
        }
    }

    private fun startIntroPage(isFirst: Boolean) {
        SkyMobileConstant.startIntroScreen(this, isFirst)
    }

    private fun goSignUpPage(signUpEmail: String? = null, signUpPhone: String? = null) {
        BDD770MSignUpActivity.start(this, signUpEmail = signUpEmail, signUpPhone = signUpPhone)
    }

    private fun goDataSyncPage() {
        BDDDataSyncActivity.start(this)
    }
}
