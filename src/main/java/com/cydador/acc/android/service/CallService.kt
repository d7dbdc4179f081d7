package com.cydador.acc.android.service

/**
 * Notification id for the video call foreground notification; it must not clash with other
 * notification ids in the app.
 */
const val NOTIFY_VIDEO_CALL_FOREGROUND = 12399
