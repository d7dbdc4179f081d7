/*
 * Holds one shared badge-capable hamburger icon, created lazily from the application context. Both
 * getters hand out that same instance, so setting a count through getBadgedHamburgerDrawable
 * changes the badge everywhere the icon is shown. setupHomeButton removes the vertical margins
 * around the action bar's home image.
 */
package com.cydador.acc.android.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object HamburgerDrawableUtil {
    private val logger: Logger by lazy { LoggerFactory.getLogger(HamburgerDrawableUtil::class.java) }
    internal val context: Context by lazy { CoreApplication_.getInstance() }

    private val hamburgerDrawable by lazy {
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // Buddy-type apps get a white badge with primary-coloured text and border. Other apps get
        // white text on a fixed fill colour with a primary-coloured border.
        if (AppType.isBuddyType(context)) {
            HamburgerDrawable(context, 0, primaryColor, Color.WHITE, primaryColor)
        } else {
            HamburgerDrawable(context, 0, Color.WHITE, Color.parseColor("#ff3600"), primaryColor)
        }
    }

    @JvmStatic
    fun getCurrentHamburgerDrawable(): Drawable {
        return hamburgerDrawable
    }

    @JvmStatic
    fun getBadgedHamburgerDrawable(badgeCount: Int): Drawable {
        // This is the shared instance, not a copy, and setBadgeCount invalidates it only when the
        // shown text may change.
        val hamburgerDrawable = hamburgerDrawable
        hamburgerDrawable.setBadgeCount(badgeCount)

        return hamburgerDrawable
    }

    @JvmStatic
    fun setupHomeButton(activity: Activity) {
        // A missing home view or layout params that are not FrameLayout params would throw here.
        // Such failures are logged and the activity continues.
        try {
            val homeButton = activity.findViewById<ImageView>(android.R.id.home)
            val lp = homeButton.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = 0
            lp.bottomMargin = 0
            homeButton.layoutParams = lp
        } catch (e: Exception) {
            logger.warn("Setup home button failed", e)
        }
    }
}
