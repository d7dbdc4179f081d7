/*
 * Keeps a local copy of the clock-punch configuration for a tid and uses it for punch screens.
 * obtainClockCfg compares a server update time, read from a response header by serverUpdateTime,
 * with the cached ClockCfg. When the copy is out of date it fetches the config and rewrites the
 * ClockCfg, Wifi, GPS and face-device caches together. The ClockCfg it returns then drives the
 * time-range checks at the end of the file. Those checks compare the current time, in the config's
 * zone, with the clock-in or clock-out window on a punch date. The remaining helpers build the
 * result dialog and the underlined action buttons, and format punch times for display.
 */
package com.belvalia.ccn.android.ui

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.ConfigData
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.data.UserLocationEnum
import com.belvalia.ccn.android.data.WeekEnum
import com.belvalia.ccn.android.resource.CCN101MRsc
import com.cydador.bdd.android.data.cache.CCNFaceDevice
import com.cydador.bdd.android.data.cache.CCNFaceDeviceDao
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.ClockCfgDao
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.GpsCfgDao
import com.cydador.bdd.android.data.cache.WifiCfg
import com.cydador.bdd.android.data.cache.WifiCfgDao
import com.cydador.bdd.android.ui.TestCCNClockFragment
import com.cydador.bdd.android.util.BottomListDialog
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Hhmm
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.widget.RoundedImageView
import java.util.Calendar
import java.util.Date
import org.slf4j.LoggerFactory

object CCNUtils {
    const val defaultGPSMaxDistance = 300
    /**
     * The header readers further down repeat these same header names as literal strings.
     */
    const val configHeaderUpdateTime = "Sky-Cfg-LastUpdTime"
    const val configHeaderPunchDate = "WorkDo-Ccn-PunchDate"
    const val configHeaderPunchDayClockRequired = "WorkDo-Ccn-PunchDayClockRequired"

    /**
     * Splits on ':' and parses each part, so "08:30" gives [8, 30]. Any part that is not a number
     * throws NumberFormatException.
     */
    fun String.splitHhMm(): Array<Int> = this.split(":").map { it.toInt() }.toTypedArray()

    /**
     * Each lazy value is built on first access from its provider object, then reused for the life
     * of this object.
     */
    internal val app: CoreApplication by lazy(CCNUtilsCoreApplicationProvider)
    private val clockCfgDao: ClockCfgDao by lazy(CCNUtilsClockCfgDaoProvider)
    private val wifiCfgDao: WifiCfgDao by lazy(CCNUtilsWifiCfgDaoProvider)
    private val gpsCfgDao: GpsCfgDao by lazy(CCNUtilsGpsCfgDaoProvider)

    /**
     * Returns the cached config when there is one, its stored updateTime is not older than
     * serverUpdateTime, and it has a ccnLocation. Otherwise it fetches the config with
     * getConfigSync, whose result is read at once, so the caller waits for the network. Returns
     * null only when that fetch fails.
     */
    fun obtainClockCfg(serverUpdateTime: Long, did: String, tid: String): ClockCfg? {
        var clockCfg = clockCfgDao.queryClockCfgByDidAndTid(did, tid)

        // A missing or non-numeric updateTime counts as 0. Example: stored "1000" with server 1200
        // refetches, while server 1000 keeps the cache.
        if (clockCfg == null || (serverUpdateTime > (clockCfg.updateTime?.toLongOrNull() ?: 0))
            || clockCfg.ccnLocation == null) {
            val result: RestResult<ConfigData> = RestRscHolder.getObjectMap(CCN101MRsc::class.java).getConfigSync(Ids().tid(tid))
            if (result.isSuccess) {
                val configData = result.entity
                val clockCfgEbo = configData.clockCfg
                val myEmpOid = clockCfgEbo.empOid
                if (myEmpOid != null) {
                    // These shared fields are set only when the server sends an empOid. Otherwise
                    // they keep earlier values.
                    TestCCNClockFragment.empDid = did
                    TestCCNClockFragment.myEmpOid = myEmpOid
                }
                // delete old ClockCfg
                clockCfgDao.deleteClockCfg(tid)
                // create ClockCfg cfg
                val newCfg = ClockCfg.parse(null, clockCfgEbo).apply {
                    // The stored updateTime is the server time as a string, which the staleness
                    // check on the next call parses back to a number.
                    this.did = did
                    this.tid = tid
                    this.updateTime = serverUpdateTime.toString()
                }
                // The old row for this tid is deleted just before, so after this only the new
                // config remains for the tid.
                clockCfgDao.createOrUpdate(newCfg)
                // delete old Wifi/Gps/face device cfg
                wifiCfgDao.deleteAllWifiCfgByTid(tid)
                gpsCfgDao.deleteAllGpsCfgByTid(tid)
                CCNFaceDeviceDao.deleteAllByTid(tid)
                // create Wifi/Gps/face device cfg
                configData.gpsCfg?.list?.let { list ->
                    gpsCfgDao.batchCreateOrUpdateGpsList(list.map { c -> GpsCfg.parse(c, tid) })
                }
                configData.wifiCfg?.list?.let { list ->
                    wifiCfgDao.batchCreateOrUpdateWifiList(list.map { c -> WifiCfg.parse(c, tid) })
                }
                configData.faceDoCfg?.list?.let { list ->
                    CCNFaceDeviceDao.batchCreateOrUpdate(list.map { c -> CCNFaceDevice.parse(c, tid) })
                }
                // update clockCfg updateTime
                clockCfg = clockCfgDao.updateCCNUpdateTime(did, tid, serverUpdateTime.toString())
                // Started only after a successful refetch, once every cache has been rewritten.
                bgSilent(CCNUtilsUpdateReminderInfoTask(tid))
            } else {
                // A failed fetch returns null even when a stale cached config exists.
                return null
            }
        } else if (clockCfg.updateTime == null) {
            // Reached only if the cached updateTime is null and serverUpdateTime is zero or less,
            // because a null updateTime counts as 0 in the refetch test.
            clockCfg = clockCfgDao.updateCCNUpdateTime(did, tid, serverUpdateTime.toString())
        }
        return clockCfg
    }

    /**
     * Builds the message as a status line above the punch time in HH:mm. A late clock-in gets the
     * late text, and an early leave reuses the signed-out text. On-time punches of other types
     * show only the time, and results not listed here show the enum name.
     */
    fun showCCNDialog(activity: Activity, ebo: ClockPunchReqEbo, onDismiss: () -> Unit) {
        var message = DateUtil.date2StringForCCN(ebo.punchTime, "HH:mm")
        when(ebo.result) {
            PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime -> {
                when(ebo.type) {
                    PunchTypeEnum.ClockIn, PunchTypeEnum.ShiftClockIn -> message = activity.getString(R.string.ccn_102m_1_ppContent_signedIn) + "\n$message"
                    PunchTypeEnum.ClockOut, PunchTypeEnum.ShiftClockOut -> message = activity.getString(R.string.ccn_102m_1_ppContent_signedOut) + "\n$message"
                    PunchTypeEnum.ShiftStartBreak -> message = activity.getString(R.string.ccn_102m_2_btn_restSignIn) + "\n$message"
                    PunchTypeEnum.ShiftEndBreak -> message = activity.getString(R.string.ccn_102m_2_btn_restSignOut) + "\n$message"
                    else -> {}
                }
            }
            PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate -> message = activity.getString(R.string.ccn_102m_1_ppContent_lateSignIn) + "\n$message"
            PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly -> message = activity.getString(R.string.ccn_102m_1_ppContent_signedOut) + "\n$message"
            else -> message = ebo.result!!.name
        }
        showCCNDialog(activity, message, onDismiss)
    }

    /**
     * Shows a one-button dialog whose button only dismisses it. onDismiss is attached to the
     * dismiss listener, not the button, so it runs through that listener whenever the dialog is
     * dismissed.
     */
    private fun showCCNDialog(activity: Activity, message: String, onDismiss: () -> Unit) {
        val ctx: Context = activity
        val view = View.inflate(ctx, R.layout.dialog_ccn_content_view, null)
        view.findViewById<RoundedImageView>(R.id.img_logo).setImageResource(R.drawable.ic_ccn100m_badge)
        view.findViewById<TextView>(R.id.content).text = message
        val dialogHelper = DialogHelper(ctx, DialogTypeEnum.DialogType.One_Button, view, null)
        val buttonTexts = intArrayOf(R.string.bdd_system_common_btn_attach)
        dialogHelper.setButtonText(*buttonTexts)
        dialogHelper.setButtonListeners(View.OnClickListener {
            dialogHelper.dismiss()
        })
        dialogHelper.setOnDismissListener {
            onDismiss()
        }
        dialogHelper.show()
    }

    /**
     * The default tid is read from preferences at each call. Nothing is fetched when the tid is
     * blank or the feature is off for it.
     */
    fun updateCCNReminderInfo(tid: String? = UserDefaultPreference.getCCNTid()) {
        if (!tid.isNullOrBlank() && Utils.ccnEnable(app, tid)) {
            val result = RestRscHolder.getObjectMap(CCN101MRsc::class.java).listMyClkPunchRqmtSync(Ids().tid(tid))
            if (result.isSuccess) {
                val myClkPunchRqmtData = result.entity
                // The two lists follow the order of punchRqmts. They are stored as List.toString
                // text (bracketed and comma-separated), so readers must parse that form.
                val clkInReqList = myClkPunchRqmtData.punchRqmts.map { it.clkInRequired }.toList()
                val clkOutReqList = myClkPunchRqmtData.punchRqmts.map { it.clkOutRequired }.toList()
                // On a failed call the previously stored alarm values stay unchanged.
                UserDefaultPreference.setCCNAlarmToday(myClkPunchRqmtData.today.toString())
                UserDefaultPreference.setCCNAlarmCancelListSignIn(clkInReqList.toString())
                UserDefaultPreference.setCCNAlarmCancelListSignOut(clkOutReqList.toString())
            }
        }
    }

    fun setupClockActionButton(context: Context, btAction: TextView, showMakeUpButton: Boolean?,
                               showAppealButton: Boolean?, showUpdateButton: Boolean?,
                               onMakeUp: () -> Unit, onAppeal: () -> Unit, onUpdate: () -> Unit) {
        // Order of priority is make-up, then appeal, then update. The click handler below checks
        // in the same order, so the label always matches the action.
        val text = when {
            showMakeUpButton == true -> R.string.ccn_102m_1_btn_compensatory
            showAppealButton == true -> R.string.ccn_102m_1_btn_appeal
            showUpdateButton == true -> R.string.ccn_102m_1_btn_signInAgain
            else -> null
        }
        val styledText = text?.let {
            SpannableString(context.getString(text)).apply {
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
        }
        btAction.text = styledText
        // With no flag true the label is null and the view hidden. The click listener is still set
        // but does nothing.
        btAction.show(text != null)
        btAction.setOnClickListener {
            if (showMakeUpButton == true) {
                onMakeUp()
            } else if (showAppealButton == true) {
                onAppeal()
            } else if (showUpdateButton == true) {
                onUpdate()
            }
        }
    }

    fun setupRestActionButton(context: Context, btAction: TextView, showAppealButton: Boolean?, showCancelButton: Boolean?,
                              onAppeal: () -> Unit, onCancel: () -> Unit) {
        // Counts how many flags are true. For exactly one, cancel shows the cancel label and
        // appeal shows the update-rest-time label. For both, the update label is shown but a click
        // opens a chooser. -1 marks the hidden case.
        val textRes = when (listOf(showAppealButton, showCancelButton).filter { it == true }.size) {
            1 -> {
                when (showCancelButton) {
                    true -> R.string.ccn_102m_2_btn_cancelRest
                    else -> R.string.ccn_102m_2_btn_updateRestTime
                }
            }
            0 -> {
                -1
            }
            else -> {
                R.string.ccn_102m_2_btn_updateRestTime
            }
        }
        if (textRes != -1) {
            val styledText = SpannableString(context.getString(textRes)).apply {
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
            btAction.text = styledText
            btAction.show()
        } else {
            btAction.hide()
        }

        // The appeal action uses the update-rest-time string. Order is fixed (update first, cancel
        // second), and the chooser maps positions back through this list.
        val buttonList = mutableListOf<Int>()
        if (showAppealButton == true) {
            buttonList.add(R.string.ccn_102m_2_btn_updateRestTime)
        }
        if (showCancelButton == true) {
            buttonList.add(R.string.ccn_102m_2_btn_cancelRest)
        }
        btAction.setOnClickListener {
            // With one entry the matching callback runs directly. Otherwise a bottom list of both
            // entries opens, and picking one dismisses it before calling back.
            if (buttonList.size == 1) {
                when (buttonList[0]) {
                    R.string.ccn_102m_2_btn_updateRestTime -> onAppeal()
                    R.string.ccn_102m_2_btn_cancelRest -> onCancel()
                    else -> {
                        // won't happen
                    }
                }
            } else {
                val dialog = BottomListDialog(context)
                val listener = object : BottomListDialog.OnDialogItemClickListener{
                    override fun onClick(position: Int) {
                        when (buttonList[position]) {
                            R.string.ccn_102m_2_btn_updateRestTime -> {
                                dialog.dismiss()
                                onAppeal()
                            }
                            R.string.ccn_102m_2_btn_cancelRest -> {
                                dialog.dismiss()
                                onCancel()
                            }
                            else -> {
                                // won't happen
                            }
                        }
                    }
                }
                dialog.setList(buttonList.toIntArray(), -1, listener).show()
            }
        }
    }

    /**
     * A null punchTime gives an empty string. Otherwise the CalDate becomes a CCNDate through the
     * config before formatting.
     */
    fun getDisplayPunchTime(punchDay: CalDate, punchTime: Date?, clockCfg: ClockCfg): String {
        if(punchTime == null) return ""
        return getDisplayPunchTime(CCNDate.fromNonTimezoneDate(punchDay, clockCfg), punchTime)
    }

    /**
     * TIME_FORMAT_6 is used when the punch falls on the same day as punchDate, and TIME_FORMAT_13
     * otherwise. Example: date the 10th with a punch on the 11th at 01:00 uses TIME_FORMAT_13.
     */
    fun getDisplayPunchTime(punchDate: CCNDate, punchTime: Date?): String {
        if(punchTime == null) return ""
        val pDate = punchDate.domainCal
        val pTime = Calendar.getInstance().apply {
            time = punchTime
        }
        val formatCode = if(DateUtil.isSameDay(pDate, pTime)) {
            DateUtil.TIME_FORMAT_6
        } else {
            DateUtil.TIME_FORMAT_13
        }
        return DateUtil.getFormatedTime(app, punchTime, formatCode)
    }

    /**
     * Joins start and end with " ~ ". A null side becomes empty, leaving only the separator on
     * that side.
     */
    fun getDisplayPunchDuration(punchDate: CCNDate, start: Date?, end: Date?): String {
        return "${getDisplayPunchTime(punchDate, start)} ~ ${getDisplayPunchTime(punchDate, end)}"
    }
}

/**
 * Used by compareClockTimeRange to record a malformed time range.
 */
internal val logger = LoggerFactory.getLogger(CCNUtils::class.java)

/**
 * Epoch milliseconds of the config update time header, or null when the header is absent.
 */
val Page<ClockPunchReqEbo>.serverUpdateTime: Long?
    get() = this.getDateFromHeader("Sky-Cfg-LastUpdTime")?.time

/**
 * Turns the punch-date header into a CCNDate through the config, or null when the header is
 * absent.
 */
fun Page<ClockPunchReqEbo>.getServerPunchDate(clockCfg: ClockCfg): CCNDate? {
    val serverDate = this.getDateFromHeader("WorkDo-Ccn-PunchDate")
    return if (serverDate == null) null else CCNDate.fromTimezoneSetDate(serverDate, clockCfg)
}

fun Page<ClockPunchReqEbo>.hasClockIn(): Boolean = this.list.hasClockIn()

fun Page<ClockPunchReqEbo>.hasClockOut(): Boolean = this.list.hasClockOut()

/**
 * Only the first ClockIn entry is checked. If its punchTime is null the result is false even if a
 * later ClockIn has a time.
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
    // Header names match case-insensitively. Values must follow "yyyy-MM-dd HH:mm:ssZZZZ", and the
    // first matching entry in map order is used.
    val serverDateList = this.headers.filter { true == it.key.equals(key, ignoreCase = true) }.values
    val serverDate = serverDateList.firstOrNull()
    return if (serverDate == null) null else DateUtil.parseDateWithZoneFromString(serverDate, "yyyy-MM-dd HH:mm:ssZZZZ")
}

fun Page<ClockPunchReqEbo>.getPunchDayClockRequiredToday(): Boolean {
    // True only when the header text is "true" in any case. A missing header gives false.
    val punchDayRequiredToday = this.headers.filter { true == it.key.equals("WorkDo-Ccn-PunchDayClockRequired", ignoreCase = true) }.values.firstOrNull()
    return punchDayRequiredToday.toBoolean()
}

/**
 * @return 物件在範圍內回傳 0, 物件在範圍前回傳 -1, 後回傳 1, 格式錯誤回傳 -2.
 */
fun ClockCfg.compareClockTimeRange(punchDate: CCNDate, punchType: PunchTypeEnum): Int {
    // Every type other than ClockIn uses the clock-out range.
    val clockTimeRange = if (punchType == PunchTypeEnum.ClockIn) this.clockInTime else this.clockOutTime
    // "08:00~09:00" becomes two calendars at those times on punchDate, in the config's domain.
    val timeragne = clockTimeRange.splitTimeRange().map { clock -> CCNDate.fromDomainHHMM(clock, punchDate, this).domainCal }.toTypedArray()

    // Any count other than two parts, such as a missing '~', returns -2.
    if (timeragne.size != 2) {
        logger.error("Clock time range format invalid, punchType: $punchType, clockCfg: $this")
        return -2
    }

    // Both ends are inclusive: a current time equal to the start or the end returns 0.
    val currentTime = CCNDate.fromTimezoneSetDate(Date(), this).domainCal
    return when {
        currentTime.before(timeragne[0]) -> -1 //before range
        currentTime.after(timeragne[1]) -> 1   //after range
        else -> 0                              //inside
    }
}

/**
 * 是否在時間範圍內
 */
fun ClockCfg.isInClockTimeRange(punchDate: CCNDate, punchType: PunchTypeEnum): Boolean {
    // The -2 format error counts as outside the range.
    val compareValue = this.compareClockTimeRange(punchDate, punchType)
    return compareValue == 0
}

/**
 * 是否在班別上班時間前
 */
fun ClockCfg.isBeforeClockIn(punchDate: CCNDate): Boolean {
    // Only -1 counts, so a malformed clock-in range gives false.
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockIn)
    return compareValue == -1
}

/**
 * 是否在班別下班時間前
 */
fun ClockCfg.isBeforeClockOut(punchDate: CCNDate): Boolean {
    // Inside or after the clock-out range both give false.
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockOut)
    return compareValue == -1
}

/**
 * 是否在最晚下班時間前或等於下班時間
 */
fun ClockCfg.isBeforeOrEqualLatestClockTime(punchDate: CCNDate): Boolean {
    // A malformed range (-2) or being past the range (1) gives false.
    val compareValue = this.compareClockTimeRange(punchDate, PunchTypeEnum.ClockOut)
    return compareValue == -1 || compareValue == 0 //在打卡時間前或打卡時間中的話
}

/**
 * ClockIn must be inside its range, while ClockOut only needs to be no later than the end of its
 * range. Every other type gives false.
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

/**
 * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 and mapping 0 to 7 gives Monday
 * = 1 through Sunday = 7. Example: Wednesday 4 becomes 3.
 */
fun ClockCfg.isWorkDay(compareDate: CCNDate): Boolean {
    val weekday = compareDate.domainCal.get(Calendar.DAY_OF_WEEK) - 1
    val weekId = if (weekday == 0) 7 else weekday //週日 0 -> 7

    val enum = WeekEnum.getEnum(weekId).name
    // A case-insensitive substring test of the enum name within the weeklyWorkDay text.
    return this.weeklyWorkDay.contains(enum, ignoreCase = true)
}

/**
 * True when the clock-in window starts later than the clock-out window ends. Example: in
 * "22:00~23:00", out "06:00~07:00" compares 22:00 with 07:00 and gives true.
 */
fun ClockCfg.isCrossDay(): Boolean = Hhmm(this.clockInTime.splitTimeRange()[0]) > Hhmm(this.clockOutTime.splitTimeRange()[1])

/**
 * Splits on '~' and strips double quotes without trimming spaces, so "\"08:00\"~\"09:00\"" gives
 * ["08:00", "09:00"].
 */
fun String.splitTimeRange(): Array<String> = this.split("~").map { it.replace("\"", "") }.toTypedArray()
