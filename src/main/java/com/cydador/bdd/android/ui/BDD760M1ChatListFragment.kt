/*
 * Shows the current domain's chat rooms in a swipeable list, with a sort selector, a create-chat
 * button and a long-press context menu of per-room actions. Broadcast receivers, the unread-count
 * flow and the initial view setup all request refreshes through scheduleRefresh, which uses the
 * refreshing and scheduleNext flags under refreshLocker to collapse overlapping requests into one
 * follow-up pass. loadData waits in a background coroutine, then runs
 * BDD760M1ChatListFragmentLoadChatListTask on the UI thread. Each pass must end with
 * refreshFinished, or later requests only set scheduleNext. ChatRoomAdapter picks an item view
 * class by the room type's ordinal and reports swipe gestures.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.service.ChatEventUtils
import com.cydador.acc.android.service.ChatEventUtils_
import com.cydador.acc.android.ui.ACCCustom702M1Activity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.util.SelectTenantHelper
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.imageloader.clearDrawable
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.BDD760M1TenantItemView.Action
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.BottomListDialog
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.UnreadCountManager
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.ui.AmaListFragment
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.DisplayUtil_
import com.ralvovo.ama.util.MemoryCache
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.memoryCacheOf
import com.ralvovo.ama.util.synchronized_
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.SwipeListAdapter
import com.ralvovo.ama.widget.AmaReloadHintView
import com.ralvovo.ama.widget.PDRListView
import com.solrotor.abs.android.AbsCoreDataPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fragment hosted by ACCCustom702M1Activity that lists chat rooms; its state lives in
 * roomInfoToDisplay, the persisted sortType and the refresh flags.
 */
class BDD760M1ChatListFragment : AmaListFragment<ACCCustom702M1Activity>() {
    internal val logger: Logger by lazy { LoggerFactory.getLogger(BDD760M1ChatListFragment::class.java) }
    /**
     * Lazy delegates built from provider objects rather than lambdas resolve their value on first
     * access, like the inline lazy blocks around them.
     */
    internal val app: CoreApplication by lazy(BDD760M1ChatListFragmentAppProvider)
    internal val settings: SkyMobileSetting_ by lazy { SkyMobileSetting_.getInstance_(app) }
    internal val bam: BuddyAccountManager_ by lazy { BuddyAccountManager_.getInstance_(app) }
    internal val groupDao: GroupDao_ by lazy { GroupDao_.getInstance_(app) }
    internal val buddyDao: BuddyDao_ by lazy{ BuddyDao_.getInstance_(app)}
    internal val cmDao: ChatMessageDao by lazy(BDD760M1ChatListFragmentChatMessageDaoProvider)
    internal val roomDao: RoomDao by lazy(BDD760M1ChatListFragmentRoomDaoProvider)
    internal val chatRoomListSort: ChatRoomListSort by lazy(BDD760M1ChatListFragmentChatRoomListSortProvider)
    internal val chatEventUtils: ChatEventUtils_ by lazy { ChatEventUtils_.getInstance_(app) }
    private val displayUtil by lazy { DisplayUtil_.getInstance_(app) }

    /**
     * Assigned in onViewCreated; every lazy view lookup below reads it, so touching those views
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    /**
     * Collector for unread-count changes of the current domain; kept so it can be cancelled before
     * re-registering and in onDestroy.
     */
    private var unreadCountChangedJob: Job? = null

    private val tv_filterName: TextView by lazy { rootView.findViewById(R.id.tv_filterName) as TextView }
    private val list: PDRListView by lazy { rootView.findViewById(android.R.id.list) as PDRListView }
    private val ll_filterBtn: View by lazy { rootView.findViewById(R.id.ll_filterBtn) as View }
    private val ll_createChatBtn: View by lazy { rootView.findViewById(R.id.ll_createChatBtn) as View }
    private val ll_topBar: View by lazy { rootView.findViewById(R.id.ll_topBar) as View }
    private val reloadHintView: AmaReloadHintView by lazy { rootView.findViewById(android.R.id.empty) as AmaReloadHintView }
    /**
     * Built once on first use. The description text depends on whether the app is the work type,
     * and the button gets the description's paint flags plus underline.
     */
    private val emptyHintView: View by lazy { BDD760M1ChatRoomListDefaultView_.build(requireActivity()).let { emptyHintView ->
        emptyHintView.desc.setText(if (AppType.isWorkType(requireContext())) R.string.bdd_760m_1_empPageContent_chatsW else R.string.bdd_760m_1_empPageContent_chats)
        emptyHintView.textBtn.paintFlags = emptyHintView.desc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emptyHintView.setOnStartChatClickListener {
            createChatRoom()
        }
        emptyHintView
    }}

    /**
     * Current sort order, read through a memory cache that loads the saved value, writes changes
     * back and uses its own equality check.
     */
    internal val sortType: MemoryCache<ChatRoomListSortType> = memoryCacheOf(
            BDD760M1ChatListFragmentSavedSortTypeProvider,
            BDD760M1ChatListFragmentSortTypeSaveAction,
            BDD760M1ChatListFragmentSortTypeEqualityPredicate
    )

    /**
     * Guards refreshing and scheduleNext: refreshing is true while a load pass is in flight, and
     * scheduleNext notes that at least one more request arrived during it, so any number of such
     * requests produce a single extra pass.
     */
    private val refreshLocker = Object()
    private var refreshing = false
    private var scheduleNext = false

    /**
     * Ends the current refresh. If another refresh was requested meanwhile
     * ('scheduleNext'), loads the data once more after a short delay.
     */
    internal fun refreshFinished() {
        // When a follow-up is pending, refreshing is deliberately left true so the delayed pass
        // still counts as in flight and new requests keep coalescing.
        synchronized_(refreshLocker) {
            if (scheduleNext) {
                scheduleNext = false
                loadData(1000)
            } else {
                refreshing = false
                Unit
            }
        }
    }

    /**
     * Rooms currently shown in the list.
     */
    internal val roomInfoToDisplay = arrayListOf<RoomInfo>()

    /**
     * Maps an index in roomInfoToDisplay to list positions by equality, since positions are
     * shifted by the divider header added in setViews. For example, room index 0 usually sits at
     * list position 1; the header's data is not a RoomInfo, so the type check skips it.
     */
    internal val closeAnimate : (Int) -> Unit = {
        if (isAvailable() && it < roomInfoToDisplay.size) {
            val roomInfo = roomInfoToDisplay[it]
            // For each index, we have to loop, could be improve, if necessary
            for (i in 0 until list.count) {
                val anyItem = list.getItemAtPosition(i)
                if (anyItem is RoomInfo && anyItem == roomInfo) {
                    list.closeAnimate(i)
                }
            }
        }
        Unit
    }

    /**
     * Set when a context menu is built; menu clicks act on whichever item was long-pressed last.
     */
    private var currentItemActions: BDD760M1TenantItemActions? = null
    /**
     * Always returns true so the click counts as handled. Mute and UnMute share one toggle
     * handler, and ids that map to no listed action do nothing.
     */
    private val menuItemClickListener = MenuItem.OnMenuItemClickListener { item ->
        currentItemActions?.let { actions ->
            when (Action.parseId(item.itemId)) {
                Action.Wall -> actions.onWallBtnClick()
                Action.Setting -> actions.onSettingBtnClick()
                Action.MakeCall -> actions.onMakeCallBtnClick()
                Action.BlockBuddy -> actions.onBlockBuddyBtnClick()
                Action.MemberList -> actions.onMemberListBtnClick()
                Action.Invite -> actions.onInviteBtnClick()
                Action.ReadAll -> actions.onReadAllBtnClick()
                Action.Mute, Action.UnMute -> actions.onMuteBtnClick()
                Action.Remove -> actions.onRemoveBtnClick()
                else -> {}
            }
            Unit
        }
        true
    }

    internal val itemViewClickCallback = BDD760M1ChatListFragmentRoomItemViewCallback(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.bdd_custom760m1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setViews, whose lazy view lookups search this root.
        rootView = view
        setViews()
        // Initial load; later loads are triggered by the receivers and the unread-count flow
        // registered below.
        scheduleRefresh()
        ChatEventUtils.registerGlobalEventReceiver(requireContext(), globalChatEventReceiver)
        // Any of these cache actions triggers scheduleRefresh; the intent payload is ignored.
        CacheUpdatedActionHelper.registerReceiver(
                requireContext(),
                cacheUpdateReceiver,
                "ACTION_updateUserProfile",
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateAppIcon",
                "ACTION_updateTenantProfile",
                "ACTION_deleteDomain",
                "ACTION_updateBuddy",
                "ACTION_updateRoom",
                "ACTION_updateRoomMuteSetting",
                "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE",
                "ACTION_updateDomainProfile"
        )
        // Cancels a collector from an earlier view so a recreated view does not keep two of them
        // running.
        unreadCountChangedJob?.cancel()
        unreadCountChangedJob = UnreadCountManager.registerCurrentDomainChatUnreadCountFlow {
            scheduleRefresh()
        }
    }

    /**
     * Left empty; this screen refreshes only through scheduleRefresh.
     */
    override fun refresh() {

    }

    /**
     * Builds the context menu from the visible actions of the long-pressed item.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // Only tenant item views supply a header title, which is their room name.
        if (v is BDD760M1TenantItemView) {
            menu.setHeaderTitle(v.roomInfo.roomName)
        }
        // Adds one entry per action marked visible, using the action id as both item id and order,
        // so entries sort by id.
        if (v is BDD760M1TenantItemActions) {
            currentItemActions = v
            val actionVisibility = v.actionVisibility
            actionVisibility.keys.forEach {
                if (actionVisibility[it] == true) {
                    menu.add(0, it.id, it.id, it.textRes)
                }
            }
        }
        // Every entry in the menu gets the shared listener, which dispatches to
        // currentItemActions.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.setOnMenuItemClickListener(menuItemClickListener)
        }
    }

    /**
     * After the tenant picker succeeds, a result containing a group opens that group chat,
     * otherwise a P2P chat with the first buddy; missing data returns early. A buddy-picker result
     * asking to go to an existing room reopens the tenant picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCodeStore.SELECT_TENANT && resultCode == Activity.RESULT_OK) {
            val result = SelectTenantHelper.parseResult(data ?: return)
            if (result.containsGroup) {
                Starter713.startGroupChat(requireActivity(), result.firstGroupTid)
            } else {
                Starter713.startP2PChat(requireActivity(), result.firstBuddyTid)
            }
        } else if (requestCode == RequestCodeStore.SELECT_BUDDY && resultCode == RequestCodeStore.DIRECT_TO_EXIST_CHAT_ROOM) {
            SelectTenantHelper.startForTenants(this@BDD760M1ChatListFragment, getString(R.string.bdd_857m_1_header_openChatroom))
        }
    }

    /**
     * Undoes the registrations made in onViewCreated and stops the unread-count collector.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChatEventUtils.unregisterReceiver(requireContext(), globalChatEventReceiver)
        CacheUpdatedActionHelper.unregisterReceiver(requireContext(), cacheUpdateReceiver)
        unreadCountChangedJob?.cancel()
    }

    private fun setViews() {
        tv_filterName.setText(sortType.get().nameRes)
        // Paging and pull-to-refresh are off; content changes only through event-driven refreshes.
        list.setEnableLoadMore(false)
        list.setPullRefreshEnable(false)
        // A line to divide the list and the filter bar
        val headerLine = View(requireContext()).also { v ->
            v.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dividerColor))
            v.layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    displayUtil.getPxFromDp(3f).toInt())
        }
        list.addHeaderView(headerLine)

        ll_filterBtn.setOnClickListener {
            BddDataPoint.track106A(AbsCoreDataPoint.ActionEnum106A.SortChat, settings.currentDomainId)
            showFilterOptions()
        }

        ll_createChatBtn.setOnClickListener {
            BddDataPoint.track106A(AbsCoreDataPoint.ActionEnum106A.NewChat, settings.currentDomainId)
            createChatRoom()
        }
    }

    /**
     * Starts a pass when idle, or only marks scheduleNext when one is running. Three events during
     * one pass lead to exactly one delayed extra pass.
     */
    private fun scheduleRefresh() {
        synchronized_(refreshLocker) {
            if (refreshing) {
                scheduleNext = true
            } else {
                refreshing = true
                loadData()
            }
            Unit
        }
    }

    /**
     * Runs in a background coroutine. A detached fragment releases the refresh flag immediately;
     * otherwise it waits delayTime, which is 1000 ms for chained passes and 0 for the first, then
     * runs the load task on the UI thread.
     */
    private fun loadData(delayTime : Long = 0): Job = bgSilent {
        // When this early return is taken, refreshFinished is called first, so 'refreshing'
        // does not stay true.
        if (UiUtils.isFragmentNotAttached(this@BDD760M1ChatListFragment)) {
            refreshFinished()
            return@bgSilent
        }

        if (delayTime > 0) delay(delayTime)

        threadUISafe {
            BDD760M1ChatListFragmentLoadChatListTask(this@BDD760M1ChatListFragment).invoke()
        }
    }

    /**
     * Saves the chosen type, updates the label and re-sorts the adapter's list in place. A sort
     * failure is only logged, and the list is redrawn either way. With no argument, the current
     * type is re-applied.
     */
    internal fun sortResult(type: ChatRoomListSortType = sortType.get()) {
        logger.debug("Sort by: ${type.name}")
        sortType.set(type)
        tv_filterName.setText(type.nameRes)
        listAdapter?.let {
            try {
                chatRoomListSort.adapterSort(type, it as ChatRoomAdapter)
            } catch (e: Exception) {
                logger.error("Sort chat list failed, type: $type", e)
            }
            (it as ChatRoomAdapter).notifyDataSetChanged()
        }
    }

    internal fun startLoadingEffect() {
        // Hides every hint so the list area is clear while a load runs.
        threadUISafe(true) {
            reloadHintView.hideAll()
        }
    }

    /**
     * With no rooms, the top bar is hidden and the empty guide with its start-chat button is shown
     * instead.
     */
    internal fun stopLoadingEffect() {
        threadUISafe(true) {
            if (roomInfoToDisplay.size == 0) {
                ll_topBar.visibility = View.GONE
                reloadHintView.showGuideLayout(emptyHintView)
            } else {
                ll_topBar.visibility = View.VISIBLE
            }
        }
    }

    private val cacheUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            scheduleRefresh()
        }
    }
    /**
     * Each chat event keeps the base behaviour and then requests a refresh; bursts of events
     * coalesce through scheduleRefresh.
     */
    private val globalChatEventReceiver = object : ChatEventUtils.GlobalEventBroadcastReceiver() {
        override fun onNewMessage() {
            super.onNewMessage()
            scheduleRefresh()
        }

        override fun onRoomDelete(tid: String?) {
            super.onRoomDelete(tid)
            scheduleRefresh()
        }

        override fun onMessageRead() {
            super.onMessageRead()
            scheduleRefresh()
        }

        override fun onMessageRecall() {
            super.onMessageRecall()
            scheduleRefresh()
        }

        override fun onMessageAck() {
            super.onMessageAck()
            scheduleRefresh()
        }

        override fun onConferenceStateChanged() {
            super.onConferenceStateChanged()
            scheduleRefresh()
        }
    }

    /**
     * Offers Time, Unread and Starred, preselecting the one whose label matches the current type.
     * If the current type is Unread, selected becomes 1; a type with no match falls back to 0.
     */
    private fun showFilterOptions() {
        val items = intArrayOf(ChatRoomListSortType.Time.nameRes, ChatRoomListSortType.Unread.nameRes, ChatRoomListSortType.Starred.nameRes)
        var selected = -1
        for (i in 0 until items.size) {
            if (items[i] == sortType.get().nameRes) {
                selected = i
                break
            }
        }
        if (selected < 0) {
            selected = 0
        }
        val dialog = BottomListDialog(requireActivity())
        dialog.setList(items, selected, BDD760M1ChatListFragmentSortOptionClickListener(items, this@BDD760M1ChatListFragment, dialog))
        dialog.show()
    }

    /**
     * With buddies in the current domain the buddy picker opens; otherwise the tenant picker
     * opens, and its result is handled in onActivityResult.
     */
    private fun createChatRoom() {
        val someDomainTid = settings.currentDomainId
        if (buddyDao.hasBuddy(someDomainTid)) {
            // go to SelectBuddy page
            Starter.startSelectBuddy(this@BDD760M1ChatListFragment, someDomainTid)
        } else {
            // go to SelectTenant page
            SelectTenantHelper.startForTenants(this@BDD760M1ChatListFragment, getString(R.string.bdd_857m_1_header_openChatroom))
        }
    }

    /**
     * Adapter over the room list; swipe gestures are reported to analytics, and row closing goes
     * through closeAnimate.
     */
    class ChatRoomAdapter(context: Context, private val infoList: List<RoomInfo>, private val itemViewCallback: BDD760M1TenantItemView.TenantItemViewCallback, internal val closeAnimate: (Int) -> Unit) : SwipeListAdapter<RoomInfo>(context, 0, infoList) {
        private val setting: SkyMobileSetting_ by lazy(BDD760M1ChatListFragmentChatRoomAdapterSettingProvider(context))
        /**
         * Current user's oid, used to spot a buddy room whose other side is the user.
         */
        private val myUserOid: Long by lazy(BDD760M1ChatListFragmentChatRoomAdapterMyUserOidProvider(context))

        override fun getCount(): Int {
            return infoList.size
        }

        /**
         * Returns null for out-of-range positions, so callers render an empty view or type 0.
         */
        override fun getItem(position: Int): RoomInfo? {
            return if (position < 0 || position >= infoList.size) {
                null
            } else {
                infoList[position]
            }
        }

        /**
         * One view type per RoomType constant, since getItemViewType returns the room type's
         * ordinal; a null type maps to 0.
         */
        override fun getViewTypeCount(): Int {
            return RoomType.values().size
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return if (item == null) {
                0
            } else {
                item.room.type?.ordinal ?: 0
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            if (item == null) {
                return View(context)
            } else {
                // A recycled view is reused only if it is a tenant item view; matching view types
                // keep rows of one room type on the same view class.
                var view = convertView as? BDD760M1TenantItemView
                if (view == null) {
                    // Group-like types share the group view, while BuddyP2P and BizAdmin share the
                    // buddy view; other types fall back to a plain View below.
                    val type = RoomType.values()[getItemViewType(position)]
                    when (type) {
                        RoomType.Group,
                        RoomType.BizGroup,
                        RoomType.BizMember -> {
                            view = BDD760M1GroupItemView_.build(context)
                        }
                        RoomType.TempChat -> {
                            view = BDD760M1TempChatItemView_.build(context)
                        }
                        RoomType.GroupMemberP2P -> {
                            view = BDD760M1TenantItemView_.build(context)
                        }
                        RoomType.BuddyP2P,
                        RoomType.BizAdmin -> {
                            view = BDD750MBuddyItemView_.build(context)
                        }
                        else -> {
                            view = null
                        }
                    }
                }
                if (view == null) {
                    return View(context)
                } else {
                    view.setTenantItemViewCallback(itemViewCallback)
                    // Room and unread count shown before rebinding, used to detect a count change
                    // on the same row.
                    val prevRoom = view.room
                    val prevUnreadCount = view.getUnreadCount()
                    view.update(position, item)
                    if (item.photoModel != null) {
                        view.banner.loadPhoto(item.photoModel)
                    } else {
                        view.banner.clearDrawable()
                    }
                    view.setUnreadCount(item.unreadCount)
                    // If the view still shows the same room and its unread count changed, the row
                    // is closed after 100 ms on the UI thread. For example, 3 unread becoming 0
                    // triggers it; a null previous count counts as 0.
                    if (item.room.tid == prevRoom?.tid && item.unreadCount != prevUnreadCount ?: 0) {
                        bgSilent {
                            delay(100)
                            threadUI(BDD760M1ChatListFragmentChatRoomAdapterCloseRowBlock(this@ChatRoomAdapter, position))
                        }
                    }
                    return view
                }
            }
        }

        override fun canSwipeable(position: Int): Boolean {
            // disable swipe when local user is buddy
            return !isSpecialBuddyRoom(position)
        }

        override fun canSwipeLeft(position: Int): Boolean {
            // disable swipe left when local user is buddy
            return !isSpecialBuddyRoom(position)
        }

        /**
         * True for a BuddyP2P room whose other user is the current user; such rows cannot be
         * swiped at all.
         */
        private fun isSpecialBuddyRoom(position: Int): Boolean {
            val item = getItem(position)
            return item != null
                    && item.room.type == RoomType.BuddyP2P
                    && item.room.toUserOid == myUserOid
        }

        /**
         * Swipe offsets come from the item view; other views report 0.
         */
        override fun getLeftOffset(swipeRoot: View?): Float {
            return (swipeRoot as? BDD760M1TenantItemView)?.swipeLeftOffset ?: 0f
        }

        override fun getRightOffset(swipeRoot: View?): Float {
            return (swipeRoot as? BDD760M1TenantItemView)?.swipeRightOffset ?: 0f
        }

        /**
         * Swipes are only recorded for analytics here, with the current domain id.
         */
        override fun swipeLeft(position: Int) {
            BddDataPoint.track106A(AbsCoreDataPoint.ActionEnum106A.SwipeLeft, setting.currentDomainId)
        }

        override fun swipeRight(position: Int) {
            BddDataPoint.track106A(AbsCoreDataPoint.ActionEnum106A.SwipeRight, setting.currentDomainId)
        }

        /**
         * Ids are positions, so they change whenever the list is re-sorted.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
