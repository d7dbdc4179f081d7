/*
 * Fills an update form for a break request taken from the fragment arguments. The requested break
 * start supplies the date widget and the start picker. The end picker shows the requested end, or
 * the start when there is none. Request ids missing from the collected entity come from the
 * argument entity. After a successful save, the originating page decides between finishing the
 * activity, opening a view page, or the base handling.
 */
package com.belvalia.ccn.android.ui

import android.view.View

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.codegen.context.CgContext
import com.belvalia.codegen.fragment.ValidationException
import com.belvalia.codegen.widget.CgDateTimePicker
import com.belvalia.codegen.widget.CgWidget
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.CalTime
import com.ralvovo.ama.util.RequestCodeStore

import org.slf4j.LoggerFactory

open class CCNUpdate102M33Fragment : CCNUpdate102M33CoreFragment()
{
    private val logger by lazy { LoggerFactory.getLogger(CCNUpdate102M33Fragment::class.java) }
    /**
     * Read from the arguments on first access and cached. It is null when the key is missing or
     * holds another type.
     */
    private val reqEbo by lazy {
        arguments?.get("ARG_KEY_EBO") as? ClockPunchReqEbo
    }

    override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: Map<String, List<*>>?, view: View) {
        super.bindDataToUI(ebo, fieldDs, view)
        // This read triggers the lazy lookup, so a missing argument is logged as null before the
        // return below.
        logger.debug("bindDataToUI(), ebo: ${reqEbo}")
        val reqEbo = this.reqEbo ?: return

        val reqBreakStartTime = reqEbo.reqBreakStartTime
        val reqBreakEndTime = reqEbo.reqBreakEndTime

        // The day comes from the break start, not the end. For a break starting at 12:30 with no
        // end time, this widget shows that start's day and both pickers below show 12:30.
        val punchDayWidget = view.findViewById<CgWidget>(R.id.ccn_update102m33_field_punchday).let { cgWidget ->
            cgWidget.setValue(CalDate(reqBreakStartTime))
            cgWidget
        }

        val reqBreakStartTimeWidget = view.findViewById<CgDateTimePicker>(R.id.ccn_update102m33_field_reqbreakstarttime).let { cgWidget ->
            cgWidget.setMode(CgDateTimePicker.MODE_TIME)
            cgWidget.setValue(CalTime(reqBreakStartTime))
            cgWidget
        }

        // Without a requested end time the picker falls back to the start time.
        val reqBreakEndTimeWidget = view.findViewById<CgDateTimePicker>(R.id.ccn_update102m33_field_reqbreakendtime).let { cgWidget ->
            cgWidget.setMode(CgDateTimePicker.MODE_TIME)
            // The start value and a present end time are both wrapped in
            // CalTime.
            cgWidget.setValue(if (reqBreakEndTime == null) CalTime(reqBreakStartTime) else CalTime(reqBreakEndTime))
            cgWidget
        }

        // Runs only after every widget has its value, so it sees the entity's data rather than
        // empty fields.
        resetValueChange(punchDayWidget, reqBreakStartTimeWidget, reqBreakEndTimeWidget)
    }

    @Throws(ValidationException::class)
    override fun collectDataFromUI(dest: Any?) {
        super.collectDataFromUI(dest)
        val dest = dest as? ClockPunchReqEbo ?: return
        // Only fills ids the base collection left null, each one on its own. Both stay null when
        // there is no argument entity.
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
            // Only these two page ids return without calling super. Other ids, and a null
            // activity, reach the base handler.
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
