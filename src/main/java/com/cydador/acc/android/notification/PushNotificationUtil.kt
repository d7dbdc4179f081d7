package com.cydador.acc.android.notification

/**
 * IM notifications use a negative id so they stay apart from this one.
 */
const val OTHERS_NOTIFICATION_ID = 1

const val IM_NOTIFICATION_ID = -100
