package com.cydador.acc.android.gcm

const val IM_NOTIFICATION_ID = -100

const val OTHERS_NOTIFICATION_ID = 1

/**
 * Both delays are in milliseconds: 1 * 1000 is one second, 2 * 1000 is two seconds.
 */
const val DELAY_REFRESH_ALL_FOR_COLLECT = 1 * 1000

const val DELAY_FOR_SOUND_NOTIFY = 2 * 1000
