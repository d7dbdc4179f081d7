/*
 * Copies loaded buddy info into the edit fragment. A non-blank alias or remark is saved on the
 * fragment as the server value and placed in its matching input as editable text. If either field
 * is blank, the fragment then re-checks its contents.
 */
package com.cydador.bdd.android.ui

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.api.android.data.BuddyViewInfoData
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.util.isNotNullOrBlank

class BDD715MBuddyInfoEditFragmentLoadBuddyInfoCallback internal constructor(private val fragment: BDD715MBuddyInfoEditFragment, activity: FragmentActivity): LongTermApiCallback<BuddyViewInfoData>(activity) {
    override fun onSuccess(result: RestResult<BuddyViewInfoData>) {
        updateDoneBtnStatus(result.entity)
    }

    private fun updateDoneBtnStatus(buddyViewInfoData: BuddyViewInfoData?) {
        // A null entity makes both fields count as blank, so nothing is saved and only
        // checkBuddyInfoContents runs.
        if (buddyViewInfoData?.buddyAlias.isNotNullOrBlank()) {
            BDD715MBuddyInfoEditFragment.logger.debug("set client's alias")
            fragment.saveAliasFromAPI(buddyViewInfoData?.buddyAlias)
            fragment.buddy_alias_input.setText(buddyViewInfoData?.buddyAlias, TextView.BufferType.EDITABLE)
        }
        if (buddyViewInfoData?.remark.isNotNullOrBlank()) {
            BDD715MBuddyInfoEditFragment.logger.debug("set client's remarks")
            fragment.saveRemarksFromAPI(buddyViewInfoData?.remark)
            fragment.buddy_remark_input.setText(buddyViewInfoData?.remark, TextView.BufferType.EDITABLE)
        }

        // Runs when at least one of the two fields is blank. When both are filled, the check is
        // skipped.
        if(buddyViewInfoData?.buddyAlias.isNullOrBlank() || buddyViewInfoData?.remark.isNullOrBlank())
            fragment.checkBuddyInfoContents()
    }
}
