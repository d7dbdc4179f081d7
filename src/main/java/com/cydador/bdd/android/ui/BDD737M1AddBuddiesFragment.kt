/*
 * Lets the user search for people to add as buddies in the domain held in did, with results listed
 * under a search header. The header's listener passes a keyword and search mode to
 * searchByKeyword. That method picks a REST lookup by mode and by whether the domain is official.
 * Official-domain lookups share one callback that opens a user info screen, and the others put
 * results into the adapter. Failures go through BaseApiCallback, which reports not found, starts
 * an invite-link task that may offer an invite dialog, or passes the exception on. Rows call back
 * into doAddBuddy, and did and setting must be set before afterViews runs.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddBuddyArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByEmailArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByNameArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserByPhoneArgData
import com.belvalia.bdd.api.android.data.UserExtFindUserInfoByArgData
import com.belvalia.bdd.api.android.data.UserIdentityData
import com.belvalia.bdd.api.android.data.UserInfoData
import com.belvalia.bdd.api.android.resource.BDD750MRsc
import com.cydador.acc.android.ui.AccActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.rsc.BDD750MRscProxy
import com.cydador.bdd.android.ui.userinfo.BDD867MUserInfoDataModel
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.UserType
import com.cydador.common.android.widget.PageGuideUtil
import com.ralvovo.ama.data.DataPageRestResult
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.PackageUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.startLongTermTask

open class BDD737M1AddBuddiesFragment : AmaFragment<AccActivity>() {
    /**
     * The list that hosts headerView as its header row and mAdapter's result rows, wired up in
     * initListView.
     */
    protected lateinit var listView: ListView

    protected lateinit var setting: SkyMobileSetting

    protected lateinit var displayUtil: DisplayUtil

    /**
     * A pending keyword that is handed back to the header after a successful sign-in and then
     * reset to null.
     */
    internal var searchKeyword: BDDSearchHeaderView.SearchKeyword? = null

    /**
     * Built on first use and passed into headerView's constructor, so the header and the search
     * proxy refer to the same fragment.
     */
    internal val proxy: BDD737MAddBuddiesSearchViewProxy by lazy {
        BDD737MAddBuddiesSearchViewProxy(this)
    }

    /**
     * Lazy and built with requireActivity, so the first access must happen while the fragment is
     * attached to an activity.
     */
    internal val mAdapter: BDD737M1AddBuddiesAdapter<UserIdentityData> by lazy {
        BDD737M1AddBuddiesAdapter<UserIdentityData>(requireActivity())
    }

    protected lateinit var errorMessageUtil: ErrorMessageUtil

    protected lateinit var buddyDao: BuddyDao

    protected lateinit var groupDao: GroupDao

    protected lateinit var bdd750MRscProxy: BDD750MRscProxy

    protected lateinit var bam: BuddyAccountManager

    /**
     * The domain id sent with every search and with addBuddy, handed to the adapter through
     * getCurrentDid, and used to choose the page guide text.
     */
    protected lateinit var did: String

    /**
     * Lazy and built with requireContext, so like mAdapter it must first be touched while
     * attached.
     */
    internal val headerView: BDDSearchHeaderView by lazy {
        BDDSearchHeaderView(requireContext(), proxy)
    }

    /**
     * A single shared instance serves the ID, phone and email lookups in official domains, because
     * all three return UserInfoData.
     */
    private val findUserInfoByApiCallBackImpl: FindUserInfoByApiCallBackImpl by lazy {
        FindUserInfoByApiCallBackImpl(this)
    }

    private val headerViewListener = object : BDDSearchHeaderView.Listener {
        // Each keyword event from the header starts a new search through searchByKeyword.
        override fun onSearchKeyword(keyword: BDDSearchHeaderView.SearchKeyword, searchMode: BDDSearchHeaderView.SearchMode) {
            searchByKeyword(keyword, searchMode)
        }

        override fun onRequireLogin() {
            // After sign-in succeeds, the header info is cleared, the pending keyword is restored
            // into the header, the field is reset, and the list is refreshed.
            FragmentCaller.createCallSignInLauncher(this@BDD737M1AddBuddiesFragment).callSignInWithIdentify(getString(R.string.bdd_737m_3_info_needLogin), object : FragmentCaller.SignInCallerCallback {
                override fun onSignInSuccess(data: SignInResultData) {
                    headerView.setInfo(null)
                    headerView.setSearchKeyword(searchKeyword)
                    searchKeyword = null
                    mAdapter.updateEmpty()
                }
            })
        }

        override fun onActivityResultAsync(fragment: Fragment, intent: Intent) {
            startActivityForResultAsync(fragment, intent)
        }
    }

    /**
     * initHeaderView must run before initListView, which adds headerView to the list. pageGuide
     * reads did and setting, so those must already be set.
     */
    fun afterViews() {
        initHeaderView()
        initListView()
        pageGuide(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the guide shown in afterViews, using the same key.
        pageGuide(false)
    }

    private fun initHeaderView() {
        // The name search field is shown only when the package is in development mode.
        headerView!!.showNameField(PackageUtils.isDevelopmentMode(headerView!!.context))
        headerView!!.searchViewListener = headerViewListener
    }

    private fun initListView() {
        // Lets rows add a buddy, open an info screen, read the current domain and keyword, or
        // clear the header's phone field without holding the fragment itself.
        mAdapter!!.listener = object : BDD737M1AddBuddiesAdapter.Listener {
            override fun doAddBuddy(uid: String, viewState: BDD737M1AddBuddiesViewState) {
                this@BDD737M1AddBuddiesFragment.doAddBuddy(uid, viewState)
            }

            override fun showInfo(intent: Intent) {
                this@BDD737M1AddBuddiesFragment.startActivity(intent)
            }

            override fun getCurrentDid(): String? {
                return this@BDD737M1AddBuddiesFragment.did
            }

            override fun getSearchKeyword(): BDDSearchHeaderView.SearchKeyword? {
                return this@BDD737M1AddBuddiesFragment.headerView!!.searchKeyword
            }

            override fun clearSearchPhoneNumber() {
                this@BDD737M1AddBuddiesFragment.headerView!!.clearSearchPhoneNumber()
            }
        }
        // The header is added before setAdapter, since older platform ListViews refuse headers
        // added after an adapter is set.
        listView.addHeaderView(headerView as View)
        // Divider with a 16dp figure converted to pixels and a white color, and a 1dp height set
        // on the next line.
        listView.setDivider(UiUtils.getListViewDivider(
                displayUtil.getPxFromDp(16f).toInt(), Color.parseColor("#FFFFFF")))
        listView.setDividerHeight(displayUtil.getPxFromDp(1f).toInt())
        listView.setAdapter(mAdapter)
    }

    private fun pageGuide(show: Boolean) {
        activity?.let { activity ->
            if (show) {
                // Official domains get a hint naming the brand, and other domains get a hint
                // naming the domain taken from did.
                var infoContent: String? = if (setting!!.isOfficialDomain(did)) {
                    getString(R.string.bdd_737m_6_info_userId0, setting.getBrandName())
                } else {
                    getString(R.string.bdd_737m_6_info_userId,
                            DisplayNameRetriever.obtainDomainName(did))
                }

                // The key string must match the one in the dismiss branch so the same guide is
                // removed in onDestroy.
                PageGuideUtil.with(activity, "KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST", infoContent, R.id.pageGuideSearchId).showWhenCondition()
            } else {
                PageGuideUtil.dismiss("KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST")
            }
        }
    }

    /**
     * Holds the current dialog so button listeners can dismiss it and so a second dialog is not
     * opened over one that is still showing.
     */
    private var dialogHelper: DialogHelper<TextView>? = null

    private fun showDialogWithTwoButton(message: String,
                                        rightText: String, rightOnClickListener: View.OnClickListener,
                                        leftText: String, leftOnClickListener: View.OnClickListener) {
        // Returns early when the current dialog is reported as showing, so repeated invite prompts
        // do not stack.
        if (dialogHelper?.isShowing().parcel()) {
            return
        }
        // Replaces the reference with a new two-button dialog. setButtonText and
        // setButtonListeners take the left (cancel) values first and the right (action) values
        // second.
        dialogHelper = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                message)
        dialogHelper?.setButtonText(leftText, rightText)
        dialogHelper?.setButtonListeners(leftOnClickListener, rightOnClickListener)
        dialogHelper?.show()
    }

    private inner class FindUserInfoByApiCallBackImpl(fragment: Fragment) : BaseApiCallback<UserInfoData>(fragment) {

        override fun onSuccess(result: RestResult<UserInfoData>) {
            var userInfo = result.entity

            // Three outcomes: a result with neither uid nor userOid means not found, a match on
            // the signed-in user shows a hint and stops, and any other match hides the info line.
            if (userInfo == null || (userInfo.uid == null && userInfo.userOid == null)) {
                headerView!!.setInfo(getString(R.string.bdd_system_common_msg_idNotFound))
            } else {
                if (bam!!.isSelf(userInfo.uid)) {
                    headerView!!.setInfo(getString(R.string.bdd_737m_8_hint_canAddYouSelf))
                    mAdapter!!.updateEmpty()
                    return
                } else {
                    headerView!!.showInfo(false)
                }
            }
            // Reached for both the not-found case and a real match, so the list is refreshed
            // either way.
            mAdapter!!.updateEmpty()

            // Repeats the identity test because the not-found branch above falls through to here.
            // Only a real match opens the BDD867M user info screen, built from the returned
            // profile fields.
            if (userInfo != null && (userInfo.uid != null || userInfo.userOid != null)) {
                val bdd867MUserInfoDataModel =
                        BDD867MUserInfoDataModel.Builder().userNickName(userInfo.userNickname)
                                .userPhotoUrl(userInfo.userPhotoUrl)
                                .statusText(userInfo.statusText)
                                .buddyStatus(userInfo.buddyStatus)
                                .userId(userInfo.userId)
                                .gender(userInfo.gender)
                                .setRegion(userInfo.region)
                                .setCommonDomain(userInfo.commonDomain.list)
                                .setAboutMe(userInfo.aboutMe)
                                .setProfessional(userInfo.professional)
                                .build()
                Starter.startBDD867MUserInfoFragment(this@BDD737M1AddBuddiesFragment, did, this@BDD737M1AddBuddiesFragment.activity?.supportFragmentManager, userInfo.uid, bdd867MUserInfoDataModel)
            }
        }
    }

    /**
     * The shared failure handling for every search in this fragment. Subclasses override onSuccess
     * only.
     */
    private abstract inner class BaseApiCallback<T>(fragment: Fragment) : LongTermApiCallback<T>(fragment) {
        // Whether the error says the searched user is not a member of this domain
        private val isIdNotInDomain: (Exception) -> Boolean = { e ->
            e is RestException && e.errorCode == "0003"
        }

        /**
         * If result is null, or it is not 204 and carries no restException, nothing is shown at
         * all.
         */
        override fun onFailed(result: RestResult<T>?) {
            // 204 means no user matched the search
            if (result != null && result.status == 204) {
                headerView!!.setInfo(getString(R.string.bdd_system_common_msg_idNotFound))
                mAdapter!!.updateEmpty()
            } else {
                result?.restException?.let { e ->
                    if (isIdNotInDomain(e)) {
                        // Error code "0003" means the user is outside the domain, so instead of an
                        // error the invite-link task runs and its listener decides what to show.
                        val task = GetInviteLinkInfoDataTask(this@BDD737M1AddBuddiesFragment.activity as Context)
                        this@BDD737M1AddBuddiesFragment.manageAsyncTask(task)
                        task.execute()
                    } else {
                        SkyServiceUtil.handleException(this@BDD737M1AddBuddiesFragment.context, e)
                    }
                }
            }
        }

        /**
         * Empty by default, because each lookup supplies its own success handling.
         */
        override fun onSuccess(result: RestResult<T>) {
        }
    }

    private inner class GetInviteLinkInfoDataTask(context: Context) : com.cydador.acc.android.util.async.GetInviteLinkInfoDataTask(context) {
        init {
            // Receives the invite link data (url, bddmae, from) from the parent task and decides
            // between an invite offer and an owner/admin notice.
            setListener { s, url, bddmae, didValidated, from ->
                val currentDid = setting.getCurrentDomainId()
                val dispOrgData = groupDao.queryMyDispGroupData(currentDid)
                // Only when the user's displayed group for the current domain allows inviting, per
                // UserType.identifyCanInvite on whoCanInvite and groupUserType, is the invite
                // dialog shown. A missing group or no permission shows the owner/admin message.
                if (dispOrgData != null && UserType.identifyCanInvite(dispOrgData.whoCanInvite, dispOrgData.groupUserType)) {

                    val message = getString(R.string.bdd_737m_0_ppContent_notInDomainInvite, DisplayNameRetriever.obtainDomainName(currentDid), setting.lowerDomainNamingByAppType)
                    val rightText = getString(R.string.bdd_system_common_btn_invite)
                    val rightOnClickListener = View.OnClickListener {
                        // Opens the domain invite screen with the link data from the task, then
                        // closes the dialog.
                        Starter.startBDD757M1DomainInvite(activity, null, url, bddmae, currentDid, from)
                        dialogHelper?.dismiss()
                    }
                    val leftText = getString(R.string.bdd_system_common_btn_cancel)

                    showDialogWithTwoButton(message, rightText, rightOnClickListener, leftText, View.OnClickListener { dialogHelper?.dismiss() })

                } else {
                    MessageUtil_.getInstance_(activity).showADialogNoTrack(activity, getString(R.string.bdd_system_common_info_ownerAdmin, setting.getLowerDomainNamingByAppType()))
                }
            }
        }
    }

    internal fun searchByKeyword(searchKeyword: BDDSearchHeaderView.SearchKeyword, searchMode: BDDSearchHeaderView.SearchMode) {
        // The same Ids, carrying did, goes with whichever lookup runs below.
        val ids = Ids().did(did).autoHandleRestException(false)
        val keyword = searchKeyword.keyword
        // In official domains, ID, phone and email all call findUserInfoBy with one field set.
        // Elsewhere each mode has its own lookup whose single result is added to the adapter. NAME
        // always uses the name lookup, and other modes do nothing.
        when (searchMode) {
            BDDSearchHeaderView.SearchMode.DO_ID -> {
                var isOfficialDomain = setting!!.isOfficialDomain(did)
                if (isOfficialDomain) {
                    val data = UserExtFindUserInfoByArgData()
                    data.userId = keyword
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserInfoByAsync(data, ids, findUserInfoByApiCallBackImpl)
                } else {
                    val data = UserExtFindUser4AddBuddyArgData()
                    data.userId = searchKeyword.keyword
                    // Non-official domain ID search: the returned UserIdentityData is appended to
                    // the adapter rather than opening a detail screen.
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUser4AddBuddyAsync(data, ids, object : BaseApiCallback<UserIdentityData>(this@BDD737M1AddBuddiesFragment) {
                        override fun onSuccess(result: RestResult<UserIdentityData>) {
                            mAdapter!!.addData(result.entity)
                            mAdapter!!.updateEmpty()
                        }
                    })
                }
            }
            BDDSearchHeaderView.SearchMode.PHONE_NUMBER -> {
                val isOfficialDomain = setting!!.isOfficialDomain(did)
                if (isOfficialDomain) {
                    val data = UserExtFindUserInfoByArgData()
                    // The raw keyword is wrapped in Phone with no local validation here.
                    data.phoneNumber = Phone(keyword)
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserInfoByAsync(data, ids, findUserInfoByApiCallBackImpl)
                } else {
                    val data = UserExtFindUserByPhoneArgData()
                    data.phoneNumber = Phone(searchKeyword.keyword)
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByPhoneAsync(data, ids, object : BaseApiCallback<UserIdentityData>(this@BDD737M1AddBuddiesFragment) {
                        override fun onSuccess(result: RestResult<UserIdentityData>) {
                            mAdapter!!.addData(result.entity)
                            mAdapter!!.updateEmpty()
                        }
                    })
                }
            }
            BDDSearchHeaderView.SearchMode.EMAIL -> {
                val isOfficialDomain = setting!!.isOfficialDomain(did)
                if (isOfficialDomain) {
                    val data = UserExtFindUserInfoByArgData()
                    // Email keyword is wrapped in Email and sent through the same official lookup
                    // as ID and phone.
                    data.email = Email(keyword)
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserInfoByAsync(data, ids, findUserInfoByApiCallBackImpl)
                } else {
                    val data = UserExtFindUserByEmailArgData()
                    data.email = Email(searchKeyword.keyword)
                    RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByEmailAsync(data, ids, object : BaseApiCallback<UserIdentityData>(this@BDD737M1AddBuddiesFragment) {
                        override fun onSuccess(result: RestResult<UserIdentityData>) {
                            mAdapter!!.addData(result.entity)
                            mAdapter!!.updateEmpty()
                        }
                    })
                }
            }
            BDDSearchHeaderView.SearchMode.NAME -> {
                val data = UserExtFindUserByNameArgData()
                data.nickname = keyword
                // Name search returns a paged result, and only the datas of this response page are
                // appended.
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).findUserByNameAsync(data, ids, object : BaseApiCallback<DataPageRestResult<UserIdentityData>>(this@BDD737M1AddBuddiesFragment) {
                    override fun onSuccess(result: RestResult<DataPageRestResult<UserIdentityData>>) {
                        mAdapter!!.addDataList(result.entity.datas)
                        mAdapter!!.updateEmpty()
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * Runs addBuddy as a long-term task. The returned status is written into the row's data, and
     * the row's add state is updated. If viewState has no mAddBuddiesData, the result is ignored.
     */
    fun doAddBuddy(uid: String, viewState: BDD737M1AddBuddiesViewState) {
        startLongTermTask({
            bdd750MRscProxy.addBuddy(did, uid)
        }, { result ->
            viewState.mAddBuddiesData?.let {
                it.buddyStatus = result.status
                mAdapter.updateAddBuddyState(it, false)
                mAdapter.updateData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the header, which handles the requests it started, such as
        // those sent through onActivityResultAsync.
        headerView.handleActivityResult(requestCode, resultCode, data)
    }
}
