/*
 * Feeds a list of UserInfoData rows to an Android list widget, one row view per entry. update
 * copies the caller's rows into the adapter's own list, getItemViewType reads each row's itemType
 * value, getItemViewByTypeValue turns that value into a freshly built item view, and getView binds
 * the row into that view with the strategy matched to its kind. Collaborative-domain and entrance
 * rows also pass taps to the optional listener.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class UserInfoAdapter(
        private val context: Context
) : BaseAdapter() {
    /**
     * Receives taps on rows, with the position and data captured when that row was bound.
     */
    interface Listener {
        fun onViewClicked(position: Int, data: UserInfoData)
    }

    private val mDataList = mutableListOf<UserInfoData>()

    var listener: Listener? = null

    /**
     * Clears and refills the internal list, so later changes to the caller's list don't reach the
     * adapter; an empty list leaves zero rows.
     */
    fun update(dataList: List<UserInfoData>) {
        mDataList.clear()
        dataList.forEach {
            mDataList.add(it)
        }
    }

    override fun getItem(position: Int): UserInfoData {
        return mDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return mDataList.count()
    }

    override fun getItemViewType(position: Int): Int {
        val data = mDataList[position]
        return data.itemType.value
    }

    /**
     * Any value outside the five known item types throws IllegalStateException.
     */
    private fun getItemViewByTypeValue(itemTypeValue: Int): View {
        return when (itemTypeValue) {
            UserInfoItemType.TEXT.value -> UserInfoTextItemView(context)
            UserInfoItemType.COLLABORATIVE_DOMAIN.value -> UserInfoCollaborativeDomainItemView(context)
            UserInfoItemType.VERTICAL_CONTENT.value -> UserInfoVerticalContentItemView(context)
            UserInfoItemType.ENTRANCE.value -> UserInfoEntranceItemView(context)
            UserInfoItemType.CUSTOM_VIEW.value -> UserInfoCustomItemView(context)
            else -> throw IllegalStateException("can't find item type")
        }
    }

    /**
     * Builds a new view on every call instead of reusing convertView. A collaborative-domain view
     * whose row is not CollaborationDomain is returned unbound and not clickable.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemViewByTypeValue = getItemViewByTypeValue(getItemViewType(position))
        // A view that doesn't implement UserInfoItemView is returned as built, with no data bound.
        if (itemViewByTypeValue !is UserInfoItemView) {
            return itemViewByTypeValue
        }

        val item = getItem(position)
        if (itemViewByTypeValue is UserInfoTextItemView) {
            itemViewByTypeValue.update(item, UserInfoTextStrategy)
        } else if (itemViewByTypeValue is UserInfoCollaborativeDomainItemView) {
            if (item is UserInfoData.CollaborationDomain) {
                itemViewByTypeValue.update(item, UserInfoHorizontalValueStrategy)
                itemViewByTypeValue.setOnClickListener {
                    listener?.onViewClicked(position, item)
                }
            }
        } else if (itemViewByTypeValue is UserInfoVerticalContentItemView) {
            itemViewByTypeValue.update(item, UserInfoVerticalContentStrategy)
        } else if (itemViewByTypeValue is UserInfoEntranceItemView) {
            itemViewByTypeValue.update(item, UserInfoHorizontalValueStrategy)
            itemViewByTypeValue.setOnClickListener {
                listener?.onViewClicked(position, item)
            }
        } else if (itemViewByTypeValue is UserInfoCustomItemView) {
            itemViewByTypeValue.update(item, UserInfoCustomViewStrategy)
        }
        return itemViewByTypeValue
    }
}
