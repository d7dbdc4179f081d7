/*
 * Renders one punch record as a list row: an icon picked by punch type, a title that can be
 * prefixed with the punch date's formatted time, and three sections whose visibility is set per
 * record. These are clock-in, clock-out behind a divider, and a hint behind its own divider.
 * bindDataToUI sends shift clock types to bindClockData and every other type to bindBreakData.
 * Both paths set the visibility of all three sections, so a reused row never keeps the previous
 * record's layout. The action-button callbacks write request fields onto the given ebo, put it in
 * an Intent under "ARG_KEY_EBO" and navigate through the view's context, which must be a CgContext
 * or the cast throws.
 */
package com.belvalia.ccn.android.ui.list113m2

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.CCNUtils
import com.belvalia.codegen.context.CgContext
import com.cydador.bdd.android.data.cache.ClockCfg
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.showIfNotNullOrBlank

class CCN113M2ShiftItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The inflate call attaches the layout to this FrameLayout, and the lazy lookups below resolve
     * each child on first use.
     */
    private var view: View = FrameLayout.inflate(context, R.layout.ccn_113m2_shift_item_view, this)

    private val ivIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_icon) }
    private val tvShiftName: TextView by lazy { view.findViewById<TextView>(R.id.tv_shiftName) }
    private val btAction: TextView by lazy { view.findViewById<TextView>(R.id.tv_action) }


    private val tvClockInTime: TextView by lazy { view.findViewById<TextView>(R.id.tv_clockInTime) }
    private val tvClockInPunchPoint: TextView by lazy { view.findViewById<TextView>(R.id.tv_clockInPunchPoint) }

    private val viewDivider: View by lazy { view.findViewById<View>(R.id.view_divider) }

    private val tvClockOutTime: TextView by lazy { view.findViewById<TextView>(R.id.tv_clockOutTime) }
    private val tvClockOutPunchPoint: TextView by lazy { view.findViewById<TextView>(R.id.tv_clockOutPunchPoint) }


    private val viewDividerForPendingType: View by lazy { view.findViewById<View>(R.id.view_dividerForPendingType) }
    private val tvHint: TextView by lazy { view.findViewById<TextView>(R.id.tv_hint) }

    /**
     * When displayDate is true, each path puts the punch date's formatted time before the title
     * text.
     */
    fun bindDataToUI(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg, displayDate: Boolean) {
        // ShiftClockIn and ShiftClockOut each get their own icon, and every other type, including
        // null, falls through to the break icon.
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context,
                when (ebo.type) {
                    PunchTypeEnum.ShiftClockIn -> R.drawable.ic_ccn_shiftin
                    PunchTypeEnum.ShiftClockOut -> R.drawable.ic_ccn_shiftout
                    else -> R.drawable.ic_ccn_breaktime
                }
        ))

        // The dispatch decides which button setup, title string and section rules apply.
        if (CCNList113M2Util.isShiftClockType(ebo.type)) {
            bindClockData(fragment, ebo, clockCfg, displayDate)
        } else {
            bindBreakData(fragment, ebo, clockCfg, displayDate)
        }


    }

    /**
     * The clock-in section always shows on this path, while the clock-out and hint sections are
     * always hidden.
     */
    private fun bindClockData(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg, displayDate: Boolean) {
        CCNUtils.setupClockActionButton(context, btAction,
                ebo.showMakeUpButton,
                ebo.showAppealButton,
                false,
                onMakeUp = {
                    goMakeUpClockPage(fragment, ebo)
                },
                onAppeal = {
                    goAppealClockPage(fragment, ebo)
                },
                onUpdate = {
                    goUpdateClockPage()
                })

        val time = DateUtil.getFormatedTime(context, ebo.punchDate, DateUtil.TIME_FORMAT_4)

        // Any type other than ShiftClockIn gets the clock-out label, because this path is only
        // reached for shift clock types.
        val shiftNameResId = when (ebo.type) {
            PunchTypeEnum.ShiftClockIn -> R.string.ccn_113m_2_listItem_shiftClockIn
            else -> R.string.ccn_113m_2_listItem_shiftClockOut
        }
        val shiftNameText = context.getString(shiftNameResId, ebo.shiftName)

        tvShiftName.text = if (displayDate) "$time $shiftNameText" else shiftNameText
        showClockInSection(true)
        setClockInSectionTextForPunchClock(tvClockInTime, ebo, clockCfg)
        tvClockInPunchPoint.showIfNotNullOrBlank(ebo.punchPoint)

        showClockOutSection(false)
        showHintSection(false)
    }

    /**
     * Builds the status text and picks its style from ebo.result. NotYet or null shows only the
     * NotYet label in the abnormal style. OnTime and OuterOnTime show the time plus the label in
     * the dark style. The late, early and appeal results show the time plus the label in the
     * abnormal style. Any other result shows only its label, also in the abnormal style. For
     * example, ComeLate with a punch time of "09:12" becomes "09:12 " followed by the ComeLate
     * label.
     */
    private fun setClockInSectionTextForPunchClock(timeTextView: TextView, ebo: ClockPunchReqEbo, clockCfg: ClockCfg) {
        val punchTimeString = CCNUtils.getDisplayPunchTime(ebo.punchDay, ebo.punchTime, clockCfg)
        val (text, style) = when (ebo.result) {
            PunchResultEnum.NotYet, null -> PunchResultEnum.NotYet.toString(context) to R.style.ccn_time_abnormal
            PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime -> "$punchTimeString ${ebo.result.toString(context)}" to R.style.ccn_time_dark
            PunchResultEnum.ComeLate,
            PunchResultEnum.OuterComeLate,
            PunchResultEnum.GoBackEarly,
            PunchResultEnum.OuterGoBackEarly,
            PunchResultEnum.ShiftPunchAppeal ->
                "$punchTimeString ${ebo.result.toString(context)}" to R.style.ccn_time_abnormal

            else -> ebo.result.toString(context) to R.style.ccn_time_abnormal
        }

        timeTextView.text = text
        TextViewCompat.setTextAppearance(timeTextView, style)
    }

    /**
     * Works out the start, end and hint strings locally, then shows each section only when its
     * strings are present.
     */
    private fun bindBreakData(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg, displayDate: Boolean) {
        CCNUtils.setupRestActionButton(context, btAction,
                ebo.showAppealButton,
                ebo.showCancelButton,
                onAppeal = {
                    goAppealRest(fragment, ebo)
                },
                onCancel = {
                    goCancelRest(fragment, ebo)
                }
        )

        val time = DateUtil.getFormatedTime(context, ebo.punchDate, DateUtil.TIME_FORMAT_4)
        val shiftNameText = context.getString(R.string.ccn_113m_2_listItem_restBreak, ebo.shiftName)
        tvShiftName.text = if (displayDate) "$time $shiftNameText" else shiftNameText

        // Sets the dark style every time, which overrides any abnormal style left on this TextView
        // by an earlier clock binding.
        TextViewCompat.setTextAppearance(tvClockInTime, R.style.ccn_time_dark)

        // This one date is the base for the start, end and requested-duration displays.
        val date = CCNDate.fromNonTimezoneDate(ebo.punchDay, clockCfg)
        var clockInTime: String? = context.getString(R.string.ccn_113m_2_field_restBreakStart,
                CCNUtils.getDisplayPunchTime(date, ebo.breakStartTime))
        var clockInPunchPoint: String? = null
        // A null breakEndTime means the break end was never recorded, and the branches below clear
        // or replace the end display in that case.
        val hasClockOutData = ebo.breakEndTime != null
        // The end string is formatted even when breakEndTime is null, and the branches below set
        // it to null where it must not show.
        var clockOutTime: String? = context.getString(R.string.ccn_113m_2_field_restBreakEnd,
                CCNUtils.getDisplayPunchTime(date, ebo.breakEndTime))
        var clockOutPunchPoint: String? = null
        var hint: String? = null

        // Breaks keep a single punch point, so it is reused for the end section when an end
        // exists.
        clockInPunchPoint = ebo.punchPoint
        val reqRestTime =
                CCNUtils.getDisplayPunchDuration(date, ebo.reqBreakStartTime, ebo.reqBreakEndTime)
        val resultString = ebo.result?.toString(context)

        // Appeal and Cancel show the end only if it exists, and only Appeal puts the requested
        // duration before the label in the hint. MakeUp clears both sections and shows just the
        // requested duration and the label. Any other result shows the end if it exists, otherwise
        // a lost-end hint.
        when (ebo.result) {
            PunchResultEnum.ShiftBreakAppeal,
            PunchResultEnum.ShiftBreakCancel -> {
                clockOutPunchPoint = if (hasClockOutData) {
                    clockInPunchPoint
                } else {
                    clockOutTime = null
                    null
                }

                hint = when (ebo.result) {
                    PunchResultEnum.ShiftBreakAppeal -> "$reqRestTime $resultString"
                    else -> resultString
                }

            }
            PunchResultEnum.ShiftBreakMakeUp -> {
                clockInTime = null
                clockInPunchPoint = null
                clockOutTime = null
                clockOutPunchPoint = null
                hint = "$reqRestTime $resultString"
            }
            else -> {
                if (!hasClockOutData) {
                    hint = context.getString(R.string.ccn_113m_2_info_lostRestBreakEndTime)
                    clockOutTime = null
                } else {
                    clockOutPunchPoint = clockInPunchPoint
                }
            }
        }

        // A section shows only when both its time and its punch point are non-blank, so a null
        // punchPoint hides the clock-in section even when a start time exists.
        showClockInSection(clockInTime.isNotNullOrBlank() && clockInPunchPoint.isNotNullOrBlank())
        tvClockInTime.showIfNotNullOrBlank(clockInTime)
        tvClockInPunchPoint.showIfNotNullOrBlank(clockInPunchPoint)

        showClockOutSection(clockOutTime.isNotNullOrBlank() && clockOutPunchPoint.isNotNullOrBlank())
        tvClockOutTime.showIfNotNullOrBlank(clockOutTime)
        tvClockOutPunchPoint.showIfNotNullOrBlank(clockOutPunchPoint)

        showHintSection(hint.isNotNullOrBlank())
        tvHint.showIfNotNullOrBlank(hint)
    }


    private fun showClockInSection(show: Boolean) {
        tvClockInTime.show(show)
        tvClockInPunchPoint.show(show)
    }

    /**
     * The divider is grouped with the clock-out views, so it disappears along with them.
     */
    private fun showClockOutSection(show: Boolean) {
        viewDivider.show(show)
        tvClockOutTime.show(show)
        tvClockOutPunchPoint.show(show)
    }

    /**
     * The hint has its own divider, separate from the clock-out one.
     */
    private fun showHintSection(show: Boolean) {
        viewDividerForPendingType.show(show)
        tvHint.show(show)
    }


    /**
     * Sets punchTime on the given ebo before sending it. ShiftClockIn takes the start of
     * dayEntryDuration, and any other type takes the end.
     */
    private fun goMakeUpClockPage(fragment: Fragment, ebo: ClockPunchReqEbo) {
        ebo.punchTime = when (ebo.type) {
            PunchTypeEnum.ShiftClockIn -> ebo.dayEntryDuration.start
            else -> ebo.dayEntryDuration.end
        }

        val myIntent = Intent()
        myIntent.putExtra("ARG_KEY_EBO", ebo)
        (context as CgContext).goToNextPage(fragment, "ccn", "Update102M22", myIntent, 0)
    }

    /**
     * Uses the same punchTime choice as the make-up flow, but opens a different target page.
     */
    private fun goAppealClockPage(fragment: Fragment, ebo: ClockPunchReqEbo) {
        ebo.punchTime = when (ebo.type) {
            PunchTypeEnum.ShiftClockIn -> ebo.dayEntryDuration.start
            else -> ebo.dayEntryDuration.end
        }

        val myIntent = Intent()
        myIntent.putExtra("ARG_KEY_EBO", ebo)
        (context as CgContext).goToNextPage(fragment, "ccn", "Update102M23", myIntent, 0)
    }

    /**
     * Seeds the requested break range from the recorded one. A missing end falls back to the
     * start, so a start of 12:00 with no end becomes a requested range of 12:00 to 12:00.
     */
    private fun goAppealRest(fragment: Fragment, ebo: ClockPunchReqEbo) {
        ebo.reqBreakStartTime = ebo.breakStartTime
        ebo.reqBreakEndTime = ebo.breakEndTime ?: ebo.breakStartTime

        val myIntent = Intent()
        myIntent.putExtra("ARG_KEY_EBO", ebo)
        (context as CgContext).goToNextPage(fragment, "ccn", "Update102M33", myIntent, 0)
    }

    /**
     * Sends the ebo as bound, with no fields changed first.
     */
    private fun goCancelRest(fragment: Fragment, ebo: ClockPunchReqEbo) {
        val myIntent = Intent()
        myIntent.putExtra("ARG_KEY_EBO", ebo)
        (context as CgContext).goToNextPage(fragment, "ccn", "Update102M34", myIntent, 0)
    }

    private fun goUpdateClockPage() {
    }
}
