package com.cydador.acc.android.push.getui

import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

/**
 * Extensions on nullable receivers: a null message prints "null"; on a non-null static type, the
 * member toString wins instead.
 */
fun GTTransmitMessage?.toString() = this?.run { "{messageId: $messageId, taskId: $taskId, payloadId: $payloadId, payloadSize: ${payload.size}}" } ?: "null"

fun GTCmdMessage?.toString() = this?.run { "{action: $action}" } ?: "null"

fun GTNotificationMessage?.toString() = this?.run { "{messageId: $messageId, taskId: $taskId, title: $title, content: $content}" } ?: "null"
