/*
 * Supplies the list adapter for a page of clock-punch break records. Each row shows the employee's
 * photo or letter avatar, name, department, shift type, and the punch day followed by the shift
 * name. It also shows the break time span and a label that flags a missing break end or shows the
 * punch result. Row views are inflated from one layout and reused when the list passes back a
 * recycled view.
 */
package com.belvalia.ccn.android.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchResultEnum
import com.cydador.bdd.android.util.CgViewUtils
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.getView
import com.ralvovo.ama.util.notIn
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.RoundedImageView
import java.util.Date

open class CCNList154M2Fragment : CCNList154M2CoreFragment() {
	override fun onCreateNewAdapter(data: Page<ClockPunchReqEbo>): ArrayAdapter<ClockPunchReqEbo> {
      // The resource id is 0 because getView inflates its own layout instead of using the
      // ArrayAdapter default.
      return object : ArrayAdapter<ClockPunchReqEbo>(requireActivity(), 0, data.list) {
        override fun getView(position: Int, v: View?, parent: ViewGroup): View {
          var v = v
          val item = getItem(position)
          // A recycled view is reused as-is and all fields are overwritten below.
          if (v == null) {
            v = LayoutInflater.from(this@CCNList154M2Fragment.requireContext())
              .inflate(R.layout.ccn_154m2_item_view, parent, false)!!
          }
          // A null item returns the view untouched, which may still show a recycled row's data.
          if (item == null) {
            return v
          }

          CgViewUtils.setMemberPhotoOrLetterAvatar(v.getView<RoundedImageView>(R.id.iv_userPhoto),
            item.applyUid, cgContextPublic.tenantId, item.employeeEbo.name, true)
          v.getView<TextView>(R.id.tv_userName).text = item.employeeEbo.name
          v.getView<TextView>(R.id.tv_departmentName).text = item.departmentEbo.name
          v.getView<TextView>(R.id.tv_shiftTypeName).text = item.shiftTypeName
          // The punch day is formatted as yyyy-MM-dd and joined to the shift name with a single
          // space.
          val ccnClockShiftName = DateUtil.date2String(
            (item.punchDay as Date?), "yyyy-MM-dd"
          ) + " " + item.shiftName
          v.getView<TextView>(R.id.tv_shiftName).text = ccnClockShiftName


          // time and label
          val ccnClockTimeView = v.getView<TextView>(R.id.tv_time)

          val breakStartTime = DateUtil.date2String(
            item.breakStartTime
            , "HH:mm")

          val breakEndTime = DateUtil.date2String(
            item.breakEndTime
            , "HH:mm")
          // With an end time the row reads "start ~ end" in the dark style, and without one it
          // shows only the start time in red.
          if(breakEndTime != null) {
            ccnClockTimeView.text = "$breakStartTime ~ $breakEndTime"
            TextViewCompat.setTextAppearance(ccnClockTimeView, R.style.eform_body_dark)
          }
          else {
            ccnClockTimeView.text = breakStartTime
            TextViewCompat.setTextAppearance(ccnClockTimeView, R.style.eform_body_red)
          }

          // label
          val text = v.getView<TextView>(R.id.tv_label)
          // A missing end time always shows the no-break-end message. Otherwise the result text's
          // visibility depends on the result being outside OnTime and OuterOnTime.
          if (item.breakEndTime == null) {
            text.text = getString(R.string.ccn_154m_common_info_noBreakEndTime)
            text.show()
          } else {
            text.text = (item.result as PunchResultEnum).toString(context)
            text.show(item.result.notIn(PunchResultEnum.OnTime, PunchResultEnum.OuterOnTime))
          }
          return v
        }
      }
    }
}
