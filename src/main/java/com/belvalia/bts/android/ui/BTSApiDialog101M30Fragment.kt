/*
 * Remark dialog for a timesheet: shows the entity's remark in a text area and, when the API runs,
 * writes the edited text onto the entity and saves it through the create or update call chosen by
 * the entity's flags.
 */
package com.belvalia.bts.android.ui

import android.os.Bundle
import android.view.View
import com.belvalia.bdd.R
import com.belvalia.bts.android.data.AlertTypeEnum
import com.belvalia.bts.android.data.TimesheetAddRemarkArgData
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.resource.BTS101MRsc
import com.belvalia.codegen.widget.CgTextArea
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult

/**

Remark of Timesheet

 */
open class BTSApiDialog101M30Fragment : BTSApiDialog101M30CoreFragment() {

    private var cgRemark: CgTextArea? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a TimesheetEbo under ARG_KEY_EBO, cgRemark stays null and the remark is saved as
        // null.
        arguments?.getSerializable("ARG_KEY_EBO")?.let {
            (it as? TimesheetEbo)
        }?.let { ebo ->
            cgRemark = view.findViewById<CgTextArea>(R.id.bts_apidialog101m30_field_remark)?.also { cgTxt ->
                cgTxt.value = ebo.remark
            }
        }
    }

    override fun executeApiBG(
            keyEbo: TimesheetEbo?,
            dataBean: TimesheetAddRemarkArgData?,
            ids: Ids?
    ): RestResult<TimesheetEbo> {
        if (keyEbo != null) {
            keyEbo.alertType = AlertTypeEnum.AddRemark
            keyEbo.remark = cgRemark?.value?.toString()

            // createRemark is checked before updateRemark; with neither flag set, or with a null
            // keyEbo, the parent's call runs instead.
            if (keyEbo.createRemark) {
                // Requires rsc to be a BTS101MRsc; any other type throws ClassCastException here.
                return (rsc as BTS101MRsc).saveFromCreate101M4Sync(keyEbo, ids)
            } else if (keyEbo.updateRemark) {
                return (rsc as BTS101MRsc).saveFromUpdate101M5Sync(keyEbo, ids)
            }
        }
        return super.executeApiBG(keyEbo, dataBean, ids)

    }
}
