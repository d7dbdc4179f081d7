/*
 * Fragment for editing a clock-punch request, built on the core fragment and reading the
 * ClockPunchReqEbo passed under "ARG_KEY_EBO". bindDataToUI fills punch day, requested time and
 * type from that entity and creates the ClockingMethodSelector for the punch-point field. Activity
 * results, the background save and option clicks all go to that selector, so bindDataToUI has to
 * run first. collectDataFromUI copies the request ids across when the form leaves them empty.
 * After a save, fromPageId decides where the screen goes.
 */
package com.belvalia.ccn.android.ui

import android.content.Intent
import android.view.View
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.ui.ccn101m3.ClockingMethodSelector
import com.belvalia.codegen.context.CgContext
import com.belvalia.codegen.fragment.ValidationException
import com.belvalia.codegen.widget.CgEditText
import com.belvalia.codegen.widget.CgTextView
import com.belvalia.codegen.widget.CgWidget
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.CalTime
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.RequestCodeStore
import org.slf4j.LoggerFactory

open class CCNUpdate102M22Fragment : CCNUpdate102M22CoreFragment() {
    private val logger by lazy { LoggerFactory.getLogger(CCNUpdate102M22Fragment::class.java) }

    /**
     * Null when the argument is missing or is not a ClockPunchReqEbo, and then bindDataToUI stops
     * after the super call.
     */
    private val reqEbo by lazy { arguments?.get("ARG_KEY_EBO") as? ClockPunchReqEbo }

    /**
     * Set only in bindDataToUI after an argument entity is found, and the overrides below use it
     * without a null check.
     */
    private lateinit var punchPointPickerHandler: ClockingMethodSelector

    override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: MutableMap<String, MutableList<*>>?, view: View) {
        super.bindDataToUI(ebo, fieldDs, view)
        logger.debug("bindDataToUI(), ebo: $reqEbo")
        val myReqEbo = reqEbo ?: return

        val widgetPunchDay = view.findViewById<CgWidget> (
                R.id.ccn_update102m22_field_punchday
        )
        val widgetReqPunchTime = view.findViewById<CgWidget>(
                R.id.ccn_update102m22_field_reqpunchtime)

        // Day and time both come from the same punchTime, split into a CalDate and a CalTime.
        widgetPunchDay.value = CalDate(myReqEbo.punchTime)
        widgetReqPunchTime.value = CalTime(myReqEbo.punchTime)

        val widgetType: CgTextView = view.findViewById(R.id.ccn_update102m22_field_type)
        widgetType.value = myReqEbo.type.toString(widgetType.context)

        // handle punch point field
        punchPointPickerHandler = ClockingMethodSelector(this,
                view.findViewById<CgEditText>(R.id.ccn_update102m22_field_punchpoint), cgContext.tenantId)

        resetValueChange(widgetPunchDay, widgetReqPunchTime, widgetType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the selector whatever its requestCode.
        super.onActivityResult(requestCode, resultCode, data)
        // handle punch point result
        punchPointPickerHandler.onActivityResult(requestCode, resultCode, data)
    }

    @Throws(ValidationException::class)
    override fun collectDataFromUI(dest: Any?) {
        super.collectDataFromUI(dest)
        val ebo = dest as? ClockPunchReqEbo ?: return

        // Only fills empty ids, so an id the super collection already set is kept. For example, a
        // null reqOid takes the argument entity's reqOid, and a non-null one stays as it is.
        if (ebo.reqOid == null) {
            ebo.reqOid = reqEbo?.reqOid
        }
        if (ebo.reqOidEnc == null) {
            ebo.reqOidEnc = reqEbo?.reqOidEnc
        }
    }

    override fun saveEntityBG(ebo: ClockPunchReqEbo?, ids: Ids?): RestResult<ClockPunchReqEbo> {
        // The selector's save step runs on the same ebo before the super save.
        punchPointPickerHandler.saveEntityBG(ebo)
        return super.saveEntityBG(ebo, ids)
    }

    override fun onSaveEntitySuccess(newEbo: ClockPunchReqEbo?) {
        hideSoftKeyboard()

        // From "List113M2" the activity finishes, and from "View113M3" it moves to that page with
        // RESULT_ENTITY_UPDATED. Any other page, or a missing activity, falls back to
        // super.onSaveEntitySuccess.
        if (activity != null) {
            if ("List113M2" == fromPageId) {
                activity?.finish()
                return
            } else if ("View113M3" == fromPageId) {
                (activity as CgContext).goToNextPage(this, "ccn",
                        "View113M3", null, RequestCodeStore.RESULT_ENTITY_UPDATED)
                return
            }
        }
        super.onSaveEntitySuccess(newEbo)
    }

    override fun onOptionsItemSelected(optId: Long): Boolean {
        // The selector gets the option first, and returning true stops the super handling.
        // requireActivity throws if the fragment is not attached.
        if (punchPointPickerHandler.onOptionsItemSelected(requireActivity(), optId)) {
            return true
        }
        return super.onOptionsItemSelected(optId)
    }
}
