/*
 * Fills the buddy settings screen with one buddy's profile fetched from the server. onSuccess
 * keeps the returned entity, and onStart shows the fragment's progress bar. onFinished hides the
 * bar, then writes alias, user id, email and phone into the fragment's views, hiding rows that
 * have no value.
 */
package com.cydador.bdd.android.ui

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyEbo
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.util.PhoneNumberFormatter
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.isNull

class BDD709M1BuddySettingsFragmentBuddyProfileCallback internal constructor(private val fragment: BDD709M1BuddySettingsFragment, activity: FragmentActivity) : LifecycleAwareApiCallback<BuddyEbo>(activity) {

    /**
     * Set only by onSuccess and read in onFinished; while it is null, every field is read as null.
     */
    var buddyEbo: BuddyEbo? = null

    override fun onSuccess(result: RestResult<BuddyEbo>) {
        buddyEbo = result.entity
    }

    override fun onStart() {
        // progressiveStart runs before the bar becomes visible; onFinished hides it first and then
        // stops it.
        super.onStart()
        fragment.settingsProgressBar.progressiveStart()
        fragment.settingsProgressBar.visibility = View.VISIBLE
    }

    override fun onFinished() {
        super.onFinished()
        // The fragment may be detached by the time the call ends, and its views are then left
        // untouched.
        if(fragment.activity.isNull()) return
        fragment.settingsProgressBar.visibility = View.GONE
        fragment.settingsProgressBar.progressiveStop()
        updateBuddyInfo()
    }

    private fun updateBuddyInfo(){
        if (StringUtil.isNonEmpty(buddyEbo?.buddyAlias)) {
            // The label gets a trailing ": " so that label and alias read as one line.
            fragment.buddyAliasLabel.text = fragment.getString(R.string.bdd_709m_1_hint_alias) + ": "
            fragment.buddyAliasContents.text = buddyEbo?.buddyAlias
            fragment.buddyAliasLabel.visibility = View.VISIBLE
            fragment.buddyAliasContents.visibility = View.VISIBLE
        } else {
            fragment.buddyAliasContents.visibility = View.GONE
            fragment.buddyAliasLabel.visibility = View.GONE
        }

        if (StringUtil.isNonEmpty(buddyEbo?.buddyUserId)) {
            fragment.belvaLiaIdContents.text = buddyEbo?.buddyUserId
        } else {
            // With no user id, the row shows the not-set hint, the same string
            // BDD701MEditInfoFragment treats as an empty field.
            fragment.belvaLiaIdContents.text = fragment.getString(R.string.bdd_system_common_hint_notSet)
        }

        if (StringUtil.isNonEmpty(buddyEbo?.email)) {
            fragment.buddyEmail.text = buddyEbo?.email
            fragment.buddyEmail.visibility = View.VISIBLE
        } else {
            fragment.buddyEmail.visibility = View.GONE
        }

        if (StringUtil.isNonEmpty(buddyEbo?.phoneNumber)) {
            // A number already starting with "+" is formatted as it is; only numbers
            // without it get "+" prepended before formatting, e.g. "886912345678" becomes
            // "+886912345678".
            if (!buddyEbo?.phoneNumber?.startsWith("+")!!) {
                fragment.buddyPhone.text = PhoneNumberFormatter.getInstance().format("+" + buddyEbo?.phoneNumber)
            } else {
                fragment.buddyPhone.text = PhoneNumberFormatter.getInstance().format(buddyEbo?.phoneNumber!!)
            }
            fragment.buddyPhone.visibility = View.VISIBLE
        } else {
            fragment.buddyPhone.visibility = View.GONE
            // Without a phone the divider is hidden, since at most the email row remains.
            fragment.divider_1.visibility = View.GONE
        }

        //divider is shown only when both phone and email are shown
        if (fragment.buddyPhone.visibility == View.VISIBLE && fragment.buddyEmail.visibility == View.VISIBLE) {
            fragment.divider_1.visibility = View.VISIBLE
        }
    }
}
