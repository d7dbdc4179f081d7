/*
 * Fills an update form where only the punch day is prefilled from the entity in the fragment
 * arguments. Request ids missing from the collected entity come from that same entity. After a
 * successful save, the page the form was opened from picks between finishing the activity, opening
 * a view page, or the base handling.
 */
package com.belvalia.ccn.android.ui

import android.view.View

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.codegen.context.CgContext
import com.belvalia.codegen.fragment.ValidationException
import com.belvalia.codegen.widget.CgWidget
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.util.RequestCodeStore

import java.util.Date

import org.slf4j.LoggerFactory

open class CCNUpdate102M34Fragment : CCNUpdate102M34CoreFragment()
{
    private val logger by lazy { LoggerFactory.getLogger(CCNUpdate102M34Fragment::class.java) }
    /**
     * Read from the arguments on first access and cached. It is null when the key is missing or
     * holds another type.
     */
    private val reqEbo by lazy {
        arguments?.get("ARG_KEY_EBO") as? ClockPunchReqEbo
    }

    override fun bindDataToUI(ebo: ClockPunchReqEbo?, fieldDs: Map<String, List<*>>?, view: View) {
        super.bindDataToUI(ebo, fieldDs, view)
        logger.debug("bindDataToUI(), ebo: ${reqEbo}")
        // The base binding runs first. With no argument entity, the day widget keeps whatever the
        // base set.
        val reqEbo = this.reqEbo ?: return

        // punchDay is cast to Date before it is wrapped in CalDate. let hands the widget on, and
        // run passes it to resetValueChange once the value is set.
        view.findViewById<CgWidget>(R.id.ccn_update102m34_field_punchday).let { cgWidget ->
            cgWidget.setValue(CalDate(reqEbo.punchDay as Date))
            cgWidget
        }.run { resetValueChange(this) }

    }

    @Throws(ValidationException::class)
    override fun collectDataFromUI(dest: Any?) {
        super.collectDataFromUI(dest)
        val dest = dest as? ClockPunchReqEbo ?: return
        // Copies each id only when the base collection left it null. Both stay null when there is
        // no argument entity.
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
