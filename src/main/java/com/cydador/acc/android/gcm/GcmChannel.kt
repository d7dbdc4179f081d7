/*
 * Defines the notification channels, each with an id, a name resource, an importance and a group.
 * By default showBadge is true and ignoreInBelvaLia is false. Each id ends with CHANNEL_VERSION,
 * so changing that constant produces new channel ids.
 */
package com.cydador.acc.android.gcm

import com.belvalia.bdd.R

enum class GcmChannel(val id: String, val nameRes: Int, val importance: ChannelImportance, val group: GcmChannelGroup,
                  val showBadge: Boolean = true, val ignoreInBelvaLia: Boolean = false) {
    ChatMessages("chat_message_${CHANNEL_VERSION}", R.string.bdd_system_common_txt_cChatAlert, ChannelImportance.DEFAULT, GcmChannelGroup.Alert),
    Events("event_${CHANNEL_VERSION}", R.string.bdd_system_common_txt_notificationAlert, ChannelImportance.DEFAULT, GcmChannelGroup.Alert),
    /**
     * Clock-in alerts use HIGH importance, hide the badge and are skipped inside BelvaLia.
     */
    CCN("ccn_${CHANNEL_VERSION}", R.string.bdd_system_common_txt_clockInOutAlert, ChannelImportance.HIGH, GcmChannelGroup.Others, false, true),
    /**
     * Hides the badge but, unlike CCN, is not skipped in BelvaLia.
     */
    DailyReminder("daily_reminder_${CHANNEL_VERSION}", R.string.bdd_system_common_txt_dailyReminder, ChannelImportance.DEFAULT, GcmChannelGroup.Others, false),
    /**
     * Uses LOW importance in the Alert group, and its id prefix is others_ rather than silent.
     */
    Silent("others_${CHANNEL_VERSION}", R.string.bdd_system_common_txt_silentNotification, ChannelImportance.LOW, GcmChannelGroup.Alert)
}
