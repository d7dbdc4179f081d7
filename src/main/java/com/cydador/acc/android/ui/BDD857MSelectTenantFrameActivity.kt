/*
 * Lets the user pick share targets for one domain (their own moment, the domain group, other
 * groups and buddies) and returns the picked tids as result extras. afterView fills in did and the
 * title, then starts a load task. prepareData queries the DAOs and builds a name-sorted list of
 * TenantViewModel, and setViews stores it, sets up the headers, opens an initial tab and wires the
 * radio group and search box. Selection is kept in the selected flag of the shared TenantViewModel
 * instances. onItemClicked flips it and notifyDataSetChanged pushes fresh per-tab lists to the
 * fragments. Done picks a share target, sometimes through a dialog, and setResultAndFinish writes
 * the extras.
 */
package com.cydador.acc.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.belvalia.bdd.R
import com.cydador.acc.android.util.RecentPostPreferenceUtil
import com.cydador.acc.android.util.SelectTenantHelper.ShareTargetType
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.RecentPostData
import com.cydador.bdd.android.data.cache.Buddy
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.data.DialogTypeEnum.DialogType
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.ComparisonUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.IconSearchView
import com.ralvovo.ama.widget.PDRListView
import com.ralvovo.ama.widget.WorkspaceLayout

import java.sql.SQLException
import java.util.ArrayList

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * BDD857M Select Tenant Frame
 *
 * Result extras:
 * "buddy_tenant_list" Buddy tenant list. (Array<String>)
 * "group_tenant_list" Group tenant list. (Array<String>)
 * "from_my_moment" Whether my moment is selected. (Boolean)
 * "share_target" Share target. (Int)
 * "extra_did" Domain id. (String)
 */
open class BDD857MSelectTenantFrameActivity : AccActivity(), WorkspaceLayout.OnScreenChangeListener {

    private val logger: Logger = LoggerFactory.getLogger(BDD857MSelectTenantFrameActivity::class.java)

    /**
     * Views are found lazily on first access, so none of them may be read before setContentView
     * runs in onCreate.
     */
    protected val search: IconSearchView by lazy { findViewById<IconSearchView>(R.id.search_view) }

    protected val viewWorkspace: WorkspaceLayout by lazy { findViewById<WorkspaceLayout>(R.id.workspace) }

    protected val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.rg_header) }

    protected val listView: PDRListView by lazy { findViewById<PDRListView>(R.id.filtered_list) }

    protected val viewHeader: View by lazy { findViewById<View>(R.id.ll_head_func) }

    protected val headerViewMoment: SelectTenantHeaderView by lazy { findViewById<SelectTenantHeaderView>(R.id.ll_my_moment) }

    protected val headerViewDomain: SelectTenantHeaderView by lazy { findViewById<SelectTenantHeaderView>(R.id.ll_domain_wall) }

    /**
     * Optional header text. A null or blank value falls back to the default select title in
     * afterView.
     */
    @JvmField
    protected var title: String? = null

    /**
     * Domain whose groups and buddies are listed. A blank value is replaced by the current domain
     * in afterView, and the final value is returned as "extra_did".
     */
    @JvmField
    protected var did: String? = null

    /**
     * Allowed share targets. They drive showOnScreen filtering and the choice made in
     * onDoneClicked. An empty array disables filtering and yields ShareTargetType.None on done.
     */
    @JvmField
    protected var shareTargetTypes: Array<ShareTargetType> = arrayOf()

    /**
     * The moment header appears only when this is true, the domain is official and Post is among
     * shareTargetTypes.
     */
    @JvmField
    protected var showMyMoment: Boolean = false

    @JvmField
    protected var showDomain: Boolean = false

    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(this) }

    private val groupDao: GroupDao by lazy { GroupDao_.getInstance_(this) }

    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(this) }

    /**
     * In Single mode a new click clears the previous selection. In Multi mode the tab labels also
     * show per-tab selected counts.
     */
    private var selectMode: SelectMode = SelectMode.Single

    /**
     * Full loaded list. Selection flags live on these instances, and filtered lists built from it
     * hold the same objects, so a toggle is seen everywhere.
     */
    private var dataList: List<TenantViewModel> = emptyList()

    /**
     * Subset of dataList matching the current search text. Tabs are built from this list.
     */
    private var filteredDataList: List<TenantViewModel> = emptyList()

    private val filterAllowToPost get() = shareTargetTypes.contains(ShareTargetType.Post)

    private val filterAllowToChat get() = shareTargetTypes.contains(ShareTargetType.ChatRoom)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bdd_857m_frame_act)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bdd_857m_frame_act, menu)
        return true
    }

    /**
     * Done is enabled only while something is selected. The title gets a span across its full
     * length, white when enabled and half-transparent white when not.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.done)?.let { menuItem ->
            val enable = selectedDataList.isNotEmpty()
            menuItem.isEnabled = enable

            val colorId = if (enable) android.R.color.white else R.color.white_alpha_50percent
            val color = ContextCompat.getColor(this, colorId)

            menuItem.title = SpannableString(menuItem.title).apply {
                setSpan(ForegroundColorSpan(color), 0, this.length, 0)
            }

        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both handled items still fall through to super, so its return value is what the menu system
     * sees.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.done -> {
                onDoneClicked()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * currentDomain must be read before the did default uses it. did must be final before the load
     * task starts, because prepareData and the lazy currentIsOfficialDomain read it.
     */
    fun afterView() {
        currentDomain = setting.currentDomainId

        // Sets default did to current domain if not specified
        if (did.isNullOrBlank()) {
            did = currentDomain
        }

        actionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)

        }
        if (title.isNullOrBlank()) {
            //set default
            setTitle(R.string.bdd_857m_1_header_select)
        } else {
            setTitle(title)
        }

        BDD857MSelectTenantFrameActivityLoadTenantsTask(this).start()

    }

    /**
     * Also sets momentViewModel and domainViewModel as side effects, and setViews and
     * onItemClicked depend on them. DAO queries may throw SQLException.
     */
    @Throws(SQLException::class)
    internal fun prepareData(): MutableList<TenantViewModel> {
        return mutableListOf<TenantViewModel>().apply {
            //
            // My moment.
            //
            val accountGroup = DomainDao.queryDomainByDid(did)
            // A moment entry exists only when the domain record has an account group tid.
            // Otherwise momentViewModel stays null and clicks on the moment header do nothing.
            accountGroup?.accountGroupTid?.let { accountGroupTid ->
                momentViewModel = TenantViewModel(
                        tid = accountGroupTid,
                        name = getString(R.string.bdd_system_common_btn_myMoments),
                        photoUrl = UserPhotoSource(bam.uid, did!!, ImageSizeEnum.Tiny).toUri(),
                        tenantTypes = mutableListOf(TenantType.Moment)
                )
                momentViewModel?.let {
                    add(it)
                }
            }

            // The group whose id equals did is treated as the domain's default group.
            val defaultGroup = groupDao.queryForId(did)
            val myGroupList = groupDao.queryMyGroupByDid(did, true)
            val buddyList = buddyDao.queryMyBuddyByDid(did)
            // Read once so every conversion below uses the same snapshot of recent-post data.
            val recentPostDataList = recentPostDataList

            //
            // Domain group.
            //
            domainViewModel = defaultGroup?.toViewModel(recentPostDataList)
            // domainViewModel is stored even when showOnScreen rejects it. Only adding it to the
            // list is filtered.
            domainViewModel?.takeIf { showOnScreen(it) }?.let {
                add(it)
            }

            //
            // Other groups.
            //
            myGroupList?.mapNotNull { it.toViewModel(recentPostDataList) }?.filter { showOnScreen(it) }?.let { groupList ->
                addAll(groupList)
            }
            //
            // Buddies.
            //
            addAll(buddyList.map { it.toViewModel(recentPostDataList) })

            // A single alphabetical order for everything, the moment entry included. Tabs keep
            // this order except Recent.
            sortWith(Comparator { lhs, rhs ->
                ComparisonUtils.compareAlphabetically(lhs.name, rhs.name)
            })
        }
    }

    /**
     * Both lists get their own copies of the result, so reassigning filteredDataList later never
     * changes dataList.
     */
    internal fun setViews(result: List<TenantViewModel>) {
        dataList = result.toList()
        filteredDataList = result.toList()

        // The domain is looked up in result, so the header appears only if the domain passed
        // showOnScreen in prepareData. It also requires a non-official domain, while the moment
        // header requires an official one, so at most one of the two shows.
        val domain = result.firstOrNull { it.tenantTypes.contains(TenantType.Domain) }
        val showDomainHeader = domain != null && !currentIsOfficialDomain && showOnScreen(domain)

        headerViewDomain.run {
            if (showDomainHeader && domain != null) {
                setImageUrl(domain.photoUrl)
                setDescription(domain.name)
                setDomainCustomDescription()
                // The header click goes through onItemClicked with the same instance held in the
                // tab lists, so header and row selection stay in step.
                setOnClickListener { domainViewModel?.let { onItemClicked(it) } }
                show()
            } else {
                hide()
            }
        }

        val showMomentHeader = showMyMoment && currentIsOfficialDomain && shareTargetTypes.contains(ShareTargetType.Post)

        headerViewMoment.run {
            if (showMomentHeader) {
                setImageUrl(UserPhotoSource(bam.uid, did!!, ImageSizeEnum.Tiny).toUri())
                setImageCircle()
                setDescription(getString(R.string.bdd_system_common_btn_myMoments))
                setOnClickListener { momentViewModel?.let { onItemClicked(it) } }
                show()
            } else {
                hide()
            }
        }

        viewHeader.show(showDomainHeader || showMomentHeader)

        viewWorkspace.setOnScreenChangeListener(this)

        // Initial tab is Recent if any item is recent, else Starred if any is starred, else Group.
        // For example, with no recents and one starred buddy it opens Starred. Buddy is never the
        // initial tab.
        val tab = when {
            result.any { it.tenantTypes.contains(TenantType.Recent) } -> TenantType.Recent
            result.any { it.tenantTypes.contains(TenantType.Starred) } -> TenantType.Starred
            else -> TenantType.Group
        }
        showTab(tab)

        // The checked button's child index is mapped to the TenantType with that tabIndex, and
        // only Recent to Buddy (0–3) can match.
        radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val buttonIndex = radioGroup.indexOfChild(radioGroup.findViewById<View>(checkedId))
            TenantType.values().first { it.tabIndex == buttonIndex }.let {
                showTab(it)
            }
        }

        // Blank input restores the full list. Any other text filters by name without regard to
        // case.
        search.setListener(object : IconSearchView.Listener {
            override fun onSearchInputChanged(s: CharSequence?, isDone: Boolean) {
                if (s.isNullOrBlank()) {
                    stopSearch()
                } else {
                    startSearch(s.toString())
                }
            }

            override fun onActionButtonClicked() {
                stopSearch()
            }
        })
        search.setOnlyTextChangedValidate(true)

        invalidateOptionsMenu()

    }

    /**
     * A fragment is created only the first time its screen container is empty. Later calls just
     * switch screens, and the content is refreshed through notifyDataSetChanged.
     */
    private fun showTab(tab: TenantType) {
        if (supportFragmentManager.findFragmentById(tab.screenId) == null) {
            val fragment = BDD857MSelectTenantFragment.build(tab, getTabDataList(tab)) { onItemClicked(it) }

            supportFragmentManager
                    .beginTransaction()
                    .replace(tab.screenId, fragment)
                    .commitAllowingStateLoss()
        }

        viewWorkspace.setToScreen(tab.tabIndex)
    }

    /**
     * Returns a new ArrayList of items carrying the tab's type. Only Recent is re-sorted by the
     * recent-index comparator. Other tabs keep the alphabetical order from prepareData.
     */
    private fun getTabDataList(tab: TenantType): ArrayList<TenantViewModel> {
        return filteredDataList.filter { it.tenantTypes.contains(tab) }
                .let {
                    when(tab) {
                        TenantType.Recent -> {
                            it.sortedWith(BDD857MSelectTenantFrameActivityRecentIndexComparator<TenantViewModel>())
                        }
                        else -> {
                            it
                        }
                    }
                }
                .toCollection(ArrayList<TenantViewModel>())
    }

    /**
     * Clicking a selected item deselects it. Otherwise, in Single mode, the first selected item in
     * dataList is cleared first. For example, with A selected, clicking B leaves only B selected.
     * Afterwards the header check marks, fragment lists and Done state are all refreshed.
     */
    private fun onItemClicked(item: TenantViewModel) {
        if (item.selected) {
            item.selected = !item.selected
        } else {
            // Single mode keeps at most one item selected
            if (selectMode == SelectMode.Single) {
                dataList.firstOrNull { it.selected }?.selected = false
            }
            item.selected = true
        }

        headerViewDomain.setChecked(domainViewModel?.selected ?: false)
        headerViewMoment.setChecked(momentViewModel?.selected ?: false)

        notifyDataSetChanged()
        invalidateOptionsMenu()
    }

    private fun startSearch(text: String) {
        // Case-insensitive substring match, so "ann" matches "Joanna". Selections hidden by the
        // filter stay selected.
        filteredDataList = dataList.filter { it.name.contains(text, true) }
        notifyDataSetChanged()
    }

    private fun stopSearch() {
        filteredDataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Called when the workspace changes screen. Checking the radio button can also fire the radio
     * group listener set in setViews. Only the matching tab gets the indicator drawable, and 0
     * clears it from the others.
     */
    override fun onScreenSelected(position: Int) {
        val rb = radioGroup.getChildAt(position) as RadioButton
        radioGroup.check(rb.id)
        for (tab in tabs) {
            tab.setBackgroundResource(if (tab.id == rb.id)
                R.drawable.img_tab_indicator
            else
                0)
        }
    }

    /**
     * Each workspace child's id is used to find its fragment, and each fragment receives a fresh
     * list for its own tenantType.
     */
    private fun notifyDataSetChanged() {
        for (i in 0 until viewWorkspace.childCount) {
            val fragmentId = viewWorkspace.getChildAt(i).id
            (supportFragmentManager.findFragmentById(fragmentId) as? BDD857MSelectTenantFragment)?.let {
                it.updateDataSet(getTabDataList(it.tenantType))
            }
        }
        
        // Relies on the order of tabs matching TenantType.tabIndex. In Multi mode the count comes
        // from dataList, so selections hidden by search still count, and it is appended through
        // the parenthesis string.
        tabs.forEachIndexed { i, rb ->
            TenantType.values().first { it.tabIndex == i }.let { tab ->
                var text = getString(tab.tabText)
                if (selectMode == SelectMode.Multi) {
                    val itemCount = dataList.count { it.selected && it.tenantTypes.contains(tab) }
                    text += getString(R.string.parenthesis, itemCount)
                }
                rb.text = text
            }
        }
    }

    /**
     * Order of checks: an empty selection does nothing, and a selected moment always means Post.
     * Allowed types equal to exactly {ChatRoom, Post} (enum ordinal sort, so [Post, ChatRoom]
     * matches too) open a dialog for the first selected item. Anything else uses the first allowed
     * type, or None if there is none.
     */
    private fun onDoneClicked() {
        val selectedItemList = selectedDataList
        logger.debug("Selected item count: ${selectedItemList.size}, $selectedItemList")

        if (selectedItemList.isEmpty()) {
            return
        } else if (momentViewModel?.selected == true) {
            setResultAndFinish(ShareTargetType.Post, selectedItemList)
        } else if (shareTargetTypes.sortedArray().contentEquals(arrayOf(ShareTargetType.ChatRoom, ShareTargetType.Post).sortedArray())) {
            showChatRoomPostSelector(selectedItemList.first(), shareTargetTypes)
        } else {
            setResultAndFinish(shareTargetTypes.firstOrNull()?: ShareTargetType.None, selectedItemList)
        }
    }

    /**
     * Offers only the targets the item supports. If it supports neither, the method returns and
     * nothing happens.
     */
    private fun showChatRoomPostSelector(selectedItem: TenantViewModel, shareTargetTypes: Array<ShareTargetType>) {
        val showForChat = shareTargetTypes.contains(ShareTargetType.ChatRoom) && showForChat(selectedItem)
        val showForPost = shareTargetTypes.contains(ShareTargetType.Post) && showForPost(selectedItem)

        if (!showForChat && !showForPost) {
            return
        }

        val dialogType = if (showForChat && showForPost) DialogType.Three_Button_Vertical else DialogType.Two_Button_Vertical

        val dialogHelper = DialogHelper(this, dialogType, null, getString(R.string.bdd_857m_1_ppHeader_shareTo))

        // Texts and listeners are built in parallel so the button at each index gets the matching
        // action. Cancel is always last.
        val buttonTextList = mutableListOf<Int>()
        val clickListenerList = mutableListOf<View.OnClickListener>()

        if (showForChat) {
            buttonTextList.add(R.string.bdd_857m_1_btn_chatroom)
            clickListenerList.add(View.OnClickListener {
                setResultAndFinish(ShareTargetType.ChatRoom, listOf(selectedItem))
                dialogHelper.dismiss()
            })
        }

        if (showForPost) {
            buttonTextList.add(R.string.bdd_system_common_svcName_sNote)
            clickListenerList.add(View.OnClickListener {
                setResultAndFinish(ShareTargetType.Post, listOf(selectedItem))
                dialogHelper.dismiss()
            })
        }

        buttonTextList.add(R.string.bdd_system_common_btn_cancel)
        clickListenerList.add(View.OnClickListener {
            dialogHelper.dismiss()
        })

        dialogHelper.setButtonText(*buttonTextList.toIntArray())
        dialogHelper.setButtonListeners(*clickListenerList.toTypedArray())

        (0 until (if (dialogType == DialogType.Three_Button_Vertical) 3 else 2)).map { dialogHelper.getButton(it) }.forEach { button ->
            button.setTypeface(button.typeface, Typeface.BOLD)
        }

        dialogHelper.show()
    }

    /**
     * For Post, the first selected tid is saved as a recent post and a change is broadcast, so a
     * non-empty list is required on that path. Callers here always pass one.
     */
    private fun setResultAndFinish(shareTargetType: ShareTargetType, selectedItemList: List<TenantViewModel>) {
        if (shareTargetType == ShareTargetType.Post) {
            RecentPostPreferenceUtil.saveRecentPostData(RecentPostData(did, selectedItemList.first().tid))
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(this)
        }

        if (selectedItemList.isNotEmpty()) {
            val intent = Intent()
            val buddyTenantList = selectedItemList.filter { it.tenantTypes.contains(TenantType.Buddy) }.map { it.tid }.toTypedArray()

            if (buddyTenantList.isNotEmpty()) {
                intent.putExtra("buddy_tenant_list", buddyTenantList)
            }

            // Domain and moment tids travel in the group list together with ordinary groups.
            // "from_my_moment" tells them apart.
            val groupTenantList = selectedItemList.filter { it.tenantTypes.contains(TenantType.Group) || it.tenantTypes.contains(TenantType.Domain) || it.tenantTypes.contains(TenantType.Moment) }.map { it.tid }.toTypedArray()

            if (groupTenantList.isNotEmpty()) {
                intent.putExtra("group_tenant_list", groupTenantList)
            }

            val fromMyMoment = selectedItemList.any { it.tenantTypes.contains(TenantType.Moment) }

            intent.putExtra("from_my_moment", fromMyMoment)
            // The enum's value is stored, not its name or ordinal.
            intent.putExtra("share_target", shareTargetType.value)
            intent.putExtra("extra_did", did)

            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            onBackPressed()
        }
    }

    /**
     * Returns null for temp chats and buddy groups. The root group becomes Domain and any other
     * group becomes Group, and Starred and Recent are added when they apply. recentIndex is the
     * position in the recent-post list, or -1 when absent.
     */
    private fun Group.toViewModel(recentPostDataList: List<RecentPostData>): TenantViewModel? {
        return if (isTempChat || isBuddyGroup) {
            null
        } else {
            val tenantTypeList = mutableListOf(if (isRootGroup) TenantType.Domain else TenantType.Group)
            if (isStarred) {
                tenantTypeList.add(TenantType.Starred)
            }

            val recentIndex = recentPostDataList.indexOfFirst { it.tid == tid }
            if (recentIndex >= 0) {
                tenantTypeList.add(TenantType.Recent)
            }

            TenantViewModel(
                    tid = tid,
                    name = DisplayNameRetriever.obtainGroupName(this),
                    photoUrl = GroupPhotoSource(tid, ImageSizeEnum.Tiny).toUri(),
                    tenantTypes = tenantTypeList,
                    allowToPost = allowedToPost(),
                    allowToChat = allowedToChat(),
                    recentIndex = recentIndex
            )
        }
    }

    /**
     * Always returns a view model carrying Buddy, plus Starred or Recent when they apply. It sets
     * no allow flags, so both stay true.
     */
    private fun Buddy.toViewModel(recentPostDataList: List<RecentPostData>): TenantViewModel {
        val tenantTypeList = mutableListOf(TenantType.Buddy)

        if (isStarred) {
            tenantTypeList.add(TenantType.Starred)
        }

        val recentIndex = recentPostDataList.indexOfFirst { it.tid == tid }
        if (recentIndex >= 0) {
            tenantTypeList.add(TenantType.Recent)
        }

        return TenantViewModel(
                tid = tid,
                name = DisplayNameRetriever.obtainUserDisplayName(userExt),
                photoUrl = UserPhotoSource(buddyUserUid, did, ImageSizeEnum.Tiny).toUri(),
                tenantTypes = tenantTypeList,
                recentIndex = recentIndex
        )
    }

    private fun showForPost(item: TenantViewModel): Boolean {
        return filterAllowToPost && item.allowToPost
    }

    private fun showForChat(item: TenantViewModel): Boolean {
        return filterAllowToChat && item.allowToChat
    }

    /**
     * An item shows if it supports any allowed target, or if neither Post nor ChatRoom is allowed.
     * For example, with only Post allowed, a group whose allowToPost is false is hidden.
     */
    private fun showOnScreen(item: TenantViewModel): Boolean {
        return showForPost(item) || showForChat(item) || (!filterAllowToPost && !filterAllowToChat)
    }

    /**
     * Computed once on first read using the current did, so did must already be final by then.
     */
    private val currentIsOfficialDomain by lazy {
        setting.isOfficialDomain(did)
    }

    /**
     * Assigned in afterView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDomain: String

    /**
     * Re-reads preferences on every access, and a null result becomes an empty list.
     */
    private val recentPostDataList: List<RecentPostData>
        get() = RecentPostPreferenceUtil.getRecentPostListData()?: emptyList()

    /**
     * Built from dataList, not filteredDataList, so items hidden by the search are included.
     */
    private val selectedDataList get() = dataList.filter { it.selected }

    /**
     * List order must equal TenantType.tabIndex (0 Recent to 3 Buddy), because
     * notifyDataSetChanged maps list index to tab type.
     */
    protected val tabs: List<RadioButton> by lazy {
        listOf<RadioButton>(
                findViewById(R.id.rb_recent),
                findViewById(R.id.rb_starred),
                findViewById(R.id.rb_group),
                findViewById(R.id.rb_buddy)
        )
    }

    /**
     * Set in prepareData and held as the same instance in dataList, so header and list selection
     * share one flag.
     */
    private var momentViewModel: TenantViewModel? = null

    private var domainViewModel: TenantViewModel? = null

    /**
     * selected is the only mutable property. As a constructor property of a data class it takes
     * part in equals and hashCode.
     */
    data class TenantViewModel(
            val tid: String,
            val name: String,
            val photoUrl: String?,
            val tenantTypes: List<TenantType>,
            val recentIndex: Int = -1,
            val allowToPost: Boolean = true,
            val allowToChat: Boolean = true,
            var selected: Boolean = false
    ) : Parcelable {

        /**
         * Fields are read in exactly the order writeToParcel writes them. The type list is a count
         * followed by enum names, and booleans are ints where non-zero means true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                mutableListOf<TenantType>().apply {
                    repeat(parcel.readInt()) {
                        add(TenantType.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tid)
            parcel.writeString(name)
            parcel.writeString(photoUrl)
            parcel.writeInt(tenantTypes.size)
            tenantTypes.forEach {
                parcel.writeString(it.name)
            }
            parcel.writeInt(recentIndex)
            parcel.writeInt(if (allowToPost) 1 else 0)
            parcel.writeInt(if (allowToChat) 1 else 0)
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Standard Parcelable creator that delegates to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<TenantViewModel> {
            override fun createFromParcel(parcel: Parcel): TenantViewModel {
                return TenantViewModel(parcel)
            }

            override fun newArray(size: Int): Array<TenantViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }


    enum class SelectMode {
        Single,
        Multi
    }

    /**
     * Only the first four types have a tab, screen and label. Domain, Moment and None keep -1, so
     * no tab lookup ever matches them.
     */
    enum class TenantType(
            val tabIndex: Int = -1,
            val screenId: Int = -1,
            val tabText: Int = -1
    ) {
        Recent(0, R.id.screen0, R.string.bdd_857m_1_subheader_recents),
        Starred(1, R.id.screen1, R.string.bdd_857m_1_subheader_myFavorites),
        Group(2, R.id.screen2, R.string.bdd_857m_1_subheader_groups),
        Buddy(3, R.id.screen3, R.string.bdd_857m_1_subheader_buddies),
        Domain,
        Moment,
        None
    }


}
