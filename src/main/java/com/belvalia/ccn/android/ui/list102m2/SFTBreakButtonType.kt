/*
 * Closed set of break-button variants: four carry data, and the rest are singletons with no
 * payload.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.ralvovo.ama.data.CalDate
import java.util.Date

sealed class SFTBreakButtonType {
    object BreakStart: SFTBreakButtonType()
    class BreakEnd(val pairKey: String): SFTBreakButtonType()
    object RemoteBreakStart: SFTBreakButtonType()
    class RemoteBreakEnd(val pairKey: String): SFTBreakButtonType()
    /**
     * Makeup holds a punch date and three lists: entry oids, shift names and start times.
     */
    class Makeup(val punchDate: CalDate, val dayEntryOidList: List<Int>, val shiftNameList: List<String>, val startTimeList: List<Date>): SFTBreakButtonType()
    object BreakStartOutOfRange: SFTBreakButtonType()
    object BreakEndOutOfRange: SFTBreakButtonType()
    object None: SFTBreakButtonType()
}
