/*
 * Renders one punch record as a list row and opens the make-up or appeal page from the row's
 * action button. bindDataToUI fills the icon, title, result line and punch point from a
 * ClockPunchReqEbo, and gives the button two navigation callbacks. Each callback builds a
 * date-adjusted copy of the record through prepareNextPageEbo and sends that copy to the next
 * page, so the record bound to the row is left unchanged.
 */
package com.belvalia.ccn.android.ui.list113m2

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchFlowStateFsm
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNUtils
import com.belvalia.ccn.android.ui.isCrossDay
import com.belvalia.codegen.context.CgContext
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.util.SerializationUtils
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.`in`
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.plusDay
import com.ralvovo.ama.util.show

import java.io.Serializable

class CCN113M2CCNItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated straight into this frame; the views below are looked up lazily, on
     * first access during the first bindDataToUI call.
     */
    private val view = inflate(context, R.layout.ccn_113m2_ccn_item_view, this)
    private val ivIcon: ImageView by lazy { view.findViewById(R.id.iv_icon) }
    private val tvClockName: TextView by lazy { view.findViewById(R.id.tv_clockName) }
    private val btAction: TextView by lazy { view.findViewById(R.id.tv_action) }
    private val tvClockInTime: TextView by lazy { view.findViewById(R.id.tv_clockInTime) }
    private val tvClockInPunchPoint: TextView by lazy { view.findViewById(R.id.tv_clockInPunchPoint) }

    /**
     * Can be called again on a reused row, because every field is set again from the new record.
     * With displayDate set, the title is the punch date in style 4, a space, then the punch type
     * name.
     */
    fun bindDataToUI(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg, displayDate: Boolean) {
        val iconResId = if (ebo.type == PunchTypeEnum.ClockIn) R.drawable.ic_ccn100m_clockin else R.drawable.ic_ccn100m_clockoff
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        val time = DateUtil.getFormatedTime(context, ebo.punchDate, DateUtil.TIME_FORMAT_4)
        val clockName = ebo.type.toString(context)
        tvClockName.text = if (displayDate) "$time $clockName" else clockName
        // late or early punches that have not entered a flow yet can be appealed
        val normal = ebo.result.`in`(PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate, PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly)
                && (ebo.flowState == null || ebo.flowState == PunchFlowStateFsm.Init)
        // Passes the record's make-up flag and the appeal condition above; the first callback
        // opens the make-up page, the second the appeal page, and the third does nothing.
        CCNUtils.setupClockActionButton(context, btAction, ebo.showMakeUpButton, normal, false, { goMakeUpClockPage(fragment, ebo, clockCfg) }, { goAppealClockPage(fragment, ebo, clockCfg) }, { })
        // Stays null when the record has no punch time; otherwise it is the punch time formatted
        // for the punch day and clock config.
        val time2 = if (ebo.punchTime == null) null else CCNUtils.getDisplayPunchTime(ebo.punchDay, ebo.punchTime, clockCfg)
        var clockIn3 = ebo.result.toString(context)
        // Only the on-time, late and early results get the punch time in front. For example, a
        // late punch at 09:12 shows "09:12" followed by the late label, while any other result
        // shows its label alone.
        when (ebo.result) {
            PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime, PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate, PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly -> {
                clockIn3 = "$time2 $clockIn3"
            }
        }
        tvClockInTime.text = clockIn3
        // Only the two on-time results use the dark style; every other result, late, early or
        // otherwise, gets the abnormal style.
        val clockInResultTxtAppearanceStyle = if (ebo.result == PunchResultEnum.OnTime || ebo.result == PunchResultEnum.OuterOnTime) R.style.ccn_time_dark else R.style.ccn_time_abnormal
        TextViewCompat.setTextAppearance(tvClockInTime, clockInResultTxtAppearanceStyle)
        tvClockInPunchPoint.text = ebo.punchPoint
        // The punch point line is visible only when it holds non-blank text.
        tvClockInPunchPoint.show(ebo.punchPoint.isNotNullOrBlank())
    }

    private fun goMakeUpClockPage(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg) {
        // The copy is put under ARG_KEY_EBO with request code 0; the view's context must be a
        // CgContext or the cast throws.
        val intent = Intent().apply { putExtra("ARG_KEY_EBO", prepareNextPageEbo(ebo, clockCfg) as Serializable) }
        (context as CgContext).goToNextPage(fragment, "ccn", "Create102M4", intent, 0)
    }

    private fun goAppealClockPage(fragment: Fragment, ebo: ClockPunchReqEbo, clockCfg: ClockCfg) {
        // Same payload as the make-up path; only the target page differs.
        val intent = Intent().apply { putExtra("ARG_KEY_EBO", prepareNextPageEbo(ebo, clockCfg) as Serializable) }
        (context as CgContext).goToNextPage(fragment, "ccn", "Update102M5", intent, 0)
    }

    /**
     * Sets punchDate on a copy of the ebo the list row was bound with and returns that copy, so
     * the row keeps its own date. punchDate is first cut back to a calendar day
     * by formatting it with style 4 and reparsing as yyyy-MM-dd.
     */
    private fun prepareNextPageEbo(ebo: ClockPunchReqEbo, clockCfg: ClockCfg): ClockPunchReqEbo {
        var punchDay = DateUtil.getDateFromStringDate(DateUtil.getFormatedTime(context, ebo.punchDate, DateUtil.TIME_FORMAT_4), "yyyy-MM-dd")
        // a clock-out on a cross-day shift belongs to the next day
        if (ebo.type == PunchTypeEnum.ClockOut && clockCfg.isCrossDay()) punchDay = punchDay!!.plusDay(1)
        val next = SerializationUtils.deserialize(SerializationUtils.serialize(ebo)) as ClockPunchReqEbo
        // Only punchDate changes on the copy. For example, a cross-day clock-out punched late in
        // the evening is sent with midnight of the following day.
        next.punchDate = punchDay
        return next
    }
}
