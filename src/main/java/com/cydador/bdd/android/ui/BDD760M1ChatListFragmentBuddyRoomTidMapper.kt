/*
 * Maps a buddy room to its nullable tid, the key of the buddy lookup.
 */
package com.cydador.bdd.android.ui

import com.cydador.acc.android.data.chat.Room

internal object BDD760M1ChatListFragmentBuddyRoomTidMapper : (Room) -> String? {

    override fun invoke(it: Room): String? {
        return it.tid
    }
}
