package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.RoomDao_

/**
 * Supplies the RoomDao_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilRoomDaoClosure2: () -> RoomDao_ {
    override fun invoke(): RoomDao_ = RoomDao_.getInstance_(GcmNotificationUtil.context)
}
