/*
 * Shows the current user's buddies so they can be invited into the domain given by the did
 * argument, with a search box that narrows the list by nickname. After the views are bound, the
 * adapter and search listener are attached and a loading effect starts, then loadUserList builds
 * the entries on a background thread, marks those already in the domain, and posts them to the
 * main thread. notifyDataChanged stops the loading effect, toggles the empty hint and rebuilds
 * listSearch, which is the only list the adapter reads. Tapping an item goes through the host's
 * DomainInviteListener, and a successful invite marks that buddy Invited.
 */
package com.cydador.bdd.android.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum
import com.cydador.acc.android.ui.LoadingEffectSupport
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.MultipleStringFilter
import com.google.common.collect.Collections2
import com.google.common.collect.Lists
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.widget.IconSearchView
import com.ralvovo.ama.widget.PDRListView
import com.ralvovo.ama.widget.SimpleEmptyPageHintView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.App
import org.androidannotations.annotations.Background
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState
import org.androidannotations.annotations.UiThread
import org.androidannotations.annotations.ViewById
import java.util.Locale

@EFragment
open class BDD757MDomainInviteBrandBuddyFragment : AmaFragment<BDD737M1AddBuddiesActivity>() {
    /**
     * Built on a background thread by loadUserList and added to on the UI thread once every
     * entry has had its member check.
     */
    val list: ArrayList<BrandBuddy> = ArrayList()

    /**
     * The rows the adapter shows: either the same instance as list when the search box is blank,
     * or a filtered copy; it stays empty until the first notifyDataChanged.
     */
    var listSearch: ArrayList<BrandBuddy> = ArrayList()

    @Bean
    protected lateinit var memberDao: MemberDao

    @Bean
    protected lateinit var buddyDao: BuddyDao

    @Bean
    protected lateinit var displayUtil: DisplayUtil

    @Bean
    protected lateinit var settings: SkyMobileSetting

    /**
     * Id of the domain invites go to, used for the member check and for member photos; kept across
     * state restore.
     */
    @FragmentArg
    @InstanceState
    protected lateinit var did: String

    @AfterViews
    fun afterViews() {
        initView()
        // The effect started here is stopped in notifyDataChanged, which runs once the background
        // load posts its result.
        loadingBarActivity.startLoadingEffect(this);
        loadUserList()

    }

    @App
    protected lateinit var app: CoreApplication
    @ViewById
    protected lateinit var listView: PDRListView
    @ViewById
    protected lateinit var searchView: IconSearchView
    @ViewById
    protected lateinit var emptyPage: SimpleEmptyPageHintView

    /**
     * Resolved on first tap, so a host context that does not implement DomainInviteListener fails
     * with ClassCastException only then.
     */
    private val domainInviteListener: DomainInviteListener by lazy{
        context as DomainInviteListener
    }

    /**
     * First used in afterViews, so the hosting activity must implement LoadingEffectSupport before
     * the view is shown.
     */
    private val loadingBarActivity:LoadingEffectSupport by lazy{
        activity as LoadingEffectSupport
    }

    private val mAdapter: BrandBuddyAdapter by lazy {
        BrandBuddyAdapter()
    }

    private fun initView() {
        // The whole buddy list is loaded in one pass, so pull-to-refresh and paging are turned
        // off.
        listView.pullRefreshEnable = false;
        listView.isEnableLoadMore = false;
        listView.adapter = mAdapter
        searchView.setListener(object : IconSearchView.SimpleListener() {
            override fun onSearchInputChanged(s: CharSequence, isDone: Boolean) {
                // Every change to the search text re-filters the full list from scratch.
                notifyDataChanged();
            }
        })
    }

    @Background
    protected open fun loadUserList() {
        // Buddies are read for the user's own official did, while membership is checked against
        // the fragment's did.
        val myDid = settings.getCurrentOfficialDidByAppType()
        val loaded = ArrayList<BrandBuddy>()
        for (myBuddyDB in buddyDao.queryMyBuddyByDid(myDid)) {
            val myBuddy = BrandBuddy();
            myBuddy.userOid = myBuddyDB.buddyUserOid
            myBuddy.uid = myBuddyDB.buddyUserUid
            myBuddy.userNickname = myBuddyDB.userDispName
            // Photos default to the buddy's own did record; uid must be non-null here or the !!
            // throws.
            myBuddy.userPhotoUrl = UserPhotoSource(myBuddy.uid!!, myBuddyDB.did,ImageSizeEnum.Tiny).toUri()
            myBuddy.userLargePhotoUrl = UserPhotoSource(myBuddy.uid!!, myBuddyDB.did,ImageSizeEnum.Large).toUri()
            // Added before the member check, so non-members keep the default ExistingUser status.
            loaded.add(myBuddy)

            // Buddies already in the domain show the domain's photo and display name
            if (memberDao.isMember(did, myBuddyDB.buddyUserUid)) {
                myBuddy.status = DomainMbrStatusEnum.Member
                myBuddy.userPhotoUrl = UserPhotoSource(myBuddy.uid!!, this.did,ImageSizeEnum.Tiny).toUri()
                myBuddy.userLargePhotoUrl = UserPhotoSource(myBuddy.uid!!,this.did, ImageSizeEnum.Large).toUri()
                // Members show the name the domain knows them by instead of their buddy nickname.
                myBuddy.uid?.let { myBuddy.userNickname = DisplayNameRetriever.obtainUserDisplayName(it, did, "A1171") }
            }
        }
        // Posting to the main looper keeps every change to list on the UI thread, where listSearch
        // may be the same instance the adapter is reading.
        Handler(Looper.getMainLooper()).post {
            list.addAll(loaded)
            notifyDataChanged()
        }
    }

    @UiThread
    protected open fun notifyDataChanged() {
        loadingBarActivity.stopLoadingEffect(this);
        // The loading effect is stopped first so it ends even when the fragment's view is already
        // gone.
        if (view == null) return
        // With no buddies at all the empty hint is shown and listSearch keeps its last value; the
        // hint is hidden again once buddies are present.
        if (list.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            showEmptyPage();
            return;
        }
        showEmptyPage();
        // Trims spaces and control characters at both ends, so "  ann " filters as "ann" and
        // all-blank input counts as empty.
        val filterParam = searchView.getSearchInputText().trim { it <= ' ' }
        if (filterParam.isNullOrEmpty()) {
            // No copy is made; later additions to list appear directly.
            listSearch = list;
            mAdapter.notifyDataSetChanged();
            return;
        } else {
            // The query is lowercased with Locale.US and matched against each BrandBuddy's
            // filterable strings; the result is a fresh list, so list itself is left untouched.
            listSearch = Lists.newArrayList(Collections2.filter(list, MultipleStringFilter(filterParam.lowercase(Locale.US))))
            mAdapter.notifyDataSetChanged();
        }
    }

    private fun showEmptyPage() {
        if (list.size == 0) {
            emptyPage.visibility = View.VISIBLE
            // The hint names the network-buddy subheader matching the app type, work or not.
            emptyPage.showHint(getString(R.string.bdd_757m_4_hint_networkBuddyEmpty, if(AppType.isWorkType(context)) getString(R.string.bdd_757m_3_subheader_networkbuddy) else getString(R.string.bdd_757m_3_subheader_BDnetworkbuddy)));
        } else {
            emptyPage.visibility = View.GONE
        }
    }

    inner class BrandBuddyAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return listSearch.size
        }

        override fun getItem(position: Int): Any {
            return listSearch[position]
        }

        override fun getItemId(position: Int): Long {
            // Ids are positions, so they shift whenever the filter changes.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView

            // A recycled row is rebound with new data; a new item view is built only when none is
            // offered.
            if (null == convertView) {
                convertView = BDDCustom757MDomainInviteBrandBuddyItemView(activity!!)
            }
            (convertView as BDDCustom757MDomainInviteBrandBuddyItemView).setData({ _ ->
                val buddy = listSearch[position]
                // uid must be non-null; the success callback runs only if the invite succeeds.
                domainInviteListener.onInvite(buddy.uid!!, object : BDD757MInvitedDomainMemberActivity.InviteSuccessListener {
                    override fun onSuccess(){
                        // Writes to the BrandBuddy object shared by listSearch and list, so the
                        // Invited status survives a later filter change.
                        buddy.status = DomainMbrStatusEnum.Invited
                        // Rebinds the visible rows so the tapped item shows its new status.
                        notifyDataSetChanged()
                    }
                })
            }, getItem(position) as BrandBuddy)
            return convertView
        }
    }

    /**
     * Search matches only on userNickname, the sole string getFilterableStrings returns; uid is
     * not searchable.
     */
    class BrandBuddy : MultipleStringFilter.Filterable {
        var uid: String? = null
        var userOid: Long? = null
        var userNickname: String? = null
        var userPhotoUrl: String? = null
        var userLargePhotoUrl: String? = null
        /**
         * Becomes Member in loadUserList for existing domain members, or Invited after a
         * successful invite.
         */
        var status: DomainMbrStatusEnum = DomainMbrStatusEnum.ExistingUser

        override fun getFilterableStrings(): ArrayList<String?> {
            val strings = ArrayList<String?>()
            strings.add(userNickname)
            return strings
        }
    }
}
