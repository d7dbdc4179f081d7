/*
 * Provides the screen for creating a clock punch request with break start and end times, built on
 * the generated create-fragment base class. A request entity passed in the fragment arguments
 * pre-fills the form in bindDataToUI, which also builds the punch-point selector.
 * onActivityResult, saveEntityBG and onOptionsItemSelected then hand their work to that selector
 * before the base class. collectDataFromUI fills missing ids from the passed entity. After a
 * successful save, the page id the user came from decides where navigation goes.
 */
package com.belvalia.ccn.android.ui

import android.content.Intent
import android.view.View

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.ui.ccn101m3.ClockingMethodSelector
import com.belvalia.codegen.context.CgContext
import com.belvalia.codegen.fragment.ValidationException
import com.belvalia.codegen.widget.CgDateTimePicker
import com.belvalia.codegen.widget.CgEditText
import com.belvalia.codegen.widget.CgTextView
import com.belvalia.codegen.widget.CgWidget
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.RequestCodeStore

import java.util.Date

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class CCNCreate102M32Fragment : CCNCreate102M32CoreFragment() {

  private val logger: Logger by lazy { LoggerFactory.getLogger(CCNCreate102M32Fragment::class.java) }

  /**
   * Null when the argument is missing or is not a ClockPunchReqEbo, so every use must handle null.
   */
  private val reqEbo by lazy { arguments?.get("ARG_KEY_EBO") as? ClockPunchReqEbo }

  //<editor-fold desc="Extra fields">
  private lateinit var punchPointPickerHandler: ClockingMethodSelector
  //</editor-fold>

  override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: Map<String, List<*>>?, view: View) {
    super.bindDataToUI(ebo, fieldDs, view)
    // Logs the argument entity, not the ebo parameter handed to this method.
    logger.debug("bindDataToUI(), ebo: $reqEbo")

    // With no argument entity, the custom binding below is skipped and punchPointPickerHandler
    // stays uninitialised.
    reqEbo ?: return

    //<editor-fold desc="Custom binding code">
    val punchDay = view.findViewById<CgWidget>(R.id.ccn_create102m32_field_punchday)
    // The !! is needed because reqEbo is a delegated property, so the null check above does not
    // smart-cast it.
    punchDay.value = CalDate(reqEbo!!.punchDay as Date?)
    val reqBreakStartTime = view.findViewById<CgDateTimePicker>(R.id.ccn_create102m32_field_reqbreakstarttime)
    reqBreakStartTime.setMode(CgDateTimePicker.MODE_TIME)
    reqBreakStartTime.value = reqEbo!!.punchTime
    val reqBreakEndTime = view.findViewById<CgDateTimePicker>(R.id.ccn_create102m32_field_reqbreakendtime)
    reqBreakEndTime.setMode(CgDateTimePicker.MODE_TIME)
    // Both break pickers start from the same punchTime, so start and end show the same time until
    // the user edits one.
    reqBreakEndTime.value = reqEbo!!.punchTime
    val type = view.findViewById<CgTextView>(R.id.ccn_create102m32_field_type)
    type.value = reqEbo!!.type.toString(type.context)
    val punchpoint = view.findViewById<CgEditText>(R.id.ccn_create102m32_field_punchpoint)
    // Later overrides use this handler, so they depend on this line having run.
    punchPointPickerHandler = ClockingMethodSelector(this, punchpoint, cgContext.getTenantId())

    // Called only after punchDay and type have their values assigned above.
    resetValueChange(punchDay, type)
    //</editor-fold>
  }

  //<editor-fold desc="Extra fields code">

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Every result is forwarded, and the selector checks requestCode itself.
    punchPointPickerHandler.onActivityResult(requestCode, resultCode, data)
  }

  //</editor-fold>

  @Throws(ValidationException::class)
  override fun collectDataFromUI(dest: Any?) {
    super.collectDataFromUI(dest)

    //<editor-fold desc="Custom code">
    val ebo = (dest as? ClockPunchReqEbo) ?: return

    // Each id is copied only when the base class left it null, so a value already collected from
    // the UI is kept.
    if (ebo.reqOid == null) {
      ebo.reqOid = reqEbo?.reqOid
    }

    if (ebo.reqOidEnc == null) {
      ebo.reqOidEnc = reqEbo?.reqOidEnc
    }

    if (ebo.dayEntryOid == null) {
      ebo.dayEntryOid = reqEbo?.dayEntryOid
    }
    //</editor-fold>
  }

  override fun saveEntityBG(ebo: ClockPunchReqEbo?, ids: Ids?): RestResult<ClockPunchReqEbo> {
    // The selector handles the entity before the base class sends the save request.
    punchPointPickerHandler.saveEntityBG(ebo)

    return super.saveEntityBG(ebo, ids)
  }

  override fun onSaveEntitySuccess(newEbo: ClockPunchReqEbo?) {
    hideSoftKeyboard()

    if (activity != null) {
      // "List113M2" closes the activity, "View113M3" opens that view with RESULT_ENTITY_UPDATED,
      // and any other page id falls through to the base behaviour.
      when (fromPageId) {
        "List113M2" -> {
          activity?.finish()
          return
        }

        "View113M3" -> {
          (activity as CgContext).goToNextPage(this@CCNCreate102M32Fragment, "ccn", "View113M3",
                  null, RequestCodeStore.RESULT_ENTITY_UPDATED)
          return
        }
      }
    }

    super.onSaveEntitySuccess(newEbo)
  }

  override fun onOptionsItemSelected(optId: Long): Boolean {
    // The selector gets the first chance at the menu item, and the base class only sees it when
    // the selector returns false.
    if (punchPointPickerHandler.onOptionsItemSelected(requireActivity(), optId)) {
      return true
    }

    return super.onOptionsItemSelected(optId)
  }
}
