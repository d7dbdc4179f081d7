/*
 * After a save succeeds, greys out and disables the done button, and records the alias and remark
 * that were sent as the new server values. It then shows a success toast and sets the activity
 * result to OK with the fragment's alias intent.
 */
package com.cydador.bdd.android.ui

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyViewInfoData
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.util.MessageUtil

class BDD715MBuddyInfoEditFragmentSaveBuddyInfoCallback internal constructor(private val fragment: BDD715MBuddyInfoEditFragment, private val buddyViewInfoData: BuddyViewInfoData, activity: FragmentActivity) : LongTermApiCallback<Void?>(activity) {
    override fun onSuccess(result: RestResult<Void?>) {
        // A null button compares unequal to true, so neither the button's enabled state nor its
        // alpha changes.
        if (fragment.editBtnDone?.isEnabled == true) {
            fragment.editBtnDone?.isEnabled = false
            fragment.editBtnDone?.alpha = 0.5f
        }
        fragment.saveAliasFromAPI(buddyViewInfoData.buddyAlias)
        fragment.saveRemarksFromAPI(buddyViewInfoData.remark)
        // Toast text is the common success string.
        MessageUtil.showToastNoTrack(fragment.context, R.string.bdd_system_common_msg_successful)
        fragment.activity?.setResult(Activity.RESULT_OK, fragment.buddyAliasIntent)
    }

}
