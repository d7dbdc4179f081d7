/*
 * Fills a clock-punch break detail screen from a ClockPunchReqEbo. After the parent binding runs,
 * setViews writes the applicant photo, name, department, punch day with shift, break start and end
 * times, and result status into views looked up by id. A missing break end time is shown as a
 * notice in red style. The status row is shown only for results other than the two on-time values.
 */
package com.belvalia.ccn.android.ui

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.codegen.widget.CgTextView
import com.cydador.bdd.android.util.CgViewUtils
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.notIn
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.RoundedImageView

open class CCNView154M3Fragment : CCNView154M3CoreFragment() {
    override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: Map<String, List<*>?>?, view: View?) {
        super.bindDataToUI(ebo, fieldDs, view)
        // Runs after super, so the text and styles set here are applied after the parent's
        // binding.
        setViews(view, ebo)
    }

    private fun setViews(view: View?, ebo: ClockPunchReqEbo?) {
        // With a null view or ebo, nothing is bound and all rows keep their prior content.
        if (view == null) {
            return
        }
        if (ebo == null) {
            return
        }

        val ivUserPhoto = view.findViewById<RoundedImageView>(R.id.iv_user_photo)
        CgViewUtils.setMemberPhotoOrLetterAvatar(ivUserPhoto, ebo.applyUid, cgContextPublic.tenantId, ebo.employeeEbo.name, true)

        val tvUserName = view.findViewById<TextView>(R.id.tv_userName)
        tvUserName.text = ebo.employeeEbo.name

        val tvDeptName = view.findViewById<TextView>(R.id.tv_deptName)
        tvDeptName.text = ebo.departmentEbo.name

        val tvShiftName = view.findViewById<CgTextView>(R.id.ccn_view154m3_field_shiftname)
        // Joins the punch day in year-month-day form and the shift name with one space between
        // them.
        tvShiftName.setValue(DateUtil.date2String(ebo.punchDay, "yyyy-MM-dd") + " " + ebo.shiftName)

        val tvStartTime = view.findViewById<CgTextView>(R.id.ccn_view154m3_field_breakstarttime)
        tvStartTime.setValue(DateUtil.getFormatedTime(tvStartTime.context, ebo.breakStartTime, DateUtil.TIME_FORMAT_13))

        val tvEndTime = view.findViewById<CgTextView>(R.id.ccn_view154m3_field_breakendtime)
        // Both branches set the text appearance, so the style always follows whether an end time
        // exists.
        if (ebo.breakEndTime != null) {
            tvEndTime.setValue(DateUtil.getFormatedTime(tvEndTime.context, ebo.breakEndTime, DateUtil.TIME_FORMAT_13))
            TextViewCompat.setTextAppearance(tvEndTime.textView, R.style.cg_detail_value)
        } else {
            tvEndTime.setValue(getString(R.string.ccn_154m_common_info_noBreakEndTime))
            TextViewCompat.setTextAppearance(tvEndTime.textView, R.style.cg_detail_value_status_red)
        }

        val tvStatus = view.findViewById<CgTextView>(R.id.ccn_view154m3_field_displaystate)
        tvStatus.setValue(ebo.result.toString(tvStatus.context))
        TextViewCompat.setTextAppearance(tvStatus.textView, R.style.cg_detail_value_status_red)
        // show gets true only when the result is neither OnTime nor OuterOnTime.
        tvStatus.show(ebo.result notIn arrayOf(PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime))
    }
}
