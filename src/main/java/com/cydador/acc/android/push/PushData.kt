/*
 * Holds one push payload's optional sections: alert, redirect, video call, conference call and
 * mute; any may be null.
 */
package com.cydador.acc.android.push

import com.ralvovo.ama.data.NotifyData

data class PushData(
    val alert: Map<String, Any?>?,
    val redirect: NotifyData?,
    val video_call: Map<String, String>?,
    val conference_call: Map<String, String>?,
    val mute: String?
)
