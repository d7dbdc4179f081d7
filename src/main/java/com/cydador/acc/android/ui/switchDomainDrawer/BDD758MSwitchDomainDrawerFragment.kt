/*
 * Shows BDD758MSwitchDomainDrawerViewModel's domain list in a RecyclerView and acts on taps.
 * viewModel.load() runs when the view is created, on four cache-update broadcasts, when
 * UnreadCountManager's current-domain unread-count flow calls back, and each time the drawer
 * opens. The domainListItems observer then swaps the adapter's items and redraws every row. The
 * receiver, the unread-count job and the drawer listener are attached in onViewCreated and
 * detached in onDestroyView, so they last only as long as the view. A tap starts a create or join
 * screen, opens a screen for a special domain item, or stores the tapped domain id as the current
 * domain.
 */
package com.cydador.acc.android.ui.switchDomainDrawer

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.ACCCustom702M1Activity
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.app.CacheUpdatedActionHelper
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.util.BddDataPoint
import com.cydador.bdd.android.util.UnreadCountManager
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.SkyMobileConstant
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.show
import com.solrotor.abs.android.AbsCoreDataPoint
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The left drawer of the main screens: the user's domains, tapping one makes it the current
 * domain. Put into R.id.left_drawer by DrawerUtil.initLeftDrawer.
 */
class BDD758MSwitchDomainDrawerFragment : Fragment() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(BDD758MSwitchDomainDrawerFragment::class.java) }

    /**
     * Scoped to this fragment, so the list survives a configuration change and is shared by every
     * view this fragment instance creates.
     */
    private val viewModel by viewModels<BDD758MSwitchDomainDrawerViewModel>()
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first read when a
     * domain is tapped.
     */
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(requireContext()) }
    /**
     * One adapter for the fragment's whole life, handed to each RecyclerView built in
     * onCreateView, so its items outlive a recreated view.
     */
    private val adapter = DomainAdapter()
    /**
     * Kept so onDestroyView can cancel the unread-count registration; null while there is no view.
     */
    private var unreadCountJob: Job? = null

    /**
     * Domains and their names, photos and counts change with these cache updates.
     */
    private val cacheUpdatedActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.load()
        }
    }

    /**
     * The list is read again each time the drawer opens, so the counts are fresh.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            viewModel.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built in code with no layout file: a full-size, white, vertical list.
        return RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundResource(android.R.color.white)
            layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, false)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@BDD758MSwitchDomainDrawerFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a recreated view does not stack a second observer on
        // the same LiveData.
        viewModel.domainListItems.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            // The list carries no diff, so all rows are redrawn on every update.
            adapter.notifyDataSetChanged()
        }
        CacheUpdatedActionHelper.registerReceiver(requireContext(), cacheUpdatedActionReceiver,
                "ACTION_swithcDomain",
                "ACTION_deleteDomain",
                "ACTION_updateDomainProfile",
                "ACTION_updateTenantProfile")
        // Returns the job that is cancelled in onDestroyView.
        unreadCountJob = UnreadCountManager.registerCurrentDomainNotificationUnreadCountFlow { viewModel.load() }
        // findDrawerLayout is null when the host has no drawer_layout; then the list is not
        // reloaded when the drawer opens.
        findDrawerLayout()?.addDrawerListener(drawerListener)
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes each registration from onViewCreated, so a recreated view does not leave a second
        // receiver, job or drawer listener behind.
        CacheUpdatedActionHelper.unregisterReceiver(context, cacheUpdatedActionReceiver)
        unreadCountJob?.cancel()
        unreadCountJob = null
        findDrawerLayout()?.removeDrawerListener(drawerListener)
    }

    /**
     * Null when the fragment is detached or the activity has no view with that id.
     */
    private fun findDrawerLayout(): DrawerLayout? = activity?.findViewById(R.id.drawer_layout)

    private fun closeDrawer() {
        findDrawerLayout()?.closeDrawers()
    }

    private fun onItemClicked(item: DomainListItem) {
        // A tap that arrives while the fragment is detached is ignored.
        val context: Activity = activity ?: return
        // Only the create-or-join entry and domain items react; sections and any other items do
        // nothing.
        when (item) {
            is DomainListItem.CreateJoinDomain -> {
                closeDrawer()
                // Buddy-type apps go to joining a community, all other apps to joining or creating
                // a workplace; each first tracks its own 110A action.
                if (AppType.isBuddyType(context)) {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateCommunity)
                    Starter.startBDDJoinCommunityFragment(context)
                } else {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCreateWorkplace)
                    Starter.startBDD756MJoinOrCreateWorkplaceFragment(context)
                }
            }
            is DomainListItem.DomainItem -> onDomainClicked(context, item)
            else -> {
            }
        }
    }

    private fun onDomainClicked(context: Activity, item: DomainListItem.DomainItem) {
        // The drawer is closed first for every domain type, including a tap on the current domain.
        closeDrawer()
        // MyToday, Pending and Invited open their own screens, the latter two with item.did; every
        // other type switches the domain.
        when (item.type) {
            DomainListItemType.MyToday -> Starter.startMyTodayActivity(context)
            DomainListItemType.Pending -> Starter.start753M8OutGoingRequest4ReqMember(context, item.did, null)
            DomainListItemType.Invited -> Starter.start753M8IncomingInvitation4ReqMember(context, item.did, null, null)
            else -> {
                // A tap on the domain already current, or on one with an empty did, only closes
                // the drawer.
                if (item.isCurrentDomain || item.did.isEmpty()) {
                    return
                }
                logger.debug("switch domain to ${item.did}")
                setting.currentDomainId = item.did
                // The main screen rebuilds itself on the switch broadcast; other hosts go there.
                if (context !is ACCCustom702M1Activity) {
                    SkyMobileConstant.startGlobalHome(context)
                }
            }
        }
    }

    private inner class DomainAdapter : RecyclerView.Adapter<DomainViewHolder>() {
        var items: List<DomainListItem> = emptyList()

        /**
         * The view type is the item's layout resource id, so onCreateViewHolder can inflate
         * viewType directly and each layout gets its own recycled pool.
         */
        override fun getItemViewType(position: Int): Int = items[position].layout

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainViewHolder =
                DomainViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: DomainViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Every lookup is nullable, so one holder class serves all layouts; views absent from a row's
     * layout stay null and the safe calls skip them.
     */
    private inner class DomainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        private val redDot: View? = itemView.findViewById(R.id.reddot)
        private val ivPhoto: ImageView? = itemView.findViewById(R.id.iv_domain_photo)
        private val tvName: TextView? = itemView.findViewById(R.id.tv_domain_name)
        private val tvMemberCount: TextView? = itemView.findViewById(R.id.tv_member_count)
        private val tvUnreadCount: TextView? = itemView.findViewById(R.id.tv_count)

        fun bind(item: DomainListItem) {
            // A recycled holder may still carry the click listener of a clickable row, and
            // setOnClickListener also turns clickability back on, so both are reset before
            // binding. Section rows therefore stay unclickable.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            when (item) {
                is DomainListItem.Section -> {
                    tvTitle?.text = item.title
                    // The section title is hidden when showText is false or the title is empty.
                    tvTitle?.show(item.showText && item.title.isNotEmpty())
                }
                is DomainListItem.CreateJoinDomain -> {
                    tvTitle?.text = item.title
                    redDot?.show(item.showRedDot)
                    itemView.setOnClickListener { onItemClicked(item) }
                }
                is DomainListItem.DomainItem -> {
                    ivPhoto?.loadPhoto(item.photo)
                    tvName?.text = item.name
                    tvMemberCount?.text = item.memberCount.toString()
                    tvMemberCount?.show(item.showMemberCount)
                    // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
                    tvUnreadCount?.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
                    tvUnreadCount?.show(item.showUnreadCount)
                    itemView.setOnClickListener { onItemClicked(item) }
                }
            }
        }
    }
}
