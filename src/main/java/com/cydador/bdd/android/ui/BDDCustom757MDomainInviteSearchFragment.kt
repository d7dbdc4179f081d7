/*
 * Lets the user look up one domain member by user id, phone number or email and invite that member
 * from the result row. The header view reports a keyword and a mode. searchByKeyword sends the
 * matching async request, and the shared callback either shows a not-found message or puts the
 * found member into SearchAdapter. The lateinit fields must be assigned before afterViews runs.
 * The hosting context must implement DomainInviteListener, which receives the invite and reports
 * success back to the adapter.
 */
package com.cydador.bdd.android.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainMbrIdentityData
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum
import com.belvalia.bdd.api.android.data.UserExtFindMbrByEmailArgData
import com.belvalia.bdd.api.android.data.UserExtFindMbrByPhoneArgData
import com.belvalia.bdd.api.android.data.UserExtFindMbrByUserIdArgData
import com.belvalia.bdd.api.android.resource.BDD757MRsc
import com.cydador.acc.android.ui.AccActivity
import com.cydador.bdd.android.util.UiUtils
import com.cydador.common.android.widget.PageGuideUtil
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Phone
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.SkyMobileSetting

open class BDDCustom757MDomainInviteSearchFragment: AmaFragment<AccActivity>() {
    protected lateinit var errorMessageUtil: ErrorMessageUtil
    protected lateinit var displayUtil: DisplayUtil
    protected lateinit var did: String
    protected lateinit var setting: SkyMobileSetting
    protected lateinit var listView: ListView

    internal val headerView by lazy { BDDSearchHeaderView(activity!!) }
    /**
     * The cast runs on first use, which is a row click. A host that is not a DomainInviteListener
     * throws ClassCastException at that point.
     */
    private val domainInviteListener by lazy { context as DomainInviteListener }
    internal val mAdapter by lazy { SearchAdapter() }

    fun afterViews() {
        initHeaderView()
        initListView()
        pageGuide(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        pageGuide(false)
    }

    private fun initHeaderView() {
        headerView.showNameField(false)
        headerView.searchViewListener = headerViewListener
    }

    /**
     * The header view is lazy and can outlive an earlier ListView. It is first detached from any
     * ListView that still holds it, then added to listView.
     */
    private fun initListView() {
        (headerView.parent as? ListView)?.removeHeaderView(headerView)
        listView.addHeaderView(headerView)
        listView.divider = UiUtils.getListViewDivider(displayUtil.getPxFromDp(16f).toInt(), Color.parseColor("#FFFFFF"))
        listView.dividerHeight = displayUtil.getPxFromDp(1f).toInt()
        listView.adapter = mAdapter
    }

    /**
     * Shows or dismisses the page guide stored under one key, and does nothing when no activity is
     * attached. The hint text reads setting, so setting must be assigned before afterViews.
     */
    private fun pageGuide(show: Boolean) {
        if (activity != null) {
            if (show) {
                PageGuideUtil.with(activity!!,
                                        "KEY_BDD757M_ADD_BUDDIES_SEARCH",
                                        getString(R.string.bdd_757m_4_hint_search, setting.brandName, setting.domainNamingByAppType),
                                        R.id.pageGuideSearchId)
                        .showWhenCondition()
            } else {
                PageGuideUtil.dismiss("KEY_BDD757M_ADD_BUDDIES_SEARCH")
            }
        }
    }

    private val headerViewListener = object:BDDSearchHeaderView.Listener{

        override fun onSearchByKeyword(searchKeyword: BDDSearchHeaderView.SearchKeyword, searchMode : BDDSearchHeaderView.SearchMode) {
            searchByKeyword(searchKeyword, searchMode)
        }

        // Switching the search mode clears the previous result, so it is not left showing under
        // the new mode.
        override fun onRadioClicked() {
            mAdapter.clear()
        }
    }

    /**
     * Each mode wraps the keyword in its own argument type (a raw user id, a Phone or an Email),
     * and all three share the same callback. Any other mode sends nothing.
     */
    private fun searchByKeyword(searchKeyword: BDDSearchHeaderView.SearchKeyword, searchMode : BDDSearchHeaderView.SearchMode) {
        val ids = Ids().did(did)

        when(searchMode){
            BDDSearchHeaderView.SearchMode.DO_ID -> {
                val data = UserExtFindMbrByUserIdArgData()
                data.userId = searchKeyword.getKeyword()
                RestRscHolder.getObjectMap(BDD757MRsc::class.java)
                             .findMbrByUserIdAsync(data, ids,callback)
            }
            BDDSearchHeaderView.SearchMode.PHONE_NUMBER -> {
                val data = UserExtFindMbrByPhoneArgData()
                data.phoneNumber = Phone(searchKeyword.getKeyword())
                RestRscHolder.getObjectMap(BDD757MRsc::class.java)
                        .findMbrByPhoneAsync(data, ids,callback)
            }
            BDDSearchHeaderView.SearchMode.EMAIL -> {
                val data = UserExtFindMbrByEmailArgData()
                data.email = Email(searchKeyword.getKeyword())
                RestRscHolder.getObjectMap(BDD757MRsc::class.java)
                        .findMbrByEmailAsync(data, ids,callback)
            }
            else -> {
            }
        }
    }

    private val callback = object : LongTermApiCallback<DomainMbrIdentityData>(this@BDDCustom757MDomainInviteSearchFragment) {

        override fun onSuccess(result: RestResult<DomainMbrIdentityData>) {
            val entity = result.entity
            // An entity with neither uid nor userOid counts as not found, the same as a null
            // entity. In that case the old result is cleared and the header shows the not-found
            // text.
            if(entity == null || (entity.uid == null && entity.userOid == null) ){
                mAdapter.clear()
                headerView.setInfo(getString(R.string.bdd_system_common_msg_idNotFound))
            }else{
                headerView.showInfo(false)
                mAdapter.setData(entity)
            }
        }
    }

    /**
     * Every activity result is forwarded to the header view after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        headerView.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds at most one member, because setData replaces the list instead of appending to it.
     */
    inner class SearchAdapter : BaseAdapter() {
        var list = ArrayList<DomainMbrIdentityData>()

        fun clear(){
            list.clear()
            notifyDataSetChanged()
        }

        fun setData(data: DomainMbrIdentityData){
            list.clear()
            list.add(data)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): DomainMbrIdentityData {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are reused through convertView. This cast holds because this adapter only ever
            // creates this one view type.
            val view: BDDCustom757MDomainInviteSearchUserInfoView = if (convertView == null)
                BDDCustom757MDomainInviteSearchUserInfoView(activity!!)
            else
                convertView as BDDCustom757MDomainInviteSearchUserInfoView
            // Clicking invites by uid. On success, the row's status is changed to Invited in place
            // and the list is redrawn, so the row shows the invite without a new search.
            view.setData(View.OnClickListener { _ -> domainInviteListener.onInvite(list[position].uid, BDD757MInvitedDomainMemberActivity.InviteSuccessListener {
                    list[position].domainMbrStatus = DomainMbrStatusEnum.Invited
                    notifyDataSetChanged() }) }, getItem(position))
            return view
        }
    }
}
