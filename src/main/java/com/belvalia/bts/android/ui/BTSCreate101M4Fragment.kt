/*
 * Timesheet creation screen that prefills the date from an argument, turns the project name field
 * into a tap target that opens a project list, and copies the chosen project's prjOid into the
 * entity when saving. bindDataToUI must run before onActivityResult, because it stores the project
 * name view that the result writes to. saveEntityBG records the entity so saveFailed can pass it
 * to BTSCreateUpdateResultHandler. updateTotalHours keeps the total that onOptionsItemSelected
 * checks against Constants.MAX_TOTAL_HOURS before any option action reaches the parent.
 */
package com.belvalia.bts.android.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.belvalia.bdd.R
import com.belvalia.bts.android.data.ProjectEbo
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.ui.common.BTSCreateUpdateResultHandler
import com.belvalia.bts.android.ui.common.Constants
import com.belvalia.codegen.widget.CgDateTimePicker
import com.belvalia.codegen.widget.CgTextArea
import com.belvalia.codegen.widget.CgTextView
import com.cydador.acc.android.ui.SingleFragmentCgActivity_
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.toString
import java.math.BigDecimal
import java.util.Calendar
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**

Create Timesheet

 */
open class BTSCreate101M4Fragment : BTSCreate101M4CoreFragment() {

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(BTSCreate101M4Fragment::class.java)
    }

    private val errorMessageUtil: ErrorMessageUtil by lazy {
        ErrorMessageUtil_.getInstance_(context)
    }

    private var tvProjectName : CgTextView? = null
    private var totalHours : BigDecimal= BigDecimal.ZERO
    private var projectEbo : ProjectEbo? = null
    private var tvTotalHours : CgTextView? = null
    private var lastTimesheetEbo: TimesheetEbo? = null

    companion object {
        private const val INTENT_DATE = "INTENT_DATE"

        /**
         * Puts the date under INTENT_DATE as an Intent extra, but bindDataToUI reads that key from
         * the fragment arguments, so the extras must end up there for the date to be prefilled.
         */
        fun buildIntent(date : Calendar) : Intent {
            return Intent().putExtra(INTENT_DATE, CalDate(date.timeInMillis))
        }
    }

    override fun bindDataToUI(ebo: TimesheetEbo?, fieldDs: MutableMap<String, MutableList<*>>?, view: View) {
        super.bindDataToUI(ebo, fieldDs, view)

        (arguments?.getSerializable(INTENT_DATE) as? CalDate?)?.let { date ->
            (view.findViewById<CgDateTimePicker>(R.id.bts_create101m4_field_timesheetdate)).let { itv ->
                itv.value = date
                itv.resetValueChange()
            }
        }

        // The field is required and enabled, but its editor is not focusable, so it cannot be
        // typed into and is filled only through the picker.
        view.findViewById<CgTextArea>(R.id.bts_create101m4_field_projectebo_prjname).let { itv ->
            itv.isRequired = true
            itv.setEnabled(true)
            itv.setReadOnly(false)
            itv.setInputStyle(null)

            itv.editText.run {
                this.setFocusable(false)
                this.setTextIsSelectable(false)
                this.setOnClickListener {
                    // project picker; the result arrives in onActivityResult with request code 506
                    SingleFragmentCgActivity_.intent(this@BTSCreate101M4Fragment).appCode(appMeta.appCode)
                            .fragmentClass(BTSList102M2Fragment_::class.java.canonicalName).showPageTitle(true)
                            .startForResult(506)
                }
            }
        }

        // The total is display-only and starts at zero until updateTotalHours is called with
        // another value.
        tvTotalHours = (view.findViewById<CgTextView>(R.id.bts_create101m4_field_totalhours)).apply {
            setEnabled(false)
        }
        updateTotalHours(BigDecimal.ZERO)

        // This is the same view id as the text area configured above, read here as a CgTextView so
        // onActivityResult can set its value.
        tvProjectName = (view.findViewById<CgTextView>(R.id.bts_create101m4_field_projectebo_prjname))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // 506 matches the request code used when the picker is launched; both the shown name
            // and the stored projectEbo are updated.
            if (requestCode == 506 && data != null) {
                BTSList102M2Fragment.getResult(data).let { projEbo ->
                    tvProjectName?.run {
                        this.value = projEbo.prjName
                    }

                    this.projectEbo = projEbo
                }
            }
        }
    }

    /**
     * Stores the value used by the limit check in onOptionsItemSelected and shows it with the hour
     * unit string appended.
     */
    open fun updateTotalHours(totalHours: BigDecimal) {
        this.totalHours = totalHours
        tvTotalHours?.run {
            this.setValue(totalHours.toString(2) + getString(R.string.abs_system_time_hour))
        }
        tvTotalHours?.run {
            this.resetValueChange()
        }
    }

    /**
     * prjOid becomes null if no project was picked; Ids is created when absent and automatic REST
     * exception handling is turned off before the parent save runs.
     */
    override fun saveEntityBG(ebo: TimesheetEbo?, ids: Ids?): RestResult<TimesheetEbo> {
        ebo?.prjOid = projectEbo?.prjOid
        // Kept so saveFailed can report the entity that failed to save.
        lastTimesheetEbo = ebo
        return super.saveEntityBG(ebo, (ids ?: Ids()).autoHandleRestException(false))
    }

    override fun onSaveEntitySuccess(newEbo: TimesheetEbo?) {
        hideSoftKeyboard()

        // When afterTimesheetPosted returns true, the parent's success handling is skipped.
        if (BTSList101M2Fragment.afterTimesheetPosted(requireActivity(), newEbo)) {
            return
        }

        super.onSaveEntitySuccess(newEbo)
    }

    override fun saveFailed(restException: RestException?) {
        super.saveFailed(restException)

        BTSCreateUpdateResultHandler.handleError(this, appMeta.appCode, restException, lastTimesheetEbo, true)
    }

    override fun onOptionsItemSelected(optId: Long): Boolean {
        var handled = false

        // compareTo ignores BigDecimal scale, and only a total strictly above the maximum is
        // blocked; the check applies to every option item, whatever optId is.
        if (totalHours.compareTo(Constants.MAX_TOTAL_HOURS) > 0) {
            // client error code for too many hours
            errorMessageUtil.showMessageByClientErrorCode(requireContext(),
                    642, null)
            handled = true
        }

        return if (handled) {
            true
        } else super.onOptionsItemSelected(optId)

    }
}
