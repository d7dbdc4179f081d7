/*
 * Version suffix on channel ids; changing it makes initChannels replace every channel.
 */
@file:JvmName("NotificationChannelManagerKt")

package com.cydador.acc.android.notification

const val CHANNEL_VERSION = "v2"
