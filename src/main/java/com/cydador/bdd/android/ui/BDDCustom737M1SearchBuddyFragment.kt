/*
 * Lets the user look up another user by user ID, phone number, email or nickname, lists the
 * matches and sends buddy requests from the list. After the views are bound, the header view
 * reports each search to searchByKeyword, which picks one REST lookup by mode; its callback
 * filters the result and updates the adapter. A row button either opens the buddy's wall or runs
 * AddBuddyTask, which sends the request, syncs the cache and marks the row. A failed search whose
 * exception matches the not-in-domain predicate loads invite link info and may offer to invite the
 * user.
 */
package com.cydador.bdd.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData
import com.belvalia.bdd.api.android.data.BuddyReqEbo
import com.belvalia.bdd.api.android.data.InviteLinkInfoData
import com.belvalia.bdd.api.android.data.MemberReqStateFsm
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddBuddyArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByEmailArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByNameArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByPhoneArgData
import com.belvalia.bdd.api.android.data.UserIdentityData
import com.belvalia.bdd.api.android.resource.BDD750MRsc
import com.cydador.acc.android.ui.AccActivity
import com.cydador.acc.android.ui.AccAsyncTask
import com.cydador.acc.android.util.async.AbstractGetInviteLinkInfoDataTask
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.DispBuddyDataCreator
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.rsc.BDD750MRscProxy
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.BDDCustom737M1SearchBuddyHeaderView.SearchKeyword
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.UserType
import com.cydador.common.android.widget.PageGuideUtil
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyServiceUtil

import androidx.fragment.app.Fragment

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById

/**
 * AndroidAnnotations generates a subclass of this fragment that injects the beans, views and
 * arguments below and inflates the named layout; the class stays open so that subclass can extend
 * it.
 */
@EFragment(resName = "bdd_737m_search_buddy")
open class BDDCustom737M1SearchBuddyFragment : AmaFragment<AccActivity>() {

    @Bean
    protected lateinit var displayNameRetriever: DisplayNameRetriever
    @Bean
    protected lateinit var bdd750MRscProxy: BDD750MRscProxy
    @Bean
    protected lateinit var displayUtil: DisplayUtil
    @Bean
    protected lateinit var setting: SkyMobileSetting
    @Bean
    protected lateinit var errorMessageUtil: ErrorMessageUtil
    @Bean
    protected lateinit var groupDao: GroupDao
    @Bean
    protected lateinit var cacheRevampUtil: CacheRevampUtil
    @Bean
    protected lateinit var buddyDao: BuddyDao

    @ViewById(resName = "listView")
    protected lateinit var listView: ListView

    /**
     * Domain ID passed in as a fragment argument; every search request and the page guide text use
     * it, while AddBuddyTask and the invite flow read the current domain instead.
     */
    @FragmentArg
    protected lateinit var did: String

    /**
     * Built on first use, which happens in initListView after the views are bound; activity must
     * be attached by then, since the cast fails on a null activity.
     */
    private val mAdapter: BDDCustom737M1SearchBuddyAdapter by lazy {
        BDDCustom737M1SearchBuddyAdapter(activity as Context)
    }

    private val headerView: BDDCustom737M1SearchBuddyHeaderView by lazy {
        BDDCustom737M1SearchBuddyHeaderView(activity as Context)
    }

    /**
     * Kept so showDialogWithTwoButton can skip opening a second dialog while this one is still
     * showing.
     */
    internal var dialogHelper: DialogHelper<TextView>? = null

    /**
     * Last keyword the header reported, stored before its search starts; nothing shown here reads
     * it.
     */
    internal var searchKeyword: SearchKeyword? = null

    private val headerViewListener = object : BDDCustom737M1SearchBuddyHeaderView.Listener {
        override fun onSearchByKeyword(searchKeyword: SearchKeyword, searchMode: BDDCustom737M1SearchBuddyHeaderView.SearchMode) {
            this@BDDCustom737M1SearchBuddyFragment.searchKeyword = searchKeyword
            searchByKeyword(searchKeyword, searchMode)
        }

        // Switching the search mode clears the results back to the empty state, so matches from
        // one mode are not shown under another.
        override fun onRadioClicked() {
            mAdapter.updateEmpty()
        }
    }

    @AfterViews
    fun afterViews() {
        // The header listener and field setup come first, so the header is ready when initListView
        // adds it to the list.
        initHeaderView()
        initListView()
        pageGuide(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the guide by the same key pageGuide(true) used to show it.
        pageGuide(false)
    }

    private fun initHeaderView() {
        headerView.showNameField(false)
        headerView.searchViewListener = headerViewListener
    }

    private fun initListView() {
        mAdapter.listener = object : BDDCustom737M1SearchBuddyAdapter.Listener {
            override fun onButtonClicked(view: View, userIdentityData: UserIdentityData?, isBuddy: Boolean) {
                // Rows already marked as buddies open the buddy wall; other rows send a request,
                // and the clicked view is passed on so the task can update that row later.
                if (isBuddy) {
                    Starter713.startBuddyWallAndExtendDoButton(activity, DispBuddyDataCreator.create(userIdentityData?.buddyEbo))
                } else {
                    AddBuddyTask(activity as Context, view, userIdentityData).execute()
                }
            }
        }
        // The header is added before the adapter is set, which older ListView versions require.
        listView.addHeaderView(headerView)
        // White divider inset by 16dp on each side, drawn 1dp high; both sizes are converted from
        // dp to pixels for the screen density.
        listView.divider = UiUtils.getListViewDivider(displayUtil.getPxFromDp(16f).toInt(), Color.parseColor("#FFFFFF"))
        listView.dividerHeight = displayUtil.getPxFromDp(1f).toInt()
        listView.adapter = mAdapter
    }

    private fun pageGuide(show: Boolean) {
        activity?.let {
            if (show) {
                // The official domain gets a message with only the brand name; any other domain
                // also names the domain resolved from did.
                PageGuideUtil.with(it, "KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST",
                        if (setting.isOfficialDomain(did)) getString(R.string.bdd_737m_6_info_userId0, setting.brandName) else
                            getString(R.string.bdd_737m_6_info_userId, displayNameRetriever.obtainDomainName(did), setting.brandName), R.id.pageGuideSearchId)
                        .showWhenCondition()
            } else {
                PageGuideUtil.dismiss("KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST")
            }
        }
    }

    private fun showDialogWithTwoButton(message: String?, rightText: String, rightOnClickListener: View.OnClickListener,
                                        leftText: String, leftOnClickListener: View.OnClickListener) {
        // Opens a new dialog only when the current one is not reported as showing, so repeated
        // failures do not stack dialogs.
        if (!dialogHelper?.isShowing.parcel()) {
            dialogHelper = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, message)
            dialogHelper?.apply {
                setButtonText(leftText, rightText)
                setButtonListeners(leftOnClickListener, rightOnClickListener)
            }
            dialogHelper?.show()
        }
    }

    private fun searchByKeyword(searchKeyword: SearchKeyword, searchMode: BDDCustom737M1SearchBuddyHeaderView.SearchMode) {
        // All modes share these Ids: the fragment's did with automatic REST exception handling
        // turned off, so failures go to onFailed of the shared callback class.
        val ids = Ids().did(did).autoHandleRestException(false)
        when (searchMode) {
            BDDCustom737M1SearchBuddyHeaderView.SearchMode.DO_ID -> {
                val data = UserExtFindUser4AddBuddyArgData().apply {
                    userId = searchKeyword.keyword
                }
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUser4AddBuddyAsync(data, ids, object : BDDCustom737M1SearchApiCallback<UserIdentityData>(this@BDDCustom737M1SearchBuddyFragment) {
                    override fun onSuccess(result: RestResult<UserIdentityData>) {
                        val searchIdentityData = result.entity
                        // A hit needs a uid or a userOid and, only in this mode, must allow search
                        // by user ID. For example, an entity with a userOid but userIdSearchable
                        // false shows the empty state.
                        if (searchIdentityData != null
                                && (searchIdentityData.uid != null || searchIdentityData.userOid != null)
                                && searchIdentityData.userIdSearchable.parcel()) {
                            mAdapter.updateUserInfo(searchIdentityData)
                        } else {
                            mAdapter.updateEmpty()
                        }
                    }
                })
            }
            BDDCustom737M1SearchBuddyHeaderView.SearchMode.PHONE_NUMBER -> {
                val data = UserExtFindUserByPhoneArgData().apply {
                    phoneNumber = Phone(searchKeyword.keyword)
                }
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByPhoneAsync(data, ids, object : BDDCustom737M1SearchApiCallback<UserIdentityData>(this@BDDCustom737M1SearchBuddyFragment) {
                    override fun onSuccess(result: RestResult<UserIdentityData>) {
                        val searchIdentityData = result.entity
                        // Phone and email lookups accept any entity with a uid or userOid, without
                        // the searchable check used for user IDs.
                        if (searchIdentityData != null
                                && (searchIdentityData.uid != null || searchIdentityData.userOid != null)) {
                            mAdapter.updateUserInfo(result.entity)
                        } else {
                            mAdapter.updateEmpty()
                        }
                    }
                })
            }
            BDDCustom737M1SearchBuddyHeaderView.SearchMode.EMAIL -> {
                val data = UserExtFindUserByEmailArgData().apply {
                    email = Email(searchKeyword.keyword)
                }
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByEmailAsync(data, ids, object : BDDCustom737M1SearchApiCallback<UserIdentityData>(this@BDDCustom737M1SearchBuddyFragment) {
                    override fun onSuccess(result: RestResult<UserIdentityData>) {
                        val searchIdentityData = result.entity
                        if (searchIdentityData != null
                                && (searchIdentityData.uid != null || searchIdentityData.userOid != null)) {
                            mAdapter.updateUserInfo(result.entity)
                        } else {
                            mAdapter.updateEmpty()
                        }
                    }
                })
            }
            BDDCustom737M1SearchBuddyHeaderView.SearchMode.NAME -> {
                val data = UserExtFindUserByNameArgData().apply {
                    nickname = searchKeyword.keyword
                }
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByNameAsync(data, ids, object : BDDCustom737M1SearchApiCallback<SkyListWrapper<UserIdentityData>>(this@BDDCustom737M1SearchBuddyFragment) {
                    override fun onSuccess(result: RestResult<SkyListWrapper<UserIdentityData>>) {
                        val searchIdentityDataList = result.entity.list
                        // Returns early for an empty result list; otherwise null entries and
                        // entries with neither uid nor userOid are dropped. For example, three
                        // results with one lacking both IDs show two rows, and if all are dropped
                        // the empty state is shown.
                        if (searchIdentityDataList.size == 0) {
                            mAdapter.updateEmpty()
                            return
                        }
                        val finalList = arrayListOf<UserIdentityData>()
                        searchIdentityDataList.forEach { searchIdentityData ->
                            if (searchIdentityData != null
                                    && (searchIdentityData.uid != null || searchIdentityData.userOid != null)) {
                                finalList.add(searchIdentityData)
                            }
                        }
                        if (finalList.size == 0) {
                            mAdapter.updateEmpty()
                            return
                        }
                        mAdapter.updateNameList(finalList)
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * [BDDCustom737M1SearchBuddyAdapter] , click event
     */
    @SuppressLint("StaticFieldLeak")
    inner class AddBuddyTask(context: Context, private val view: View, private val userIdentityData: UserIdentityData?) : AccAsyncTask<String, Void, BuddyReqEbo>(context) {

        /**
         * Requests the buddy by uid only, in the current domain. On success it syncs the social
         * list first, then broadcasts the update with a fresh broadcast ID, the uid and the
         * returned request's did. Any exception, including a null entity at the !! check, cancels
         * the task and returns null.
         */
        override fun doInBackground(vararg params: String): BuddyReqEbo? {
            var entity: BuddyReqEbo?
            try {
                val argData = BuddyReqAddArgData()
                argData.buddyUid = userIdentityData?.uid
                val ids = Ids().did(currentDid)
                entity = bdd750MRscProxy.add(argData, ids).entity

                cacheRevampUtil.syncSocialList()
                CacheUpdatedActionHelper.broadcastBuddyUpdated(activity, CacheUpdatedActionHelper.nextBroadcastId(activity), argData.buddyUid, entity!!.did)
            } catch (e: Exception) {
                cancelOnException(e)
                entity = null
            }

            return entity
        }

        /**
         * Only two states change the row: Success marks it DONE and Processing marks it
         * REQUEST_SENT; any other state leaves the row as it was.
         */
        override fun onPostExecute(ebo: BuddyReqEbo) {
            super.onPostExecute(ebo)
            val reqSta = ebo.reqState
            if (reqSta == MemberReqStateFsm.Success) {
                mAdapter.updateSingleViewSuccess(view, BDDCustom737M1SearchBuddyState.DONE)
            } else if (reqSta == MemberReqStateFsm.Processing) {
                mAdapter.updateSingleViewProcessing(view, BDDCustom737M1SearchBuddyState.REQUEST_SENT)
            }
        }
    }

    /**
     * Base callback for all four searches; each mode overrides the empty onSuccess, while failures
     * share the handling in onFailed.
     */
    private open inner class BDDCustom737M1SearchApiCallback<T>(fragment: Fragment) : LongTermApiCallback<T>(fragment) {
        private val isIdNotInDomain: (Exception) -> Boolean = BDDCustom737M1SearchBuddyFragmentIdNotInDomainPredicate

        override fun onSuccess(result: RestResult<T>) {
        }

        override fun onFailed(result: RestResult<T>?) {
            super.onFailed(result)
            result?.restException?.let {
                // A not-in-domain error loads invite link info in a task the fragment manages; any
                // other REST exception goes to the shared service handler. A failure with no
                // result or no exception gets only the base handling.
                if (isIdNotInDomain(it)) {
                    GetInviteLinkInfoDataTask(activity as Context).let { task ->
                        manageAsyncTask(task)
                        task.execute()
                    }
                } else {
                    SkyServiceUtil.handleException(context, it)
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private inner class GetInviteLinkInfoDataTask(context: Context) : AbstractGetInviteLinkInfoDataTask(context) {

        /**
         * Does nothing when no info is returned. Invitation depends on the user's group data in
         * the current domain; when that data is missing, canInvite is false and only the
         * owner/admin message is shown.
         */
        override fun success(infoData: InviteLinkInfoData?) {
            infoData?.let {
                val did = setting.currentDomainId
                val dispGroupData = groupDao.queryMyDispGroupData(did)
                val canInvite = dispGroupData?.run { UserType.identifyCanInvite(whoCanInvite, groupUserType) } ?: false
                if (canInvite) {
                    // Invite is the right button and cancel is the left one; the invite listener
                    // gets this task, the current domain ID and the loaded invite info.
                    showDialogWithTwoButton(getString(R.string.bdd_737m_0_ppContent_notInDomainInvite, setting.domainName, setting.lowerDomainNamingByAppType),
                            getString(R.string.bdd_system_common_btn_invite), BDDCustom737M1SearchBuddyFragmentInviteClickListener(this, did, it), getString(R.string.bdd_system_common_btn_cancel), BDDCustom737M1SearchBuddyFragmentInviteCancelListener(this))
                } else {
                    MessageUtil_.getInstance_(activity).showADialogNoTrack(activity,
                            getString(R.string.bdd_system_common_info_ownerAdmin, setting.lowerDomainNamingByAppType))
                }
            }
        }
    }

}
