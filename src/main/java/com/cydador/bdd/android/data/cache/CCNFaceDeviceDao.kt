/*
 * Singleton DAO for CCNFaceDevice rows, bound to the application instance, that adds batch upsert,
 * lookup by tid and delete by tid. Each of these operations logs and swallows exceptions, so
 * callers see no failure.
 */
package com.cydador.bdd.android.data.cache

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.util.warn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CCNFaceDeviceDao : BddBaseDao<CCNFaceDevice, Int>(CoreApplication.getInstance()) {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(
            CCNFaceDeviceDao::class.java
        )
    }

    override fun getEntityId(entity: CCNFaceDevice): Int? {
        return entity.deviceOid
    }

    override fun batchCreateOrUpdate(list: List<CCNFaceDevice>) {
        try {
            // Passes a fresh mutable copy, leaving the caller's list untouched.
            super.batchCreateOrUpdate(list.toMutableList())
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    fun queryByTid(tid: String): List<CCNFaceDevice> {
        try {
            val builder = rawDao.queryBuilder()
            builder.where().eq(CCNFaceDevice.TID, tid)
            return builder.query()
        } catch (e: Exception) {
            logger.warn(e)
        }
        // This line is reached only after a failure, so an empty result can mean either no
        // matching rows or an error.
        return emptyList()
    }

    fun deleteAllByTid(tid: String) {
        try {
            val deleteBuilder = rawDao.deleteBuilder()
            deleteBuilder.where().eq(CCNFaceDevice.TID, tid)
            // Removes every row with this tid. On failure the rows stay in place and the error is
            // only logged.
            deleteBuilder.delete()
        } catch (e: Exception) {
            logger.warn(e)
        }
    }
}
