/*
 * Fetches a push-messaging token from Google's InstanceID service, stores it in app preferences
 * with the app version code, and sends it to a remote server through BDD771MRsc when a user is
 * logged in. All state (token, version, validity, resend and fetch-success flags) is kept in
 * AppDefaultPreference through property accessors, so it survives restarts and no copy is cached
 * in this object. register(ctx) starts a background fetch only when no usable stored token exists.
 * register(ctx, true), syncWithServer and check fetch again or resend when those flags show the
 * server copy is stale. A token stored under a different version code reads as empty, which forces
 * a new fetch.
 */
package com.cydador.acc.android.gcm

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.text.TextUtils

import com.belvalia.bdd.api.android.data.UserExtUpdateDeviceTokenArgData
import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.bgSilent

import java.io.IOException

import kotlinx.coroutines.experimental.Job

import org.slf4j.LoggerFactory

object GcmUtils {
    private val logger = LoggerFactory.getLogger(GcmUtils::class.java)
    /**
     * Both are resolved on first use, so bam is created only when a login check first runs.
     */
    internal val app: CoreApplication by lazy{ CoreApplication_.getInstance() }
    internal val bam: BuddyAccountManager by lazy{ BuddyAccountManager_.getInstance_(app) }

    /**
     * Passed to getToken as the entity the token is issued for.
     */
    private const val SENDER_ID = "YOUR_GCM_SENDER_ID"
    private var regid: String
        get() = AppDefaultPreference.getRegistrationId()
        set(value) { AppDefaultPreference.setRegistrationId(value) }
    private var registeredVersion: Int
        get() = AppDefaultPreference.getRegisteredVersion()
        set(value) { AppDefaultPreference.setRegisteredVersion(value) }
    /**
     * Set true before a server upload and cleared only after the update call returns, so a failed
     * upload leaves it true for syncWithServer to retry.
     */
    private var needResendToSkyServer: Boolean
        get() = AppDefaultPreference.isPropertyResendToSkyServer()
        set(value) { logger.info("Set PROPERTY_RESEND_TO_SKY_SERVER to ${value}."); AppDefaultPreference.setPropertyResendToSkyServer(value) }
    /**
     * A false value makes syncWithServer fetch a new token; storeNewToken sets it back to true.
     */
    private var tokenValid: Boolean
        get() = AppDefaultPreference.isPropertyTokenValidity()
        set(value) {
            if(!value) {
                logger.info("mark token invalid")
            }
            AppDefaultPreference.setPropertyTokenValidity(value)
        }
    /**
     * Only getDeviceToken writes this, and check() uses it to decide whether a logged-in user
     * still needs a fetch.
     */
    internal var isGetDeviceTokenSuccess: Boolean
        get() = AppDefaultPreference.isPropertyGetDeviceTokenSuccess()
        private set(value) { logger.info("Set PROPERTY_GET_DEVICE_TOKEN_SUCCESS to ${value}."); AppDefaultPreference.setPropertyGetDeviceTokenSuccess(value) }

    fun register(ctx: Context) {
        // Check device for Play Services APK. If check succeeds, proceed with
        // GCM registration.
        if (checkPlayServices(ctx)) {
            val regid = getRegistrationId(ctx);
            logger.debug("get from app SharedPreferences, regid: ${regid}")

            // Empty covers both a missing token and one saved under another app version.
            if (regid.isEmpty()) {
                registerInBackground(ctx)
            }
        } else {
            logger.info("No valid Google Play Services APK found.")
        }
    }

    /**
     * retrieve new token from google
     *
     * @param syncToServer
     * - true: sync with skyserver
     * - false: write to local storage only
     */
    @Throws(IOException::class, RestException::class)
    fun register(ctx: Context, syncToServer: Boolean): String {
        // because we're going to get a new token, mark current one as invalid.
        val oldToken = getRegistrationId(ctx)
        // If getDeviceToken then throws, the flag stays false, so the next syncWithServer retries
        // the whole registration.
        if(!TextUtils.isEmpty(oldToken)) {
            tokenValid = false;
        }

        val token = getDeviceToken(ctx)
        storeNewToken(ctx, token)

        // True also raises the resend flag first, so an upload that throws or is skipped for a
        // logged-out user is retried later.
        if(syncToServer) {
            needResendToSkyServer = true
            syncTokenToServer()
        } else {
            // With no upload requested, the resend flag is cleared only when the fetch produced a
            // non-empty token.
            if(isGetDeviceTokenSuccess) {
                needResendToSkyServer = false
            }
        }
        return token
    }

    /**
     * Locks on this object, so fetches from parallel background jobs run one at a time.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun getDeviceToken(ctx: Context): String {
        // Cleared first so that an exception from getToken leaves it false.
        isGetDeviceTokenSuccess = false
        val token: String = InstanceID.getInstance(ctx).getToken(SENDER_ID,
                GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)
        // An empty token counts as a failure here, though register still stores it.
        isGetDeviceTokenSuccess = token.length > 0
        return token
    }

    fun syncWithServer(ctx: Context) {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.getActiveNetworkInfo();
        val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // When offline nothing happens; the stored flags keep the pending work for a later call.
        if (isConnected) {
            try {
                // A new registration with upload already covers the resend, so the second branch
                // runs only for a valid token.
                if (!tokenValid) {
                    register(ctx, true)
                } else if (needResendToSkyServer) {
                    syncTokenToServer()
                }
            } catch (ex: Exception) {
                logger.debug("fail to sync with server", ex)
            }

        }
    }

    /**
     * The application context is passed so the background job keeps no reference to a
     * shorter-lived context such as an Activity.
     */
    private fun registerInBackground(ctx: Context): Job = bgSilent {
        try {
            val regid = register(ctx.getApplicationContext(), false)
            if (!TextUtils.isEmpty(regid)) {
                // Log the registrationId
                logger.debug("[regid] get from GCM server, regid: " + regid)
            } else {
                logger.error("[regid] get from GCM server failed.")
            }
        } catch (ex: Exception) {
            logger.debug("", ex);
        }

    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     */
    private fun checkPlayServices(ctx: Context): Boolean {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true
        } else {
            return false;
        }
    }

    fun getRegistrationId(context: Context): String {
        if (regid.isEmpty()) {
            logger.info("Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        val currentVersion = getAppVersion(context)
        // Example: a token saved under version code 5 reads as empty once the app reports 6, while
        // the old value stays stored until storeNewToken replaces it.
        if (registeredVersion != currentVersion) {
            logger.info("App version changed.")
            return ""
        }
        return regid
    }

    /**
     * Stores the regid in the app's SharedPreferences.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    private fun storeNewToken(context: Context, regId: String) {
        val appVersion = getAppVersion(context)
        logger.info("Saving regId on app version " + appVersion)
        regid = regId
        // The version code saved with the token is what getRegistrationId later compares against.
        registeredVersion = appVersion
        tokenValid = true
    }

    /**
     * @return Application's version code from the `PackageManager`.
     */

    private fun getAppVersion(context: Context): Int {
        try {
            val packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup of the app's own package failing is turned into an unchecked exception, so
            // callers need not declare it.
            throw RuntimeException("Could not get package name: " + e)
        }

    }

    @Throws(RestException::class)
    private fun syncTokenToServer() {
        if(bam.isUserLogin()) {
            val rsc771 = app.getObjectMap(BDD771MRsc::class.java)
            val arg = UserExtUpdateDeviceTokenArgData()
            // The token is read back through getRegistrationId, so the same version check applies
            // to the value sent.
            arg.deviceToken = GcmUtils.getRegistrationId(app)
            rsc771.updateDeviceToken(arg, null)
            needResendToSkyServer = false
        } else {
            logger.debug("user has not logged in, skip token sync")
        }
    }

    /**
     * Gives a logged-in user with no successful fetch on record a fresh registration and upload,
     * and only logs any failure.
     */
    fun check(context: Context): Job = bgSilent {
        if(bam.isUserLogin() && !isGetDeviceTokenSuccess) {
            try {
                register(context, true);
            } catch(e: Exception) {
                logger.error("fail to make new registration", e);
            }
        }
    }
}
