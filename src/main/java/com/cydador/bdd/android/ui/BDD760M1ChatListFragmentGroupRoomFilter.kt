/*
 * Passes rooms whose belongsToGroup() is true, so their tids feed the group lookup.
 */
package com.cydador.bdd.android.ui

import com.cydador.acc.android.data.chat.Room

internal object BDD760M1ChatListFragmentGroupRoomFilter : (Room) -> Boolean {

    override fun invoke(it: Room): Boolean {
        return it.belongsToGroup()
    }
}
