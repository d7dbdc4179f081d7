/*
 * Runs blocking calls on a REST resource object off the main thread, each wrapped in a cold flow
 * that emits exactly one result when collected.
 */
package com.belvalia.bts.android.ui.repo

import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.data.TimesheetQueryBean
import com.belvalia.bts.android.resource.BTS101MRsc
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.RestRscHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository for all the Timesheet data of views
 */
class BTSRepository {
  /**
   * Called on every use from inside each flow body, so the lookup also runs on the IO dispatcher.
   */
  private fun getBts101MRsc(): BTS101MRsc = RestRscHolder.getObjectMap(BTS101MRsc::class.java)

  /**
   * Both arguments may be null and are passed through unchanged.
   */
  fun queryList101M2Data(qb: TimesheetQueryBean?, ids: Ids?): Flow<RestResult<Page<TimesheetEbo>>> =
    flow { emit(getBts101MRsc().queryFromQuery101M1Sync(qb, ids)) }.flowOn(Dispatchers.IO)

  fun deleteFromView(ebo: TimesheetEbo, ids: Ids): Flow<RestResult<Any>> =
      flow { emit(getBts101MRsc().deleteFromView101M3Sync(ebo, ids)) }.flowOn(Dispatchers.IO)

  /**
   * Nothing runs until a collector starts the flow, for example with first().
   */
  fun deleteFromList(ebo: TimesheetEbo, ids: Ids): Flow<RestResult<Any>> =
    flow { emit(getBts101MRsc().deleteFromList101M2Sync(ebo, ids)) }.flowOn(Dispatchers.IO)

}
