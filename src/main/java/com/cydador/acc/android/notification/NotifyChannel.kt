/*
 * Lists each notification channel with its name and description resources, importance, group and
 * display flags; initChannels turns each entry into a system channel. Defaults give a badge,
 * vibration and lock-screen content unless an entry opts out.
 */
package com.cydador.acc.android.notification

import androidx.annotation.StringRes
import com.belvalia.bdd.R

enum class NotifyChannel(val idPrefix: String, @StringRes val nameRes: Int,
                         @StringRes val description: Int?,
                         val importance: ChannelImportance,
                         val group: NotifyChannelGroup,
                         val showBadge: Boolean = true,
                         val vibrate: Boolean = true,
                         val ignoreInBelvaLia: Boolean = false,
                         val visibleOnLockScreen: Boolean = true) {
    ChatMessages("chat_message_", R.string.bdd_system_common_txt_chatAlert, R.string.bdd_system_common_info_chatAlert, ChannelImportance.DEFAULT, NotifyChannelGroup.Alert),
    Events("event_", R.string.bdd_system_common_txt_notificationAlert, R.string.bdd_system_common_info_notificationAlert, ChannelImportance.DEFAULT, NotifyChannelGroup.Alert),
    /**
     * High importance without badge or vibration.
     */
    Call("call_", R.string.bdd_system_common_btn_call, null, ChannelImportance.HIGH, NotifyChannelGroup.Alert, showBadge = false, vibrate = false),
    /**
     * Skipped entirely in Buddy-type apps.
     */
    CCN("ccn_", R.string.bdd_system_common_txt_clockInOutAlert, null, ChannelImportance.HIGH, NotifyChannelGroup.Others, showBadge = false, ignoreInBelvaLia =  true),
    DailyReminder("daily_reminder_", R.string.bdd_system_common_txt_dailyReminder, null, ChannelImportance.DEFAULT, NotifyChannelGroup.Others, showBadge = false),
    /**
     * Its prefix is "others_" despite the name; low importance and its content is hidden on the
     * lock screen.
     */
    Silent("others_", R.string.bdd_system_common_txt_silentNotification, null, ChannelImportance.LOW, NotifyChannelGroup.Alert, vibrate = false, visibleOnLockScreen = false)
    ;

    /**
     * For example ChatMessages gets "chat_message_v2". A new CHANNEL_VERSION renames every
     * channel, and initChannels then deletes the old ones by prefix.
     */
    val id = idPrefix + CHANNEL_VERSION
}
