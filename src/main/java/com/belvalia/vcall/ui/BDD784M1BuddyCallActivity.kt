package com.belvalia.vcall.ui

/**
 * Audio call timer period in milliseconds, four ticks per second.
 */
private const val TIME_AUDIO_CALL_TIMER_INTERVAL = 250L
