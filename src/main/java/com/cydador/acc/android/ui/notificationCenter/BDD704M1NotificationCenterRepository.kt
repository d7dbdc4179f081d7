/*
 * Wraps calls to the BDD704MRsc REST resource as cold Flows whose bodies run on Dispatchers.IO.
 * Each collection makes one request and emits once. retrieveNotifications chooses the list
 * endpoint from the category, passes lastUUID as the argument's notifUuid along with the
 * cached-only flag, and emits the entity on success or null otherwise. sendRead emits only whether
 * marking the uuid read succeeded.
 */
package com.cydador.acc.android.ui.notificationCenter

import com.belvalia.bdd.api.android.data.NotificationListAttentionsArgData
import com.belvalia.bdd.api.android.data.NotificationListMentionsArgData
import com.belvalia.bdd.api.android.data.NotificationListNotificationArgData
import com.belvalia.bdd.api.android.data.NotificationReadNotificationArgData
import com.belvalia.bdd.api.android.resource.BDD704MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.http.RestRscHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BDD704M1NotificationCenterRepository{

    /**
     * lastUUID defaults to null and is copied unchanged into notifUuid, and cache goes to
     * setOnlyCachedResult.
     */
    fun retrieveNotifications(did: String, category: NotificationListCategory, lastUUID: String? = null, cache: Boolean): Flow<SkyListWrapper<NotifyData>?> = flow{
        val svc = RestRscHolder.getObjectMap(BDD704MRsc::class.java)
        val ids = Ids().did(did).setOnlyCachedResult(cache)
        // An exhaustive when over the three categories, used as an expression, so its response
        // feeds the also block.
        when(category){
            NotificationListCategory.All -> svc.listNotificationSync(NotificationListNotificationArgData().also { it.notifUuid = lastUUID }, ids)
            NotificationListCategory.Mention -> svc.listMentionsSync(NotificationListMentionsArgData().also { it.notifUuid = lastUUID }, ids)
            NotificationListCategory.Attention -> svc.listAttentionsSync(NotificationListAttentionsArgData().also { it.notifUuid = lastUUID }, ids)
        }.also {
            // A failed call emits null rather than throwing, so collectors must treat null as
            // failure.
            if (it.isSuccess) emit(it.entity)
            else emit(null)
        }
    }.flowOn(Dispatchers.IO)

    fun sendRead(did: String, uuid: String):Flow<Boolean> = flow{
        // Only isSuccess is emitted, and the response entity is discarded.
        emit(RestRscHolder.getObjectMap(BDD704MRsc::class.java).readNotificationSync(NotificationReadNotificationArgData().also{ it.notifUuid = uuid }, Ids().did(did)).isSuccess)
    }.flowOn(Dispatchers.IO)
}
