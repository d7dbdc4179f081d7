/*
 * Turns the domain list into the flat list of drawer rows published through domainListItems.
 * load() first reads the current and My Shelf ids from the settings. It then takes one snapshot of
 * the repository's domain and group flows, sums unread counts off the main thread, and passes
 * everything to buildItems. buildItems puts each domain into exactly one bucket: current, joined,
 * official, pending or invited. It then emits the current row, each non-empty section under its
 * header, and the fixed closing rows. The companion texts are built on first use from the
 * application context and the app's domain naming.
 */
package com.cydador.acc.android.ui.switchDomainDrawer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainClassEnum
import com.cydador.acc.android.data.chat.Domain
import com.cydador.acc.android.data.chat.DomainType
import com.cydador.bdd.android.imageloader.source.DrawableSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Builds the rows of the domain drawer: the current domain, the other joined domains, the
 * official domains, the domains the user asked to join (pending) and was invited to, the
 * create/join entry and My Today.
 */
class BDD758MSwitchDomainDrawerViewModel : ViewModel() {

    companion object {
        /**
         * A getter, so CoreApplication.getInstance() is read on every access rather than stored in
         * the companion.
         */
        private val context: Context get() = CoreApplication.getInstance()
        private val setting: SkyMobileSetting get() = SkyMobileSetting_.getInstance_(context)

        /**
         * Resolved once on first read and kept from then on, so a later change to the naming
         * setting does not change the header already built.
         */
        val TEXT_SECTION_JOINED_DOMAIN: String by lazy {
            context.getString(R.string.bdd_758m_1_separator_joinedDomain, setting.domainPluralNamingByAppType)
        }
        val TEXT_SECTION_OFFICIAL_DOMAIN: String by lazy {
            context.getString(R.string.bdd_758m_1_separator_officialDomain, setting.domainPluralNamingByAppType)
        }
        val TEXT_SECTION_PENDING_DOMAIN: String by lazy {
            context.getString(R.string.bdd_758m_1_separator_pendingDomain, setting.domainPluralNamingByAppType)
        }
        val TEXT_SECTION_INVITED_DOMAIN: String by lazy {
            context.getString(R.string.bdd_758m_1_separator_invitedDomain, setting.domainPluralNamingByAppType)
        }
        val TEXT_ITEM_CREATE_JOIN_DOMAIN: String by lazy {
            // Buddy-type apps show a fixed create text, while others show the join header
            // formatted with the singular domain naming.
            if (AppType.isBuddyType(context)) {
                context.getString(R.string.bdd_758m_1_listItem_createDomainW)
            } else {
                context.getString(R.string.bdd_753m_1_header_joinDomain, setting.domainNamingByAppType)
            }
        }
        val TEXT_ITEM_MY_TODAY: String by lazy { context.getString(R.string.bdd_863m_1_header_myToday) }
    }

    private val logger: Logger by lazy { LoggerFactory.getLogger(BDD758MSwitchDomainDrawerViewModel::class.java) }

    private val repository = SwitchDomainDrawerRepository()

    /**
     * Each successful load replaces the whole list, and a failed load posts nothing, so observers
     * keep the previous rows.
     */
    private val _domainListItems = MutableLiveData<List<DomainListItem>>()
    val domainListItems: LiveData<List<DomainListItem>> = _domainListItems

    /**
     * Reads the domains from the local cache again. The current domain id is read here, on the UI
     * thread, before the queries run in the background.
     */
    fun load() {
        val currentDid: String? = setting.currentDomainId
        val myShelfDid: String? = setting.myShelfDid
        viewModelScope.launch {
            try {
                // first() takes only the current snapshot and does not keep collecting, so the
                // drawer changes only when load() is called again.
                val domains = repository.getAllDomains().first()
                // Groups are looked up by the domain ids, and each group's tid is the key later
                // matched against domain.id.
                val groups = repository.getDomainGroups(domains.map { it.id }).first()
                // If two groups share a tid, the last one in the list sets the count.
                val memberCounts = groups.associate { it.tid to it.numOfMembers }
                // Only the DAO queries move to Dispatchers.Default; the coroutine resumes on
                // viewModelScope's main dispatcher, which is why the result can be assigned with
                // value.
                val unreadCounts = withContext(Dispatchers.Default) { unreadCountsByDid() }
                _domainListItems.value = buildItems(domains, memberCounts, unreadCounts, currentDid, myShelfDid)
            } catch (e: Exception) {
                // Any exception from the flows, the DAOs or buildItems ends here, and the list is
                // left unchanged.
                logger.error("load() failed", e)
            }
        }
    }

    /**
     * Unread chat messages plus unread notifications of each domain.
     */
    private fun unreadCountsByDid(): Map<String, Int> {
        val chat = RoomDao.queryUnreadCountGroupByDid()
        val notification = DomainDao.queryAllNotificationCountMap()
        // Uses the union of both key sets so a domain with only one kind of unread still appears.
        // For example, chat {a=2} and notification {a=1, b=4} give {a=3, b=4}.
        return (chat.keys + notification.keys).associateWith { (chat[it] ?: 0) + (notification[it] ?: 0) }
    }

    private fun buildItems(domains: List<Domain>,
                           memberCounts: Map<String, Int>,
                           unreadCounts: Map<String, Int>,
                           currentDid: String?,
                           myShelfDid: String?): List<DomainListItem> {
        val joined = mutableListOf<DomainListItem>()
        val official = mutableListOf<DomainListItem>()
        val pending = mutableListOf<DomainListItem>()
        val invited = mutableListOf<DomainListItem>()
        var current: DomainListItem? = null

        // Within each bucket, rows keep the order in which the repository returned the domains.
        domains.forEach { domain ->
            val isMyShelf = domain.id == myShelfDid || domain.domainClass == DomainClassEnum.Self
            // The order of the checks decides overlaps. A pending or invited My Shelf domain is
            // shown as Pending or Invited, and a Self domain that is also official is shown as
            // MyShelf.
            val type = when {
                domain.domainType == DomainType.Pending -> DomainListItemType.Pending
                domain.domainType == DomainType.Invited -> DomainListItemType.Invited
                isMyShelf -> DomainListItemType.MyShelf
                domain.domainType == DomainType.Official || setting.isOfficialDomain(domain.id) -> DomainListItemType.Official
                else -> DomainListItemType.Other
            }
            val isCurrent = domain.id == currentDid
            // memberCount is -1 when the type is not Other or the domain has no group entry. The
            // current domain's unread count is forced to 0.
            val item = DomainListItem.NormalDomainItem(
                    did = domain.id,
                    photo = photoOf(domain, isMyShelf),
                    name = nameOf(domain, isMyShelf),
                    // Member counts are shown only for joined, normal domains.
                    memberCount = if (type == DomainListItemType.Other) memberCounts[domain.id] ?: -1 else -1,
                    unreadCount = if (isCurrent) 0 else unreadCounts[domain.id] ?: 0,
                    isCurrentDomain = isCurrent,
                    type = type)
            // isCurrent wins over the type, so the current domain leaves its section even when
            // pending or invited. Both MyShelf and Other fall through to joined.
            when {
                isCurrent -> current = item
                type == DomainListItemType.Pending -> pending.add(item)
                type == DomainListItemType.Invited -> invited.add(item)
                type == DomainListItemType.Official -> official.add(item)
                else -> joined.add(item)
            }
        }

        val items = mutableListOf<DomainListItem>()
        // current stays null when currentDid is null or not in the list; the rows then start with
        // the first section header.
        current?.let { items.add(it) }
        // A header is added only when its section has at least one row.
        if (joined.isNotEmpty()) {
            items.add(DomainListItem.JoinedDomainSection)
            items.addAll(joined)
        }
        if (official.isNotEmpty()) {
            items.add(DomainListItem.OfficialDomainSection)
            items.addAll(official)
        }
        if (pending.isNotEmpty()) {
            items.add(DomainListItem.PendingDomainSection)
            items.addAll(pending)
        }
        if (invited.isNotEmpty()) {
            items.add(DomainListItem.InvitedDomainSection)
            items.addAll(invited)
        }
        // These closing rows are always present, even with no domains at all. Pending and invited
        // domains do not count toward the red dot below.
        items.add(DomainListItem.SmallDivider)
        // Nothing joined besides the current domain: the entry is marked to draw attention.
        items.add(DomainListItem.CreateJoinDomain(showRedDot = joined.isEmpty() && official.isEmpty()))
        items.add(DomainListItem.LargeDivider)
        items.add(DomainListItem.MyToday)
        return items
    }

    /**
     * My Shelf uses a fixed drawable; every other domain loads its group photo by id at the Tiny
     * size.
     */
    private fun photoOf(domain: Domain, isMyShelf: Boolean): IImageSource =
            if (isMyShelf) DrawableSource(R.drawable.img_myshelf) else GroupPhotoSource(domain.id, ImageSizeEnum.Tiny)

    /**
     * Falls back in order: the retriever's display name if non-empty, then domain.name, then an
     * empty string. For My Shelf the name is always the fixed string.
     */
    private fun nameOf(domain: Domain, isMyShelf: Boolean): String =
            if (isMyShelf) context.getString(R.string.bdd_758m_1_listItem_myShelf)
            else DisplayNameRetriever.obtainDomainName(domain.id).takeIf { it.isNotEmpty() } ?: (domain.name ?: "")
}
