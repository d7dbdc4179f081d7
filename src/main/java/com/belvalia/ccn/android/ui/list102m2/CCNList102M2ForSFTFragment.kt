/*
 * Renders one day's shift clock punches and break punches in two lists, with a date bar, a break
 * button, a clock button and location controls. Data flows one way: sharedViewModel.loadPageData
 * hands page data to this screen's viewModel, which publishes lists, button types and flags that
 * the observers in setViews draw. Each button's current type is stored in its view tag, and its
 * click handler branches on that tag. Actual punching, positioning, date changes and navigation go
 * through sharedViewModel; appeals and make-ups go through viewModel.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNUtils
import com.cydador.bdd.android.ui.DividerItemDecorator
import com.cydador.bdd.android.util.BottomListDialog
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Passes its own layout id to the parent fragment, which supplies sharedViewModel and the rest of
 * the shared screen behaviour.
 */
class CCNList102M2ForSFTFragment : CCNList102M2ForSvcFragment(R.layout.ccn_list102m2_for_sft) {

    private val logger: Logger = LoggerFactory.getLogger(CCNList102M2ForSFTFragment::class.java)

    /**
     * Lazily created on first access. Which ViewModelStore it lives in, and so how long it
     * survives, is decided by the store provider wrapping the owner provider built from this
     * fragment.
     */
    internal val viewModel: CCNList102M2ForSFTViewModel by createViewModelLazy(
        CCNList102M2ForSFTViewModel::class,
        CCNList102M2ForSFTFragmentViewModelStoreProvider(
            CCNList102M2ForSFTFragmentViewModelOwnerProvider(this)
        ),
        null
    )

    /**
     * The parent runs first so its setup is in place before this fragment binds its own views and
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews(view)
    }

    /**
     * Every observer is registered with viewLifecycleOwner, so observers drop when the view is
     * destroyed and are registered again when it is recreated.
     */
    private fun setViews(view: View) {
        val tvSelectedDate: TextView = view.findViewById(R.id.tv_selectedDate)
        val btPreviousDate: View = view.findViewById(R.id.bt_previousDate)
        val btNextDate: View = view.findViewById(R.id.bt_nextDate)
        val rvClockList: RecyclerView = view.findViewById(R.id.rv_clockList)
        val rvBreakList: RecyclerView = view.findViewById(R.id.rv_breakList)
        val viewEmptyPage: View = view.findViewById(R.id.view_emptyPage)
        val btTakeABreak: TextView = view.findViewById(R.id.bt_takeABreak)
        val btClockingButton: TextView = view.findViewById(R.id.bt_doClock)
        val btShowClockableAreaButton: TextView = view.findViewById(R.id.bt_clockAbleArea)
        val btReviseLocationButton: View = view.findViewById(R.id.bt_reviseLocation)

        // The date label only mirrors the shared date string; the label and the two arrow buttons
        // ask sharedViewModel to change the date and never set the text themselves.
        sharedViewModel.currentDateString.observe(viewLifecycleOwner) { dateString ->
            tvSelectedDate.text = dateString
        }

        tvSelectedDate.setOnClickListener {
            sharedViewModel.showDatePicker()
        }

        btPreviousDate.setOnClickListener {
            sharedViewModel.goPreviousDay()
        }

        btNextDate.setOnClickListener {
            sharedViewModel.goNextDay()
        }

        // init clock list adapter
        val clockAdapter = ClockPunchListAdapter(
            context = requireContext(),
            onAppealClicked = { clockPunch ->
                viewModel.appealClockingTime(sftClockPunchData = clockPunch)
            },
            onMakeupClicked = { clockPunch ->
                viewModel.makeUpClockingTime(sftClockPunchData = clockPunch)
            },
            onUpdateClicked = { clockPunch ->
                sharedViewModel.updateShiftClockingTime(activity = requireActivity(), sftClockPunchData = clockPunch)
            }
        )
        // Both lists share this setup: a vertical linear layout, plus a divider that is added only
        // when the drawable resolves to a non-null value.
        with(rvClockList) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            ContextCompat.getDrawable(context, R.drawable.divider)?.let { drawable ->
                addItemDecoration(DividerItemDecorator(drawable))
            }
            adapter = clockAdapter
        }

        // init break list adapter
        val breakAdapter = BreakPunchListAdapter(
            activity = requireActivity(),
            onAppealClicked = { breakPunch ->
                viewModel.appealRestTime(sftBreakPunchData = breakPunch)
            },
            onCancelClicked = { breakPunch ->
                sharedViewModel.cancelRestTime(sftBreakPunchData = breakPunch)
            }
        )
        with(rvBreakList) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            ContextCompat.getDrawable(context, R.drawable.divider)?.let { drawable ->
                addItemDecoration(DividerItemDecorator(drawable))
            }
            adapter = breakAdapter
        }

        // observe for clocking data list
        viewModel.clockPunchDataList.observe(viewLifecycleOwner) { dataList ->
            clockAdapter.updateDataList(dataList = dataList)
        }

        // observe for break data list
        viewModel.breakPunchDataList.observe(viewLifecycleOwner) { dataList ->
            breakAdapter.updateDataList(dataList = dataList)
        }

        // When the page is empty, the empty view is shown and both lists and the break button are
        // hidden. The break button's visibility is also set by the breakButtonType observer, so
        // whichever of the two fires last decides it.
        viewModel.showEmptyPage.observe(viewLifecycleOwner) { show ->
            viewEmptyPage.show(show)
            rvClockList.show(!show)
            rvBreakList.show(!show)
            btTakeABreak.show(!show)
        }

        // The three start variants share one label and the three end variants share another;
        // Makeup has its own label. Any other type maps to null, which hides the button. The tag
        // keeps the type for the click handler below.
        viewModel.breakButtonType.observe(viewLifecycleOwner) { breakButtonType ->
            // break button in action
            val buttonTextId = when (breakButtonType) {
                is SFTBreakButtonType.BreakStart,
                is SFTBreakButtonType.RemoteBreakStart,
                is SFTBreakButtonType.BreakStartOutOfRange -> R.string.ccn_102m_2_btn_restSignIn
                is SFTBreakButtonType.BreakEnd,
                is SFTBreakButtonType.RemoteBreakEnd,
                is SFTBreakButtonType.BreakEndOutOfRange -> R.string.ccn_102m_2_btn_restSignOut
                is SFTBreakButtonType.Makeup -> R.string.ccn_102m_2_btn_postRestTime
                else -> null
            }
            btTakeABreak.text = buttonTextId?.let { requireContext().getString(it) }
            btTakeABreak.show(buttonTextId != null)
            btTakeABreak.tag = breakButtonType
        }

        btTakeABreak.setOnClickListener {
            // Reads back the type the observer stored. The out-of-range start and end variants
            // show a label but have no branch here, so tapping them does nothing.
            val breakButtonType = it.tag as SFTBreakButtonType
            when (breakButtonType) {
                is SFTBreakButtonType.BreakStart -> {
                    sharedViewModel.doShiftStartBreak(activity = requireActivity())
                }
                is SFTBreakButtonType.BreakEnd -> {
                    sharedViewModel.doShiftEndBreak(activity = requireActivity(), pairKey = breakButtonType.pairKey)
                }
                is SFTBreakButtonType.RemoteBreakStart -> {
                    sharedViewModel.goRemoteClocking(punchType = PunchTypeEnum.ShiftStartBreak)
                }
                is SFTBreakButtonType.RemoteBreakEnd -> {
                    sharedViewModel.goRemoteClocking(punchType = PunchTypeEnum.ShiftEndBreak, pairKey = breakButtonType.pairKey)
                }
                is SFTBreakButtonType.Makeup -> {
                    // The chosen shift index is delivered through the callback, which also holds
                    // this button type for the make-up request.
                    showRestMakeupSelector(
                        shiftList = breakButtonType.shiftNameList,
                        onItemSelected = CCNList102M2ForSFTFragmentMakeupRestForShiftCallback(this, breakButtonType)
                    )
                }
            }
        }

        // Every listed type gets a label, but the button is enabled only for the four actionable
        // types. For example, ClockOutOutOfRange shows its out-of-range text while the button
        // stays disabled. Any unlisted type gets empty text.
        viewModel.clockButtonType.observe(viewLifecycleOwner) { clockButtonType ->
            val text = when (clockButtonType) {
                SFTClockButtonType.ClockIn -> getString(R.string.ccn_102m_1_btn_signIn)
                SFTClockButtonType.ClockOut -> getString(R.string.ccn_102m_1_btn_signOut)
                SFTClockButtonType.RemoteClockIn -> getString(R.string.ccn_102m_1_btn_remoteSignIn)
                SFTClockButtonType.RemoteClockOut -> getString(R.string.ccn_102m_1_btn_remoteSignOut)
                SFTClockButtonType.ClockInOutOfRange -> getString(R.string.ccn_102m_1_btn_notInRange)
                SFTClockButtonType.ClockOutOutOfRange -> getString(R.string.ccn_102m_1_btn_outNotInRange)
                SFTClockButtonType.OutOfClockTime -> getString(R.string.ccn_102m_1_btn_notClockOutTime)
                SFTClockButtonType.Clocked -> getString(R.string.ccn_102m_1_status_signed)
                SFTClockButtonType.None -> getString(R.string.ccn_102m_1_info_noNeedClock)
                else -> ""
            }
            btClockingButton.text = text
            btClockingButton.isEnabled =
                clockButtonType == SFTClockButtonType.ClockIn ||
                clockButtonType == SFTClockButtonType.ClockOut ||
                clockButtonType == SFTClockButtonType.RemoteClockIn ||
                clockButtonType == SFTClockButtonType.RemoteClockOut
            btClockingButton.tag = clockButtonType
        }

        // Both clock-out variants pass through the early-time check before punching. Clock-in goes
        // straight to the shared punch or to the remote flow, and every other type is ignored.
        btClockingButton.setOnClickListener {
            val clockButtonType = it.tag as SFTClockButtonType
            when (clockButtonType) {
                SFTClockButtonType.ClockIn -> {
                    sharedViewModel.doShiftClockIn(requireActivity())
                }
                SFTClockButtonType.ClockOut,
                SFTClockButtonType.RemoteClockOut -> {
                    checkClockOutTimeEarly(clockButtonType)
                }
                SFTClockButtonType.RemoteClockIn -> {
                    sharedViewModel.goRemoteClocking(punchType = PunchTypeEnum.ShiftClockIn)
                }
                else -> {}
            }
        }

        // Forwards every shared positioning update to this screen's viewModel so it can update the
        // state derived from location.
        sharedViewModel.positioningState.observe(viewLifecycleOwner) { sharedState ->
            viewModel.onPositioningStateChanged(sharedState)
        }

        viewModel.clockAbleAreaText.observe(viewLifecycleOwner) { text ->
            btShowClockableAreaButton.text = text
        }

        // Opens the card details for the clockable area.
        btShowClockableAreaButton.setOnClickListener {
            // 顯示打卡範圍裡卡片詳情
            sharedViewModel.showClockAbleArea()
        }

        viewModel.enableReviseLocation.observe(viewLifecycleOwner) { enable ->
            btReviseLocationButton.isEnabled = enable
        }

        // Always forces a new positioning run, unlike the viewModel-driven request below, which
        // passes its own flag.
        btReviseLocationButton.setOnClickListener {
            // 開始定位
            sharedViewModel.startPositioning(activity = requireActivity(), forceRePositioning = true)
        }

        // Dispatches on the page-data subtype. Current-day and daily data both read
        // sharedViewModel.clockCfg at the moment they arrive, and daily data also carries its
        // punch date. Other subtypes are ignored by this screen.
        sharedViewModel.loadPageData.observe(viewLifecycleOwner) { pageData ->
            when (pageData) {
                is CCNList102M2SharedViewModel.PageData.SFTCurrentPageData -> {
                    viewModel.onCurrentPageDataLoaded(data = pageData.data, clockCfg = sharedViewModel.clockCfg)
                }
                is CCNList102M2SharedViewModel.PageData.SFTDailyPageData -> {
                    viewModel.onDailyPageDataLoaded(data = pageData.data, punchDate = pageData.punchDate, clockCfg = sharedViewModel.clockCfg)
                }
                is CCNList102M2SharedViewModel.PageData.SFTEmptyPageData -> {
                    viewModel.onPageEmpty()
                }
                else -> {}
            }
        }

        // The emitted boolean is passed on unchanged as forceRePositioning.
        viewModel.startPositioning.observe(viewLifecycleOwner) { forPunch ->
            sharedViewModel.startPositioning(activity = requireActivity(), forceRePositioning = forPunch)
        }

        // The emitted triple is unpacked positionally as app code, page id and payload.
        viewModel.goNextPage.observe(viewLifecycleOwner) { data ->
            sharedViewModel.goToNextPage(appCode = data.first, pageId = data.second, data = data.third)
        }
    }

    /**
     * Asks for confirmation when viewModel reports that the clock-out time has not been reached
     * yet. Only the second button has a listener: it dismisses the dialog and then performs the
     * clock-out. Otherwise the clock-out runs at once.
     */
    private fun checkClockOutTimeEarly(clockButtonType: SFTClockButtonType) {
        if (viewModel.isEarlyThanClockOutTime()) {
            val dialog = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, getString(R.string.ccn_102m_1_ppContent_earlySignOut))

            dialog.setButtonText(
                *arrayOf(
                    getString(R.string.bdd_system_common_btn_cancel),
                    getString(R.string.bdd_system_common_btn_attach),
                )
            )
            dialog.setButtonListeners(null, View.OnClickListener {
                dialog.dismiss()
                doClockOut(clockButtonType = clockButtonType)
            })
            dialog.show()
        } else {
            doClockOut(clockButtonType = clockButtonType)
        }
    }

    /**
     * Maps the button type to a local clock-out or the remote clocking flow; any other type does
     * nothing.
     */
    private fun doClockOut(clockButtonType: SFTClockButtonType) {
        when (clockButtonType) {
            SFTClockButtonType.ClockOut -> sharedViewModel.doShiftClockOut(requireActivity())
            SFTClockButtonType.RemoteClockOut -> sharedViewModel.goRemoteClocking(punchType = PunchTypeEnum.ShiftClockOut)
            else -> {}
        }
    }

    /**
     * A single shift is selected directly as index 0 with no dialog. Any other size, including an
     * empty list, opens a bottom list with no preselected row (-1). The click listener is given
     * both the callback and the dialog.
     */
    private fun showRestMakeupSelector(shiftList: List<String>, onItemSelected: (which: Int) -> Unit) {
        if (shiftList.size == 1) {
            onItemSelected(0)
        } else {
            val dialog = BottomListDialog(requireActivity())
            dialog.setList(
                shiftList.toTypedArray(),
                -1,
                CCNList102M2ForSFTFragmentRestMakeupDialogClickListener(onItemSelected, dialog)
            )
            dialog.show()
        }
    }

    /**
     * Keeps its own list of clock rows. Each row's buttons call back with that row's data, so the
     * fragment decides which view model handles the tap.
     */
    private class ClockPunchListAdapter(
        val context: Context,
        val onAppealClicked: (SFTClockPunchData) -> Unit,
        val onMakeupClicked: (SFTClockPunchData) -> Unit,
        val onUpdateClicked: (SFTClockPunchData) -> Unit
    ) : RecyclerView.Adapter<ClockPunchListAdapter.ViewHolder> () {

        private val list: MutableList<SFTClockPunchData> = mutableListOf()

        /**
         * The whole list is replaced and fully refreshed on every emission; there is no per-item
         * diffing.
         */
        fun updateDataList(dataList: List<SFTClockPunchData>) {
            list.clear()
            list.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.ccn_list102m2_for_sft_clock_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * Row state is set fresh on every bind: icon, texts, action button and hint style. This
         * keeps recycled views from showing a previous row's state.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]

            // An in-punch gets the shift-in icon; every other row gets the shift-out icon.
            val imageResId = if (data.isClockIn) { R.drawable.ic_ccn_shiftin } else { R.drawable.ic_ccn_shiftout }
            val drawable = AppCompatResources.getDrawable(context, imageResId)
            holder.ivClockIcon.setImageDrawable(drawable)

            holder.tvShiftName.text = data.shiftName
            holder.tvTime.text = data.timeString

            // CCNUtils decides from the three flags how the single action button looks and which
            // of the three callbacks it fires.
            CCNUtils.setupClockActionButton(
                context = context,
                btAction = holder.btAction,
                showMakeUpButton = data.showMakeupButton,
                showAppealButton = data.showAppealButton,
                showUpdateButton = data.showUpdateButton,
                onMakeUp = { onMakeupClicked(data) },
                onAppeal = { onAppealClicked(data) },
                onUpdate = { onUpdateClicked(data) }
            )

            holder.tvClockInfo.text = data.hintText.text
            // Abnormal hints use the abnormal style and NotYet hints use the hint style; every
            // other hint subtype falls back to the dark style.
            val style = when (data.hintText) {
                is SFTHintText.Abnormal -> R.style.ccn_time_abnormal
                is SFTHintText.NotYet -> R.style.ccn_time_hint
                else -> R.style.ccn_time_dark
            }
            TextViewCompat.setTextAppearance(holder.tvClockInfo, style)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Each view is looked up through its provider on first access and then cached for the life
         * of the holder.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivClockIcon: ImageView by lazy(CCNList102M2ForSFTFragmentClockRowIconViewProvider(itemView))
            val tvShiftName: TextView by lazy(CCNList102M2ForSFTFragmentClockRowShiftNameViewProvider(itemView))
            val tvTime: TextView by lazy(CCNList102M2ForSFTFragmentClockRowTimeViewProvider(itemView))
            val btAction: TextView by lazy(CCNList102M2ForSFTFragmentClockRowActionButtonProvider(itemView))
            val tvClockInfo: TextView by lazy(CCNList102M2ForSFTFragmentClockRowInfoViewProvider(itemView))
        }
    }

    /**
     * Takes an Activity rather than a plain Context, and passes it both for inflation and to
     * CCNUtils.
     */
    private class BreakPunchListAdapter(
        val activity: Activity,
        val onAppealClicked: (SFTBreakPunchData) -> Unit,
        val onCancelClicked: (SFTBreakPunchData) -> Unit
    ) : RecyclerView.Adapter<BreakPunchListAdapter.ViewHolder> () {

        private val list: MutableList<SFTBreakPunchData> = mutableListOf()

        /**
         * Same full replace-and-refresh as the clock adapter.
         */
        fun updateDataList(dataList: List<SFTBreakPunchData>) {
            list.clear()
            list.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.ccn_list102m2_for_sft_break_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]

            // The time and status views are hidden when their text is null or blank, so rows
            // without that information collapse instead of showing empty space.
            holder.tvTime.text = data.timeSpanString
            holder.tvTime.show(data.timeSpanString.isNotNullOrBlank())

            holder.tvStatus.text = data.statusText
            holder.tvStatus.show(data.statusText.isNotNullOrBlank())

            // The single action button is configured from the appeal and cancel flags; CCNUtils
            // chooses which callback it triggers.
            CCNUtils.setupRestActionButton(
                context = activity,
                btAction = holder.btAction,
                showAppealButton = data.showAppealButton,
                showCancelButton = data.showCancelButton,
                onAppeal = { onAppealClicked(data) },
                onCancel = { onCancelClicked(data) }
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Same lazy, cached view lookup as the clock row holder.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTime: TextView by lazy(CCNList102M2ForSFTFragmentBreakRowTimeViewProvider(itemView))
            val btAction: TextView by lazy(CCNList102M2ForSFTFragmentBreakRowActionButtonProvider(itemView))
            val tvStatus: TextView by lazy(CCNList102M2ForSFTFragmentBreakRowStatusViewProvider(itemView))
        }
    }
}
