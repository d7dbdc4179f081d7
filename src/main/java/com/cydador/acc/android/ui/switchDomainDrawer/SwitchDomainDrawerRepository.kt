/*
 * Supplies the drawer's data as cold flows. Each flow runs its query on Dispatchers.Default every
 * time it is collected, emits one list and then completes. The context and group DAO are created
 * lazily on the first group query.
 */
package com.cydador.acc.android.ui.switchDomainDrawer

import android.content.Context
import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.CoreApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchDomainDrawerRepository {
    private val context: Context by lazy { CoreApplication.getInstance() }
    /**
     * The group DAO is built from the lazy application context, so the first access creates both.
     */
    private val groupDao: GroupDao by lazy { GroupDao_.getInstance_(context) }

    fun getAllDomains(): Flow<List<Domain>> {
        return flow {
            emit(DomainDao.queryForAll())
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The id list is spread into a vararg argument for the group query.
     */
    fun getDomainGroups(didList: List<String>): Flow<List<Group>> {
        return flow {
            emit(groupDao.queryMyGroupByTid(*didList.toTypedArray()))
        }.flowOn(Dispatchers.Default)
    }
}
