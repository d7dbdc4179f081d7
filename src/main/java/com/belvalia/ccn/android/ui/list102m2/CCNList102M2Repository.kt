/*
 * Wraps each clock punch operation in a cold Flow that emits one result, so nothing runs until a
 * caller collects it. Remote calls go through the lazily obtained rsc resource on Dispatchers.IO,
 * and stored GPS and Wi-Fi settings are read through DAOs on Dispatchers.Default. Provider objects
 * supply context and rsc on first use. Both DAOs are built from context, so the first DAO access
 * also resolves context. Every rsc request gets a fresh Ids carrying the caller's tid.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.content.Context
import com.belvalia.ccn.android.data.ClockPunchData
import com.belvalia.ccn.android.data.ClockPunchReqGetDailyPunchArgData
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean
import com.belvalia.ccn.android.data.ClockPunchReqShiftCancelBreakArgData
import com.belvalia.ccn.android.resource.CCN102MRsc
import com.belvalia.ccn.android.ui.CCNDate
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.GpsCfgDao
import com.cydador.bdd.android.data.cache.GpsCfgDao_
import com.cydador.bdd.android.data.cache.WifiCfgDao
import com.cydador.bdd.android.data.cache.WifiCfgDao_
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.toTimeZoneDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CCNList102M2Repository {

    private val context: Context by lazy(CCNList102M2RepositoryAppContextProvider)
    private val rsc: CCN102MRsc by lazy(CCNList102M2RepositoryRestResourceProvider)
    /**
     * Each DAO instance is fetched once, on first access, and then reused for the life of this
     * repository.
     */
    private val wifiCfgDao: WifiCfgDao by lazy { WifiCfgDao_.getInstance_(context) }
    private val gpsCfgDao: GpsCfgDao by lazy { GpsCfgDao_.getInstance_(context) }

    /**
     * The task object is the whole flow body, and it takes serverUpdateTime, did and tid in that
     * order, which is not the order of this method's parameters.
     */
    suspend fun obtainClockCfg(tid: String, did: String, serverUpdateTime:Long?): Flow<ClockCfg?> = flow(
        CCNList102M2RepositoryObtainClockCfgTask(serverUpdateTime, did, tid)
    ).flowOn(Dispatchers.IO)

    suspend fun getCurrentCCNData(tid: String, qb: ClockPunchReqQueryBean) = flow {
        val res = rsc.execute102M2FromMenuSync(qb, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    suspend fun getCurrentShiftPunchData(tid: String) = flow {
        val res = rsc.getCurrentShiftPunchSync(Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    suspend fun getDailyPunchData(tid: String, ccnDate: CCNDate) = flow {
        // The domain calendar is converted to a time-zone date and formatted with TIME_FORMAT_4,
        // which needs context.
        val dateString = DateUtil.getFormatedTime(context, ccnDate.domainCal.toTimeZoneDate(), DateUtil.TIME_FORMAT_4)
        val dailyPunchRes = rsc.getDailyPunchSync(
            ClockPunchReqGetDailyPunchArgData().apply { punchDay = CalDate(dateString.replace("-","")) },
            Ids().tid(tid)
        )
        emit(dailyPunchRes)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits one list with all GPS configs first, then all Wi-Fi configs; if the tid has neither,
     * the list is empty.
     */
    suspend fun getClockPositionConfig(tid: String) = flow {
        val gpsCfgList = gpsCfgDao.queryGpsCfgByTid(tid)
        val wifiCfgList = wifiCfgDao.queryWifiCfgByTid(tid)
        // Elements are typed Any, so collectors must check each element's type.
        val cfgList: MutableList<Any> = mutableListOf()
        cfgList.addAll(gpsCfgList)
        cfgList.addAll(wifiCfgList)
        emit(cfgList)
    }.flowOn(Dispatchers.Default)

    /**
     * Clock-in, clock-out, break start and break end differ only in which rsc call receives the
     * same ClockPunchData.
     */
    suspend fun doShiftClockIn(tid: String, data: ClockPunchData) = flow {
        val res = rsc.shiftClockInSync(data, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    suspend fun doShiftClockOut(tid: String, data: ClockPunchData) = flow {
        val res = rsc.shiftClockOutSync(data, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    suspend fun doShiftStartBreak(tid: String, data: ClockPunchData) = flow {
        val res = rsc.shiftStartBreakSync(data, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    suspend fun doShiftEndBreak(tid: String, data: ClockPunchData) = flow {
        val res = rsc.shiftEndBreakSync(data, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other punch actions, cancelling a break takes its own argument type instead of
     * ClockPunchData.
     */
    suspend fun doShiftCancelBreak(tid: String, data: ClockPunchReqShiftCancelBreakArgData) = flow {
        val res = rsc.shiftCancelBreakSync(data, Ids().tid(tid))
        emit(res)
    }.flowOn(Dispatchers.IO)


}
