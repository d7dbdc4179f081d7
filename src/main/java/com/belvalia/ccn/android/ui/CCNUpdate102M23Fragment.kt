/*
 * Fills an update form for a clock punch request. The punch time of the entity in the fragment
 * arguments goes into a date widget and a time-only picker, and its type is shown as text. That
 * same entity fills in request ids the collected entity lacks. After a successful save, the page
 * the form was opened from decides whether the activity finishes, a view page opens, or the base
 * handling runs.
 */
package com.belvalia.ccn.android.ui

import android.view.View

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.codegen.context.CgContext
import com.belvalia.codegen.fragment.ValidationException
import com.belvalia.codegen.widget.CgDateTimePicker
import com.belvalia.codegen.widget.CgTextView
import com.belvalia.codegen.widget.CgWidget
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.CalTime
import com.ralvovo.ama.util.RequestCodeStore

import org.slf4j.LoggerFactory

open class CCNUpdate102M23Fragment : CCNUpdate102M23CoreFragment()
{
    private val logger by lazy { LoggerFactory.getLogger(CCNUpdate102M23Fragment::class.java) }
    /**
     * Read from the arguments on first access and cached after that. It is null when the key is
     * missing or holds another type.
     */
    private val reqEbo by lazy {
        arguments?.get("ARG_KEY_EBO") as? ClockPunchReqEbo
    }

    override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: Map<String, List<*>>?, view: View) {
        super.bindDataToUI(ebo, fieldDs, view)
        // This read triggers the lazy lookup, so a missing argument is logged as null before the
        // return below.
        logger.debug("bindDataToUI(), ebo: ${reqEbo}")
        // The base binding always runs first. Without an argument entity nothing below runs, and
        // only the base binding applies.
        val reqEbo = this.reqEbo ?: return

        val punchTime = reqEbo.punchTime

        val punchDayWidget = view.findViewById<CgWidget>(R.id.ccn_update102m23_field_punchday).let { cgWidget ->
            cgWidget.setValue(CalDate(punchTime))
            cgWidget
        }

        // The same punchTime also feeds the day widget above. The picker is switched to MODE_TIME
        // before its value is set.
        val reqPunchTimeWidget = view.findViewById<CgDateTimePicker>(R.id.ccn_update102m23_field_reqpunchtime).let { cgWidget ->
            cgWidget.setMode(CgDateTimePicker.MODE_TIME)
            cgWidget.setValue(CalTime(punchTime))
            cgWidget
        }

        val typeWidget = view.findViewById<CgTextView>(R.id.ccn_update102m23_field_type).let { cgWidget ->
            cgWidget.setValue(reqEbo.type.toString(cgWidget.context))
            cgWidget
        }

        // Called after all three values are set, so it receives widgets that already hold the
        // entity's data.
        resetValueChange(punchDayWidget, reqPunchTimeWidget, typeWidget)
    }

    @Throws(ValidationException::class)
    override fun collectDataFromUI(dest: Any?) {
        super.collectDataFromUI(dest)
        val dest = dest as? ClockPunchReqEbo ?: return
        // Only fills gaps left by the base collection. Each id is checked on its own, and stays
        // null if the argument entity is absent.
        if (dest.reqOid == null) {
            dest.reqOid = this.reqEbo?.reqOid
        }
        if (dest.reqOidEnc == null) {
            dest.reqOidEnc = this.reqEbo?.reqOidEnc
        }
    }

    override fun onSaveEntitySuccess(newEbo: ClockPunchReqEbo?) {
        hideSoftKeyboard()
        if (activity != null) {
            // Only these two page ids return early and skip the base handler. Any other id, or a
            // null activity, falls through to super.
            when (getFromPageId()) {

                "List113M2" ->
                {
                    activity?.finish()
                    return
                }
                
                "View113M3" ->
                {
                    (activity as CgContext).goToNextPage(this, "ccn", "View113M3", null, RequestCodeStore.RESULT_ENTITY_UPDATED)
                    return
                }
                
            else ->
                    {
                    }
            }
        }
        super.onSaveEntitySuccess(newEbo)
    }

}
