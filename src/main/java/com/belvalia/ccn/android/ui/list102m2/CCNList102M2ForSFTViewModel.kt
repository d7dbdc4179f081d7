/*
 * ViewModel for a shift punch list screen. It turns loaded shift data into LiveData lists of clock
 * and break punch rows and decides which break and clock buttons to show. One of the two loaders
 * must run first: onCurrentPageDataLoaded stores the current shift and clock config, while
 * onDailyPageDataLoaded clears the stored shift and fixes the buttons. onPositioningStateChanged
 * then rebuilds the buttons and area text from that stored state. The appeal and make-up methods
 * wrap a ClockPunchReqEbo in an Intent under "ARG_KEY_EBO" and post a navigation Triple of module
 * name, page name and intent.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.CurrentShiftPunchData
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.data.ShiftPunchData
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.isAllowRemoteClock
import com.cydador.bdd.android.data.cache.ClockCfg
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.util.SingleLiveEvent
import java.util.Date
import kotlinx.coroutines.launch

class CCNList102M2ForSFTViewModel: ViewModel() {
    /**
     * Set only by the current-shift loader and cleared by the daily loader;
     * onPositioningStateChanged and isEarlyThanClockOutTime read it later.
     */
    private var currentShiftPunchData: CurrentShiftPunchData? = null
    /**
     * Stays null until a loader runs, so positioning updates before that do nothing.
     */
    private var clockCfg: ClockCfg? = null

    private val context: Context by lazy(CCNList102M2ForSFTViewModelAppContextProvider)
    /**
     * Read while the object is built, so the lazy context above is resolved at construction, not
     * on first later use.
     */
    private val textCheckAvailableArea = context.getString(R.string.ccn_102m_1_info_outsideSignArea)

    private val _clockPunchDataList = MutableLiveData<List<SFTClockPunchData>>()
    val clockPunchDataList: LiveData<List<SFTClockPunchData>> = _clockPunchDataList

    private val _breakPunchDataList = MutableLiveData<List<SFTBreakPunchData>>()
    val breakPunchDataList: LiveData<List<SFTBreakPunchData>> = _breakPunchDataList

    private val _showEmptyPage = MutableLiveData<Boolean>()
    val showEmptyPage: LiveData<Boolean> = _showEmptyPage

    private val _breakButtonType = MutableLiveData<SFTBreakButtonType>()
    val breakButtonType: LiveData<SFTBreakButtonType> = _breakButtonType

    private val _clockButtonType = MutableLiveData<SFTClockButtonType>()
    val clockButtonType: LiveData<SFTClockButtonType> = _clockButtonType

    /**
     * Starts with the outside-area message and goes back to it whenever a page loads, empties or
     * loses its matched target.
     */
    private val _clockAbleAreaText = MutableLiveData(textCheckAvailableArea)
    val clockAbleAreaText: LiveData<String> = _clockAbleAreaText

    private val _enableReviseLocation = MutableLiveData<Boolean>()
    val enableReviseLocation: LiveData<Boolean> = _enableReviseLocation

    private val _startPositioning = SingleLiveEvent<Boolean>()
    val startPositioning: LiveData<Boolean> = _startPositioning

    private val _goNextPage = SingleLiveEvent<Triple<String, String, Intent>>()
    val goNextPage: LiveData<Triple<String, String, Intent>> = _goNextPage

    /**
     * Only this loader keeps the shift for later positioning updates. Both buttons are reset to
     * None here and get real values only on the next onPositioningStateChanged call.
     */
    fun onCurrentPageDataLoaded(data: CurrentShiftPunchData, clockCfg: ClockCfg) {
        viewModelScope.launch {
            currentShiftPunchData = data
            this@CCNList102M2ForSFTViewModel.clockCfg = clockCfg
            _showEmptyPage.value = false

            val currentClockInData = data.clockInData
            val currentClockOutData = data.clockOutData
            // The punch day is converted once with the clock config and shared by the clock and
            // break rows.
            val punchDay = CCNDate.fromNonTimezoneDate(data.punchDay, clockCfg)
            val inPunch = SFTClockPunchData.parse(context, currentClockInData, data.startShiftName, punchDay, data.duration.start)
            val outPunch = SFTClockPunchData.parse(context, currentClockOutData,  data.endShiftName, punchDay, data.duration.end)
            // The order is fixed as clock-in row first, clock-out row second.
            val punchList = listOf(inPunch, outPunch)
            _clockPunchDataList.value = punchList

            val breakList = ArrayList<SFTBreakPunchData>()
            data.breakList.toList().forEach {
                breakList.add(SFTBreakPunchData.parse(context, punchDay, it))
            }
            _breakPunchDataList.value = breakList

            _breakButtonType.value = SFTBreakButtonType.None
            _clockButtonType.value = SFTClockButtonType.None
            // 定位
            _startPositioning.value = false
            // Location revising is enabled only on this current-shift path; the daily and empty
            // paths turn it off.
            _enableReviseLocation.value = true
        }
    }

    /**
     * Daily view for a date with several shifts. Clearing currentShiftPunchData means a later
     * positioning update leaves the break button alone and sets the clock button to None, since
     * both clock data reads become null.
     */
    fun onDailyPageDataLoaded(data: List<ShiftPunchData>, punchDate: CCNDate, clockCfg: ClockCfg) {
        viewModelScope.launch {
            currentShiftPunchData = null
            this@CCNList102M2ForSFTViewModel.clockCfg = clockCfg
            _showEmptyPage.value = false

            // Each shift adds an in row then an out row, so three shifts give six rows in shift
            // order.
            val punchList = data.map {
                listOf(
                    SFTClockPunchData.parse(context, it.clockInData, it.startShiftName, punchDate, it.duration.start),
                    SFTClockPunchData.parse(context, it.clockOutData, it.endShiftName, punchDate, it.duration.end)
                )
            }.flatten()

            _clockPunchDataList.value = punchList

            // Break rows from all shifts are joined in shift order into one list.
            val breakList = data.map { entry ->
                entry.breakList.toList().map {
                    SFTBreakPunchData.parse(context, punchDate, it)
                }
            }.flatten()
            _breakPunchDataList.value = breakList

            val shiftList = data.map {
                it.dayEntryOid to it.startShiftName
            }
            // 補休時段
            val breakType = if (data.any{it.showMakeUpBreakButton}) {
                // first() throws NoSuchElementException unless at least one shift has a clock-in
                // punch day.
                val firstPunchDate = data.mapNotNull { it.clockInData.punchDay }.first()
                val oidList = data.map { it.dayEntryOid }
                val shiftNameList = data.map { it.startShiftName }
                val startTimeList = data.map { it.duration.start }
                SFTBreakButtonType.Makeup(
                    firstPunchDate,
                    oidList,
                    shiftNameList,
                    startTimeList
                )
            }
            else {
                SFTBreakButtonType.None
            }
            _breakButtonType.value = breakType

            // A past or other day is not punchable, so the clock button is fixed to
            // OutOfClockTime.
            _clockButtonType.value = SFTClockButtonType.OutOfClockTime
            _clockAbleAreaText.value = textCheckAvailableArea
            _enableReviseLocation.value = false
        }
    }

    fun onPageEmpty() {
        viewModelScope.launch {
            _showEmptyPage.value = true
            _clockButtonType.value = SFTClockButtonType.None
            _enableReviseLocation.value = false
            _clockAbleAreaText.value = textCheckAvailableArea
        }
    }

    /**
     * Break button order is start, then end, then make-up. For each, a matched fence target gives
     * the normal button, otherwise remote clocking gives the remote one, otherwise the
     * out-of-range one. Example: showEndBreakButton true, no match, remote allowed gives
     * RemoteBreakEnd with the last break's key.
     */
    fun onPositioningStateChanged(state: PositioningState) {
        viewModelScope.launch {
            val clockInData = currentShiftPunchData?.clockInData
            val clockOutData = currentShiftPunchData?.clockOutData
            // Only the HasMatchedTarget state counts as inside the area; any other state falls
            // through to the remote or out-of-range choices.
            val hasMatchedFenceTargetWithFreqencyLimit = state is PositioningState.HasMatchedTarget

            // 判斷現在位置
            val clockCfg = clockCfg ?: return@launch
            val allowRemoteClock = clockCfg.isAllowRemoteClock()

            // 休息按鈕
            currentShiftPunchData?.let {
                _breakButtonType.value = when {
                    // 可以 Start break
                    it.showStartBreakButton -> {
                        when {
                            hasMatchedFenceTargetWithFreqencyLimit -> SFTBreakButtonType.BreakStart
                            allowRemoteClock -> SFTBreakButtonType.RemoteBreakStart
                            else -> SFTBreakButtonType.BreakStartOutOfRange
                        }
                    }

                    // 可以 End break
                    it.showEndBreakButton -> {
                        // The last break in the list is the one to close; with no breaks the id
                        // falls back to an empty string.
                        val breakId = it.breakList.lastOrNull()?.pairKey ?: ""

                        when {
                            hasMatchedFenceTargetWithFreqencyLimit -> SFTBreakButtonType.BreakEnd(breakId)
                            allowRemoteClock -> SFTBreakButtonType.RemoteBreakEnd(breakId)
                            else -> SFTBreakButtonType.BreakEndOutOfRange
                        }
                    }

                    // 可以 Makeup
                    it.showMakeUpBreakButton -> {
                        SFTBreakButtonType.Makeup(
                            it.punchDay,
                            listOf(it.dayEntryOid),
                            listOf(it.startShiftName),
                            listOf(it.duration.start)
                        )
                    }

                    else -> SFTBreakButtonType.None
                }
            }

            // 打卡按鈕
            if (clockInData == null || clockOutData == null) {
                _clockButtonType.value = SFTClockButtonType.None
            }
            else {
                // Clock-in is checked before clock-out. Clocked is used only when neither button
                // is offered and both punch times are set. Otherwise the button is None.
                _clockButtonType.value = when {
                    // 可以 Clock in
                    clockInData.showClockInButton -> {
                        when {
                            hasMatchedFenceTargetWithFreqencyLimit -> SFTClockButtonType.ClockIn
                            allowRemoteClock -> SFTClockButtonType.RemoteClockIn
                            else -> SFTClockButtonType.ClockInOutOfRange
                        }
                    }

                    // 可以 Clock out
                    clockOutData.showClockOutButton -> {
                        when {
                            hasMatchedFenceTargetWithFreqencyLimit -> SFTClockButtonType.ClockOut
                            allowRemoteClock -> SFTClockButtonType.RemoteClockOut
                            else -> SFTClockButtonType.ClockOutOutOfRange
                        }
                    }

                    // already clocked, 已經打卡完成
                    clockInData.punchTime != null && clockOutData.punchTime != null -> SFTClockButtonType.Clocked
                    // 不在上下班打卡時間
                    else -> SFTClockButtonType.None
                }
            }

            // 定位
            _clockAbleAreaText.value = when (state) {
                is PositioningState.HasMatchedTarget -> context.getString(R.string.ccn_102m_1_info_withinSignArea) + " " + state.target.displayName
                else -> textCheckAvailableArea
            }
        }
    }

    /**
     * Compares the current epoch millis with the shift end. Without a current shift the end is 0,
     * so it returns false. Example: end at 18:00 and now 17:30 gives true.
     */
    fun isEarlyThanClockOutTime(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Reads the stored current shift, so a daily load, which clears it, always makes this
        // false.
        val clockOutTime = currentShiftPunchData?.duration?.end?.time ?: 0L
        return currentTime < clockOutTime
    }

    /**
     * Appeal of an existing clock punch: copies the request ids, the row's shown time and the
     * stored punch type, then navigates to Update102M23.
     */
    fun appealClockingTime(sftClockPunchData: SFTClockPunchData) {
        val clockPunchData = sftClockPunchData.data
        viewModelScope.launch {
            val clockPunchReqEbo = ClockPunchReqEbo().apply {
                reqOid = clockPunchData.reqOid
                reqOidEnc = clockPunchData.reqOidEnc
                punchTime = sftClockPunchData.time
                type = clockPunchData.type
            }

            val intent = Intent()
            intent.putExtra("ARG_KEY_EBO", clockPunchReqEbo)
            // The Triple is module name, page name, then the intent with the request under
            // "ARG_KEY_EBO".
            _goNextPage.value = Triple("ccn", "Update102M23", intent)
        }
    }

    /**
     * Make-up of a clock punch: the type comes from whether the row is the clock-in or clock-out
     * row, not from the stored data type. Target page is Update102M22.
     */
    fun makeUpClockingTime(sftClockPunchData: SFTClockPunchData) {
        val clockPunchData = sftClockPunchData.data
        viewModelScope.launch {
            val clockPunchReqEbo = ClockPunchReqEbo().apply {
                reqOid = clockPunchData.reqOid
                reqOidEnc = clockPunchData.reqOidEnc
                punchTime = sftClockPunchData.time
                type = if (sftClockPunchData.isClockIn) PunchTypeEnum.ShiftClockIn else PunchTypeEnum.ShiftClockOut
            }

            val intent = Intent()
            intent.putExtra("ARG_KEY_EBO", clockPunchReqEbo)
            _goNextPage.value = Triple("ccn", "Update102M22", intent)
        }
    }

    /**
     * Break appeal copies the request ids and the break's start and end times; no punch type is
     * set. Target page is Update102M33.
     */
    fun appealRestTime(sftBreakPunchData: SFTBreakPunchData) {
        val breakClockData = sftBreakPunchData.data
        // 休息時間申訴
        viewModelScope.launch {
            val clockPunchReqEbo = ClockPunchReqEbo().apply {
                reqOid = breakClockData.reqOid
                reqOidEnc = breakClockData.reqOidEnc
                reqBreakStartTime = breakClockData.startTime
                reqBreakEndTime = breakClockData.endTime
            }

            val intent = Intent()
            intent.putExtra("ARG_KEY_EBO", clockPunchReqEbo)
            _goNextPage.value = Triple("ccn", "Update102M33", intent)
        }
    }

    /**
     * Creates a new make-up break request for one shift, keyed by its day entry oid, with the
     * punch time set to the given start time. It goes to Create102M32, not an Update page.
     */
    fun makeupRestTime(punchDate: CalDate, dayEntryOid: Int, startTime: Date) {
        viewModelScope.launch {
            val clockPunchReqEbo = ClockPunchReqEbo().apply {
                this.punchDay = punchDate
                // The type is fixed to ShiftBreakMakeUp, unlike the clock make-up, which picks in
                // or out.
                this.type = PunchTypeEnum.ShiftBreakMakeUp
                this.dayEntryOid = dayEntryOid
                this.punchTime = startTime
            }

            val intent = Intent()
            intent.putExtra("ARG_KEY_EBO", clockPunchReqEbo)
            _goNextPage.value = Triple("ccn", "Create102M32", intent)
        }
    }
}
