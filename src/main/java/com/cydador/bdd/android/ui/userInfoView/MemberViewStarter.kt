/*
 * Opens a member view dialog for a user, given a domain id, tid and uid, from several kinds of
 * caller. Each public entry point ends in startMemberView and differs only in which flags and
 * optional invite data it passes. When a caller gives no domain id, the current one from
 * SkyMobileSetting is used. startMemberView builds a BDD855MemberViewModel inside doLongTermTask,
 * then shows BDD855MemberViewDialog on the activity's support fragment manager under one fixed
 * tag.
 */
package com.cydador.bdd.android.ui.userInfoView

import android.content.Context
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdd.api.android.data.BuddyLinkInfoData
import com.belvalia.bdd.api.android.data.GroupInviteInfoData
import com.ralvovo.ama.service.MemberViewStarterService
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.doLongTermTask

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MemberViewStarter : MemberViewStarterService {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(MemberViewStarter::class.java)
    }

    /**
     * Calls getInstance_ with whichever context is given, so entry points can read settings from a
     * plain Context or an activity.
     */
    private val setting: (Context) -> SkyMobileSetting = { SkyMobileSetting_.getInstance_(it) }
    /**
     * Serves as the fragment tag for the dialog and as the key for the duplicate check.
     */
    private val tag = MemberViewStarter::class.java.simpleName

    /**
     * Works from a plain Context: it is used if it is a FragmentActivity, otherwise the top
     * activity from ActivityStackHolder is tried. If neither is a FragmentActivity, no dialog
     * opens and only a warning is logged.
     */
    override fun start(context: Context, tid: String, uid: String) {
        val did = setting(context).getCurrentDomainId()
        val activity = if(context is FragmentActivity)
            context
        else
            (ActivityStackHolder.getTopAvailableActivity() as? FragmentActivity)
        if (activity != null)
            startMemberView(activity, did, tid, uid)
        else
            logger.warn("The params context or the most top activity is null or not a FragmentActivity, " +
                    "context: %s, the most top activity: %s".format(context, ActivityStackHolder.getTopAvailableActivity()))
    }

    @JvmStatic
    fun start(activity: FragmentActivity, tid: String, uid: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
            startMemberView(activity, setting(activity).getCurrentDomainId(), tid, uid, onDismissListener = onDismissListener)

    @JvmStatic
    fun start(activity: FragmentActivity, did: String, tid: String, uid: String, onDismissListener: DialogInterface.OnDismissListener? = null) =
            startMemberView(activity, did, tid, uid, onDismissListener = onDismissListener)

    /**
     * Passes did in the tid slot as well, so the model gets the domain id as its tid.
     */
    @JvmStatic
    fun startFromSocialListOrChatList(activity: FragmentActivity, did: String, uid: String) =
            startMemberView(activity, did, did, uid)

    /**
     * Sets forceHidingAllBuddyTools and passes the group invite data and link through.
     */
    @JvmStatic
    fun startFromAddMember(activity: FragmentActivity, did: String, tid: String, uid: String, groupInviteInfoData: GroupInviteInfoData,
                           inviteLink: String,
                           onDismissListener: DialogInterface.OnDismissListener? = null) =
            startMemberView(activity, did, tid, uid, groupInviteInfoData = groupInviteInfoData,
                    inviteLink = inviteLink, forceHidingAllBuddyTools = true,
                    onDismissListener = onDismissListener)

    /**
     * Passes the buddy link data and link but leaves the buddy tools flag at its default of false.
     */
    @JvmStatic
    fun startFromAddBuddy(activity: FragmentActivity, did: String, tid: String, uid: String, buddyLinkInfoData: BuddyLinkInfoData,
                          inviteLink: String,
                          onDismissListener: DialogInterface.OnDismissListener? = null) =
            startMemberView(activity, did, tid, uid, buddyLinkInfoData = buddyLinkInfoData,
                    inviteLink = inviteLink,
                    onDismissListener = onDismissListener)

    /**
     * Hides self functions and the title, leaving group management tools at their default.
     */
    @JvmStatic
    fun startFromFeedback(activity: FragmentActivity, did: String, tid: String, uid: String) =
            startMemberView(activity, did, tid, uid, forceHidingSelfFunctions = true, forceHidingTitle = true)

    /**
     * Builds the view model in a long-term task, then shows the member view dialog
     * unless one is already attached under [tag].
     */
    @JvmStatic
    fun startMemberView(activity: FragmentActivity, did: String, tid: String, uid: String, groupInviteInfoData: GroupInviteInfoData? = null,
                        buddyLinkInfoData: BuddyLinkInfoData? = null, inviteLink: String? = null,
                        displayGroupManagementTools: Boolean = true,
                        forceHidingAllBuddyTools: Boolean = false,
                        forceHidingSelfFunctions: Boolean = false, forceHidingTitle: Boolean = false,
                        onDismissListener: DialogInterface.OnDismissListener? = null) {
        // Read at call time and passed alongside did, so the model receives both the requested
        // domain and the current one.
        val currentDid = SkyMobileSetting_.getInstance_(activity).getCurrentDomainId()
        doLongTermTask(activity, {
            // The block returns a pair of the model and its build time in milliseconds, which the
            // completion callback logs.
            val begin = System.currentTimeMillis()
            BDD855MemberViewModel(uid, did, tid, currentDid,
                    displayGroupManagementTools, forceHidingAllBuddyTools, forceHidingSelfFunctions, forceHidingTitle,
                    groupInviteInfoData, buddyLinkInfoData, inviteLink) to (System.currentTimeMillis() - begin)
        }, {it ->
            logger.debug("Preparing data spent %dms:\n%s".format(it.second, it.first))
            // If build() returns null, no dialog is shown and the dismiss listener is never
            // attached.
            BDD855MemberViewDialog_.builder().viewModel(it.first).build()?.let { it ->
                if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                    it.show(activity.supportFragmentManager, tag)
                }
                onDismissListener?.let { listener ->
                    it.setOnDismissListener(listener)
                }
            }
        })
    }
}
