/*
 * Renders one clock-in or clock-out record as a list row: an icon and title picked by punch type,
 * the configured regular time, the actual punch time or a not-signed state, a status label, and up
 * to two action buttons. The owner sets callback and calls bindDataToUI with the record, the clock
 * config and the selected date; the record and config are kept in fields. Button clicks hand the
 * record back through ClockItemCallback. Which buttons appear depends on the punch result, the
 * approval flow state and the config's isNotLateToClock check for that date.
 */
package com.belvalia.ccn.android.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.MissReasonEnum
import com.belvalia.ccn.android.data.PunchFlowStateFsm
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.cydador.bdd.android.data.cache.ClockCfg
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.toTimeZoneDate

class CCN102M2ClockItemView : FrameLayout {
    //region UI fields
    private val ivClockIcon by lazy { findViewById<ImageView>(R.id.iv_clockIcon) }
    private val tvClockTitle by lazy { findViewById<TextView>(R.id.tv_clockTitle) }
    private val tvClockRegularTime by lazy { findViewById<TextView>(R.id.tv_clockRegularTime) }
    private val tvClockTime by lazy { findViewById<TextView>(R.id.tv_clockTime) }
    private val tvClockLate by lazy { findViewById<TextView>(R.id.tv_clockLate) }
    private val btAppeal by lazy { findViewById<TextView>(R.id.bt_appeal) }
    private val btClockAgain by lazy { findViewById<TextView>(R.id.bt_clockAgain) }
    //endregion

    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent and then added with full width and wrapped
        // height, so these params replace any root params from the XML.
        addView(View.inflate(context, R.layout.ccn_list102m2_clock_item_view,null), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    private var item : ClockPunchReqEbo? = null
    private var clockCfg : com.cydador.bdd.android.data.cache.ClockCfg? = null
    var callback : ClockItemCallback? = null

    fun bindDataToUI(item : ClockPunchReqEbo, clockCfg : com.cydador.bdd.android.data.cache.ClockCfg, selectedDate : CCNDate) {
        this.item = item
        this.clockCfg = clockCfg
        if(item.type == PunchTypeEnum.ClockIn){
            ivClockIcon.setImageResource(R.drawable.ic_ccn100m_clockin)
            tvClockTitle.setText(R.string.ccn_102m_1_listItem_workStartTime)
            // The configured start time is placed on the selected date via CCNDate.fromDomainHHMM,
            // and its local calendar time is then formatted the same way as real punches.
            tvClockRegularTime.text = CCNUtils.getDisplayPunchTime(selectedDate,CCNDate.fromDomainHHMM(clockCfg.workStartTime,selectedDate,clockCfg).localCal.time)
        }else{
            ivClockIcon.setImageResource(R.drawable.ic_ccn100m_clockoff)
            tvClockTitle.setText(R.string.ccn_102m_1_listItem_workEndTime)
            tvClockRegularTime.text = CCNUtils.getDisplayPunchTime(selectedDate,CCNDate.fromDomainHHMM(clockCfg.workEndTime,selectedDate,clockCfg).localCal.time)
        }

        if (null != item.punchTime) {
            var tempStr = CCNUtils.getDisplayPunchTime(selectedDate, item.punchTime)
            // Only on-time results get the signed prefix; late or early punches show the bare
            // time, and their status goes to tvClockLate below.
            when {
                item.result `in` arrayOf(PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime) -> tempStr = "${context.getString(R.string.ccn_102m_1_status_signed)} $tempStr"
            }

            tvClockTime.apply {
                // The text style is set in both branches, so each bind applies the look of the
                // branch it takes.
                TextViewCompat.setTextAppearance(this, R.style.i1)
                text = tempStr
            }
        } else {
            tvClockTime.apply {
                TextViewCompat.setTextAppearance(this, R.style.s2)
                setText(R.string.ccn_102m_1_status_noSignIn)
            }

        }

        when {
            // Branch order matters: a late or early result wins over a leave miss reason, and a
            // leave reason wins over hiding. For example, NotYet with missReason Leave shows the
            // leave label rather than hiding it.
            item.result `in` arrayOf(PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate, PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly) -> {
                tvClockLate.text = item.result.toString(context)
                tvClockLate.show()
            }
            // A null missReason yields false through the elvis, so the next branches decide.
            item.missReason?.`in`(arrayOf(MissReasonEnum.LeavePro, MissReasonEnum.Leave)) ?: false -> {
                tvClockLate.text = item.missReason.toString(context)
                tvClockLate.show()
            }
            item.result `in` arrayOf(PunchResultEnum.NotYet, PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime) -> tvClockLate.hide()
            else -> {
                tvClockLate.text = item.result.toString(context)
                tvClockLate.show()
            }
        }

        // The flag is nullable; null is treated as false and falls through to the re-sign logic.
        if (item.showMakeUpButton == true) {
            btClockAgain.setText(R.string.ccn_102m_1_btn_compensatory)
            btClockAgain.visibility = View.VISIBLE
            btClockAgain.setOnClickListener {
                // punchDay is written into the record at click time from the selected date, just
                // before the record is passed to goMakeUp.
                item.punchDay = CalDate(selectedDate.domainCal.toTimeZoneDate())
                callback?.goMakeUp(item)
            }
        } else {
            when (item.result) {
                PunchResultEnum.OnTime, PunchResultEnum.GoBackEarly, PunchResultEnum.OuterOnTime, PunchResultEnum.OuterGoBackEarly -> {
                    // Re-signing is offered only for on-time or early-leave results that are not
                    // approved and while isNotLateToClock still holds for this date and type.
                    if (item.flowState == PunchFlowStateFsm.Approved || !clockCfg.isNotLateToClock(selectedDate, item.type)) {
                        btClockAgain.visibility = View.GONE
                    } else {
                        btClockAgain.apply {
                            setText(R.string.ccn_102m_1_btn_signInAgain)
                            visibility = View.VISIBLE
                            setOnClickListener {
                                callback?.clockAgain(item)
                            }
                        }
                    }
                }
                else -> btClockAgain.visibility = View.GONE
            }
        }

        when (item.result) {
            PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly, PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate -> {
                // The condition is the opposite of the re-sign check, so for an early-leave result
                // the re-sign and appeal buttons never show together.
                if (!canUpdateClock(item.flowState) || clockCfg.isNotLateToClock(selectedDate, item.type)) {
                    btAppeal.visibility = View.GONE
                } else {
                    btAppeal.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            callback?.lateAppeal(item)
                        }
                    }
                }
            }
            else -> btAppeal.visibility = View.GONE
        }

    }

    /**
     * A null state matches none of these values and returns false, which hides the appeal button.
     */
    private fun canUpdateClock(state: PunchFlowStateFsm?): Boolean {
        return state == PunchFlowStateFsm.Init || state == PunchFlowStateFsm.Cancelled || state == PunchFlowStateFsm.CancelledByApplicant || state == PunchFlowStateFsm.Rejected
    }

    /**
     * Implemented by the row's owner; each method receives the bound record.
     */
    interface ClockItemCallback {
        fun lateAppeal(item:ClockPunchReqEbo)
        fun clockAgain(item:ClockPunchReqEbo)
        fun goMakeUp(item:ClockPunchReqEbo)
    }
}
