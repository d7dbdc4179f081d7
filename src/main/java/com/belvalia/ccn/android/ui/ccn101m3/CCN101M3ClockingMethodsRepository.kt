/*
 * Loads and edits the clocking methods and clock configuration stored for a tid: GPS entries,
 * Wi-Fi entries and face devices. Every public method returns a cold Flow, so no work runs until
 * it is collected. Reads query the DAOs inline. Refresh and edit operations are handed to task
 * objects that get this repository and run on Dispatchers.IO. updateConfigData replaces all three
 * method lists for a tid by deleting them and then batch-inserting parsed entries.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.content.Context

import com.belvalia.ccn.android.data.ConfigData
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum
import com.cydador.bdd.android.data.cache.CCNFaceDevice
import com.cydador.bdd.android.data.cache.CCNFaceDeviceDao
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.ClockCfgDao
import com.cydador.bdd.android.data.cache.ClockCfgDao_
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.GpsCfgDao
import com.cydador.bdd.android.data.cache.GpsCfgDao_
import com.cydador.bdd.android.data.cache.WifiCfg
import com.cydador.bdd.android.data.cache.WifiCfgDao
import com.cydador.bdd.android.data.cache.WifiCfgDao_
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.util.warn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CCN101M3ClockingMethodsRepository {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(this::class.java) }

    /**
     * The context is resolved lazily from the provider on first use. Touching any DAO below
     * triggers that first use, because each DAO is built from context.
     */
    private val context: Context by lazy(CCN101M3ClockingMethodsRepositoryAppContextProvider)
    internal val clockCfgDao: ClockCfgDao by lazy { ClockCfgDao_.getInstance_(context) }
    internal val wifiCfgDao: WifiCfgDao by lazy { WifiCfgDao_.getInstance_(context) }
    internal val gpsCfgDao: GpsCfgDao by lazy { GpsCfgDao_.getInstance_(context) }

    fun listConfig(tid: String): Flow<Boolean> {
        // flowOn(Dispatchers.IO) moves the refresh task's work to the IO dispatcher. The collector
        // still receives the Boolean in its own context.
        return flow(CCN101M3ClockingMethodsRepositoryRefreshConfigTask(tid, this)).flowOn(Dispatchers.IO)
    }

    internal fun updateConfigData(
        tid: String,
        data: ConfigData
    ): Flow<Boolean> {
        return flow {
            // The deletes run before the inserts, so no entry missing from data survives. If a
            // section of data is null, that method type ends up empty for the tid.
            gpsCfgDao.deleteAllGpsCfgByTid(tid)
            wifiCfgDao.deleteAllWifiCfgByTid(tid)
            CCNFaceDeviceDao.deleteAllByTid(tid)

            // A null section or list skips the batch call. An empty list still calls it, with no
            // items.
            data.gpsCfg?.list?.map { GpsCfg.parse(it, tid) }?.let { gpsCfgDao.batchCreateOrUpdateGpsList(it) }
            data.wifiCfg?.list?.map { WifiCfg.parse(it, tid) }?.let { wifiCfgDao.batchCreateOrUpdateWifiList(it) }
            data.faceDoCfg?.list?.map { CCNFaceDevice.parse(it, tid) }?.let { CCNFaceDeviceDao.batchCreateOrUpdate(it) }

            // true is emitted only after all six DAO calls return. An exception thrown by any of
            // them reaches the collector instead, and whatever ran before it stays applied.
            emit(true)
        }.flowOn(Dispatchers.Default)
    }

    fun getClockCfg(tid: String): Flow<ClockCfg?> {
        return flow {
            // A failed query is logged and emitted as null, so a collector cannot tell it apart
            // from a tid with no stored config.
            try {
                val result = clockCfgDao.queryClockCfgByTid(tid)
                emit(result)
            } catch (e: Exception) {
                logger.warn(e)
                emit(null)
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The list holds three element types, always in the order GPS, Wi-Fi, face devices, so callers
     * must check each element's type. Unlike getClockCfg, query exceptions reach the collector.
     */
    fun queryAllClockingMethods(tid: String): Flow<List<Any>> {
        return flow {
            val allMethods = mutableListOf<Any>()
            allMethods.addAll(gpsCfgDao.queryGpsCfgByTid(tid))
            allMethods.addAll(wifiCfgDao.queryWifiCfgByTid(tid))
            allMethods.addAll(CCNFaceDeviceDao.queryByTid(tid))
            emit(allMethods)
        }.flowOn(Dispatchers.Default)
    }

    fun updateClockOutsidePolicy(tid: String, newSelection: LocationEnum): Flow<Boolean> {
        // The update and add tasks take (tid, this, values), while the remove and deregister tasks
        // below take (tid, oid, this). Keep this order when changing a constructor.
        return flow(CCN101M3ClockingMethodsRepositoryUpdateLimitLocationTask(tid, this, newSelection))
            .flowOn(Dispatchers.IO)
    }

    fun updateWifiMatchPolicy(tid: String, newSelection: WifiCheckPolicyEnum): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryUpdateWifiCheckPolicyTask(tid, this, newSelection))
            .flowOn(Dispatchers.IO)
    }

    fun updateGPSPolicy(tid: String, distance: Int): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryUpdateMaxGpsDistanceTask(tid, this, distance))
            .flowOn(Dispatchers.IO)
    }

    fun addGPSMethod(tid: String, geoPoint: GeoPoint, name: String): Flow<Boolean> {
        // The task receives name before geoPoint, the reverse of this method's parameter order.
        return flow(CCN101M3ClockingMethodsRepositoryAddGpsConfigTask(tid, this, name, geoPoint))
            .flowOn(Dispatchers.IO)
    }

    fun registerFaceDoDevice(tid: String, token: String, deviceName: String): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryRegisterFaceDoDeviceTask(tid, this, token, deviceName))
            .flowOn(Dispatchers.IO)
    }

    fun removeWifiMethod(tid: String, wifiOid: Int): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryRemoveWifiConfigTask(tid, wifiOid, this))
            .flowOn(Dispatchers.IO)
    }

    fun removeGPSMethod(tid: String, gpsOid: Int): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryRemoveGpsConfigTask(tid, gpsOid, this))
            .flowOn(Dispatchers.IO)
    }

    fun removeFaceDoMethod(tid: String, faceDoDeviceOid: Int): Flow<Boolean> {
        return flow(CCN101M3ClockingMethodsRepositoryDeregisterFaceDoDeviceTask(tid, faceDoDeviceOid, this))
            .flowOn(Dispatchers.IO)
    }
}
