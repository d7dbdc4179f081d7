/*
 * Feeds a ListView of suggested buddies. updateList rebuilds the backing list, wrapping each entry
 * as an Item or adding one Empty placeholder, and sets the list's divider to match; removeItem
 * drops one entry. getItemViewType maps each entry to an ItemType value. getView builds a fresh
 * row view for that type, fills it and forwards its events to the adapter's listener.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.belvalia.bdd.api.android.data.SuggestBuddyStatusData
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.util.DisplayUtil_
import com.ralvovo.ama.util.parcel

class BDD737MAddBuddiesNetworkSuggestAdapter(val context: Context) : BaseAdapter() {

    interface Data {
        data class Item(val entity: SuggestBuddyStatusData): Data
        data class Empty(val empty: Any? = null): Data
    }

    interface Listener {
        fun onButtonClicked(position: Int, data: SuggestBuddyStatusData)
        fun onViewClicked(data: SuggestBuddyStatusData)
        fun onViewLongClicked(view: View, data: SuggestBuddyStatusData)
    }

    enum class ItemType(val value: Int) {
        NONE(-1),
        EMPTY(0),
        USER_ITEM_VIEW(1)
    }

    var listener: BDD737MAddBuddiesNetworkSuggestAdapter.Listener? = null

    override fun getItem(position: Int): Data {
        return mDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is never reused, so each call creates a new view. For an Empty entry an
        // empty view is built and returned without being updated.
        val view = getItemViewByTypeValue(getItemViewType(position))
        val data = getItem(position)
        if (view is BDD737MAddBuddiesNetworkSuggestItemView) {
            view.update(position, data)
            // The forwarding listener reads the adapter's listener at event time, so replacing it
            // later takes effect on rows already shown.
            view.listener = object : Listener {
                override fun onViewClicked(data: SuggestBuddyStatusData) {
                    listener?.onViewClicked(data)
                }

                override fun onViewLongClicked(view: View, data: SuggestBuddyStatusData) {
                    listener?.onViewLongClicked(view, data)
                }

                override fun onButtonClicked(position: Int, data: SuggestBuddyStatusData) {
                    listener?.onButtonClicked(position, data)
                }
            }
        }
        return view
    }

    private fun getItemViewByTypeValue(itemTypeValue: Int): View {
        val view: View
        // NONE and any other value both throw; only EMPTY and USER_ITEM_VIEW produce a view.
        if (itemTypeValue == ItemType.EMPTY.value) {
            view = BDD737MAddBuddiesNetworkSuggestEmptyView(context)
        } else if (itemTypeValue == ItemType.USER_ITEM_VIEW.value) {
            view = BDD737MAddBuddiesNetworkSuggestItemView(context)
        } else if (itemTypeValue == ItemType.NONE.value) {
            throw IllegalStateException("can't find item type")
        } else {
            throw IllegalStateException("can't find item type")
        }
        return view
    }

    fun updateList(listView: ListView, dataList: List<SuggestBuddyStatusData>?) {
        mDataList.clear()
        // The branch depends on dataList?.isNotEmpty() passed through parcel(). When it fails, the
        // list holds exactly one Empty entry and has no divider.
        if (dataList?.isNotEmpty().parcel()) {
            dataList?.forEach { mDataList.add(Data.Item(it)) }
            listView.divider = UiUtils.getListViewDivider(displayUtil.getPxFromDp(88f).toInt(), Color.parseColor("#FFFFFF"))
            listView.dividerHeight = displayUtil.getPxFromDp(1f).toInt()
        } else {
            mDataList.add(Data.Empty())
            listView.divider = null
        }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list. Removing the last Item
        // leaves the list empty rather than adding an Empty placeholder.
        mDataList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = mDataList[position]
        return when (data) {
            is Data.Empty -> ItemType.EMPTY.value
            is Data.Item -> ItemType.USER_ITEM_VIEW.value
            else -> ItemType.NONE.value
        }
    }

    /**
     * Starts empty, so getCount is 0 until updateList runs.
     */
    private val mDataList = mutableListOf<Data>()
    private val displayUtil: DisplayUtil_ by lazy { DisplayUtil_.getInstance_(context) }

}
