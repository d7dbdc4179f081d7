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
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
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
import com.ralvovo.ama.data.Ids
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

object CCNUtils {
    const val defaultGPSMaxDistance = 300
    const val configHeaderUpdateTime = "Sky-Cfg-LastUpdTime"
    const val configHeaderPunchDate = "WorkDo-Ccn-PunchDate"
    const val configHeaderPunchDayClockRequired = "WorkDo-Ccn-PunchDayClockRequired"

    /**
     * Throws NumberFormatException on any non-numeric part; "08:30" gives [8, 30].
     */
    fun String.splitHhMm(): Array<Int> = this.split(":").map { it.toInt() }.toTypedArray()

    internal val app: CoreApplication by lazy(CCNUtilsAppClosure2)
    private val clockCfgDao: ClockCfgDao by lazy(CCNUtilsClockCfgDaoClosure2)
    private val wifiCfgDao: WifiCfgDao by lazy(CCNUtilsWifiCfgDaoClosure2)
    private val gpsCfgDao: GpsCfgDao by lazy(CCNUtilsGpsCfgDaoClosure2)

    fun obtainClockCfg(serverUpdateTime: Long, did: String, tid: String): ClockCfg? {
        var clockCfg = clockCfgDao.queryClockCfgByDidAndTid(did, tid)

        // Refetch when nothing is cached, when the server's update time is newer than the cached
        // one (an unparsable or missing cached time counts as 0), or when the cached row has no
        // ccnLocation.
        if (clockCfg == null || (serverUpdateTime > (clockCfg.updateTime?.toLongOrNull() ?: 0))
            || clockCfg.ccnLocation == null) {
            val result: RestResult<ConfigData> = RestRscHolder.getObjectMap(CCN101MRsc::class.java).getConfigSync(Ids().tid(tid))
            if (result.isSuccess) {
                val configData = result.entity
                val clockCfgEbo = configData.clockCfg
                val myEmpOid = clockCfgEbo.empOid
                if (myEmpOid != null) {
                    TestCCNClockFragment.empDid = did
                    TestCCNClockFragment.myEmpOid = myEmpOid
                }
                // delete old ClockCfg
                clockCfgDao.deleteClockCfg(tid)
                // create ClockCfg cfg
                val newCfg = ClockCfg.parse(null, clockCfgEbo).apply {
                    this.did = did
                    this.tid = tid
                    // Store the server time as a string, e.g. 1700000000000 becomes
                    // "1700000000000", matching the toLongOrNull comparison above.
                    this.updateTime = serverUpdateTime.toString()
                }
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
                // Runs after the cache rewrite so the background work sees the new tid rows; it is
                // fire-and-forget and its failures are not surfaced here.
                bgSilent(CCNUtilsObtainClockCfgClosure5(tid))
            } else {
                // A failed fetch returns null even if a stale cached config exists, so callers
                // must handle null rather than fall back to the cache.
                return null
            }
        } else if (clockCfg.updateTime == null) {
            // Config is current but was stored without a time; stamp it so the next call compares
            // against the server time instead of 0.
            clockCfg = clockCfgDao.updateCCNUpdateTime(did, tid, serverUpdateTime.toString())
        }
        return clockCfg
    }

    /**
     * The message is the punch time as HH:mm, prefixed by a status line on its own row; any other
     * result shows only the enum name, and a null result throws.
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
            // Early leave reuses the signed-out text, the same as an on-time clock out.
            PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly -> message = activity.getString(R.string.ccn_102m_1_ppContent_signedOut) + "\n$message"
            else -> message = ebo.result!!.name
        }
        showCCNDialog(activity, message, onDismiss)
    }

    private fun showCCNDialog(activity: Activity, message: String, onDismiss: () -> Unit) {
        val ctx: Context = activity
        val view = View.inflate(ctx, R.layout.dialog_ccn_content_view, null)
        view.findViewById<RoundedImageView>(R.id.img_logo).setImageResource(R.drawable.ic_ccn100m_badge)
        view.findViewById<TextView>(R.id.content).text = message
        val dialogHelper = DialogHelper(ctx, DialogTypeEnum.DialogType.One_Button, view, null)
        val buttonTexts = intArrayOf(R.string.bdd_system_common_btn_attach)
        dialogHelper.setButtonText(buttonTexts)
        // The single button only dismisses; onDismiss runs from the dismiss listener, so it also
        // fires on back or outside touch.
        dialogHelper.setButtonListeners {
            dialogHelper.dismiss()
        }
        dialogHelper.setOnDismissListener {
            onDismiss()
        }
        dialogHelper.show()
    }

    /**
     * Does nothing for a blank tid or when CCN is disabled; a failed request leaves the stored
     * reminder lists unchanged.
     */
    fun updateCCNReminderInfo(tid: String? = UserDefaultPreference.getCCNTid()) {
        if (!tid.isNullOrBlank() && Utils.ccnEnable(app, tid)) {
            val result = RestRscHolder.getObjectMap(CCN101MRsc::class.java).listMyClkPunchRqmtSync(Ids().tid(tid))
            if (result.isSuccess) {
                val myClkPunchRqmtData = result.entity
                val clkInReqList = myClkPunchRqmtData.punchRqmts.map { it.clkInRequired }.toList()
                val clkOutReqList = myClkPunchRqmtData.punchRqmts.map { it.clkOutRequired }.toList()
                UserDefaultPreference.setCCNAlarmToday(myClkPunchRqmtData.today.toString())
                // Lists are stored via toString, e.g. "[true, false]", so readers must parse that
                // format.
                UserDefaultPreference.setCCNAlarmCancelListSignIn(clkInReqList.toString())
                UserDefaultPreference.setCCNAlarmCancelListSignOut(clkOutReqList.toString())
            }
        }
    }

    fun setupClockActionButton(context: Context, btAction: TextView, showMakeUpButton: Boolean?,
                               showAppealButton: Boolean?, showUpdateButton: Boolean?,
                               onMakeUp: () -> Unit, onAppeal: () -> Unit, onUpdate: () -> Unit) {
        // Priority is make-up, then appeal, then update; the click handler uses the same order so
        // label and action always agree.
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
        // Hidden when no flag is true; the click listener is still set but then does nothing.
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
        // Counts true flags: one selects that flag's label, none hides the button, both show the
        // update label and open a choice list.
        val textRes = when (listOf(showAppealButton, showCancelButton).filter { it == true }.size) {
            1 -> {
                when (showCancelButton) {
                    true -> R.string.ccn_102m_2_btn_cancelRest
                    else -> R.string.ccn_102m_2_btn_updateRestTime
                }
            }
            // -1 is a sentinel meaning no button, never passed to getString.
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

        val buttonList = mutableListOf<Int>()
        if (showAppealButton == true) {
            // The appeal flag maps to the update-rest-time label, which onAppeal handles below.
            buttonList.add(R.string.ccn_102m_2_btn_updateRestTime)
        }
        if (showCancelButton == true) {
            buttonList.add(R.string.ccn_102m_2_btn_cancelRest)
        }
        btAction.setOnClickListener {
            // With exactly one option the click acts directly; with two it shows a bottom list in
            // the order appeal then cancel.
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
                // -1 is passed as the selected position so no item starts selected.
                dialog.setList(buttonList.toIntArray(), -1, listener).show()
            }
        }
    }

    fun getDisplayPunchTime(punchDay: CalDate, punchTime: Date?, clockCfg: ClockCfg): String {
        // A missing punch time renders as an empty string, so a duration may read " ~ " with both
        // ends empty.
        if(punchTime == null) return ""
        return getDisplayPunchTime(CCNDate.fromNonTimezoneDate(punchDay, clockCfg), punchTime)
    }

    fun getDisplayPunchTime(punchDate: CCNDate, punchTime: Date?): String {
        if(punchTime == null) return ""
        val pDate = punchDate.domainCal
        val pTime = Calendar.getInstance().apply {
            time = punchTime
        }
        // Same-day punches show time only; a punch on another calendar day than the punch date
        // uses the format that includes the date.
        val formatCode = if(DateUtil.isSameDay(pDate, pTime)) {
            DateUtil.TIME_FORMAT_6
        } else {
            DateUtil.TIME_FORMAT_13
        }
        return DateUtil.getFormatedTime(app, punchTime, formatCode)
    }

    fun getDisplayPunchDuration(punchDate: CCNDate, start: Date?, end: Date?): String {
        return "${getDisplayPunchTime(punchDate, start)} ~ ${getDisplayPunchTime(punchDate, end)}"
    }
}
