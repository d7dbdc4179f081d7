/*
 * AppService contract whose start call takes an Android Context and two strings.
 */
package com.ralvovo.ama.service

import android.content.Context

interface MemberViewStarterService : AppService {
    fun start(context: Context, tid: String, uid: String)
}
