/*
 * Opens tenant or domain selection screens and decodes the Intent they send back into a
 * TenantSelectorResult. Each public entry point differs only in whether an Activity or a Fragment
 * hosts the launch, and in the share target types and flags it passes. Each one funnels into one
 * of two private builders, and both builders start the screen under
 * RequestCodeStore.SELECT_TENANT. The caller must hand the matching result Intent to parseResult,
 * which reads the EXTRA_ keys declared below.
 */
package com.cydador.acc.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cydador.acc.android.ui.BDD857MSelectDomainActivity_
import com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_

object SelectTenantHelper {
    /**
     * Resolved on first access. setting depends on it, so touching setting also forces this.
     */
    val context: Context by lazy { CoreApplication_.getInstance() }
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    @JvmStatic
    fun startForSvc(activity: Activity) {
        doStart(activity = activity, shareTargetTypes = arrayOf(ShareTargetType.Post))
    }

    @JvmStatic
    fun startForSvc(fragment: Fragment) {
        doStart(fragment = fragment, shareTargetTypes = arrayOf(ShareTargetType.Post))
    }

    @JvmOverloads
    fun startForTenants(fragment: Fragment, title: String? = null) {
        doStart(fragment = fragment, shareTargetTypes = arrayOf(ShareTargetType.None), title = title)
    }

    @JvmStatic
    fun start(
        activity: Activity?,
        did: String = setting.getCurrentDomainId(),
        shareTargetTypes: Array<ShareTargetType>
    ) {
        doStart(activity = activity, did = did, shareTargetTypes = shareTargetTypes)
    }

    /**
     * If both hosts are given, activity wins. If both are null, the chain stays null and nothing
     * is started, with no error.
     */
    @JvmStatic
    private fun doStart(
        activity: Activity? = null,
        fragment: Fragment? = null,
        did: String = setting.getCurrentDomainId(),
        shareTargetTypes: Array<ShareTargetType>,
        title: String? = null
    ) {
        when {
            activity != null -> BDD857MSelectTenantFrameActivity_.intent(activity)
            fragment != null -> BDD857MSelectTenantFrameActivity_.intent(fragment)
            else -> null
        }?.did(did)
            ?.shareTargetTypes(shareTargetTypes)?.title(title)?.startForResult(RequestCodeStore.SELECT_TENANT)
    }

    fun startDomainTenantSelectorForChat(fragment: Fragment) {
        doStartDomainTenantSelector(
            fragment = fragment,
            shareTargetTypes = arrayOf(ShareTargetType.ChatRoom),
            showMyShelf = false,
            showMyMoment = false
        )
    }

    @JvmStatic
    fun startDomainTenantSelectorForSvc(activity: Activity, appCode: String) {
        // The app code is compared case-insensitively, so "NTS" or "nts" turns on showMyMoment. My
        // Shelf is always shown on this path.
        startDomainTenantSelector(activity, arrayOf(ShareTargetType.Post), true, appCode.equals("nts", true))
    }

    @JvmStatic
    fun startDomainTenantSelector(
        activity: Activity,
        shareTargetTypes: Array<ShareTargetType>,
        showMyShelf: Boolean,
        showMyMoment: Boolean
    ) {
        doStartDomainTenantSelector(
            activity = activity,
            shareTargetTypes = shareTargetTypes,
            showMyShelf = showMyShelf,
            showMyMoment = showMyMoment
        )
    }

    private fun doStartDomainTenantSelector(
        activity: Activity? = null,
        fragment: Fragment? = null,
        shareTargetTypes: Array<ShareTargetType>,
        showMyShelf: Boolean,
        showMyMoment: Boolean
    ) {
        // Same host precedence as doStart: activity first, and a silent no-op when both are null.
        when {
            activity != null -> BDD857MSelectDomainActivity_.intent(activity)
            fragment != null -> BDD857MSelectDomainActivity_.intent(fragment)
            else -> null
        }?.shareTargetTypes(shareTargetTypes)
            ?.showMyShelf(showMyShelf)
            ?.showMyMoment(showMyMoment)
            ?.startForResult(RequestCodeStore.SELECT_TENANT)
    }

    @JvmStatic
    fun parseResult(data: Intent): TenantSelectorResult {
        return TenantSelectorResult(
            did = data.getStringExtra(EXTRA_DID) ?: setting.getBuddyOrDomainIdByAppType(),
            groupTidList = data.getStringArrayExtra(EXTRA_GROUP_TID_LIST)?.toList(),
            buddyTidList = data.getStringArrayExtra(EXTRA_BUDDY_TID_LIST)?.toList(),
            shareTargetType = ShareTargetType.values().firstOrNull {
                // This maps the stored int back to the enum by ordinal. A missing extra yields
                // None's ordinal, 2. An unknown value such as 7 matches nothing and also falls to
                // None.
                it.value == data.getIntExtra(EXTRA_SHARE_TARGET, ShareTargetType.None.value)
            } ?: ShareTargetType.None,
            isFromMyMoment = data.getBooleanExtra(EXTRA_FROM_MY_MOMENT, false),
            isCanPost = data.getBooleanExtra(EXTRA_CAN_POST, true)
        )
    }

    const val EXTRA_DID = "extra_did"
    const val EXTRA_GROUP_TID_LIST = "group_tenant_list"
    const val EXTRA_BUDDY_TID_LIST = "buddy_tenant_list"
    const val EXTRA_SHARE_TARGET = "share_target"
    /** 是否是從MyMoment過來的 */
    const val EXTRA_FROM_MY_MOMENT = "from_my_moment"
    const val EXTRA_CAN_POST = "can_post"

    data class TenantSelectorResult(
        val did: String,
        val groupTidList: List<String>?,
        val buddyTidList: List<String>?,
        val shareTargetType: ShareTargetType,
        val isFromMyMoment: Boolean,
        val isCanPost: Boolean
    ) {
        /**
         * This is false for both a null and an empty list.
         */
        val containsGroup: Boolean get() = (groupTidList?.size ?: 0) >= 1
        val firstGroupTid: String? get() = groupTidList?.firstOrNull()
        val firstBuddyTid: String? get() = buddyTidList?.firstOrNull()
        /**
         * A group tenant is preferred. The buddy list is consulted only when no group tid exists.
         */
        val firstTid: String? get() = firstGroupTid ?: firstBuddyTid
    }

    /**
     * The value is the ordinal, so reordering the constants changes the integers parseResult
     * expects. Currently ChatRoom is 0, Post is 1 and None is 2.
     */
    enum class ShareTargetType { ChatRoom, Post, None; val value: Int get() = ordinal }
}
