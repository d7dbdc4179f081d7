/*
 * Loads the cached records for one user (buddy entry, group and domain membership, extended
 * profile, pending buddy request) and turns them into everything a member profile dialog shows:
 * name, photo, role icon, section and tool flags, a title, a status line and up to four button
 * actions. The first init block loads the records in dependency order, and the second records
 * whether the user is the signed-in account and then computes title, status and buttons. Most
 * getters recompute on every access, but title, status and buttons are stored and change only when
 * updateTitleAndStates runs. The reload and FSM update methods rerun it by default. Non-null
 * groupInviteInfoData or buddyLinkInfoData switches the screen into the invitation or buddy-link
 * flow.
 */
package com.cydador.bdd.android.ui.userInfoView

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyLinkInfoData
import com.belvalia.bdd.api.android.data.DomainReqStateFsm
import com.belvalia.bdd.api.android.data.GroupInviteInfoData
import com.belvalia.bdd.api.android.data.UserTypeEnum
import com.cydador.acc.android.data.MemberReqStateFsm
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.Buddy
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.BuddyReq
import com.cydador.bdd.android.data.cache.BuddyReqDao_
import com.cydador.bdd.android.data.cache.BuddyStatus
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.Member
import com.cydador.bdd.android.data.cache.UserExt
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.SizableImageSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.imageloader.source.toUserPhotoUrlSource
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DisplayName
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UserType
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.toNotBlankOrNull

import java.io.Serializable

import org.slf4j.LoggerFactory

/**
 * uid is the viewed user, did the domain the records are looked up in, tid the group, and
 * currentDid is only compared against did (isCurrentDomain) or checked for being a shelf domain.
 * The boolean flags only remove things: each one can hide tools, self functions or the title, and
 * none can show anything the data does not allow. groupInviteInfoData takes precedence over every
 * other state source in updateTitleAndStates.
 */
class BDD855MemberViewModel(val uid: String,
                            val did: String,
                            val tid: String,
                            val currentDid: String,
                            private val displayGroupManagementTools: Boolean,
                            private val forceHidingAllBuddyTools: Boolean,
                            private val forceHidingSelfFunctions: Boolean,
                            private val forceHidingTitle: Boolean,
                            private val groupInviteInfoData: GroupInviteInfoData?,
                            private val buddyLinkInfoData: BuddyLinkInfoData?,
                            val inviteLink: String?) : Serializable {
    /**
     * Several actions share one label (both Add entries, all three cancels). The separate
     * constants let the click handler tell a group request from a domain request even though the
     * button text is the same.
     */
    enum class ButtonAction(@StringRes val textRes: Int = 0) {
        AddBuddy(R.string.bdd_854m_2_btn_addBuddy),
        CancelAddBuddyRequest(R.string.bdd_system_common_btn_cancelInvite),
        RejectAddBuddyRequest(R.string.bdd_system_common_btn_notNow),
        BlockAddBuddyRequestSender(R.string.bdd_746m_2_btn_block),
        AcceptAddBuddyRequest(R.string.bdd_746m_2_btn_accept),
        AddGroupMember(R.string.bdd_746m_5_btn_add),
        AddDomainMember(R.string.bdd_746m_5_btn_add),
        CancelAddGroupMemberRequest(R.string.bdd_system_common_btn_cancelInvite),
        CancelAddDomainMemberRequest(R.string.bdd_system_common_btn_cancelInvite),
        CloseDialogForAddingMember(R.string.bdd_746m_7_btn_close),
        StartChat(R.string.bdd_746m_1_btn_startChat)
    }

    /**
     * Both are getters with no backing field, so each access fetches the singleton again and
     * neither is held in this Serializable object's state.
     */
    private val app: CoreApplication get() = CoreApplication_.getInstance()
    private val setting : SkyMobileSetting get() = SkyMobileSetting_.getInstance_(app)

    /**
     * These are filled by the first init block and by the reload methods. Each is null when the
     * cache has no matching row or when obtainMember or obtainDomainMember decide to skip the
     * lookup.
     */
    private var buddy : Buddy?
    private var member : Member?
    private var domainMember : Member?
    private var userExt : UserExt?
    private var domain : Domain?
    private var group : Group?
    private var domainGroup : Group?
    private var buddyReq : BuddyReq?

    private var memberReqStateFsm : MemberReqStateFsm? = null
    /**
     * This and memberReqStateFsm above start as null, so during construction the invitation gating
     * in obtainMember and obtainDomainMember never sees Success. Only the update methods change
     * them, and they feed both those gates and the invitation branch of updateTitleAndStates.
     */
    private var domainReqStateFsm: DomainReqStateFsm? = null

    /**
     * The order matters: obtainMember reads group, and obtainUserExt falls back through buddy and
     * then member, so those must already be loaded. reloadAll repeats this same sequence.
     */
    init {
        domain = obtainDomain()
        group = obtainGroup()
        domainGroup = obtainDomainGroup()
        buddy = obtainBuddy()
        member = obtainMember()
        domainMember = obtainDomainMember()
        userExt = obtainUserExt()
        buddyReq = obtainBuddyReq()
    }

    private fun obtainBuddy() : Buddy? {
        val buddyDao =  BuddyDao_.getInstance_(app)
        return buddyDao.queryByUid(uid, did)
    }

    /**
     * Returns null without querying when tid is a buddy group or an official domain.
     */
    private fun obtainMember() : Member? {
        // Buddy group does not have member, but it uses tid as group owner's did
        if ((group?.isBuddyGroup() == true) || setting.isOfficialDomain(tid)) return null
        
        // In the invitation flow the member row is read only once the user is known to be in the
        // group or either request has reached Success. Otherwise a stale cached row could make the
        // screen look as if the user were already a member.
        if (groupInviteInfoData !== null) {
            val userInGroup = groupInviteInfoData.userInGroup
            if (!userInGroup && memberReqStateFsm != MemberReqStateFsm.Success && domainReqStateFsm != DomainReqStateFsm.Success) {
                return null
            }
        }
        return CacheRevampUtil.retrieveMember(tid, uid)
    }

    /**
     * This mirrors obtainMember, but it checks did rather than tid against official domains and
     * has no buddy-group check. The result feeds domain-level role icons, management and removal.
     */
    private fun obtainDomainMember() : Member? {
        if (setting.isOfficialDomain(did)) return null

        if (groupInviteInfoData !== null) {
            val userInGroup = groupInviteInfoData.userInGroup
            if (!userInGroup && memberReqStateFsm != MemberReqStateFsm.Success && domainReqStateFsm != DomainReqStateFsm.Success) {
                return null
            }
        }
        return CacheRevampUtil.retrieveMember(did, uid)
    }

    /**
     * The first non-null source wins: the buddy's profile, then the group member's, then a direct
     * DAO query. For a shelf domain the query uses setting.getBuddyOrDomainIdByAppType() in place
     * of did. Because it reads buddy and member, it must be rerun whenever either is reloaded.
     */
    private fun obtainUserExt() : UserExt? {
        return buddy?.userExt
                ?: member?.userExt
                ?: (if (setting.isMyShelf(did))
                    UserExtDao_.getInstance_(app).queryByUidDid(uid, setting.getBuddyOrDomainIdByAppType())
                else
                    UserExtDao_.getInstance_(app).queryByUidDid(uid, did))
    }

    private fun obtainDomain() : Domain? {
        return DomainDao.queryForId(did)
    }

    private fun obtainMyShelfDid() : String? {
        return DomainDao.queryMyShelfDid()
    }

    private fun obtainGroup() : Group? {
        val groupDao = GroupDao_.getInstance_(app)
        return groupDao.queryMyGroup(tid)
    }

    /**
     * did is passed where a group id is expected, so domainGroup is the domain-level group record.
     * It is used for team-name app codes, domain role management and domain removal.
     */
    private fun obtainDomainGroup() : Group? {
        val groupDao = GroupDao_.getInstance_(app)
        return groupDao.queryMyGroup(did)
    }

    private fun obtainBuddyReq() : BuddyReq? {
        val buddyReqDao = BuddyReqDao_.getInstance_(app)
        return buddyReqDao.queryByUid(uid, did)
    }

    /**
     * Pass false when several reloads or updates are chained, then let the last call refresh.
     * Until then, title, status and buttons keep their old values.
     */
    fun reloadBuddy(refreshTitleAndState: Boolean = true) {
        buddy = obtainBuddy()
        userExt = obtainUserExt()
        if (refreshTitleAndState) updateTitleAndStates()
    }

    fun reloadBuddyReq(refreshTitleAndState: Boolean = true) {
        buddyReq = obtainBuddyReq()
        if (refreshTitleAndState) updateTitleAndStates()
    }

    /**
     * The member lookup is redone under the current FSM values and invite data. After a request
     * reaches Success, this call is what actually loads the row.
     */
    fun reloadMember(refreshTitleAndState: Boolean = true) {
        member = obtainMember()
        userExt = obtainUserExt()
        if (refreshTitleAndState) updateTitleAndStates()
    }

    /**
     * This reloads in the same order as init, so the member lookups read the freshly loaded
     * group. domainMember is refreshed here too.
     */
    fun reloadAll() {
        // The wall-clock duration of the full reload is logged at debug level.
        val start = System.currentTimeMillis()
        domain = obtainDomain()
        group = obtainGroup()
        domainGroup = obtainDomainGroup()
        buddy = obtainBuddy()
        member = obtainMember()
        domainMember = obtainDomainMember()
        userExt = obtainUserExt()
        buddyReq = obtainBuddyReq()
        updateTitleAndStates()
        val spentTime = System.currentTimeMillis() - start
        logger.debug("reloadAll() spent " + spentTime + "ms")
    }

    /**
     * Only the state is stored; member and domainMember are not fetched again. A Success value
     * makes the invitation branch show the already-member state at once, but the role and
     * management getters still see the old rows until reloadMember or reloadAll.
     */
    fun updateMemberReqStateFsm(memberReqStateFsm: MemberReqStateFsm?, refreshTitleAndState: Boolean = true) {
        this.memberReqStateFsm = memberReqStateFsm
        if (refreshTitleAndState) updateTitleAndStates()
    }

    fun updateDomainReqStateFsm(domainReqStateFsm: DomainReqStateFsm?, refreshTitleAndState: Boolean = true) {
        this.domainReqStateFsm = domainReqStateFsm
        if (refreshTitleAndState) updateTitleAndStates()
    }

    /**
     * This mutates invitePending on the invitation object itself. With the flag gone, the next
     * state update no longer treats the invite as pending, unless an FSM is still Processing.
     */
    fun clearPendingGroupInvitation(refreshTitleAndState: Boolean = true) {
        if (groupInviteInfoData?.invitePending == true) {
            groupInviteInfoData.invitePending = false
        }
        if (refreshTitleAndState) updateTitleAndStates()
    }

    /**
     * Unlike the other mutators, this neither refreshes the title and buttons nor reloads member.
     * A later update or reload call is needed to show the change.
     */
    fun setUserInGroupInGroupInvitation() {
        groupInviteInfoData?.userInGroup = true
    }

    /**
     * Example: currentDid "a" and did "a" gives true, which enables the title, buddy tools and the
     * employee file section.
     */
    private val isCurrentDomain : Boolean get() = currentDid == did
    private val isOfficialDomain : Boolean get() = setting.isOfficialDomain(did)
    private val isBuddy : Boolean get() = buddy?.status == BuddyStatus.MyBuddy
    /**
     * This tests currentDid, not did, so it describes the domain the screen was opened from.
     */
    private val isMyShelfDomain : Boolean get() = setting.isMyShelf(currentDid)
    private val isTempChat : Boolean get() = group?.tenantType == TenantTypeEnum.TempChat
    val isRootGroup : Boolean get() = group?.isRootGroup() == true
    /**
     * When true, groupDisplayName, roleIconRes, roleManagementTid and enableRoleManagement use the
     * domain-level records (did, domainMember, domainGroup) in place of the group ones.
     */
    private val displayAsDomain : Boolean get() = isRootGroup || (group?.isBuddyGroup() == true) // for buddy group, tid is didOfBuddy, display domain info
    val buddyReqCode : String? get() = buddyReq?.reqCode
    val buddyTid : String? get() = buddy?.tid
    val buddyAccountTid : String? get() = buddy?.accountTid
    /**
     * The priority is the buddy-link nickname, then a non-blank invite name, then the name
     * computed from userExt, then "". Only the invite name is checked for blankness, so a blank
     * buddy-link nickname is returned as is.
     */
    val userDisplayName : String get() = buddyLinkInfoData?.buddyDispNickname
            ?: groupInviteInfoData?.userDispName.toNotBlankOrNull()
            ?: (userExt?.let { DisplayName.compute(it, domain?.isTeamNameEnabled) } ?: "")
    val userOid : Long? get() = userExt?.userOid

    /**
     * Every access runs a DomainDao query, and nothing is cached.
     */
    val myShelfDid : String? get() = obtainMyShelfDid()

    /**
     * The app code to look for depends on AppType.isWorkType.
     */
    private val teamNameAppEnabled : Boolean get() = domainGroup?.containsAppCode((if (AppType.isWorkType(app)) "hrs" else "org")) == true // co-worker's group might be null

    /**
     * Example: team name "Sales" with display name "Sales" gives false, so the same text is not
     * shown twice. An empty team name also gives false.
     */
    val enableUserTeamName : Boolean get() = teamNameAppEnabled && userTeamName.isNotNullOrBlank() && userTeamName != userDisplayName

    val userTeamName : String get() = userExt?.userTeamName ?: ""

    /**
     * For root and buddy groups the domain name is shown in place of a group name.
     */
    val groupDisplayName : String get() = if (displayAsDomain) domainDisplayName else DisplayNameRetriever.obtainGroupName(tid)

    private val domainDisplayName : String get() = DisplayNameRetriever.obtainDomainName(did)

    /**
     * A photo URL from the buddy link is tried first. When invite data exists, the result is its
     * tiny URL or a letter avatar built from the invite's uid and name, so the cached
     * UserPhotoSource is used only outside the invitation flow.
     */
    val userPhotoModel : IImageSource
        get() = buddyLinkInfoData?.buddyPhotoUrl.toUserPhotoUrlSource()
                ?: groupInviteInfoData?.let { it.userPhoto?.tinyUrl.toUserPhotoUrlSource() ?: LetterAvatarSource(it.uid, it.userDispName, ImageSizeEnum.Tiny) }
                ?: UserPhotoSource(uid, did, ImageSizeEnum.Tiny)
    /**
     * This reads userPhotoModel and raises the size to Large only when the source is a
     * SizableImageSource; other source types are returned unchanged.
     */
    val userPhotoLargeModel : IImageSource
        get() = userPhotoModel.apply{
            if(this is SizableImageSource) this.size = ImageSizeEnum.Large
        }

    val enableUserRoleIcon : Boolean get() = roleIconRes != 0
    private val isRobot : Boolean get() = UserTypeEnum.Robot == userExt?.userType

    /**
     * The member used follows displayAsDomain, so a root or buddy group shows the user's domain
     * role, not the group role.
     */
    val roleIconRes : Int
        @DrawableRes get() {
            val memberForRole = if (displayAsDomain) domainMember else member

            return getRoleIconResByMember(memberForRole)
        }

    /**
     * The checks run in order: a deleted member shows nothing, then owner, then admin, then robot.
     * A robot that is also an owner or admin therefore shows the owner or admin icon. The robot
     * test reads userExt, not the member passed in.
     */
    private fun getRoleIconResByMember(member: Member?): Int {
        return if(member?.deleted == true) {
            0
        }
        else if (UserType.identifyOwner(member?.userType)) {
            R.drawable.ic_owner
        } else if (UserType.identifyAdmin(member?.userType)) {
            R.drawable.ic_admin
        } else if(isRobot) {
            R.drawable.ic_robot_20
        }
        else {
            0
        }
    }

    val enableUserStatus : Boolean get() = userStatus.isNotNullOrBlank()

    val userStatus : String get() = userExt?.statusText ?: ""

    val starred : Boolean get() = buddy?.isStarred == true

    /**
     * All three must hold: the profile's domain is the current one, tools are not force-hidden,
     * and the cached buddy status is MyBuddy.
     */
    val enableBuddyManagementTools get() = isCurrentDomain && !forceHidingAllBuddyTools && isBuddy

    /**
     * The domain must also be one that setting.isBuddyOrWorkDomainId accepts.
     */
    val enableBuddyMoment get() = isBuddy && setting.isBuddyOrWorkDomainId(did) && isCurrentDomain

    val enableGroupManagementTools get() = enableRoleManagement || enableGroupRemoveMember || enableDomainRemoveMember

    /**
     * The trailing if expression is the last operand of the chain. A missing member or
     * domainMember makes deleted == false evaluate to false, so nothing is manageable without a
     * loaded, non-deleted row.
     */
    private fun isManageable(forDomain: Boolean) = !isMySelf && displayGroupManagementTools && if(forDomain) domainMember?.deleted == false else member?.deleted == false

    /**
     * The side is chosen by displayAsDomain: domain-level records for root and buddy groups, group
     * records otherwise. Either way the viewer's own group entry must be owner or admin.
     */
    val enableRoleManagement get() = if(displayAsDomain && isManageable(true)) domainGroup?.isOwnerOrAdmin ?: false else if(!displayAsDomain && isManageable(false)) group?.isOwnerOrAdmin ?: false else false
    val roleManagementTid : String get() = if(displayAsDomain) did else tid

    /**
     * The viewer's groupUserType ordinal must exceed the target's userType ordinal, so the result
     * depends on the enum's declaration order. A missing value counts as 0; for example, a missing
     * groupUserType can never exceed anything, so removal is off. Equal ordinals also give false.
     */
    val enableGroupRemoveMember get() = isManageable(false) && !displayAsDomain && member?.deleted == false && group?.isOwnerOrAdmin == true && (group?.groupUserType?.ordinal ?: 0) > (member?.userType?.ordinal ?: 0)

    /**
     * Unlike group removal, this ignores displayAsDomain, so domain removal can be offered while a
     * regular group is being shown.
     */
    val enableDomainRemoveMember get() = isManageable(true) && domainMember?.deleted == false && domainGroup?.isOwnerOrAdmin == true && (domainGroup?.groupUserType?.ordinal ?: 0) > (domainMember?.userType?.ordinal ?: 0)

    val groupCategoryText: String get() = if(isTempChat) app.getString(R.string.bdd_system_common_txt_chatroomCap) else app.getString(R.string.bdd_system_common_txt_groupCap)

    val getDomainNamingByAppType : String get() = setting.getDomainNamingByAppType()


    /**
     * This is a lambda rather than a value, so each call reads the current userExt and display
     * name. true selects the domain wording (robot text first), and false selects chatroom or
     * group wording by isTempChat.
     */
    val removeDialogMsg : (Boolean) -> String = { isMember ->
        if (isMember && UserTypeEnum.Robot.equals(userExt?.userType)) {
            app.getString(R.string.bdd_854m_0_ppContent_removeRobot)
        }
        else if (isMember) {
            app.getString(R.string.bdd_854m_1_ppContent_removeConfirmW, userDisplayName, setting.getLowerDomainNamingByAppType())
        }
        else if (isTempChat){
            app.getString(R.string.bdd_system_common_ppContent_removeConfirm, userDisplayName)
        }
        else {
            app.getString(R.string.bdd_854m_1_ppContent_removeConfirm, userDisplayName)
        }
    }

    /**
     * A new span string is built on each access, colored and bolded over its full length. With
     * EXCLUSIVE_EXCLUSIVE spans, text inserted at either end stays unstyled.
     */
    val removeBtnStr : SpannableString get() {
        val str = SpannableString(app.getString(R.string.bdd_854m_1_btn_remove))
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(app, R.color.colorPrimary)), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    /**
     * This gets only the color span; unlike removeBtnStr it is not bold.
     */
    val removeAndBlockBtnStr : SpannableString get() {
        val str = SpannableString(app.getString(R.string.bdd_854m_1_btn_removeBlock))
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(app, R.color.colorPrimary)), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    val cancelBtnStr : String get() {
        return app.getString(R.string.bdd_system_common_btn_cancel)
    }


    val enableBlockMemberForGroup : Boolean get() {
        return !isTempChat
    }

    /**
     * This is shown only in the buddy-type app, for other users, and never in the invitation or
     * buddy-link flows.
     */
    val enableMoreBtn : Boolean get () {
        return AppType.isBuddyType(app) && !isMySelf && groupInviteInfoData == null && buddyLinkInfoData == null
    }

    /**
     *  Start 855 sections visibility
     */
    val enableProfileSection get() = !isMySelf && !isRobot

    /**
     * This needs the group-level member row, not domainMember, plus the named app code on the
     * domain group.
     */
    val enableEmployeeFileSection : Boolean get() = isCurrentDomain && !isRobot && member?.deleted == false && domainGroup?.containsAppCode("hrs") == true

    val enableBuddyAliasAndDescriptionSection get() = enableBuddyManagementTools

    val enableBuddyGroupFunctions get() = isCurrentDomain && !forceHidingAllBuddyTools && isBuddy

    /**
     * This applies to the viewer's own profile, opened from a domain that is not their shelf.
     */
    val enableMyShelfFunction get() = !forceHidingSelfFunctions && isMySelf && !isMyShelfDomain
    val enableMyMomentFunction get() = !forceHidingSelfFunctions && isMySelf && !isMyShelfDomain && setting.isBuddyOrWorkDomainId(did)
    /**
     *  End 855 sections visibility
     */

    val enableTitle get() = !title.isBlank()
    /**
     * title and statusDescription return the values stored by updateTitleAndStates, with null
     * turned into "". The enable flags test for blank text.
     */
    val title : String get() = mTitle ?: ""

    val enableStatusDescription get() = !statusDescription.isBlank()
    val statusDescription : String get() = mStatusDescription ?: ""

    val enableNegativeButton get() = negativeButtonAction != null
    val enableNeutralButton get() = neutralButtonAction != null
    val enablePositiveButton get() = positiveButtonAction != null

    val enableMainButton get() = mainButtonAction != null

    private var mTitle : String? = null
    private var mStatusDescription : String? = null

    /**
     * These are public and writable, but every run of updateTitleAndStates assigns all four
     * through setupButtons. Any outside value lasts only until the next refresh.
     */
    var negativeButtonAction : ButtonAction? = null
    var neutralButtonAction : ButtonAction? = null
    var positiveButtonAction : ButtonAction? = null
    var mainButtonAction : ButtonAction? = null

    /**
     * The title is set first. The first matching branch then sets the status and buttons and
     * returns: the invitation flow, then a pending buddy request, then a buddy link, then plain
     * buddy or member data. Each path assigns mStatusDescription and calls setupButtons exactly
     * once, so no stale value survives a refresh.
     */
    private fun updateTitleAndStates() {
        // When not forced hidden, the group or domain name is the title only when the profile's
        // domain is the current one. The invitation branches below may clear it again for root
        // groups.
        if (forceHidingTitle) {
            mTitle = null
        }
        else {
            mTitle = if (isCurrentDomain) groupDisplayName else null
        }

        // groupInviteInfoData != null means all processing should base on memberReqStateFsm other than businessObj
        // data in group invitation flow.
        if (groupInviteInfoData !== null) {
            // Being in the group beats a pending invite. Example: userInGroup true with
            // invitePending true shows "already member" with Close. The title is not cleared for
            // root groups in this branch.
            val userInGroup = groupInviteInfoData.userInGroup
            if (userInGroup
                    || memberReqStateFsm == MemberReqStateFsm.Success
                    || domainReqStateFsm == DomainReqStateFsm.Success) {
                mStatusDescription = app.getString(R.string.bdd_746m_4_status_alreadyMember)
                setupButtons(mainButton = ButtonAction.CloseDialogForAddingMember)
                return
            }
            else if (memberReqStateFsm == MemberReqStateFsm.Processing
                        || (domainReqStateFsm == DomainReqStateFsm.Processing)
                        || groupInviteInfoData.invitePending) {
                if (isRootGroup) {
                    mTitle = null
                }
                mStatusDescription = app.getString(R.string.bdd_system_common_status_inviteSent)
                // The viewer's own role in the group decides the button: an owner or admin may
                // cancel the invite (the domain variant for root groups) through the negative
                // slot, and anyone else only gets Close.
                val groupType = group?.groupUserType
                if (UserType.identifyOwnerAdmin(groupType)) {
                    if (isRootGroup) {
                        setupButtons(negativeButton = ButtonAction.CancelAddDomainMemberRequest)
                    } else {
                        setupButtons(negativeButton = ButtonAction.CancelAddGroupMemberRequest)
                    }
                } else {
                    setupButtons(mainButton = ButtonAction.CloseDialogForAddingMember)
                }
                return
            }
            else if ((memberReqStateFsm == MemberReqStateFsm.Rejected)
                        || (domainReqStateFsm == DomainReqStateFsm.Rejected)
                        || (groupInviteInfoData.canInvite == false)) {
                if (isRootGroup) {
                    mTitle = null
                }
                // A rejected request or canInvite false ends with a cannot-add message and only
                // Close.
                mStatusDescription = app.getString(R.string.bdd_717m_1_msg_cannotAdd)
                setupButtons(mainButton = ButtonAction.CloseDialogForAddingMember)
            }
            else {
                // This is the default invitation state, with no request and nothing blocking. The
                // Add action's variant follows isRootGroup, so the handler knows whether to send a
                // domain or a group request.
                this.mStatusDescription = null
                if (isRootGroup) {
                    mTitle = null
                    setupButtons(mainButton = ButtonAction.AddDomainMember)
                } else {
                    setupButtons(mainButton = ButtonAction.AddGroupMember)
                }
            }
            return
        }

        // Check an individual's buddy status first
        val buddyStatus = buddyReq?.status
        // The buddy request is checked before buddy-link data and plain member data. Official
        // domains name the network domain from settings; other domains prefer the buddy link's
        // domain name over the cached one. Statuses other than RequestSent and InvitedMe fall
        // through to the checks below.
        if (buddyStatus !== null) {
            when(buddyStatus) {
                BuddyStatus.RequestSent -> {
                    mStatusDescription = if (isOfficialDomain) {
                                app.getString(R.string.bdd_system_common_status_NetworkBuddyInviteSent,
                                    setting.get8x0Or8x1DomainNameByAppType(),
                                    userDisplayName)
                            } else {
                                app.getString(R.string.bdd_system_common_status_buddyInviteSent,
                                    buddyLinkInfoData?.domainName ?: domainDisplayName,
                                    userDisplayName)
                            }
                    setupButtons(negativeButton = ButtonAction.CancelAddBuddyRequest)
                    return
                }

                BuddyStatus.InvitedMe -> {
                    mStatusDescription = if (isOfficialDomain) {
                                app.getString(R.string.bdd_system_common_status_NetworkBuddyInviteReceived,
                                    setting.get8x0Or8x1DomainNameByAppType(),
                                    userDisplayName)
                            } else {
                                app.getString(R.string.bdd_system_common_status_buddyInviteReceived,
                                    buddyLinkInfoData?.domainName ?: domainDisplayName,
                                    userDisplayName)
                            }
                    // These are positional: reject goes to the negative slot, block to the neutral
                    // and accept to the positive.
                    setupButtons(
                        ButtonAction.RejectAddBuddyRequest,
                        ButtonAction.BlockAddBuddyRequestSender,
                        ButtonAction.AcceptAddBuddyRequest
                    )
                    return
                }

                else -> {
                    // All non-business logic status will be neglected
                }
            }
        }

        // Based on a given buddyLink, ignoring whether its member data is loaded or not
        if (buddyLinkInfoData !== null) {
            // This trusts the cached buddy status rather than member data. An existing buddy gets
            // Start Chat only when viewed from another domain; anyone else gets the
            // invite-received wording with Add Buddy.
            if (isBuddy) {
                mStatusDescription = null
                if (isCurrentDomain) {
                    setupButtons()
                }
                else {
                    setupButtons(mainButton = ButtonAction.StartChat)
                }
            }
            else {
                mStatusDescription = if (isOfficialDomain) {
                            app.getString(R.string.bdd_system_common_status_NetworkBuddyInviteReceived, setting.get8x0Or8x1DomainNameByAppType(), userDisplayName)
                        } else {
                            app.getString(R.string.bdd_system_common_status_buddyInviteReceived, buddyLinkInfoData.domainName ?: domainDisplayName, userDisplayName)
                        }
                setupButtons(mainButton = ButtonAction.AddBuddy)
            }
            return
        }

        // Any remaining cases after checking buddyLinkInfoData is no longer based on its data and should check only
        // buddy or regular member data

        val addBuddyBtnNeeded = if (group?.isBuddyGroup() == true || isMySelf) false else {
            if (member?.deleted == false && !isBuddy) true else false
        }

        // Example: a non-deleted member of a regular group who is not the viewer and not a buddy
        // gets Add Buddy. The same user as a buddy gets no button in the current domain and Start
        // Chat from elsewhere. Buddy groups and the viewer's own profile get none.
        if (addBuddyBtnNeeded) {
            setupButtons(mainButton = ButtonAction.AddBuddy)
        }
        else if (isBuddy && group?.isBuddyGroup() != true && !isMySelf) {
            if (isCurrentDomain) {
                setupButtons()
            }
            else {
                setupButtons(mainButton = ButtonAction.StartChat)
            }
        }
        else {
            setupButtons()
        }

        // Plain member and buddy views never show a status line.
        mStatusDescription = null
    }

    /**
     * Any slot not passed is cleared, so setupButtons() hides every button.
     */
    private fun setupButtons(negativeButton: ButtonAction? = null,
                             neutralButton: ButtonAction? = null,
                             positiveButton: ButtonAction? = null,
                             mainButton: ButtonAction? = null) {
        negativeButtonAction = negativeButton
        neutralButtonAction = neutralButton
        positiveButtonAction = positiveButton
        mainButtonAction = mainButton
    }

    private val isMySelf : Boolean
    private val myUid : String

    /**
     * This block must come after every property initializer above. isMySelf is read by
     * updateTitleAndStates, and an earlier call would have its title and buttons reset to null by
     * the later initializers of mTitle and the action fields.
     */
    init {
        myUid = BuddyAccountManager_.getInstance_(app).uid
        isMySelf = (uid == myUid)
        updateTitleAndStates()
    }

    /**
     * The dump lists the constructor flags and most derived values, calling each getter, so it
     * reflects the state at the moment of the call.
     */
    override fun toString(): String {
        return StringBuilder().apply {

            append(super.toString())
            append("{")
            append("\nuid: ").append(uid)
            append(",\ntid: ").append(tid)
            append(",\ndid: ").append(did)
            append(",\ndisplayGroupManagementTools: ").append(displayGroupManagementTools)
            append(",\nforceHidingAllBuddyTools: ").append(forceHidingAllBuddyTools)
            append(",\nforceHidingSelfFunctions: ").append(forceHidingSelfFunctions)
            append(",\nforceHidingTitle: ").append(forceHidingTitle)
            append(",\nhasGroupInviteInfoData: ").append(groupInviteInfoData !== null)
            append(",\nhasBuddyLinkInfoData: ").append(buddyLinkInfoData !== null)
            append(",\ninviteLink: ").append(inviteLink)
            append(",\nuserDisplayName: ").append(userDisplayName)
            append(",\nenableUserTeamName: ").append(enableUserTeamName)
            append(",\nuserTeamName: ").append(userTeamName)
            append(",\ngroupDisplayName:").append(groupDisplayName)
            append(",\nuserPhotoModel: ").append(userPhotoModel)
            append(",\nuserPhotoLargeModel: ").append(userPhotoLargeModel)
            append(",\nenableUserRoleIcon: ").append(enableUserRoleIcon)
            // A non-zero drawable id is printed as its resource entry name, and 0 as "0".
            append(",\nroleIconRes: ").append(this@BDD855MemberViewModel.roleIconRes.let{ if(it == 0) it.toString() else app.resources.getResourceEntryName(it) })
            append(",\nenableUserStatus: ").append(enableUserStatus)
            append(",\nuserStatus: ").append(userStatus)
            append(",\nstarred: ").append(starred)
            append(",\nenableBuddyManagementTools: ").append(enableBuddyManagementTools)
            append(",\nenableBuddyMoment: ").append(enableBuddyMoment)
            append(",\nenableGroupManagementTools: ").append(enableGroupManagementTools)
            append(",\nenableGroupRemoveMember: ").append(enableGroupRemoveMember)
            append(",\nenableDomainRemoveMember: ").append(enableDomainRemoveMember)
            append(",\ngroupCategoryText: ").append(groupCategoryText)
            append(",\nenableProfileSection: ").append(enableProfileSection)
            append(",\nenableEmployeeFileSection: ").append(enableEmployeeFileSection)
            append(",\nenableBuddyAliasAndDescriptionSection: ").append(enableBuddyAliasAndDescriptionSection)
            append(",\nenableBuddyGroupFunctions: ").append(enableBuddyGroupFunctions)
            append(",\nenableMyShelfFunction: ").append(enableMyShelfFunction)
            append(",\nenableMyMomentFunction: ").append(enableMyMomentFunction)
            append(",\ntitle: ").append(title)
            append(",\nstatusDescription: ").append(statusDescription)
            append(",\nnegativeButton: ").append(negativeButtonAction)
            append(",\nneutralButton: ").append(neutralButtonAction)
            append(",\npositiveButton: ").append(positiveButtonAction)
            append(",\nmainButton: ").append(mainButtonAction)

        }.toString()
    }

    /**
     * The logger is used by reloadAll.
     */
    private companion object {
        private val serialVersionUID = 1L
        private val logger = LoggerFactory.getLogger(BDD855MemberViewModel::class.java)
    }
}
