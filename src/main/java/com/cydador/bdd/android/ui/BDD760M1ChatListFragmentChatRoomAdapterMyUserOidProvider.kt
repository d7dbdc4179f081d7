/*
 * Looks up BuddyAccountManager_ for the context on every call and returns its userOid at that
 * moment.
 */
package com.cydador.bdd.android.ui

import android.content.Context

import com.cydador.bdd.android.app.BuddyAccountManager_

internal class BDD760M1ChatListFragmentChatRoomAdapterMyUserOidProvider(
    private val context: Context
) : () -> Long {

    override fun invoke(): Long {
        return BuddyAccountManager_.getInstance_(context).userOid
    }
}
