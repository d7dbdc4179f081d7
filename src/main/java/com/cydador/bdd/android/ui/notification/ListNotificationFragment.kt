/*
 * Shows the currently active notifications as a vertical list with dividers that the user can pull
 * to refresh. When the view is created, it connects a RecyclerView and a SwipeRefreshLayout to the
 * view model and observes that view model's LiveData. Each list the view model emits is copied
 * into dataList, and then the adapter redraws. A load is requested once during setup and again on
 * every swipe. The observer fills dataList and the inner adapter reads it, so that list is the
 * only state they share.
 */
package com.cydador.bdd.android.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvalia.bdd.R
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show

open class ListNotificationFragment : Fragment(R.layout.fragment_list_notificaiton) {
    // data
    private val viewModel by viewModels<ListNotificationViewModel>()
    /**
     * Backing store for the adapter. It is replaced as a whole on each emission and never edited
     * item by item.
     */
    private val dataList = mutableListOf<ListNotificationViewModel.NotificationInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle("List All Notification Info")

        setViews(view)
    }

    private fun setViews(view: View) {
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.view_refreshLayout)
        val listView = view.findViewById<RecyclerView>(R.id.rv_list)

        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = ListAdapter()
        listView.adapter = adapter
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so a
        // recreated view registers a fresh observer. LiveData also hands that observer the last
        // list at once, before the new load finishes.
        viewModel.notificationInfoList.observe(viewLifecycleOwner) { notificationInfoList ->
            refreshLayout.isRefreshing = false
            dataList.clear()
            dataList.addAll(notificationInfoList)
            // A full refresh is used because the whole list is swapped and no diff is computed.
            adapter.notifyDataSetChanged()
        }

        refreshLayout.setOnRefreshListener { viewModel.load() }
        // The first load runs here, because the refresh listener only covers later swipes.
        viewModel.load()
    }

    private inner class ListAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_list_notification, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position indexes dataList directly. This holds because getItemCount reports the same
            // list's size, and both change together in the observer.
            val item = dataList[position]
            holder.tvTime.text = item.time

            holder.tvTitle.text = item.title
            // Title, text and tag pass show the result of isNotNullOrBlank, so a null or blank
            // value passes false.
            holder.tvTitle.show(item.title.isNotNullOrBlank())

            holder.tvText.text = item.text
            holder.tvText.show(item.text.isNotNullOrBlank())

            holder.tvTag.text = item.tag
            holder.tvTag.show(item.tag.isNotNullOrBlank())

            holder.tvInfo.text = item.extraInfo
            // Only null is checked here, so an empty extraInfo still passes true.
            holder.tvInfo.show(item.extraInfo != null)
        }

        override fun getItemCount(): Int = dataList.size
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
        val tvInfo: TextView = itemView.findViewById(R.id.tv_info)
    }
}
