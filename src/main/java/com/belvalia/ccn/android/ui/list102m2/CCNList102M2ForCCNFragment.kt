/*
 * Runs the daily clock-in and clock-out screen for the CCN flow. It observes the shared view
 * model's date text, loaded punches and positioning state, works out which punch (in, out or none)
 * applies to the selected day, and turns each positioning result into the label, enabled state and
 * click action of one punch button. Loaded punches are listed with NotYet placeholder rows added
 * for any missing punch. A button press either runs an in-office punch task, after re-checking
 * that the matched target is still in range, or opens a remote clocking screen, and both paths
 * pass an early clock-out confirmation first. Data broadcasts and a successful remote result
 * reload the current day, which recomputes the punch type and restarts positioning.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.resource.CCN102MRsc
import com.belvalia.ccn.android.ui.CCN102M2ClockItemView
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.belvalia.ccn.android.ui.CCNPlayCardOutSideFragment_
import com.belvalia.ccn.android.ui.hasClockIn
import com.belvalia.ccn.android.ui.hasClockOut
import com.belvalia.ccn.android.ui.isAllowRemoteClock
import com.belvalia.ccn.android.ui.isBeforeClockIn
import com.belvalia.ccn.android.ui.isBeforeClockOut
import com.belvalia.ccn.android.ui.isBeforeOrEqualLatestClockTime
import com.belvalia.ccn.android.ui.list102m2.CCNList102M2SharedViewModel.PageData
import com.cydador.acc.android.ui.OnAppForeground
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.cydador.acc.android.util.DataBroadcastUtil
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.PaidLockUtil
import com.cydador.bdd.android.util.PaidLockUtil_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.DisplayUtil_
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.GPSManager
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.util.warn
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.widget.PDRListView

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fragment inflated from ccn_list102m2_for_ccn. Its data and positioning state come from
 * sharedViewModel, which is inherited from the base fragment.
 */
class CCNList102M2ForCCNFragment: CCNList102M2ForSvcFragment(R.layout.ccn_list102m2_for_ccn) {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(CCNList102M2ForCCNFragment::class.java) }

    private val app: CoreApplication by lazy(CCNList102M2ForCCNFragmentCoreApplicationProvider)
    
    internal val paidLockUtil: PaidLockUtil by lazy { PaidLockUtil_.getInstance_(app) }
    
    internal val rsc: CCN102MRsc by lazy(CCNList102M2ForCCNFragmentRestResourceProvider)
    
    /**
     * Uses a non-null assertion, so reading it while the view model's currentPunchDate is null
     * throws.
     */
    internal val selectedDate: CCNDate get() = sharedViewModel.currentPunchDate!!

    /**
     * Reads through to the view model on every access, so it always reflects the latest config.
     */
    internal val clockCfg: ClockCfg get() = sharedViewModel.clockCfg

    /**
     * The scanner is owned by the view model, so scan results survive this fragment's view being
     * rebuilt.
     */
    internal val locationScanner: CCNLocationScanner get() = sharedViewModel.locationScanner

    private lateinit var lvClockList: PDRListView
    private lateinit var btPreviousDate: View
    private lateinit var btNextDate: View
    private lateinit var tvSelectedDate: TextView
    private lateinit var tvNoNeedClockToday: View
    private lateinit var tvClockInfo: TextView
    private lateinit var tvClockableArea: TextView
    private lateinit var btDoClocking: Button
    private lateinit var btReviseLocation: TextView
    
    /**
     * Derived from the last loaded punch list in onDataLoaded and read when choosing button
     * labels.
     */
    private var hasClockIn: Boolean = false
    private var hasClockOut: Boolean = false
    /**
     * Stays null until data is loaded. Only an explicit false shows the no-need-to-clock text.
     */
    private var ccnClockRequiredToday: Boolean? = null
    
    /**
     * Null means no punch applies right now, and checkIfEarly and doRemoteClocking then do
     * nothing.
     */
    internal var currentPunchType: PunchTypeEnum? = null
    
    /**
     * Set by startPositioning and cleared at the start of every updateUIState call, so a second
     * request made before any state arrives is dropped.
     */
    private var isPositioning = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }

    private fun setViews(view: View) {
        lvClockList = view.findViewById<PDRListView>(R.id.lv_clockList)
        tvSelectedDate = view.findViewById<TextView>(R.id.tv_selectedDate)
        btPreviousDate = view.findViewById<View>(R.id.bt_previousDate)
        btNextDate = view.findViewById<View>(R.id.bt_nextDate)
        tvNoNeedClockToday = view.findViewById<View>(R.id.tv_noNeedClockToday)
        tvClockInfo = view.findViewById<TextView>(R.id.tv_clockInfo)
        tvClockableArea = view.findViewById<TextView>(R.id.tv_clockableArea)
        btDoClocking = view.findViewById<Button>(R.id.bt_doClocking)
        btReviseLocation = view.findViewById<TextView>(R.id.bt_reviseLocation)
        
        // A transparent divider 1dp high acts only as spacing between rows.
        lvClockList.setDivider(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        lvClockList.setDividerHeight(DisplayUtil_.getInstance_(activity).getPxFromDp(1f).toInt())
        
        // The list only displays data: it takes no clicks and has no load-more or pull-to-refresh.
        lvClockList.setClickable(false)
        lvClockList.setEnabled(false)
        lvClockList.setEnableLoadMore(false)
        lvClockList.setPullRefreshEnable(false)
        
        btPreviousDate.setOnClickListener { sharedViewModel.goPreviousDay() }
        btNextDate.setOnClickListener { sharedViewModel.goNextDay() }
        tvSelectedDate.setOnClickListener { sharedViewModel.showDatePicker() }

        // Shows the Positioning state first, which disables the punch button, then starts the scan
        // on the scanner directly. Results still come back through positioningState.
        btReviseLocation.setOnClickListener {
            updateUIState(PositioningState.Positioning)
            val activity = requireActivity()
            locationScanner.startScan(activity)
        }

        // The whole link text is underlined so it reads as tappable.
        val outsideSignText = getString(R.string.ccn_102m_1_info_outsideSignArea)
        val spannable = SpannableString(outsideSignText)
        spannable.setSpan(UnderlineSpan(), 0, outsideSignText.length, 0)
        tvClockableArea.setText(spannable)
        tvClockableArea.setOnClickListener { sharedViewModel.showClockAbleArea() }

        // Both registrations are undone in onDestroy.
        DataBroadcastUtil.register(requireContext(), javaClass, dataBroadcastReceiver)
        ActivityStackHolder.registerOnAppForegroundListener(onAppForegroundCallback)

        sharedViewModel.currentDateString.observe(viewLifecycleOwner) {
            tvSelectedDate.text = it
        }
        // Only CCNPageData is handled here, and other page data variants are ignored.
        sharedViewModel.loadPageData.observe(viewLifecycleOwner) {
            when(it) {
                is PageData.CCNPageData -> onDataLoaded(it.data, it.ccnClockRequiredToday)
                else -> {
                }
            }
        }
        // A target is passed only for HasMatchedTarget and a failure reason only for
        // NoMatchedTarget, because those are the only states that carry them.
        sharedViewModel.positioningState.observe(viewLifecycleOwner) {
            updateUIState(it, if (it is PositioningState.HasMatchedTarget) it.target else null,
                if (it is PositioningState.NoMatchedTarget) it.failedReason else null)
        }
    }

    override fun onResume() {
        super.onResume()
        logger.debug("onResume()")
    }

    override fun onPause() {
        super.onPause()
        logger.debug("onPause()")
    }

    override fun onDestroy() {
        super.onDestroy()
        DataBroadcastUtil.unregister(requireContext(), dataBroadcastReceiver)
        ActivityStackHolder.unregisterOnAppForegroundListener(onAppForegroundCallback)
    }

    /**
     * The restart action is posted through threadUISafe so that it touches views on the UI thread.
     */
    private val onAppForegroundCallback = OnAppForeground {
        logger.info("onAppForeground()")
        threadUISafe(true, CCNList102M2ForCCNFragmentRestartPositioningAction(this))
    }

    /**
     * Every broadcast triggers a reload, whatever the intent contains.
     */
    private val dataBroadcastReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadCurrentDay()
        }
    }
    
    /**
     * The reload result comes back through loadPageData into onDataLoaded, which then restarts
     * positioning.
     */
    internal fun reloadCurrentDay() {
        sharedViewModel.reloadDaily()
    }

    /**
     * Stores the clock flags and then picks the punch type. It rebuilds the list adapter and
     * finally asks for positioning, so the button state follows the freshly loaded data.
     */
    private fun onDataLoaded(list: List<ClockPunchReqEbo>, ccnClockRequiredToday: Boolean?) {
        hasClockIn = list.hasClockIn()
        hasClockOut = list.hasClockOut()
        this.ccnClockRequiredToday = ccnClockRequiredToday

        logger.debug("hasClockIn: ${hasClockIn}, hasClockOut: $hasClockOut, ccnClockRequired: $ccnClockRequiredToday")

        // Without a punch date it returns after updating the flags but before setting the punch
        // type or the adapter.
        val currentPunchDate = sharedViewModel.currentPunchDate ?: return

        // Example: ccnRequire is true, the date is not past the latest clock time and not before
        // clock-in. If there is no clock-in punch yet the type is ClockIn, otherwise ClockOut,
        // even when a clock-out already exists; the UI handles that case through hasClockOut. A
        // null ccnRequire throws here.
        currentPunchType = if (!clockCfg.ccnRequire!! || !clockCfg.isBeforeOrEqualLatestClockTime(currentPunchDate)
                || clockCfg.isBeforeClockIn(currentPunchDate)) {
            null
        } else {
            if (hasClockIn)
                PunchTypeEnum.ClockOut
            else PunchTypeEnum.ClockIn
        }

        logger.debug("Set currentPunchType to $currentPunchType")

        lvClockList.setAdapter(createClockListAdapter(list))
        
        // Positioning is not forced, so it is skipped if a request is already pending or the
        // fragment is hidden.
        startPositioning()
    }

    private fun createClockListAdapter(list: List<ClockPunchReqEbo>): ArrayAdapter<ClockPunchReqEbo> {
        logger.info("onCreateNewAdapter()")
        
        // Works on a copy, so the placeholders never change the caller's list.
        val clockingInfoList = list.toMutableList()

        // Show placeholder rows for clock-in and clock-out that have not been punched yet
        if (!clockingInfoList.any { it.type == PunchTypeEnum.ClockIn }) {
            val ebo = ClockPunchReqEbo()
            ebo.type = PunchTypeEnum.ClockIn
            ebo.result = PunchResultEnum.NotYet
            clockingInfoList.add(0, ebo)
        }
            
        // Example: an empty list becomes [ClockIn NotYet, ClockOut NotYet]. A list holding only a
        // ClockIn gets the ClockOut placeholder at index 1, right after it. Index 1 is always
        // valid because a ClockIn row exists by this point.
        if (!clockingInfoList.any { it.type == PunchTypeEnum.ClockOut }) { 
            val ebo = ClockPunchReqEbo()
            ebo.type = PunchTypeEnum.ClockOut
            ebo.result = PunchResultEnum.NotYet
            clockingInfoList.add(1, ebo)
        }
        
        // Resource id 0 is passed because getView builds its own row views instead of inflating a
        // layout.
        return object: ArrayAdapter<ClockPunchReqEbo>(requireContext(), 0, clockingInfoList) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = getItem(position)
                // Recycled views come only from this adapter, so convertView is always a
                // CCN102M2ClockItemView or null.
                val view = convertView as CCN102M2ClockItemView? ?: CCN102M2ClockItemView(context)
                if (item != null) {
                    view.setVisibility(View.VISIBLE)
                    view.callback = clockItemCallback
                    view.bindDataToUI(item, clockCfg, selectedDate)
                } else {
                    // Null items are hidden rather than drawn empty.
                    view.setVisibility(View.GONE)
                }
                return view
            }
        }
    }

    private val clockItemCallback: CCN102M2ClockItemView.ClockItemCallback =
        CCNList102M2ForCCNFragmentPunchItemActionCallback(this)

    /**
     * When the page becomes visible it forces a fresh positioning so that the location shown is
     * current.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            startPositioning(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        logger.info("onActivityResult(), requestCode: $requestCode, resultCode: $resultCode, data: ${Utils.intentToString(data)}")
        // Only a successful return from the remote clocking screen reloads the day, because that
        // is when a punch may have been recorded.
        if (resultCode == Activity.RESULT_OK && RequestCodeStore.REMOTE_CLOCKING == requestCode) {
            reloadCurrentDay()
        }
    }

    /**
     * Acts only when the fragment is visible and available. A null punch type goes straight to
     * NoNeedClockNow without scanning. Otherwise the view model scans and reports back through the
     * positioningState observer, which calls updateUIState.
     */
    internal fun startPositioning(forceRePositioning: Boolean = false) {
        logger.debug("startPositioning(), isPositioning: $isPositioning, forceRePostioning: $forceRePositioning")

        val available = isAvailable()
        if (userVisibleHint && available) {
            if (isPositioning) {
                return
            }
            isPositioning = true
            if (currentPunchType == null) {
                updateUIState(PositioningState.NoNeedClockNow)
            } else {
                sharedViewModel.startPositioning(requireActivity(), forceRePositioning)
            }
        } else {
            logger.info("Ignore positioning request by userVisibleHint is false or fragment is not available, " +
                    "userVisibleHint: $userVisibleHint, fragmentAvailable: $available")
        }
    }

    /**
     * Runs on the UI thread. It clears isPositioning, sets the punch button in the first when
     * block, then the info text, then the revise link, and finally it may raise an error alert for
     * the state.
     */
    private fun updateUIState(state: PositioningState,
                              target: CCNLocationScanner.ScanningTarget? = null,
                              scannerFailedReason: CCNLocationScanner.FailedReason? = null) {
        threadUISafe(true) {
            logger.debug("updateUIState() called, state: $state, target: $target, scannerFailedReason: $scannerFailedReason")

            isPositioning = false

            val ccnRequire = clockCfg.ccnRequire == true

            // A null value, meaning not yet loaded, hides the text just like true does.
            tvNoNeedClockToday.visibility = if (ccnClockRequiredToday == false) View.VISIBLE else View.GONE

            val button  = btDoClocking

            when {
                state is PositioningState.Positioning -> {
                    button.setText(R.string.ccn_102m_1_btn_reviseLocation)
                    button.isEnabled = false
                }
                state is PositioningState.HasMatchedTarget -> {
                    if (target != null) {
                        // Example: once a clock-out exists the button is disabled with the signed
                        // label. Otherwise it is enabled and labelled sign-in or sign-out
                        // according to currentPunchType.
                        button.isEnabled = !hasClockOut
                        when {
                            hasClockOut -> {
                                button.setText(R.string.ccn_102m_1_status_signed)
                            }
                            currentPunchType == PunchTypeEnum.ClockIn -> button.setText(R.string.ccn_102m_1_btn_signIn)
                            else -> button.setText(R.string.ccn_102m_1_btn_signOut)
                        }
                        // The click listener is attached only when the button is enabled, and the
                        // target is captured for the range re-check in doClockingInside.
                        if (button.isEnabled) {
                            button.setOnClickListener {
                                doClockingInside(target)
                            }
                        }
                    } else {
                        logger.warn(IllegalArgumentException("HasMatchedTarget with no target?"))
                    }
                }
                
                // No target matched: remote clocking is offered when the config allows it, and
                // otherwise the not-in-range label depends on the punch type.
                state is PositioningState.NoMatchedTarget -> {
                    when {
                        hasClockOut -> {
                            button.setText(R.string.ccn_102m_1_status_signed)
                            button.isEnabled = false
                        }
                        clockCfg.isAllowRemoteClock() -> {
                            if (currentPunchType == PunchTypeEnum.ClockIn)
                                button.setText(R.string.ccn_102m_1_btn_remoteSignIn)
                            else
                                button.setText(R.string.ccn_102m_1_btn_remoteSignOut)
                            button.isEnabled = true
                            button.setOnClickListener {
                                doRemoteClocking()
                            }
                        }
                        else -> {
                            if (currentPunchType == PunchTypeEnum.ClockIn)
                                button.setText(R.string.ccn_102m_1_btn_notInRange)
                            else 
                                button.setText(R.string.ccn_102m_1_btn_outNotInRange)
                            button.isEnabled = false
                        }
                    }
                }

                // Same logic as NoMatchedTarget, but the not-in-range label here does not depend
                // on the punch type.
                state is PositioningState.NoClockingTargetFound -> {
                    when {
                        hasClockOut -> {
                            button.setText(R.string.ccn_102m_1_status_signed)
                            button.isEnabled = false
                        }
                        clockCfg.isAllowRemoteClock() -> {

                            if (currentPunchType == PunchTypeEnum.ClockIn)
                                button.setText(R.string.ccn_102m_1_btn_remoteSignIn)
                            else
                                button.setText(R.string.ccn_102m_1_btn_remoteSignOut)
                            button.isEnabled = true
                            button.setOnClickListener {
                                doRemoteClocking()
                            }
                        }
                        else -> {
                            button.setText(R.string.ccn_102m_1_btn_notInRange)
                            button.isEnabled = false
                        }
                    }
                }

                state is PositioningState.NoNeedClockNow -> {
                    // The checks run in order, and the first match picks the label explaining why
                    // no punch is possible. The button is disabled in every case.
                    when {
                        !ccnRequire -> button.setText(R.string.ccn_102m_1_info_noNeedClock)
                        !clockCfg.isBeforeOrEqualLatestClockTime(selectedDate) -> button.setText(R.string.ccn_102m_1_btn_notClockOutTime)
                        hasClockOut -> button.setText(R.string.ccn_102m_1_status_signed)
                        clockCfg.isBeforeClockIn(selectedDate) -> button.setText(R.string.ccn_102m_1_btn_notClockInTime)
                        !clockCfg.isBeforeOrEqualLatestClockTime(selectedDate) -> button.setText(R.string.ccn_102m_1_btn_notClockOutTime)
                        else -> {
                            button.setText(R.string.ccn_102m_1_btn_notClockOutTime)
                            logger.warn(Throwable("Should not go here #1"))
                        }
                    }
                    button.isEnabled = false
                }
                
                // Only disables the button and leaves the previous label in place. The alert comes
                // from showErrorAlert.
                state is PositioningState.GPSNotEnabled || state is PositioningState.LocationPermissionDenied -> {
                    button.isEnabled = false
                    logger.warn(Throwable("Disable clock button by state: $state"))
                }
            }

            when {
                // The info line appears only with a matched target and names it.
                state is PositioningState.HasMatchedTarget -> {
                    if (target != null) {
                        tvClockInfo.text = "${getString(R.string.ccn_102m_1_info_withinSignArea)} ${target.displayName}"
                        tvClockInfo.show()
                    } else {
                        logger.warn(Throwable("State is HasMatchedTarget but no target"))
                        tvClockInfo.hide()
                    }
                }
                else -> {
                    tvClockInfo.hide()
                }
            }

            // The revise link is active only after a scan that ended with a matched or unmatched
            // target. Otherwise it is dimmed to half alpha and shown without underline.
            var showReviseButton = state is PositioningState.HasMatchedTarget || state is PositioningState.NoMatchedTarget

            val originalReviseText = getString(R.string.ccn_102m_1_btn_reviseLocation)
            
            btReviseLocation.isEnabled = showReviseButton
            btReviseLocation.text = if (showReviseButton) toUnderLineSpannable(originalReviseText) else originalReviseText
            btReviseLocation.alpha = if (showReviseButton) 1f else 0.5f

            showErrorAlert(state, scannerFailedReason)
        }
    }

    /**
     * Maps a state to a client error code. For NoMatchedTarget with a timeout: no Wi-Fi target
     * gives 607, otherwise no GPS target gives 608, and both present gives 606. Any other reason,
     * and NoClockingTargetFound, give no alert.
     */
    private fun showErrorAlert(state: PositioningState,
                               scannerFailedReason: CCNLocationScanner.FailedReason? = null) {
        val errorCode: Int? = when {
            state is PositioningState.NoClockingTargetFound -> null
            state is PositioningState.GPSNotEnabled -> 604
            state is PositioningState.LocationPermissionDenied -> 605
            state is PositioningState.NoMatchedTarget -> {
                when (scannerFailedReason) {
                    CCNLocationScanner.FailedReason.LocationSpoofing -> 638
                    CCNLocationScanner.FailedReason.TimeoutFired -> {
                        when {
                            !locationScanner.hasWifiTarget -> 607
                            !locationScanner.hasGPSTarget -> 608
                            else -> 606
                        }
                    }
                    else -> null
                }
            }
            else -> null
        }

        // A diagnostic report is sent only together with an alert.
        if (errorCode != null) {
            showErrorAlert(errorCode)
            sendAssertion(state, scannerFailedReason)
        }
    }

    /**
     * The dismiss handler closes the dialog and then runs onDismissed, so callers can chain a
     * follow-up action such as re-positioning.
     */
    internal fun showErrorAlert(errorCode : Int, onDismissed: (() -> Unit)? = null) {
        threadUISafe(true) {
            val mContext: Context? = activity
            ErrorMessageUtil_.getInstance_(mContext)
                .showMessageByClientErrorCode(mContext, errorCode, null) {
                    it?.dismiss()
                    onDismissed?.invoke()
                }
        }
    }

    /**
     * Collects scanner and device diagnostics in insertion order for the assertion report. A null
     * failure reason is recorded as the string "null".
     */
    private fun sendAssertion(state: PositioningState, scannerFailedReason: CCNLocationScanner.FailedReason? = null) {
        val extraData = LinkedHashMap<String, String>()
        extraData["UIState"] = state.javaClass.simpleName
        extraData["ScannerFailedReason"] = scannerFailedReason?.name.toString()
        extraData["Did"] = did
        extraData["HasGPSTarget"] = locationScanner.hasGPSTarget.toString()
        extraData["GPSEnabled"] = GPSManager.isGPSPositioningEnabled().toString()
        extraData["HasWifiTarget"] = locationScanner.hasWifiTarget.toString()
        extraData["IsWifiEnabled"] = locationScanner.wifiScanner.isWifiEnabled.toString()
        extraData["isScanAlwaysAvailable"] = locationScanner.wifiScanner.isScanAlwaysAvailable.toString()
        // JELLY_BEAN_MR2 is API 18, which is Android 4.3.
        extraData["OSLaterThan4.3"] = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2).toString()
        extraData["MatchedTarget"] = locationScanner.matchedTarget.toString()
        extraData["LastGPSTargets"] = locationScanner.lastGPSTargets.toString()
        extraData["LastWifiTargets"] = locationScanner.lastWifiTargets.toString()

        AssertReportService.report(requireActivity(), Exception("CCN operation failed"),
            "546", extraData)
    }

    /**
     * The scan result may be stale by the time the button is pressed, so range is checked again.
     * If the user has left, alert 640 is shown and dismissing it forces a new positioning.
     */
    fun doClockingInside(target: CCNLocationScanner.ScanningTarget) {
        logger.debug("doClocking() called")

        if (!locationScanner.isStillInRange(target)) {
            showErrorAlert(640) { startPositioning(true) }
            return
        }

        // The punch task runs as a long-term task, and its result goes to the in-office result
        // callback.
        checkIfEarly {
            doLongTermTask(this, CCNList102M2ForCCNFragmentSendInOfficePunchTask(this, target),
                CCNList102M2ForCCNFragmentInOfficePunchResultCallback(this))
        }
    }

    /**
     * Opens the remote clocking screen with the last GPS fix. Its result returns through
     * onActivityResult under REMOTE_CLOCKING.
     */
    fun doRemoteClocking() {
        val location = locationScanner.lastGPSLocation

        logger.debug("doRemoteClocking() called, punchType: $currentPunchType, location: $location")

        // A null punch type silently stops the remote flow.
        val punchType = currentPunchType ?: return

        checkIfEarly {
            val mContext = activity
            // Availability is checked again here because the action may run later, after the early
            // clock-out dialog.
            if (!isAvailable() || !mContext.isAvailable()) {
                return@checkIfEarly
            }
            val args = Bundle()
            args.putString("tid", tid)
            // A missing GPS fix is passed on as coordinates of 0.0.
            args.putDouble("originalLatitude", location?.lat?.toDouble() ?: 0.0)
            args.putDouble("originalLongitude", location?.lng?.toDouble() ?: 0.0)
            args.putSerializable("isGoogleMap", locationScanner.isGoogleLocationClient)
            args.putInt("punchTypeEnum", punchType.value())
            SingleFragmentActivity_.intent(this@CCNList102M2ForCCNFragment)
                    .fragmentClass(CCNPlayCardOutSideFragment_::class.java.canonicalName)
                    .args(args)
                    .startForResult(RequestCodeStore.REMOTE_CLOCKING)
        }
    }
    
    /**
     * Runs the action immediately unless a clock-out is attempted before the configured clock-out
     * time. In that case it asks for confirmation, and only the second button runs the action. A
     * null punch type drops the action.
     */
    fun checkIfEarly(action: () -> Unit) {
        if (currentPunchType == null) {
            return
        }
        
        if (currentPunchType == PunchTypeEnum.ClockOut && clockCfg.isBeforeClockOut(selectedDate)) {
            val dialog = DialogHelper.getMessageDialog(activity,
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.ccn_102m_1_ppContent_earlySignOut))
            dialog.setButtonText(*arrayOf(
                getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_attach)
            ))
            // The cancel button gets a null listener; the confirm button dismisses the dialog
            // before running the action.
            dialog.setButtonListeners(null, View.OnClickListener {
                dialog.dismiss()
                action()
            })
            dialog.show()
        } else {
            action()
        }
    }
    
    /**
     * Underlines the full text, the same way as the clockable-area link set up in setViews.
     */
    private fun toUnderLineSpannable(text: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        return spannable
    }
}
