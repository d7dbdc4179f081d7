/*
 * Runs the edit screen for a timesheet entry on top of the base fragment. It shows the total hours
 * as a read-only field and offers delete only for an existing entry. It also stops option actions
 * while the total is above Constants.MAX_TOTAL_HOURS. On save, saveEntityBG keeps the entry and
 * turns off automatic REST error handling, so saveFailed can pass both the error and that entry to
 * BTSCreateUpdateResultHandler. On success, afterTimesheetPosted may take over before the base
 * handling runs. Delete goes through the view model, and its finishPage event closes the activity.
 */
package com.belvalia.bts.android.ui

import android.view.View
import androidx.fragment.app.viewModels
import com.belvalia.bdd.R
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.ui.common.BTSCreateUpdateResultHandler
import com.belvalia.bts.android.ui.common.Constants
import com.belvalia.bts.android.ui.update101m5.BTSUpdate101M5ViewModel
import com.belvalia.codegen.widget.CgTextView
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.toString
import java.math.BigDecimal

open class BTSUpdate101M5Fragment : BTSUpdate101M5CoreFragment() {

  /**
   * This is assigned only in bindDataToUI, so updateTotalHours uses safe calls to cope with being
   * called before the view is bound.
   */
  private var tvTotalHours: CgTextView? = null
  private val errorMessageUtil: ErrorMessageUtil by lazy {
    ErrorMessageUtil_.getInstance_(context)
  }

  private val viewModel by viewModels<BTSUpdate101M5ViewModel>()

  /**
   * This holds the last total passed to updateTotalHours, which is the value onOptionsItemSelected
   * checks against the limit.
   */
  private var totalHours = BigDecimal.ZERO


  /**
   * The entry is captured at save time because saveFailed receives only the exception and needs
   * the entry that failed.
   */
  private var lastTimesheetEbo: TimesheetEbo? = null

  override fun bindDataToUI(
    ebo: TimesheetEbo?,
    fieldDs: MutableMap<String, List<*>>?,
    view: View
  ) {
    super.bindDataToUI(ebo, fieldDs, view)

    // The field is disabled so that the user cannot edit the total.
    tvTotalHours = view.findViewById<CgTextView>(R.id.bts_update101m5_field_totalhours).apply {
      isEnabled = false
    }

    // A null ebo, such as a new entry, shows a total of zero.
    val totalHours = ebo?.totalHours ?: BigDecimal.ZERO
    updateTotalHours(totalHours)

    // The delete button gets a click listener only when an entry is loaded.
    if (ebo != null) {
      view.findViewById<View>(R.id.bt_delete).apply {
        setOnClickListener {
          showDeleteDialog()
        }
      }
    }

    // Any value emitted by finishPage closes the hosting activity, and the value itself is
    // ignored.
    viewModel.finishPage.observe(viewLifecycleOwner) { e ->
      requireActivity().finish()
    }
  }

  override fun onConfirmDelete() {
    // The delete dialog is wired only when an ebo exists, and this cast relies on the current
    // entity being a TimesheetEbo.
    val ebo = getEbo() as TimesheetEbo
    val ids = Ids().tid(cgContext.tenantId)
    viewModel.onDeleteClicked(ebo,ids)
  }

  open fun updateTotalHours(totalHours: BigDecimal) {
    this.totalHours = totalHours
    // The total is formatted with toString(2) and the hour unit string is appended; the value
    // change is reset afterwards.
    tvTotalHours?.setValue(totalHours.toString(2) + getString(R.string.abs_system_time_hour))
    tvTotalHours?.resetValueChange()
  }

  override fun onOptionsItemSelected(optId: Long): Boolean {
    // The comparison is strict, so a total equal to the limit passes. Returning true consumes the
    // selection, so the base action for any optId is skipped.
    if (this.totalHours > Constants.MAX_TOTAL_HOURS) {
      // client error code for exceeding the daily hour limit
      errorMessageUtil.showMessageByClientErrorCode(requireContext(), 642, null)
      return true
    }

    return super.onOptionsItemSelected(optId)
  }

  override fun saveEntityBG(ebo: TimesheetEbo?, ids: Ids?): RestResult<TimesheetEbo?> {
    lastTimesheetEbo = ebo
    // A null ids becomes a fresh Ids, so automatic REST exception handling is turned off on every
    // save.
    return super.saveEntityBG(ebo, (ids ?: Ids()).autoHandleRestException(false))
  }

  override fun onSaveEntitySuccess(newEbo: TimesheetEbo?) {
    hideSoftKeyboard()
    // When this returns true, the base success handling is skipped entirely.
    if (BTSList101M2Fragment.afterTimesheetPosted(requireActivity(), newEbo)) {
      return
    }
    super.onSaveEntitySuccess(newEbo)
  }

  override fun saveFailed(restException: RestException?) {
    // The base failure handling runs first, and the result handler then runs with isUpdate set to
    // true.
    super.saveFailed(restException)
    BTSCreateUpdateResultHandler.handleError(this, appMeta.appCode, restException, lastTimesheetEbo, isUpdate = true)
  }

}
