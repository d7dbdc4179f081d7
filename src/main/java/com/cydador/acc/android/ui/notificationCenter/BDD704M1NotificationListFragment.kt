/*
 * Shows the notifications of one domain, given by did and filtered by a category, in a
 * pull-to-refresh list backed by a local item list and a BaseAdapter. The fragment reads did and
 * category from its arguments and forwards refresh, load-more and item taps to its own view model.
 * The view model answers through LiveData, which the fragment turns into list updates, activity
 * launches, options-menu invalidation and progress shown via the activity-scoped shared view
 * model. The shared view model can also request a reload, and the first load is issued after every
 * observer is attached.
 */
package com.cydador.acc.android.ui.notificationCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belvalia.bdd.R
import com.cydador.acc.android.ui.NotificationDispatcherActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.imageloader.loadPhoto
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.getView
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.PDRListView
import com.ralvovo.ama.widget.RoundedImageView

class BDD704M1NotificationListFragment : Fragment(R.layout.bdd_704m1_notification_list) {

    companion object {
        const val KEY_DID = "did"
        const val KEY_CATEGORY = "category"

        /**
         * Puts did and category into the arguments bundle so they survive fragment recreation; the
         * lazy properties below read them back under the same keys.
         */
        fun newInstance(category: NotificationListCategory, did: String) : BDD704M1NotificationListFragment {
            return BDD704M1NotificationListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_DID, did)
                    putSerializable(KEY_CATEGORY, category)
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so it is shared with other fragments there; used for progress,
     * unread clearing and refresh requests.
     */
    private val sharedViewModel by activityViewModels<BDD704M1NotificationCenterSharedViewModel>()
    private val viewModel by viewModels<BDD704M1NotificationListViewModel>()
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }
    /**
     * Throws on first access when no did was supplied, which happens inside setViews, so a
     * fragment not built through newInstance fails when its view is created.
     */
    private val did by lazy { arguments?.getString(KEY_DID) ?: throw IllegalArgumentException("No argument [did] found") }
    /**
     * A missing or differently typed category falls back to All.
     */
    private val category by lazy {
        (arguments?.getSerializable(KEY_CATEGORY) as? NotificationListCategory) ?: NotificationListCategory.All
    }

    /**
     * Backing data for the adapter; its contents are replaced on every emission from the view
     * model.
     */
    private val itemList = mutableListOf<BDD704M1NotificationListViewModel.NotificationItem>()
    private val adapter = NotificationListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews(view)
    }

    private fun setViews(view: View) {
        val listView = view.findViewById<PDRListView>(R.id.lv_list)
        val noNotificationText = view.findViewById<TextView>(R.id.tv_noNotification)
        val groupNoNotification = view.findViewById<View>(R.id.group_noNotification)

        listView.adapter = adapter
        listView.setShowSmoothProgressBar(false)

        // The empty-page text is picked by category and domain kind and formatted with this value,
        // e.g. Mention on a non-official domain uses the notifMentionDomain string.
        val lowerDomainNamingByAppType = setting.lowerDomainNamingByAppType
        val officialDomain = setting.isOfficialDomain(did)
        val myShelf = setting.isMyShelf(did)
        noNotificationText.text = getString(
            when(category) {
                // Only All treats my shelf like an official domain; Mention and Attention check
                // officialDomain alone.
                NotificationListCategory.All -> if(myShelf || officialDomain) {
                    R.string.bdd_704m_1_empPageContent_empPageDesc
                } else {
                    R.string.bdd_704m_1_empPageContent_empPageDescDomain
                }
                NotificationListCategory.Mention -> if(officialDomain) {
                    R.string.bdd_704m_1_empPageContent_notifMention
                } else {
                    R.string.bdd_704m_1_empPageContent_notifMentionDomain
                }
                NotificationListCategory.Attention -> if(officialDomain) {
                    R.string.bdd_704m_1_empPageContent_notifAtten
                } else {
                    R.string.bdd_704m_1_empPageContent_notifAttenDomain
                }
            },
            lowerDomainNamingByAppType
        )

        // Clears and refills the same list instance the adapter reads, then redraws; the
        // empty-state group is shown only when the list is empty.
        viewModel.notificationList.observe(viewLifecycleOwner) { list ->
            itemList.clear()
            itemList += list
            adapter.notifyDataSetChanged()

            groupNoNotification.show(itemList.isEmpty())
        }
        // Load-more stays enabled only while the view model reports further pages.
        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            listView.setEnableLoadMore(hasMore)
        }
        listView.setPDRListViewListener(object : PDRListView.IPDRListViewListener {
            override fun onRefresh() {
                // A pull-to-refresh reloads from the start and also clears the domain's unread
                // count through the shared view model.
                viewModel.load(did, category)
                sharedViewModel.clearDomainNotificationUnread(did)
            }

            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        })
        // The item comes from the tag set in getView; views without it and not-found items are
        // ignored.
        listView.setOnItemClickListener { _, view, _, _ ->
            val item = (view.getTag(R.id.data) as? BDD704M1NotificationListViewModel.NotificationItem) ?: return@setOnItemClickListener

            if(item.isNotFound) {
                return@setOnItemClickListener
            }
            viewModel.onItemClicked(item)
        }
        viewModel.startNotificationDispatcher.observe(viewLifecycleOwner) { startDispatcherData ->
            val intent = NotificationDispatcherActivity.getStartIntent(activity, did, 0L, startDispatcherData, false) ?: return@observe

            requireActivity().startActivity(intent)
        }
        viewModel.startBuddyView.observe(viewLifecycleOwner) { startBuddyViewData ->
            if(startBuddyViewData.isPending) {
                Starter.startSocialListPageAndOpenPendingBuddyView(
                    requireActivity(),
                    startBuddyViewData.userOid,
                    startBuddyViewData.did,
                    startBuddyViewData.tid,
                    null
                )
            } else {
                Starter.startSocialListPageAndOpenBuddyView(
                    requireActivity(),
                    startBuddyViewData.userOid,
                    startBuddyViewData.did,
                    startBuddyViewData.tid)
            }
        }
        viewModel.startGroupView.observe(viewLifecycleOwner) { startGroupViewData ->
            if(startGroupViewData.isPending) {
                Starter.startSocialListPageAndOpenPendingGroupView(requireActivity(), startGroupViewData.tid, null)
            } else {
                Starter.startSocialListPageAndOpenGroupView(requireActivity(), startGroupViewData.tid)
            }
        }
        // Makes the activity rebuild its options menu.
        viewModel.invalidOptionMenu.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.showProgress.observe(viewLifecycleOwner) {
            sharedViewModel.showProgress(it)
        }

        sharedViewModel.refresh.observe(viewLifecycleOwner) {
            viewModel.load(did, category)
        }

        // Runs on every view creation, so a view recreated from the back stack loads again.
        viewModel.load(did, category)
    }

    /**
     * Inner class so it reads the fragment's itemList directly.
     */
    inner class NotificationListAdapter: BaseAdapter() {
        override fun getCount() = itemList.size

        override fun getItem(position: Int) = itemList[position]

        /**
         * Ids are positions, so they do not stay tied to an item across reloads.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)
            // Reuses the recycled row when given; otherwise inflates without attaching, since the
            // list view adds the row itself.
            val itemView = convertView ?: LayoutInflater.from(context).inflate(R.layout.bdd_704m1_notification_item, parent, false)

            val photo = itemView.getView<RoundedImageView>(R.id.iv_photo)
            val message = itemView.getView<TextView>(R.id.tv_message)
            val time = itemView.getView<TextView>(R.id.tv_time)
            val groupName = itemView.getView<TextView>(R.id.tv_groupName)
            val groupNameEnd = itemView.getView<TextView>(R.id.tv_groupNameEnd)

            photo.loadPhoto(item.photo)

            // The line limit is set per item, so a recycled row keeps no earlier limit.
            message.maxLines = item.maxLine
            message.text = item.message

            time.text = item.time

            groupName.text = item.groupName
            groupNameEnd.text = item.groupNameEnd

            // backgroundColor yields a drawable or color resource id resolved with the context.
            itemView.setBackgroundResource(item.backgroundColor(requireContext()))
            // Read back by the item click listener to find the tapped item.
            itemView.setTag(R.id.data, item)

            return itemView
        }

    }
}
