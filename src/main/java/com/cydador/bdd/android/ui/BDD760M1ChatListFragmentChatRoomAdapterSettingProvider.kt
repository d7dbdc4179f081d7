/*
 * Fetches SkyMobileSetting_ for the stored context on every call rather than keeping it in a
 * field.
 */
package com.cydador.bdd.android.ui

import android.content.Context

import com.ralvovo.ama.util.SkyMobileSetting_

internal class BDD760M1ChatListFragmentChatRoomAdapterSettingProvider(
    private val context: Context
) : () -> SkyMobileSetting_ {

    override fun invoke(): SkyMobileSetting_ {
        return SkyMobileSetting_.getInstance_(context)
    }
}
