/*
 * Hands out the RoomDao object itself as a zero-argument function.
 */
package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.RoomDao

internal object GcmNotificationUtilRoomDaoProvider: () -> RoomDao {
    override fun invoke(): RoomDao = RoomDao
}
