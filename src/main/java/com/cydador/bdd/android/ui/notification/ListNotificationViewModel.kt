/*
 * Turns the active notifications reported by BddNotificationManager into a display list for the
 * fragment. load launches a coroutine in viewModelScope that sorts the notifications newest-posted
 * first. It maps each one to a NotificationInfo and publishes the whole list through the LiveData
 * the fragment observes. The context, manager and date formatter are created lazily on the first
 * load.
 */
package com.cydador.bdd.android.ui.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydador.acc.android.notification.ActiveNotify
import com.cydador.acc.android.util.BddNotificationManager
import com.ralvovo.ama.CoreApplication
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class ListNotificationViewModel : ViewModel() {
    // data
    private val _notificationInfoList = MutableLiveData<List<NotificationInfo>>()
    val notificationInfoList: LiveData<List<NotificationInfo>> = _notificationInfoList

    // tool
    private val context: Context by lazy { CoreApplication.getInstance() }
    private val notificationManager by lazy { BddNotificationManager(context) }
    private val dateFormatter by lazy { SimpleDateFormat("MM-dd HH:mm:ss", Locale.US) }

    fun load() {
        viewModelScope.launch {
            // Below API 23 the coroutine returns without posting, so the LiveData keeps whatever
            // it already held.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return@launch

            val activeNotifications = notificationManager.activeNotifications.sortedByDescending { it.postTime }
            val notificationInfoList = mutableListOf<NotificationInfo>()
            for (notification in activeNotifications) {
                val title = notification.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
                val text = notification.notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
                val tag = notification.tag
                val postTime = notification.postTime
                val postTimeStr = dateFormatter.format(postTime)
                // Pattern MM-dd HH:mm:ss: the notification's own when time comes first, then its
                // postTime in parentheses.
                var time = "${dateFormatter.format(notification.notification.`when`)}($postTimeStr)"
                val notify = ActiveNotify.fromStatusBarNotification(notification)
                // When ActiveNotify yields null, extraInfo stays null, and the fragment relies on
                // that to decide whether to show the info row.
                val extraInfo = if (notify == null) null else "IsIM: ${notify.isImNotify}, tid: ${notify.tid}, did: ${notify.did}"
                notificationInfoList.add(NotificationInfo(title, text, tag, extraInfo, time))
            }
            // viewModelScope runs on the main dispatcher, so value can be set directly.
            _notificationInfoList.value = notificationInfoList
        }
    }

    /**
     * One row's preformatted strings. A null field means the value is absent.
     */
    data class NotificationInfo(
        val title:String?,
        val text: String?,
        val tag: String?,
        val extraInfo: String?,
        val time: String,
    )

}
