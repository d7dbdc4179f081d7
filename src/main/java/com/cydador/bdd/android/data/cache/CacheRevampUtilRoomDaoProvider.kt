package com.cydador.bdd.android.data.cache

import com.cydador.bdd.android.provider.RoomDao

/**
 * Returns the RoomDao object itself, with no lookup against the application.
 */
internal object CacheRevampUtilRoomDaoProvider : () -> RoomDao {
    override fun invoke(): RoomDao {
        return RoomDao
    }
}
