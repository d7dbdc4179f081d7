/*
 * Drives a clocking screen's state. It loads the punch records for the server's punch day or a
 * chosen day, scans location against configured GPS and Wi-Fi targets, and sends shift punches,
 * break cancellations and clock-time updates, publishing each outcome to the UI through LiveData
 * and one-shot SingleLiveEvent streams. loadCurrentPageData must run first, because it sets tid,
 * did and the query bean and, through retrieveTodayData, the lateinit clockCfg and today that date
 * navigation, positioning and punching read. Positioning results land in _positioningState and
 * gpsState, and every punch action re-checks that matched target before building a request.
 * Request tasks, permission callbacks and dialog actions are separate helper types that receive
 * this view model, which is why several members are internal.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.CancelBreakResultTypeEnum
import com.belvalia.ccn.android.data.ClockPunchData
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean
import com.belvalia.ccn.android.data.CurrentShiftPunchData
import com.belvalia.ccn.android.data.EmpWorkTimeTypeEnum
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.data.ShiftPunchData
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.belvalia.ccn.android.ui.CCNUtils
import com.belvalia.ccn.android.ui.serverUpdateTime
import com.belvalia.ccn.android.ui.getServerPunchDate
import com.belvalia.ccn.android.ui.getPunchDayClockRequiredToday
import com.belvalia.ccn.android.ui.isAllowRemoteClock
import com.belvalia.map.BddLocation
import com.belvalia.map.GeoType
import com.belvalia.map.LocationServiceProvider
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.WifiCfg
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.data.MacAddress
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.GPSManager
import com.ralvovo.ama.util.toTimeZoneDate
import com.ralvovo.ama.util.SingleLiveEvent
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import org.slf4j.LoggerFactory

class CCNList102M2SharedViewModel : ViewModel() {

    /**
     * Resolved lazily through the provider object; only toDateString uses it, for date formatting
     * and localized labels.
     */
    private val context by lazy(CCNList102M2SharedViewModelAppContextProvider)
    private val logger by lazy { LoggerFactory.getLogger(this::class.java) }

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _showProgressDialog = MutableLiveData<Boolean>()
    val showProgressDialog: LiveData<Boolean> = _showProgressDialog


    private val _loadPageData = MutableLiveData<PageData>()
    val loadPageData: LiveData<PageData> = _loadPageData

    /**
     * Internal so helper types can post to it; its latest HasMatchedTarget value is what
     * isStillInRange treats as the current clocking target.
     */
    internal val _positioningState = SingleLiveEvent<PositioningState>()
    val positioningState: LiveData<PositioningState> = _positioningState

    private val _nextPage = SingleLiveEvent<PageInfo>()
    val nextPage: LiveData<PageInfo> = _nextPage


    private val _currentDateString = MutableLiveData<String>()
    val currentDateString: LiveData<String> = _currentDateString

    private val _showDatePicker = SingleLiveEvent<CCNDate>()
    val showDatePicker: LiveData<CCNDate> = _showDatePicker

    /**
     * Carries the location to show and the GPS state beside it; either may be null, for example
     * before any scan has run.
     */
    private val _showClockAbleArea = SingleLiveEvent<Pair<BddLocation?, GPSState?>>()
    val showClockAbleArea: LiveData<Pair<BddLocation?, GPSState?>> = _showClockAbleArea

    /**
     * Holds a numeric message code, optional message arguments and an optional callback that the
     * observer can run from the dialog.
     */
    private val _showErrorDialog = SingleLiveEvent<Triple<Int, Array<String>?, (()->Unit)?>>()
    val showErrorDialog: LiveData<Triple<Int, Array<String>?, (()->Unit)?>> = _showErrorDialog

    private val _showRemoteClocking = SingleLiveEvent<Bundle>()
    val showRemoteClocking: LiveData<Bundle> = _showRemoteClocking


    /**
     * Created lazily through the factory and internal so the helper request tasks can reach the
     * same repository.
     */
    internal val repo by lazy(CCNList102M2SharedViewModelRepositoryFactory)

    /**
     * Built on first access with the callback below already attached, so no scan result can arrive
     * unobserved; onCleared releases it.
     */
    val locationScanner: CCNLocationScanner by lazy {
        CCNLocationScanner().apply { this.callback = locationScannerCallback }
    }

    /**
     * Set only by retrieveTodayData when the repository returns a config, so startPositioning and
     * updateShiftClockingTime need a successful today load first.
     */
    lateinit var clockCfg: ClockCfg
        private set

    /**
     * Written by the scanner callback and by startPositioning, and sent with a location to the
     * clock-able area view.
     */
    var gpsState: GPSState? = null

    internal lateinit var tid: String
    private lateinit var did: String
    /**
     * retrieveTodayData asserts this is non-null, so loadCurrentPageData must receive a real bean
     * before any reload of today's data.
     */
    private var todayQueryBean: ClockPunchReqQueryBean? = null

    /**
     * One shared handle, so each new load cancels the pending one and a slower, older response
     * cannot overwrite newer page data.
     */
    private var dayDataLoadingJob: Job? = null

    /**
     * The server's punch day; goNextDay stops here and reloadDaily compares against it to pick the
     * today or daily request.
     */
    lateinit var today: CCNDate
        private set
    var currentPunchDate: CCNDate? = null
        private set

    /**
     * Set on a GPS match and also on every scan failure, where it takes the scanner's latest GPS
     * location, which may be null.
     */
    var lastMatchedGPSLocation: BddLocation? = null
        internal set

    private val locationScannerCallback = object : CCNLocationScanner.CCNLocationScannerCallback {

        // A GPS match updates gpsState and remembers the matched location; a Wi-Fi match leaves
        // both unchanged. Every success becomes the target that later punches check.
        override fun onSuccess(target: CCNLocationScanner.ScanningTarget) {
            logger.debug("On scanner success: ${target}")

            if (target is CCNLocationScanner.GPSTarget) {
                gpsState = GPSState.HasMatchedGPSTarget
                lastMatchedGPSLocation = locationScanner.lastGPSLocation
            }
            _positioningState.value = PositioningState.HasMatchedTarget(target)
        }

        override fun onFailed(reason: CCNLocationScanner.FailedReason) {
            logger.debug("On scanner failed: ${reason}")

            // gpsState is rewritten only when GPS targets were set up, so a Wi-Fi-only scan keeps
            // the previous state. TimeoutFired maps to Timeout, LocationSpoofing to
            // LocationSpoofing, and any other reason to NoMatchedGPSTarget.
            if (locationScanner.hasGPSTarget) {
                gpsState = when(reason) {
                    CCNLocationScanner.FailedReason.TimeoutFired -> GPSState.Timeout
                    CCNLocationScanner.FailedReason.LocationSpoofing -> GPSState.LocationSpoofing
                    else -> GPSState.NoMatchedGPSTarget
                }
            }

            // Overwritten even when null, so an earlier matched location does not survive a failed
            // scan.
            lastMatchedGPSLocation = locationScanner.lastGPSLocation
            _positioningState.value = PositioningState.NoMatchedTarget(reason)
        }
    }

    /**
     * Entry point for the screen. It stores the identifiers and query bean that every later
     * request uses, then reloads today's data under the progress bar.
     */
    fun loadCurrentPageData(tid: String, did: String, queryBean: ClockPunchReqQueryBean?) {
        this.tid = tid
        this.did = did
        this.todayQueryBean = queryBean

        dayDataLoadingJob?.cancel()
        dayDataLoadingJob = viewModelScope.launch {
            _showProgressBar.value = true
            // retrieveTodayData hides the bar itself on its early returns; the line below covers
            // the normal path.
            retrieveTodayData()
            _showProgressBar.value = false
        }
    }

    /**
     * Runs the requests in order: today's records first, then the clock config keyed by the
     * records' server update time, then the punch date, then page data by work mode.
     */
    private suspend fun retrieveTodayData() {
        val resultDailyData = repo.getCurrentCCNData(tid, todayQueryBean!!).first()

        // A failed result or a missing entity ends the load here, with the progress bar already
        // hidden.
        val listDailyData = getEntityOrStopProgress(resultDailyData) ?: return

        val serverUpdateTime = listDailyData.serverUpdateTime

        // Depends on the first response, because the server update time it carries is passed to
        // the config lookup.
        val clockCfg = repo.obtainClockCfg(tid, did, serverUpdateTime).first()

        if (clockCfg == null) {
            logger.debug("ClockCfg is not found for tid: $tid, did: $did")
            _showProgressBar.value = false
            return
        }
        this.clockCfg = clockCfg

        // Falls back in order: the date in the response, then the date already shown (logged),
        // then the current time in the clock config's timezone. On a first load with no server
        // date, the result is the current day in that timezone.
        val serverPunchDate = listDailyData.getServerPunchDate(clockCfg) ?:
        currentPunchDate.also {
            logger.debug("ServerPunchDate not found, currentPunchDate: $it")
        } ?: CCNDate.fromTimezoneSetDate(Date(), clockCfg)

        // Both fields are reset, so loading today's data always returns navigation to the server's
        // day.
        currentPunchDate = serverPunchDate
        today = serverPunchDate
        _currentDateString.value = toDateString(serverPunchDate)

        // Normal mode reads the list and the clock-required flag from the same response; shift
        // mode needs a separate current-shift request.
        if (!listDailyData.isShiftMode()) {
            val listEboData = listDailyData.list.toList()
            val punchDayClockRequiredToday = listDailyData.getPunchDayClockRequiredToday()
            _loadPageData.value = PageData.CCNPageData(listEboData, punchDayClockRequiredToday)
        } else
        {
            val resultShiftCurrentData = repo.getCurrentShiftPunchData(tid).first()
            // On failure no page data is posted, so the previously shown page stays.
            if (!resultShiftCurrentData.isSuccess) {
                _showProgressBar.value = false
                return
            }

            val sftCurrentData = resultShiftCurrentData.entity
            // A successful response with no entity is shown as the empty shift page.
            if (sftCurrentData == null) {
                _loadPageData.value = PageData.SFTEmptyPageData
            } else {
                _loadPageData.value = PageData.SFTCurrentPageData(sftCurrentData)
            }
        }
    }

    /**
     * Does nothing while today is shown, so the user cannot step past the server's punch day; the
     * comparison uses calendar days only.
     */
    fun goNextDay() {
        viewModelScope.launch {
            val currentPunchDate = currentPunchDate ?: return@launch
            if (DateUtil.isSameDay(today.domainCal, currentPunchDate.domainCal))
                return@launch

            val nextDate = currentPunchDate.plusDay(1)
            this@CCNList102M2SharedViewModel.currentPunchDate = nextDate
            _currentDateString.value = toDateString(nextDate)
            reloadDaily()
        }
    }

    /**
     * Has no lower bound; each step back moves one day and reloads.
     */
    fun goPreviousDay() {
        viewModelScope.launch {
            val currentPunchDate = currentPunchDate ?: return@launch
            val previousDate = currentPunchDate.plusDay(-1)
            this@CCNList102M2SharedViewModel.currentPunchDate = previousDate
            _currentDateString.value = toDateString(previousDate)
            reloadDaily()
        }
    }

    /**
     * Takes the date as given; reloadDaily then decides whether it counts as today by comparing it
     * with today.
     */
    fun goSpecifiedDate(newDate: CCNDate)
    {
        viewModelScope.launch {
            currentPunchDate = newDate
            _currentDateString.value = toDateString(newDate)

            reloadDaily()
        }
    }

    /**
     * Cancels any pending load and routes by date. With today on the 10th and the 9th selected,
     * the 9th is fetched through retrieveDailyData; selecting the 10th reruns the full today load.
     */
    fun reloadDaily() {
        dayDataLoadingJob?.cancel()
        dayDataLoadingJob = viewModelScope.launch {
            val currentPunchDate = currentPunchDate ?: return@launch

            _showProgressBar.value = true

            if (DateUtil.isSameDay(today.domainCal, currentPunchDate.domainCal))
                retrieveTodayData()
            else
                retrieveDailyData(currentPunchDate)

            _showProgressBar.value = false
        }
    }

    /**
     * Any work time type other than Shift is shown as a normal list, with a null clock-required
     * flag because it applies only to today.
     */
    private suspend fun retrieveDailyData(punchDate: CCNDate) {
        val resultDailyData = repo.getDailyPunchData(tid, punchDate).first()

        val entity = getEntityOrStopProgress(resultDailyData) ?: return

        if (entity.workTimeType != EmpWorkTimeTypeEnum.Shift) {
            val dataList = entity.clockPunchReqList
            _loadPageData.value = PageData.CCNPageData(dataList, null)
        } else {
            val shiftList = entity.shiftPunchList
            // A null or empty shift list gives the empty shift page, not an empty daily list.
            if (shiftList.isNullOrEmpty()) {
                _loadPageData.value = PageData.SFTEmptyPageData
            } else {
                _loadPageData.value = PageData.SFTDailyPageData(shiftList, punchDate)
            }
        }
    }

    /**
     * Splits the position config into GPS and Wi-Fi entries for the scanner, then checks in order:
     * no targets at all, GPS positioning disabled (checked even if only Wi-Fi targets exist), and
     * only then the location permission, whose callback receives the setup result and the force
     * flag.
     */
    fun startPositioning(activity: Activity, forceRePositioning: Boolean = false) {
        viewModelScope.launch {
            val flowPositionConfig = repo.getClockPositionConfig(tid).first()
            val gpsCfgs = flowPositionConfig.filterIsInstance<GpsCfg>()
            val wifiCfgs = flowPositionConfig.filterIsInstance<WifiCfg>()
            val setupResult = locationScanner.setupScanningTargets(clockCfg, gpsCfgs, wifiCfgs)

            val hasTargets = locationScanner.hasTargets()
            when {
                (!hasTargets) -> {
                    gpsState = GPSState.NoGPSTarget
                    _positioningState.value = PositioningState.NoClockingTargetFound
                }

                (!GPSManager.isGPSPositioningEnabled()) -> {
                    gpsState = GPSState.GPSNotEnabled
                    _positioningState.value = PositioningState.GPSNotEnabled
                }

                else -> {
                    PermissionCheckUtil.checkWithAlert(activity,
                        CCNList102M2SharedViewModelLocationPermissionCallback(
                            this@CCNList102M2SharedViewModel, setupResult, forceRePositioning, activity
                        ),
                        PermissionType.ACCESS_LOCATION)
                }
            }
        }
    }

    /**
     * Only forwards the page request to the observer; nothing here touches the repository.
     */
    fun goToNextPage(appCode: String, pageId: String, data: Intent) {
        viewModelScope.launch {
            //not contains repo access operation
            _nextPage.value = PageInfo(appCode, pageId, data)
        }
    }

    /**
     * Posts the date currently shown, which is null before the first successful load.
     */
    fun showDatePicker() {
        _showDatePicker.value = currentPunchDate
    }

    /**
     * Prefers the last matched GPS location over the scanner's latest fix, so the map shows where
     * clocking was allowed.
     */
    fun showClockAbleArea() {
        val location = lastMatchedGPSLocation ?: locationScanner.lastGPSLocation

        _showClockAbleArea.value = Pair(location,gpsState)
    }

    /**
     * Returns the matched target only while the last positioning result was a match and the
     * scanner still reports it in range. When the target is out of range and showError is set, it
     * posts error 640 with an action that forces a new positioning; with no match it returns null
     * silently.
     */
    private fun isStillInRange(activity: Activity, showError: Boolean = true): CCNLocationScanner.ScanningTarget? {
        val targetValue = (_positioningState.value as? PositioningState.HasMatchedTarget)?.target
        if (targetValue == null) {
            return null
        }
        if (!locationScanner.isStillInRange(targetValue)) {
            if (showError) {
                _showErrorDialog.value = Triple(640,null)
                {
                    startPositioning(activity, true)
                }
            }
            return null
        }
        return targetValue
    }

    /**
     * Checks the target is still in range, sends the clock-in under the progress dialog, and on
     * success shows the result dialog with an action that reloads the page; failures end silently.
     */
    fun doShiftClockIn(activity: Activity) {
        viewModelScope.launch {
            val currentTarget = isStillInRange(activity) ?: return@launch

            val resultPunchData =
                showProgressDialog(
                    CCNList102M2SharedViewModelShiftClockInRequestTask(this@CCNList102M2SharedViewModel, currentTarget)
                )

            if (!resultPunchData.isSuccess) return@launch

            CCNUtils.showCCNDialog(activity, resultPunchData.entity as ClockPunchReqEbo,
                CCNList102M2SharedViewModelReloadAfterClockInAction(this@CCNList102M2SharedViewModel))
        }
    }

    /**
     * Same flow as clock-in, with the clock-out task and its own reload action.
     */
    fun doShiftClockOut(activity: Activity) {
        viewModelScope.launch {
            val currentTarget = isStillInRange(activity) ?: return@launch

            val resultPunchData =
                showProgressDialog(
                    CCNList102M2SharedViewModelShiftClockOutRequestTask(this@CCNList102M2SharedViewModel, currentTarget)
                )

            if (!resultPunchData.isSuccess) return@launch

            CCNUtils.showCCNDialog(activity, resultPunchData.entity as ClockPunchReqEbo,
                CCNList102M2SharedViewModelReloadAfterClockOutAction(this@CCNList102M2SharedViewModel))
        }
    }

    /**
     * Same flow as clock-in, with the break-start task and its own reload action.
     */
    fun doShiftStartBreak(activity: Activity) {
        viewModelScope.launch {
            val currentTarget = isStillInRange(activity) ?: return@launch

            val resultPunchData =
                showProgressDialog(
                    CCNList102M2SharedViewModelShiftStartBreakRequestTask(this@CCNList102M2SharedViewModel, currentTarget)
                )

            if (!resultPunchData.isSuccess) return@launch

            CCNUtils.showCCNDialog(activity, resultPunchData.entity as ClockPunchReqEbo,
                CCNList102M2SharedViewModelReloadAfterBreakStartAction(this@CCNList102M2SharedViewModel))
        }
    }

    /**
     * Same flow as clock-in; pairKey is passed to the request so the server can match this break
     * end to its break start.
     */
    fun doShiftEndBreak(activity: Activity, pairKey: String) {
        viewModelScope.launch {
            val currentTarget = isStillInRange(activity) ?: return@launch

            val resultPunchData =
                showProgressDialog(
                    CCNList102M2SharedViewModelShiftEndBreakRequestTask(this@CCNList102M2SharedViewModel, currentTarget, pairKey)
                )

            if (!resultPunchData.isSuccess) return@launch

            CCNUtils.showCCNDialog(activity, resultPunchData.entity as ClockPunchReqEbo,
                CCNList102M2SharedViewModelReloadAfterBreakEndAction(this@CCNList102M2SharedViewModel))
        }
    }

    /**
     * Packs the data the remote clocking page reads. A missing location becomes 0.0 coordinates,
     * and pairKey is added only when present, so the receiver can tell it was absent.
     */
    fun goRemoteClocking(punchType: PunchTypeEnum, pairKey: String? = null)
    {
        val location = locationScanner.lastGPSLocation

        val bundle = Bundle().apply {
            putString("tid", tid)

            putDouble("originalLatitude", location?.lat ?: 0.toDouble())
            putDouble("originalLongitude", location?.lng ?: 0.toDouble())

            putSerializable("isGoogleMap", locationScanner.isGoogleLocationClient)

            putInt("punchTypeEnum", punchType.value())

            if (pairKey != null) putString("pairKey", pairKey)
        }

        _showRemoteClocking.value = bundle
    }

    /**
     * Follows one of three paths. If out of range and remote clocking is not allowed, it posts
     * error 640 with a force-reposition action. If out of range but allowed, it resolves the last
     * GPS address and continues in the callback. If in range, it builds the request from the
     * target and asks for confirmation.
     */
    fun updateShiftClockingTime(activity: Activity, sftClockPunchData: SFTClockPunchData) {
        viewModelScope.launch {
            val currentTarget = isStillInRange(activity, false)
            val isClockIn = sftClockPunchData.isClockIn

            //If out of range and not allow to do remote clocking, pop up dialog
            if (currentTarget == null && !clockCfg.isAllowRemoteClock()) {
                _showErrorDialog.value = Triple(640,null,
                    CCNList102M2SharedViewModelForceRepositionAction(this@CCNList102M2SharedViewModel, activity))
                return@launch
            }

            //no matched target: resolve the address of the last GPS location
            if (currentTarget == null) {
                val location = locationScanner.lastGPSLocation

                // Without any GPS fix there is no address to resolve, so error 606 is shown and
                // nothing is sent.
                if (location == null) {
                    _showErrorDialog.value = Triple(606,null,null)
                    return@launch
                }

                // The geo type follows the location's own isGoogleLocation flag, so the address is
                // looked up in the same coordinate system the fix came from.
                LocationServiceProvider.retrieveAddressAsync(
                    activity,
                    location.lat,
                    location.lng,
                    if (location.isGoogleLocation) GeoType.Global else GeoType.China,
                    true,
                    CCNList102M2SharedViewModelRemotePunchAddressCallback(this@CCNList102M2SharedViewModel, isClockIn, activity)
                )
            } else {
                val clockPunchData = if (isClockIn) {
                    toShiftReqData(currentTarget, PunchTypeEnum.ShiftClockIn)
                } else {
                    toShiftReqData(currentTarget, PunchTypeEnum.ShiftClockOut)
                }
                doUpdateShiftClockingTime(activity, isClockIn, clockPunchData)
            }
        }
    }

    //let user confirm the update clocking time (again)
    internal suspend fun doUpdateShiftClockingTime(activity: Activity, isClockIn: Boolean, ebo: ClockPunchData)
    {
        // Only the second button gets a listener. It dismisses the dialog and launches the send
        // task in viewModelScope, so the request is not tied to the dialog's lifetime.
        DialogHelper.getMessageDialog(activity,
            DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
            activity.getString(R.string.ccn_102m_1_ppContent_clockAgain)).apply {
            setButtonListeners(null,
            View.OnClickListener {
                this.dismiss()

                viewModelScope.launch(
                    block = CCNList102M2SharedViewModelSendClockingTimeUpdateTask(
                        this@CCNList102M2SharedViewModel, activity, isClockIn, ebo
                    )
                )
            })
            show()
        }
    }

    /**
     * Place is always InOffice here. A GPS target fills the coordinates (GeoPoint takes longitude
     * first) and its name, a Wi-Fi target fills SSID and MAC, and any other target type leaves the
     * location fields empty.
     */
    internal fun toShiftReqData(target: CCNLocationScanner.ScanningTarget, type: PunchTypeEnum): ClockPunchData {
        val data = ClockPunchData()
        data.type = type
        data.place = PunchPlaceEnum.InOffice
        if (target is CCNLocationScanner.GPSTarget) {
            data.gpsLocation = GeoPoint(target.lng, target.lat)
            data.gpsPlace = target.name
        } else if (target is CCNLocationScanner.WifiTarget) {
            data.wifiPoint = target.wifiSSID
            data.wifiMac = MacAddress(target.wifiMAC)
        }
        return data
    }

    /**
     * Needs a shown date, because a cancellation that requires an approval flow carries the punch
     * day.
     */
    fun cancelRestTime(sftBreakPunchData: SFTBreakPunchData) {
        viewModelScope.launch {
            val currentPunchDate = currentPunchDate ?: return@launch

            val resultData =
                showProgressDialog(
                    CCNList102M2SharedViewModelCancelBreakRequestTask(this@CCNList102M2SharedViewModel, sftBreakPunchData)
                )

            if (!resultData.isSuccess) return@launch

            // DirectCancel reloads the current day. NeedApplyFlow opens the update page with the
            // request identifiers and punch day. Any other result type does nothing.
            when (resultData.entity!!.type) {
                CancelBreakResultTypeEnum.DirectCancel -> reloadDaily()
                CancelBreakResultTypeEnum.NeedApplyFlow -> {

                    val ebo = ClockPunchReqEbo().apply {
                        this.punchDay = CalDate(currentPunchDate.domainCal.toTimeZoneDate())
                        this.reqOid = sftBreakPunchData.data.reqOid
                        this.reqOidEnc = sftBreakPunchData.data.reqOidEnc
                    }
                    val pageInfoIntent = Intent().apply {
                        putExtra("ARG_KEY_EBO", ebo)
                    }

                    _nextPage.value = PageInfo(
                        "ccn",
                        "Update102M34",
                        pageInfoIntent
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Stops the scanner's location work along with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        locationScanner.release()
    }

    /**
     * Sets the dialog flag around the block and returns whatever the block returns, so callers can
     * inspect the result after the dialog closes.
     */
    internal suspend fun <T> showProgressDialog(block: suspend () -> T): T {
        _showProgressDialog.value = true

        val result = block()

        _showProgressDialog.value = false
        return result
    }

    /**
     * Formats the date and, when DateUtil reports a difference of 0 days from now, adds the today
     * label; a difference of 1 adds the yesterday label. Any other difference is shown without a
     * label.
     */
    private fun toDateString(domainDate: CCNDate): String {
        val differentDays = DateUtil.differentDays(domainDate.domainCal.time, CalDate())
        val dateFormat = DateUtil.getFormatedTime(
            context,
            domainDate.domainCal.toTimeZoneDate(), DateUtil.TIME_FORMAT_3
        )

        return when (differentDays) {
            0 -> "$dateFormat (${context.getString(R.string.abs_system_common_separator_today)})"
            1 -> "$dateFormat (${context.getString(R.string.abs_system_common_separator_yesterday)})"
            else -> dateFormat
        }
    }

    /**
     * Yields the entity only for a successful result that has one; otherwise it hides the progress
     * bar and returns null so the caller can stop.
     */
    private fun <T> getEntityOrStopProgress(result: RestResult<T>): T? {
        return when {
            result.isSuccess && result.entity != null -> result.entity
            else -> {
                _showProgressBar.value = false
                null
            }
        }
    }

    // the work time type of the day is delivered in a response header
    private fun Page<ClockPunchReqEbo>.isShiftMode(): Boolean {
        // The header's name is matched case-insensitively, as HTTP names are and as the page's other
        // headers are read (CCNUtils); its value is compared with the enum name as it is written, so
        // any other spelling or a missing header means normal mode.
        return headers.filter { it.key.equals("WorkDo-Ccn-WorkTimeType", ignoreCase = true) }.values.firstOrNull() == EmpWorkTimeTypeEnum.Shift.name
    }

    /**
     * Target app code, page id and the intent whose extras the observer passes to that page.
     */
    data class PageInfo(
        val appCode: String, val pageId: String, val data: Intent
    )

    /**
     * application state class for List102m2
     * include App mode (shiftMode, normal Mode)
     * and page mode (Current, Daily, Empty)
     */
    sealed class PageData
    {
        // ccnClockRequiredToday is null for past days, since retrieveDailyData has no such flag.
        class CCNPageData(val data: List<ClockPunchReqEbo>, val ccnClockRequiredToday : Boolean?) : PageData()

        // A shift-mode day with nothing to show, whether the day is current or past.
        object SFTEmptyPageData : PageData()
        // Past shift day; punchDate is kept so the page knows which day the list belongs to.
        class SFTDailyPageData(val data: List<ShiftPunchData>, val punchDate: CCNDate) : PageData()
        // Today's shift state from the current-shift request.
        class SFTCurrentPageData(val data: CurrentShiftPunchData) : PageData()
    }
}
