package com.cydador.acc.android.ui.chat

private const val BUNDLE_FORWARDING_CM_ID = "bundleForwardingCmId"

private const val REPLY_MODE_MAX_MEDIA_SELECT_COUNT = 1

// 200MB
private const val MAX_VIDEO_SELECTED_SIZE = 200 * 1024 * 1024
/**
 * Must stay equal to MAX_VIDEO_SELECTED_SIZE divided by 1024 * 1024.
 */
private const val MAX_VIDEO_SELECTED_SIZE_MB = 200
