/*
 * File-private tag prefixes, divider, group key and summary id, exposed to Java under the
 * NotifyPusherKt class name.
 */
@file:JvmName("NotifyPusherKt")

package com.cydador.acc.android.notification

private const val NOTIFY_ID_PREFIX_CHAT_MESSAGE = "CHAT_MESSAGE"
private const val NOTIFY_ID_PREFIX_NOTIFICATION_CENTER = "NOTIFICATION_CENTER"
private const val GROUP_ID = "BUDDY_GROUP_ID"

private const val NOTIFY_ID_DIVIDER = "//"

private const val GROUP_SUMMARY_ID = 2018
