package com.belvalia.ccn.android.ui

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.data.UserLocationEnum
import com.belvalia.ccn.android.data.WeekEnum
import com.cydador.bdd.android.data.cache.ClockCfg
import com.ralvovo.ama.data.Hhmm
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.util.DateUtil
import java.util.Calendar
import java.util.Date
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(CCNUtils::class.java)

/**
 * Null when the "Sky-Cfg-LastUpdTime" header is absent or unparsable; the value is epoch
 * milliseconds.
 */
val Page<ClockPunchReqEbo>.serverUpdateTime: Long?
    get() = this.getDateFromHeader("Sky-Cfg-LastUpdTime")?.time

/**
 * The server's punch date is rebuilt in the clock configuration's timezone, so date checks follow
 * the configured zone and not the device's.
 */
fun Page<ClockPunchReqEbo>.getServerPunchDate(clockCfg: ClockCfg): CCNDate? {
    val serverDate = this.getDateFromHeader("WorkDo-Ccn-PunchDate")
    return if (serverDate == null) null else CCNDate.fromTimezoneSetDate(serverDate, clockCfg)
}

fun Page<ClockPunchReqEbo>.hasClockIn(): Boolean = this.list.hasClockIn()

fun Page<ClockPunchReqEbo>.hasClockOut(): Boolean = this.list.hasClockOut()

/**
 * Only the first ClockIn entry counts: a later ClockIn with a punch time is ignored if an earlier
 * one has none.
 */
fun List<ClockPunchReqEbo>.hasClockIn(): Boolean {
    return this.firstOrNull { it.type == PunchTypeEnum.ClockIn }?.punchTime != null
}

fun List<ClockPunchReqEbo>.hasClockOut(): Boolean {
    return this.firstOrNull { it.type == PunchTypeEnum.ClockOut }?.punchTime != null
}

/**
 * Get response date from the first header matching [key] (case-insensitive), parsed with its zone.
 */
fun Page<ClockPunchReqEbo>.getDateFromHeader(key: String): Date? {
    // Header names are matched case-insensitively, so a header whose key differs only in case
    // still matches.
    val serverDateList = this.headers.filter { true == it.key.equals(key, ignoreCase = true) }.values
    val serverDate = serverDateList.firstOrNull()
    return if (serverDate == null) null else DateUtil.parseDateWithZoneFromString(serverDate, "yyyy-MM-dd HH:mm:ssZZZZ")
}

fun Page<ClockPunchReqEbo>.getPunchDayClockRequiredToday(): Boolean {
    val punchDayRequiredToday = this.headers.filter { true == it.key.equals("WorkDo-Ccn-PunchDayClockRequired", ignoreCase = true) }.values.firstOrNull()
    // A missing header gives false, because a null string converts to false.
    return punchDayRequiredToday.toBoolean()
}

/**
 * @return 物件在範圍內回傳 0, 物件在範圍前回傳 -1, 後回傳 1, 格式錯誤回傳 -2.
 */
fun ClockCfg.compareClockTimeRange(punchDate: CCNDate, punchType: PunchTypeEnum): Int {
    val clockTimeRange = if (punchType == PunchTypeEnum.ClockIn) this.clockInTime else this.clockOutTime
    // A well-formed range is "HH:MM~HH:MM", optionally quoted; any other piece count returns -2.
    val timeragne = clockTimeRange.splitTimeRange().map { clock -> CCNDate.fromDomainHHMM(clock, punchDate, this).domainCal }.toTypedArray()

    if (timeragne.size != 2) {
        logger.error("Clock time range format invalid, punchType: $punchType, clockCfg: $this")
        return -2
    }

    // The comparison uses the current time, not punchDate; punchDate only anchors the range ends
    // to a day.
    val currentTime = CCNDate.fromTimezoneSetDate(Date(), this).domainCal
    return when {
        // Both ends are inclusive: a time equal to either end returns 0.
        currentTime.before(timeragne[0]) -> -1 //before range
        currentTime.after(timeragne[1]) -> 1   //after range
        else -> 0                              //inside
    }
}

/**
 * 是否在時間範圍內
 */
fun ClockCfg.isInClockTimeRange(punchDate: CCNDate, punchType: PunchTypeEnum): Boolean {
    val compareValue = this.compareClockTimeRange(punchDate, punchType)
    return compareValue == 0
}

/**
 * 是否在班別上班時間前
 */
fun ClockCfg.isBeforeClockIn(punchDate: CCNDate): Boolean {
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockIn)
    return compareValue == -1
}

/**
 * 是否在班別下班時間前
 */
fun ClockCfg.isBeforeClockOut(punchDate: CCNDate): Boolean {
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockOut)
    return compareValue == -1
}

/**
 * 是否在最晚下班時間前或等於下班時間
 */
fun ClockCfg.isBeforeOrEqualLatestClockTime(punchDate: CCNDate): Boolean {
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockOut)
    return compareValue == -1 || compareValue == 0 //在打卡時間前或打卡時間中的話
}

/**
 * Punch types other than ClockIn and ClockOut are always reported as late.
 */
fun ClockCfg.isNotLateToClock(punchDate: CCNDate, type: PunchTypeEnum): Boolean = when (type) {
    PunchTypeEnum.ClockIn -> {
        this.isInClockTimeRange(punchDate, PunchTypeEnum.ClockIn)
    }
    PunchTypeEnum.ClockOut -> {
        this.isBeforeOrEqualLatestClockTime(punchDate)
    }
    else -> false
}

/**
 * 可否遠端打卡：limitLocation 為 AllOtherCity, 或 limitLocation 與 ccnLocation 皆為 OtherCity
 */
fun ClockCfg.isAllowRemoteClock(): Boolean = (limitLocation == LocationEnum.AllOtherCity || (limitLocation == LocationEnum.OtherCity && ccnLocation == UserLocationEnum.OtherCity))

fun ClockCfg.isWorkDay(compareDate: CCNDate): Boolean {
    // Calendar numbers Sunday 1 to Saturday 7; after subtracting 1, Sunday becomes 0 and is mapped
    // to 7, so Monday=1 through Sunday=7.
    val weekday = compareDate.domainCal.get(Calendar.DAY_OF_WEEK) - 1
    val weekId = if (weekday == 0) 7 else weekday //週日 0 -> 7

    val enum = WeekEnum.getEnum(weekId).name
    // This is a substring test on weeklyWorkDay, not an exact list lookup.
    return this.weeklyWorkDay.contains(enum, ignoreCase = true)
}

/**
 * The shift crosses midnight when the clock-in start is later than the clock-out end, e.g. 22:00 >
 * 06:00.
 */
fun ClockCfg.isCrossDay(): Boolean = Hhmm(this.clockInTime.splitTimeRange()[0]) > Hhmm(this.clockOutTime.splitTimeRange()[1])

/**
 * Every double quote is stripped from each piece, e.g. "\"09:00~18:00\"" gives ["09:00", "18:00"].
 */
fun String.splitTimeRange(): Array<String> = this.split("~").map { it.replace("\"", "") }.toTypedArray()
