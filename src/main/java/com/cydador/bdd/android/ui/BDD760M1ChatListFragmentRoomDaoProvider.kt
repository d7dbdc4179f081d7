/*
 * Returns the shared RoomDao object each time the fragment calls this provider.
 */
package com.cydador.bdd.android.ui

import com.cydador.bdd.android.provider.RoomDao

internal object BDD760M1ChatListFragmentRoomDaoProvider: () -> RoomDao {
    override fun invoke(): RoomDao {
        return RoomDao
    }
}
