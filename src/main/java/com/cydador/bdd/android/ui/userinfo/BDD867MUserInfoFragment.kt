/*
 * Shows another user's profile in a full-screen dialog: a header with name, photo, status and a
 * buddy-state button, above a list of detail rows. When the view is created it either draws a data
 * model passed in the arguments or requests the user info asynchronously by uid and did, giving
 * the callback this fragment. updateUI maps one model onto the header and rebuilds the whole row
 * list. Header clicks go to an inner listener that opens chat, or shows the loading dialog and
 * runs send or cancel buddy-request blocks in the background. Row clicks open the common-domain
 * list or the buddy's moments.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.Space

import androidx.fragment.app.DialogFragment

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.UserExtGetUserInfoArgData
import com.belvalia.bdd.api.android.resource.BDD867MRsc
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.BuddyReqDao_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.rsc.BDD750MRscProxy_
import com.cydador.bdd.android.starter.MomentStarter
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.BDDCustom737MAddBuddiesState
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.DisplayUtil_
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.widget.LoadingIndicatorDialog

class BDD867MUserInfoFragment : DialogFragment() {
    companion object {
        /**
         * Argument keys: the uid string and an optional serialized data model that skips the
         * network request.
         */
        const val UID_ARG = "uid"
        const val DATA_MODEL_ARG = "data_model"

        /**
         * Id given to the moments entrance row; onViewClicked matches on it to know which entrance
         * was tapped.
         */
        const val ENTRANCE_ID_MOMENT = 1
    }

    /**
     * Each lazy helper below reads context on first access, so none may be touched before the
     * fragment is attached.
     */
    private val bam : BuddyAccountManager_ by lazy {
        BuddyAccountManager_.getInstance_(context)
    }
    private val skyMobileSetting : SkyMobileSetting_ by lazy {
        SkyMobileSetting_.getInstance_(context)
    }
    private val displayUtil : DisplayUtil_ by lazy {
        DisplayUtil_.getInstance_(context)
    }
    internal val bdd750MRscProxy : BDD750MRscProxy_ by lazy {
        BDD750MRscProxy_.getInstance_(context)
    }
    private val domainDao : DomainDao by lazy(BDD867MUserInfoFragmentDomainDaoProvider)
    private val buddyDao : BuddyDao_ by lazy {
        BuddyDao_.getInstance_(context)
    }
    private val buddyReqDao : BuddyReqDao_ by lazy {
        BuddyReqDao_.getInstance_(context)
    }
    internal val loadingDialog : LoadingIndicatorDialog by lazy {
        LoadingIndicatorDialog(activity)
    }
    /**
     * Chosen by AppType.isWorkType. The same value is used for the request Ids, the DAO lookups
     * and the broadcast extras.
     */
    internal val did : String by lazy {
        if (AppType.isWorkType(context)) "11111111" else "00000000"
    }
    /**
     * Null when there are no arguments or the key is missing; it is passed on unchanged, not
     * checked.
     */
    internal val uid : String? by lazy {
        arguments?.getString(UID_ARG)
    }
    private val dataModel : BDD867MUserInfoDataModel? by lazy {
        // Null when the argument is absent; any non-null value must be a BDD867MUserInfoDataModel,
        // or the cast throws.
        if (arguments?.getSerializable(DATA_MODEL_ARG) != null) arguments?.getSerializable(DATA_MODEL_ARG) as BDD867MUserInfoDataModel else null
    }
    /**
     * The header's listener is built with the header itself, so the listener can hand it to the
     * background request blocks.
     */
    private val mHeaderView : UserInfoHeaderView by lazy {
        val view = UserInfoHeaderView(activity as Context)
        view.listener = UserInfoHeaderViewListenerImpl(view)
        view
    }
    private val mAdapter : UserInfoAdapter by lazy {
        val adapter = UserInfoAdapter(activity as Context)
        adapter.listener = UserInfoAdapterListenerImpl()
        adapter
    }

    /********************************/
    /** Lifecycle.                 **/
    /********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBaseTheme_AppTheme_Dialog_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bdd_867m_user_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The brand background comes from the cached domain for did; a domain that is not found
        // gives a null URL.
        mHeaderView.updateBrandBackground(domainDao.queryDomainByDid(did)?.largePhotoUrl)
        view.findViewById<ListView>(R.id.list_view).let {
            // Divider inset of 16dp in white, drawn 1dp high.
            it.divider = UiUtils.getListViewDivider(displayUtil.getPxFromDp(16f).toInt(), android.R.color.white);
            it.dividerHeight = displayUtil.getPxFromDp(1f).toInt()
            // The header is added before the adapter is set, which ListView required before API
            // 19.
            it.addHeaderView(mHeaderView)
            it.adapter = mAdapter
        }
        // A model supplied in the arguments is shown at once and no request is made.
        if (dataModel != null) {
            updateUI(dataModel)
        } else {
            loadInfo()
        }
    }

    /********************************/
    /** Privates.                  **/
    /********************************/
    private fun loadInfo() {
        // Only did goes in Ids; the request body carries only uid.
        val ids = Ids().did(did)
        val data = UserExtGetUserInfoArgData()
        data.uid = uid

        // Asynchronous; the callback is constructed with this fragment.
        RestRscHolder.getObjectMap(BDD867MRsc::class.java).getUserInfoAsync(data, ids, BDD867MUserInfoFragmentLoadUserInfoCallback(this))
    }

    /**
     * data may be null; every field then falls back to null and the state becomes NOT_YET.
     */
    internal fun updateUI(data: BDD867MUserInfoDataModel?) {
        mHeaderView.updateName(data?.userNickname)
        mHeaderView.updatePhoto(uid, data?.userNickname, data?.userPhotoUrl)
        mHeaderView.updateStatus(data?.statusText)
        // Example: RequestSent gives REQUEST_SENT and MyBuddy gives DONE; a null status or any
        // other value gives NOT_YET.
        when(data?.buddyStatus) {
            BuddyStatusEnum.RequestSent -> mHeaderView.setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
            BuddyStatusEnum.MyBuddy -> mHeaderView.setState(BDDCustom737MAddBuddiesState.DONE)
            BuddyStatusEnum.Blocked -> mHeaderView.setState(BDDCustom737MAddBuddiesState.BLOCKED)
            else -> mHeaderView.setState(BDDCustom737MAddBuddiesState.NOT_YET)
        }

        // Replaces the full list on each call, in this fixed order: ID, gender, location, common
        // domains, moments, about me, profession, bottom spacer.
        mAdapter.update(mutableListOf<UserInfoData>().apply {
            // A null or empty userId shows the "not set" hint instead.
            add(UserInfoData.BasicText(getString(R.string.bdd_867m_common_listItem_doId),
                if (data?.userId?.isNotEmpty() == true)
                    data?.userId.parcel()
                else
                    getString(R.string.bdd_system_common_hint_notSet)
            ))
            add(UserInfoData.BasicText(getString(R.string.bdd_867m_common_listItem_gender),
                data?.gender?.toString(activity).parcel()
            ))
            add(UserInfoData.BasicText(getString(R.string.bdd_867m_common_listItem_location),
                data?.region?.toString(activity).parcel()
            ))
            // Hidden on your own profile, when the account uid equals uid. A null domain list
            // still adds the row, with an empty list.
            if (bam.uid != uid) {
                add(UserInfoData.CollaborationDomain(getString(R.string.bdd_867m_common_listItem_CommonDomain,
                            skyMobileSetting.getDomainPluralNamingByAppType()),
                        data?.commonDomain ?: ArrayList()))
            }
            // The moments entrance appears only for an existing buddy.
            if (data?.buddyStatus == BuddyStatusEnum.MyBuddy) {
                add(UserInfoData.Entrance(ENTRANCE_ID_MOMENT,
                        R.string.bdd_867m_common_listItem_moments.asString(),
                        ""))
            }
            if (data?.aboutMe?.isNotEmpty() == true) {
                add(UserInfoData.VerticalContent(
                    getString(R.string.bdd_867m_common_listItem_aboutMe, data?.userNickname),
                    data?.aboutMe.parcel()))
            }
            // Profession is skipped in buddy-type apps, and also when it is empty.
            if (!AppType.isBuddyType(activity) && data?.professional?.isNotEmpty() == true) {
                add(UserInfoData.VerticalContent(
                        getString(R.string.bdd_701m_1_listItem_Profession),
                        data?.professional.parcel()
                ))
            }
            // Bottom spacer 63dp tall; the value named widthPx is used as the height.
            add(UserInfoData.CustomView(Space(context).also {
                val widthPx = UiUtils.getPxFromDp(it.context, 63).toInt()
                it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthPx)
            }))
        })
    }

    /********************************/
    /** Relates to members.        **/
    /********************************/
    internal inner class UserInfoHeaderViewListenerImpl(internal val headerView:UserInfoHeaderView) : UserInfoHeaderView.Listener {

        override fun onClickCloseButton() {
            // Allowing state loss means dismissing after the state has been saved does not throw.
            dismissAllowingStateLoss()
        }

        override fun onClickStartChatButton() {
            // switch to the account that has buddy relationship and pass did to open chat
            val buddy = buddyDao.queryByUid(uid, did) ?: return
            Starter713.startSwitchDomainAndChat(activity, buddy.tid, did, true)
        }

        override fun onClickAddBuddyRequestButton() {
            // The loading dialog is shown before the background block starts.
            loadingDialog.show()
            bgSilent(BDD867MUserInfoFragmentSendBuddyRequestBlock(this@BDD867MUserInfoFragment, this))
        }

        override fun onClickCancelBuddyRequestButton() {
            loadingDialog.show()
            // The request code is looked up on the calling thread, before the background block
            // runs.
            val reqCode = buddyReqDao.queryByUid(uid, did).reqCode
            bgSilent(BDD867MUserInfoFragmentCancelBuddyRequestBlock(this@BDD867MUserInfoFragment, reqCode, this))
        }

        /**
         * Broadcast to refresh local buddy cache.
         */
        internal fun broadcastBuddyUpdated() {
            // Carries uid and did so receivers can refresh that buddy's cache entry.
            CacheUpdatedActionHelper.broadcast(activity, "ACTION_updateBuddy",
                    Bundle().apply {
                        putString("EXTRA_uid", uid)
                        putString("EXTRA_did", did)
                    })
        }

        /**
         * Sends the result to the target fragment.
         */
        internal fun sendResult(resultCode: Int) {
            // Does nothing when no target fragment is set. The Intent is empty, so only the
            // request and result codes carry information.
            val target = targetFragment
            if (target != null) {
                target.onActivityResult(targetRequestCode, resultCode, Intent())
            }
        }
    }

    private inner class UserInfoAdapterListenerImpl : UserInfoAdapter.Listener {
        override fun onViewClicked(position: Int, data: UserInfoData) {
            // A common-domain row with an empty list falls through and does nothing.
            if (data is UserInfoData.CollaborationDomain) {
                if (data.commonDomainDataList.isNotEmpty()) {
                    Starter.startBDD867UserInfoCollaborativeDomainFragment(activity, uid, data.commonDomainDataList)
                    return
                }
            }

            if (data is UserInfoData.Entrance) {
                if (data.id == ENTRANCE_ID_MOMENT) {
                    // Moments open with the cached buddy's uid, account tid and did; without a
                    // cached buddy the tap is ignored.
                    val buddy = buddyDao.queryByUid(uid, did) ?: return
                    MomentStarter.viewBuddyMoment(context, buddy.buddyUserUid, buddy.accountTid, buddy.did, false)
                    return
                }
            }
        }

    }
}
