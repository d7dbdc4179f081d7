/*
 * Holds a top-level version string for the gcm package.
 */
@file:JvmName("GcmChannelManagerKt")

package com.cydador.acc.android.gcm

val CHANNEL_VERSION = "v1"
