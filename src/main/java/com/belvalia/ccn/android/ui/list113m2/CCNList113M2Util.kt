/*
 * Sorts punch types into shift and shift-clock groups and narrows a month of records down to one
 * day's punch records.
 */
package com.belvalia.ccn.android.ui.list113m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.ralvovo.ama.data.AmaEbo
import com.ralvovo.ama.util.DateUtil

import java.util.Date

import org.slf4j.LoggerFactory

object CCNList113M2Util {
  private val logger by lazy { LoggerFactory.getLogger(CCNList113M2Util::class.java) }

  private val shiftTypes = listOf(PunchTypeEnum.ShiftClockIn, PunchTypeEnum.ShiftClockOut, PunchTypeEnum.ShiftStartBreak,
                                  PunchTypeEnum.ShiftBreakMakeUp, PunchTypeEnum.ShiftBreakAppeal, PunchTypeEnum.ShiftBreakCancel)

  @JvmStatic
  fun isShiftType(type: PunchTypeEnum): Boolean {
    return type in shiftTypes
  }

  /**
   * A subset of shiftTypes that holds only shift clock-in and clock-out.
   */
  private val shiftClockTypes = listOf(PunchTypeEnum.ShiftClockIn, PunchTypeEnum.ShiftClockOut)

  fun isShiftClockType(type: PunchTypeEnum): Boolean {
    return type in shiftClockTypes
  }

  @JvmStatic
  fun filterCalendarMonthlyData(monthlyData: List<AmaEbo>, selectedDate: Date): List<AmaEbo> {
    val result = monthlyData.asSequence().filterIsInstance<ClockPunchReqEbo>()
        .filter { it.punchDay.let { punchDay -> punchDay != null && DateUtil.isSameDay(punchDay, selectedDate) } }
    // The sequence is lazy, so this logs the sequence object; the filtering itself runs at toList.
    logger.debug("filtered result: $result")
    val typeList = result.toList()
    val types = typeList.map { it.type }
    logger.debug("type List: $types")
    // Keeps the order of monthlyData and is empty when nothing matches.
    return typeList
  }
}
