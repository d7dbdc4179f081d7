package com.cydador.acc.android.notification

import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.nostra13.universalimageloader.core.ImageLoader
import com.ralvovo.ama.data.NotifyData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Notification builder of the app: the app's small icon, a large icon loaded from a photo URL,
 * sound and vibration as the user's settings allow, and the title, text and time it was given kept
 * readable, so a messaging style can be built from them afterwards. notifyData is the push or chat
 * event the notification is about (null for the call notification).
 */
class BDDNotificationBuilder @JvmOverloads constructor(
        context: Context,
        val notifyData: NotifyData? = null,
        notifyChannelId: String = NotifyChannel.Events.id
) : NotificationCompat.Builder(context, notifyChannelId) {

    private val logger: Logger = LoggerFactory.getLogger(BDDNotificationBuilder::class.java)

    private val appContext: Context = context.applicationContext

    private var icon: Bitmap? = null

    var contentTitle: CharSequence? = null
        private set

    var contentText: CharSequence? = null
        private set

    /**
     * The time shown on the notification, in milliseconds; the time the builder was made until
     * setWhen is called.
     */
    var `when`: Long = System.currentTimeMillis()
        private set

    init {
        setSmallIcon(appContext, this)
    }

    /**
     * The large icon, or null when no photo could be loaded.
     */
    fun getIcon(): Bitmap? = icon

    fun setSmallIcon(): BDDNotificationBuilder {
        setSmallIcon(appContext, this)
        return this
    }

    /**
     * Loads the first of the photos that can be loaded and shows it as the large icon. It blocks
     * while loading, so it must run off the main thread, as the notification utilities do.
     */
    fun setIconByUrl(vararg urls: String?): BDDNotificationBuilder {
        for (url in urls) {
            if (url.isNullOrBlank()) continue
            val bitmap = try {
                ImageLoader.getInstance().loadImageSync(url)
            } catch (e: Exception) {
                logger.warn("Load notification icon failed, url: $url", e)
                null
            }
            if (bitmap != null) {
                icon = bitmap
                setLargeIcon(bitmap)
                break
            }
        }
        return this
    }

    /**
     * The default notification sound when enabled, none otherwise.
     */
    fun sound(enable: Boolean): BDDNotificationBuilder {
        setSound(if (enable) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else null)
        return this
    }

    /**
     * A short vibration when enabled; the pattern -1 turns vibration off.
     */
    fun vibrate(enable: Boolean): BDDNotificationBuilder {
        setVibrate(if (enable) longArrayOf(50, 600) else longArrayOf(-1L))
        return this
    }

    override fun setContentTitle(title: CharSequence?): NotificationCompat.Builder {
        contentTitle = title
        return super.setContentTitle(title)
    }

    override fun setContentText(text: CharSequence?): NotificationCompat.Builder {
        contentText = text
        return super.setContentText(text)
    }

    override fun setWhen(time: Long): NotificationCompat.Builder {
        `when` = time
        return super.setWhen(time)
    }

    companion object {
        /**
         * The app's notification icon, tinted with the app colour where the system tints it.
         */
        @JvmStatic
        fun setSmallIcon(context: Context, builder: NotificationCompat.Builder) {
            builder.setSmallIcon(R.drawable.notification_icon)
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }
}
