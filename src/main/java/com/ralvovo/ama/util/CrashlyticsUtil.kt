/*
 * Pushes user, session, app and device details into Firebase Crashlytics as custom keys and log
 * lines, and echoes each update to an SLF4J debug log. The typed setters are the only path to the
 * Crashlytics instance. setIdentifier, setSessionInfo and collectInfo build on those setters with
 * fixed key names. collectInfo returns the Job from bgSilent and gathers its values in three
 * separately guarded groups, sending any thrown error back into Crashlytics as a log line.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CrashlyticsUtil {
    private val logger: Logger by lazy { LoggerFactory.getLogger(CrashlyticsUtil::class.java) }

    /**
     * Resolved on first use, so no Crashlytics instance is fetched until a setter or log runs.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    private const val USER_UID = "User_Uid"
    private const val USER_NAME = "User_Name"
    private const val USER_EMAIL = "User_Email"
    private const val USER_OID = "User_Oid"

    const val SESSION_INVALID = "Session_Invalid"
    const val SESSION_ID = "Session_Id"

    /**
     * A null loginId or name is stored as an empty string, but a null uid goes through setString
     * and is stored as the text "null". The full identity, email included, is written to the debug
     * log before any key is set.
     */
    fun setIdentifier(loginId: String?, email: String, name: String?, userOid: Long, uid: String?) {
        logger.debug(
            StringBuilder().apply {
                append("Set identifier")
                append(", loginId: ").append(loginId)
                append(", email: ").append(email)
                append(", name: ").append(name)
                append(", userOid: ").append(userOid)
                append(", uid: ").append(uid)
            }.toString()
        )

        crashlytics.setUserId(loginId ?: "")
        crashlytics.setCustomKey(USER_EMAIL, email)
        crashlytics.setCustomKey(USER_NAME, name ?: "")
        setLong(USER_OID, userOid)
        setString(USER_UID, uid)
    }

    fun setSessionInfo(sessionId: String, isInvalid: Boolean) {
        setString(SESSION_ID, sessionId)
        setBool(SESSION_INVALID, isInvalid)
    }

    /**
     * A null value is stored as the literal text, e.g. setString("k", null) sets k to "null",
     * unlike the empty string setIdentifier uses for a null name.
     */
    fun setString(key: String, value: String?) {
        logger.debug("Update key [$key] to [$value]")
        crashlytics.setCustomKey(key, value ?: "null")
    }

    fun setInt(key: String, value: Int) {
        logger.debug("Update key [$key] to [$value]")
        crashlytics.setCustomKey(key, value)
    }

    fun setLong(key: String, value: Long) {
        logger.debug("Update key [$key] to [$value]")
        crashlytics.setCustomKey(key, value)
    }

    fun setBool(key: String, value: Boolean) {
        logger.debug("Update key [$key] to [$value]")
        crashlytics.setCustomKey(key, value)
    }

    fun log(msg: String) {
        logger.debug("Log into Crashlytics: $msg")
        crashlytics.log(msg)
    }

    /**
     * Each try block stands alone: a throw skips only the remaining keys of its own group, later
     * groups still run, and the stack trace is passed to log so it reaches Crashlytics. The
     * elapsed-time debug lines are written for failed groups too.
     */
    fun collectInfo(context: Context, signatureUtil: ISignatureUtil, storeType: String) : Job {
        return bgSilent {
            // Collect some other information
            try {
                setString("Store_Type", storeType)
            } catch (e: Throwable) {
                logger.warn(e)
                log(Log.getStackTraceString(e))
            }

            val signatureStart = System.currentTimeMillis()
            try {
                setString("Signature_SHA", signatureUtil.getCurrentSignatureSHA())
                setInt("Signature_HashCode", signatureUtil.hashCode())
                setBool("Signature_SHA_Valid", signatureUtil.isSignatureValid())
                setString("Package_Name", context.packageName)
            } catch (e: Throwable) {
                logger.warn(e)
                log(Log.getStackTraceString(e))
            }
            logger.debug("Validate signature spent ${System.currentTimeMillis() - signatureStart} ms")

            val deviceInfoStart = System.currentTimeMillis()
            try {
                (context.getSystemService(Context.USER_SERVICE) as UserManager?)?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setBool("Is_Device_Primary_User", isSystemUser)
                    }
                    setLong("Device_User_Id", getSerialNumberForUser(Process.myUserHandle()))
                }
                setString("Client_HW_Id", DeviceUtil.getClientHwId(context))
                setString("CPU_Info", DeviceUtil.getCpuAbiInfo())
                setString("Bdd_System_Language_Code", DeviceUtil.getSystemLanguageCode())

                setString("Display_Metrics_Category", DeviceUtil.getDisplayMetricsCategory(context))
                setString("Display_Metrics_Category_v17", DeviceUtil.getDisplayMetricsCategoryV17(context))
                // densityDpi is an Int, turned into text here so it is stored as a string key.
                setString("Display_Density_DPI", "${context.resources.displayMetrics.densityDpi}")
            } catch (e: Throwable) {
                logger.warn(e)
                log(Log.getStackTraceString(e))
            }
            logger.debug("Collect device & app information spent ${System.currentTimeMillis() - deviceInfoStart} ms")
        }
    }
}
