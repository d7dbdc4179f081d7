/*
 * Turns each header prompt action into a screen launch, resolving its helpers lazily from the
 * CoreApplication instance on first use. The invite and create-group paths look up the cached
 * group and the domain for the given did. They then either start a screen with the permission
 * flags they derived, or show a client error message that names the domain type in lower case. The
 * other actions start their screen directly with no checks.
 */
package com.cydador.bdd.android.ui.social

import android.app.Activity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_
import com.cydador.bdd.android.ui.BDD757MActionEnum
import com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.solrotor.abs.android.AbsCoreDataPoint

object HeaderPromptViewActionHandler {
    /**
     * Resolved on first access; setting, groupDao and errorMessageUtil are all built from this
     * instance, so touching any of them also creates it.
     */
    private val app: CoreApplication by lazy{
        CoreApplication_.getInstance()
    }
    private val setting: SkyMobileSetting by lazy{
        SkyMobileSetting_.getInstance_(app)
    }
    private val groupDao: GroupDao by lazy{
        GroupDao_.getInstance_(app)
    }
    private val errorMessageUtil: ErrorMessageUtil by lazy{
        ErrorMessageUtil_.getInstance_(app)
    }
    /**
     * Returns true when a buddy-type app opens the join-community screen, and false when any other
     * app type opens the join-or-create-workplace screen; a screen is started in both cases.
     */
    fun createDomain(activity: Activity):Boolean{
        if(AppType.isBuddyType(activity)) {
            Starter.startBDDJoinCommunityFragment(activity)
        } else {
            Starter.startBDD756MJoinOrCreateWorkplaceFragment(activity)
            return false
        }
        return true
    }

    fun inviteMember(activity: Activity, did: String) {
        // An unknown did ends the call silently, with no message shown.
        val group = groupDao.queryGroup(did) ?: return
        val canInvite = UserType.identifyCanInvite(group.getWhoCanInvite(), group.getGroupUserType())
        if(!canInvite){
            // Error 161 is shown when the group's who-can-invite setting does not admit the user's
            // group role.
            errorMessageUtil.showMessageByClientErrorCode(activity, 161, arrayOf(setting.getLowerDomainNamingByAppType()))
            return
        }
        if(AppType.isWorkType(activity)) {
            // A missing domain counts as having no email, so the direct invite screen opens.
            val domain = DomainDao.queryDomainByDid(did)
            // domains with an email need owner or admin rights for the direct invite
            if(if(domain?.domainEmail != null) group.isOwnerOrAdmin else canInvite) {
                Starter.startBDD757M1DomainInvite(activity, did)
            } else {
                // Reached only for domains with an email when the user is neither owner nor admin,
                // because canInvite is already true past the check above.
                OpenInviteViaOtherAppProxy(activity, BDD757MActionEnum.Public, AbsCoreDataPoint.FromEnum101A.InviteMembers).execute()
            }
        }else{
            // Non-work app types always share the invite through another app once the permission
            // check passes.
            OpenInviteViaOtherAppProxy(activity, BDD757MActionEnum.Public, AbsCoreDataPoint.FromEnum101A.InviteMembers).execute()
        }
    }

    fun createGroup(activity: Activity, did: String){
        val group = groupDao.queryGroup(did)
        if (group != null) {
            // A cached group whose domain is missing returns without any screen or message.
            val domain = DomainDao.queryDomainByDid(did)?:return
            val ownerOrAdmin = group.isOwnerOrAdmin
            val allowCrPublicGroup = domain.allowCrPublicGrp
            val allowCrPrivateGroup = domain.allowCrPrivateGrp
            // Any one of the three rights is enough to open the create screen, which receives each
            // flag separately.
            if (ownerOrAdmin || allowCrPublicGroup || allowCrPrivateGroup) {
                BDDCustom712CreateGroupActivity_.intent(activity)
                        .ownerOrAdmin(ownerOrAdmin)
                        .allowCrPrivateGrp(allowCrPrivateGroup)
                        .allowCrPublicGrp(allowCrPublicGroup)
                        .start()
            } else {
                // can not create group
                errorMessageUtil.showMessageByClientErrorCode(activity, 164, arrayOf(setting.getLowerDomainNamingByAppType()))
            }
        } else {
            // Without a cached group, the create screen opens with none of the permission extras
            // set.
            BDDCustom712CreateGroupActivity_.intent(activity).start()
        }
    }

    fun addBuddy(activity: Activity){
        BDD737M1AddBuddiesActivity_.intent(activity).start()
    }

    fun scanQRCode(activity: Activity){
        Starter.startScanQRCodeForPromoted(activity)
    }

    fun openShop(activity: Activity) {
        Starter.startShop(activity)
    }
}
