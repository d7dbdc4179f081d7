package com.cydador.bdd.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks for Google Play services and the Play Store app.
 */
object GooglePlayServiceUtil {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    @JvmStatic
    fun isGooglePlayServiceAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * True when the Play Store app can open the store page of the package.
     */
    @JvmStatic
    fun isGooglePlayStoreAvailable(context: Context, packageName: String): Boolean {
        val intent = playStoreIntent(packageName)
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }

    /**
     * Opens the store page of the package in the Play Store app; throws when it cannot be opened.
     */
    @JvmStatic
    fun launchPlayStorePage(activity: Activity, packageName: String) {
        activity.startActivity(playStoreIntent(packageName))
    }

    private fun playStoreIntent(packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .setPackage(PLAY_STORE_PACKAGE)
    }
}
