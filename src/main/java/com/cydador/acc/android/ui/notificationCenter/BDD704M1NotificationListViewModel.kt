/*
 * Loads notifications for one did and category page by page, showing cached items first and then
 * merging in the cloud result, and publishes each state of the list through LiveData. All pages
 * share one mutable list, the page counter and a last-uuid cursor, and a loading flag keeps page
 * loads from overlapping. load must run before loadNextPage or a click, because it sets the
 * lateinit did and category. Each NotifyData becomes a NotificationItem with its message, photo,
 * split group name, time and line limit. A click marks the item read at once, undoes that if the
 * server call fails, and routes to a buddy view, a group view or the dispatcher.
 */
package com.cydador.acc.android.ui.notificationCenter

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.cydador.acc.android.notification.DeviceEvent
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.ui.viewModel.BaseProgressViewModel
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.imageloader.source.DrawableSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.SystemUserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.NotifyData.SenderTypeEnum
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Screens watch the LiveData fields and the single-shot events; progress is shown through
 * launchProgress from the base class.
 */
class BDD704M1NotificationListViewModel: BaseProgressViewModel() {
    companion object {
        /**
         * A cloud page with at least this many items sets hasMore; a shorter page means no more
         * pages.
         */
        private const val PAGE_SIZE = 20
        private const val PAGE_FIRST = 0
        /**
         * Only non-biz notifications with a non-zero sender oid are capped at this many lines; all
         * others get Int.MAX_VALUE.
         */
        private const val NORMAL_LINE_LIMIT = 3
        /**
         * A trailing bracket is split off the group name, so "[Team]" gives groupName "[Team" and
         * groupNameEnd "]".
         */
        private const val GROUP_NAME_END = "]"
    }

    data class BuddyViewData(val userOid: Long, val tid: String?, val did: String, val isPending: Boolean)
    data class GroupViewData(val tid: String, val isPending: Boolean)

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(
            BDD704M1NotificationListViewModel::class.java
        )
    }

    /**
     * displayRule and both DAOs are lazy and read this context, so none of them is built until
     * first use.
     */
    private val context: Context by lazy(BDD704M1NotificationListViewModelAppContextProvider)

    private val repo = BDD704M1NotificationCenterRepository()
    private val displayRule: DisplayRule by lazy {
        DisplayRule_.getInstance_(context)
    }
    internal val buddyDao: BuddyDao by lazy {
        BuddyDao_.getInstance_(context)
    }
    internal val groupDao: GroupDao by lazy {
        GroupDao_.getInstance_(context)
    }

    /**
     * Set for the length of one page load; a load or loadNextPage call that sees it set returns
     * without loading.
     */
    private var loading = false
    /**
     * Paging cursor passed to the repository; it is taken from the last item of the merged list.
     */
    private var currentLastUUID: String? = null
    private var currentPage = 0

    private lateinit var did: String
    private lateinit var category: NotificationListCategory

    /**
     * Backing list shared by loadPage and sendRead; observers always get a toList copy, never this
     * list.
     */
    internal var notificationItemList: MutableList<NotificationItem> = arrayListOf()
    internal val _notificationList = MutableLiveData<List<NotificationItem>>()
    val notificationList: LiveData<List<NotificationItem>> = _notificationList

    private val _hasMore = MutableLiveData(false)
    val hasMore: LiveData<Boolean> = _hasMore

    private val _startNotificationDispatcher = SingleLiveEvent<NotifyData>()
    val startNotificationDispatcher: LiveData<NotifyData> = _startNotificationDispatcher

    private val _startBuddyView = SingleLiveEvent<BuddyViewData>()
    val startBuddyView: LiveData<BuddyViewData> = _startBuddyView

    private val _startGroupView = SingleLiveEvent<GroupViewData>()
    val startGroupView: LiveData<GroupViewData> = _startGroupView

    internal val _invalidOptionMenu = SingleLiveEvent<Boolean>()
    val invalidOptionMenu: LiveData<Boolean> = _invalidOptionMenu

    /**
     * Stores did and category for later pages and read requests, then loads the first page unless
     * a load is running.
     */
    fun load(did: String, category: NotificationListCategory) {
        this.did = did
        this.category = category

        viewModelScope.launchProgress {
            // Started before the loading check, so the options menu is invalidated even when the
            // first-page load is skipped.
            launch(Dispatchers.Default, block = BDD704M1NotificationListViewModelInvalidateOptionMenuBlock(this@BDD704M1NotificationListViewModel))

            if (loading){
                return@launchProgress
            }
            loading = true
            loadPage(did, PAGE_FIRST)
            loading = false
        }
    }

    /**
     * currentPage is incremented before loadPage runs, so it moves forward even when no cloud
     * result arrives.
     */
    fun loadNextPage() {
        viewModelScope.launchProgress {
            if (loading) {
                return@launchProgress
            }
            loading = true
            loadPage(did, ++currentPage, currentLastUUID)
            loading = false
        }
    }

    /**
     * Runs in two phases, cache then cloud, and publishes the list after each one.
     */
    private suspend fun loadPage(did: String, page: Int, lastUUID: String? = null) {
        logger.debug("Load page, did: $did, page: $page, lastUUID: $lastUUID")
        // Stays false unless a cloud result arrives and sets it again.
        _hasMore.value = false

        // cache
        val cacheFlow = repo.retrieveNotifications(did, category, lastUUID, true)
        // Only the first value emitted is used; a flow that emits nothing gives null.
        val cacheResult = cacheFlow.firstOrNull()
        // The list is cleared only for page 0, so the first page replaces everything and later
        // pages are appended.
        if (page == PAGE_FIRST) {
            logger.debug("Clear notification list")
            notificationItemList.clear()
        }

        // Mapping runs off the main thread; a null result leaves the list as it is, but it is
        // still published.
        val cacheItems = withContext(
            Dispatchers.Default,
            BDD704M1NotificationListViewModelCachedPageItemsMapper(cacheResult, this, did, page)
        )

        if (cacheItems != null) {
            notificationItemList.addAll(cacheItems)
            if (notificationItemList.size > 1) {
                notificationItemList.sortWith(BDD704M1NotificationListViewModelCachedItemsPageComparator())
            }
        }
        _notificationList.value = notificationItemList.toList()
        logger.debug("List size after cache loaded: ${notificationItemList.size}")

        // cloud
        val cloudFlow = repo.retrieveNotifications(did, category, lastUUID, false)
        val cloudResult = cloudFlow.firstOrNull()

        val cloudItems = withContext(
            Dispatchers.Default,
            BDD704M1NotificationListViewModelCloudPageItemsMapper(cloudResult, this, did, page)
        )

        if (cloudItems != null) {
            logger.debug("On network result loaded: ${cloudItems.size}")

            // Merge cloud items with cache
            notificationItemList.removeAll(BDD704M1NotificationListViewModelSamePageItemPredicate(page))
            notificationItemList.addAll(cloudItems)
            if (notificationItemList.size > 1) {
                notificationItemList.sortWith(BDD704M1NotificationListViewModelMergedItemsPageComparator())
            }
            logger.debug("On network result merged: ${notificationItemList.size}")

            _notificationList.value = notificationItemList.toList()
            // For example, 20 cloud items set hasMore to true and 7 set it to false.
            _hasMore.value = cloudItems.size >= PAGE_SIZE
            currentPage = page
            // An empty list or a last item with no uuid gives null, so the next page is requested
            // with no cursor.
            currentLastUUID = notificationItemList.lastOrNull()?.uuid
        }
    }

    fun onItemClicked(item: NotificationItem) {
        viewModelScope.launch {
            // Runs as a child coroutine, at the same time as the routing below.
            sendRead(item)
            var callDispatcher = false
            val data = item.data
            val pageId = data.pageId

            // A non-biz item whose pageId is null or any other value goes to the else branch and
            // reaches the dispatcher.
            if (!data.isForBiz || !pageId.isNullOrBlank()) {
                when (pageId) {
                    "750M" -> {
                        // This branch needs a non-null senderUserOid; null throws here.
                        val senderUserOid = data.senderUserOid!!.toLong()
                        val did = data.did
                        val tid = data.tid
                        // The pending check uses the DAOs on Dispatchers.Default, and the view
                        // event is posted on the main thread.
                        val isPending = withContext(
                            Dispatchers.Default,
                            BDD704M1NotificationListViewModelBuddyPendingCheckBlock(this@BDD704M1NotificationListViewModel, senderUserOid, did)
                        )
                        _startBuddyView.value = BuddyViewData(senderUserOid, tid, did, isPending)
                    }
                    "731M" -> {
                        val tid = data.tid
                        val isPending = withContext(
                            Dispatchers.Default,
                            BDD704M1NotificationListViewModelGroupPendingCheckBlock(this@BDD704M1NotificationListViewModel, tid)
                        )
                        _startGroupView.value = GroupViewData(tid, isPending)
                    }
                    else -> {
                        if (data.appCode == "bdt") {
                            // Sets a static flag on the task detail fragment before the dispatcher
                            // opens it, only for items with appCode "bdt".
                            BDT650M4TaskDetailFragment.FROM = 1
                        }
                        callDispatcher = true
                    }
                }
            } else if (data.eventId == 11825) {
                // Biz notification without a page id is dispatched only for event 11825
                callDispatcher = true
            }

            if (callDispatcher) {
                _startNotificationDispatcher.value = data
            }
        }
    }

    /**
     * Marks read first: finds the item by uuid in the shared list and does nothing if it is
     * missing or already read.
     */
    private fun CoroutineScope.sendRead(item: NotificationItem) = launch(Dispatchers.Main) {
        val itemInList = notificationItemList.firstOrNull { it.uuid == item.uuid } ?: return@launch
        if (itemInList.hasRead) { return@launch }

        itemInList.hasRead = true
        withContext(Dispatchers.Main, BDD704M1NotificationListViewModelPublishMarkedReadBlock(this@BDD704M1NotificationListViewModel))

        // An item with no uuid stays marked read on screen and no request is sent.
        val uuid = itemInList.uuid ?: return@launch
        val resultFlow = repo.sendRead(did, uuid)

        val result = resultFlow.firstOrNull()
        // false, null or no emission all undo the mark and publish the list again.
        if (result != true) {
            itemInList.hasRead = false
            withContext(Dispatchers.Main, BDD704M1NotificationListViewModelPublishReadRevertedBlock(this@BDD704M1NotificationListViewModel))
        }
    }

    /**
     * Builds the display item and tags it with page, the number the merge in loadPage works from.
     */
    internal fun NotifyData.toNotification(currentDid: String, page: Int): NotificationItem {
        val uuid = DeviceEvent.getUuid(this)
        val (message, isNotFound) = prepareMessage(this)
        val photo = preparePhoto(this, currentDid, isNotFound)
        var groupName = displayRule.calculateInfo(this)
        val groupNameEnd: String
        if (groupName.endsWith(GROUP_NAME_END)) {
            groupNameEnd = GROUP_NAME_END
            groupName = groupName.take(groupName.length - 1)
        } else {
            groupNameEnd = ""
        }
        // toBoolean is true only for "true", ignoring case; a missing param counts as unread.
        val isRead = getNotifParamValue("read")?.toBoolean() ?: false
        val time = createTime?.let {
            DateUtil.getFormatedTime(context, it, DateUtil.TIME_FORMAT_1)
        }
        // System notifications, those with sender oid 0, and biz notifications are shown in full.
        val lineLimit = if (isForBiz || senderUserOid == 0) Int.MAX_VALUE else NORMAL_LINE_LIMIT

        return NotificationItem(uuid, photo, message, time, groupName, groupNameEnd, lineLimit, page, this, isNotFound, isRead)
    }

    private fun prepareMessage(data: NotifyData): Pair<Spanned, Boolean> {
        val contentPair = CMUtils.genDisplayContentWithParams(data, true, true, true)
        val content = contentPair.content
        // The flag is true when the generated content equals CMUtils.strNotifyNotFound, and then
        // preparePhoto uses the default avatar.
        return Html.fromHtml(content) to (CMUtils.strNotifyNotFound == content)
    }

    /**
     * Picks the avatar source: not found first, then sender type, then the sender's own photo.
     */
    private fun preparePhoto(data: NotifyData, currentDid: String, isNotFound: Boolean): IImageSource = with(data) {
        val senderUserOid = senderUserOid
        val senderUserId = senderUid
        val photoUrl = this.sender?.dispPhotoUrl

        // Order of choice: a non-blank photo URL, then a non-blank uid, then the oid, and
        // DrawableSource(0) when all are missing.
        fun getUserPhoto(uid: String?, userOid: Long?, photoUrl: String?, did: String): IImageSource {
            return if (!photoUrl.isNullOrBlank()) {
                UserPhotoUrlSource(photoUrl)
            } else {
                when {
                    !uid.isNullOrBlank() -> {
                        UserPhotoSource(uid, did, ImageSizeEnum.Tiny)
                    }
                    userOid != null -> {
                        UserOidPhotoSource(userOid, did, ImageSizeEnum.Tiny)
                    }
                    else -> {
                        DrawableSource(0)
                    }
                }
            }
        }

        // A not-found message always shows the default notification avatar, whatever the sender
        // type.
        if (isNotFound) {
            return DrawableSource(R.drawable.img_avatar_notification)
        }

        return when (senderType) {
            SenderTypeEnum.Tenant -> {
                GroupPhotoSource(tid, ImageSizeEnum.Tiny)
            }
            SenderTypeEnum.TenantUser, SenderTypeEnum.User -> {
                // Oid 0 marks a system sender: biz items show the group photo and all others the
                // system user photo.
                if (senderUserOid == 0) {
                    if (isForBiz) {
                        GroupPhotoSource(tid, ImageSizeEnum.Tiny)
                    } else {
                        SystemUserPhotoSource(ImageSizeEnum.Tiny)
                    }
                } else {
                    getUserPhoto(senderUserId, senderUserOid?.toLong(), photoUrl, currentDid)
                }
            }
            else -> {
                getUserPhoto(senderUserId, senderUserOid?.toLong(), photoUrl, currentDid)
            }
        }
    }

    /**
     * hasRead is a var so sendRead can flip it on the shared item and publish the list again.
     */
    data class NotificationItem (
        val uuid: String?,
        val photo: IImageSource,
        val message: Spanned,
        val time: String?,
        val groupName: String,
        val groupNameEnd: String,
        val maxLine: Int,
        val page: Int,
        val data: NotifyData,
        val isNotFound:Boolean,
        var hasRead: Boolean
    ) {
        /**
         * Returns a color resource id, not a resolved color; read items share one color, and
         * unread ones depend on the app type.
         */
        fun backgroundColor(context: Context): Int = when {
            hasRead -> R.color.noti_read_back
            AppType.isBuddyType(context) -> R.color.noti_back_unread_bd
            else -> R.color.noti_back_unread_wd
        }
    }
}
