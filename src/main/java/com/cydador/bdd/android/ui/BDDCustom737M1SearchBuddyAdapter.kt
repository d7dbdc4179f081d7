/*
 * Backs a list of buddy search results with three kinds of row: an empty placeholder, one user
 * info row, or a list of user rows. Each update method replaces the whole list and notifies
 * observers, so the kinds never mix. getView builds a view by row type, fills it through
 * ItemView.update, sets the button state from the user's buddy status and forwards clicks to
 * listener. The updateSingleView methods change a row that is already shown, without rebuilding
 * the list.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.UserIdentityData

class BDDCustom737M1SearchBuddyAdapter(val context: Context): BaseAdapter() {
    /**
     * These are the integer codes that getItemViewType returns; NONE marks data of no known kind.
     */
    enum class ItemType(val value: Int) {
        NONE(-1),
        EMPTY(0),
        USER_INFO(1),
        USER_ITEM_VIEW(2),
    }

    /**
     * Holds the rows in display order; every update method clears it first.
     */
    private val mDataList: MutableList<BDDCustom737M1SearchBuddyData> = mutableListOf()

    fun updateEmpty() {
        mDataList.clear()
        mDataList.add(Empty())
        notifyDataSetChanged()
    }

    fun updateUserInfo(data: UserIdentityData?) {
        mDataList.clear()
        mDataList.add(UserInfo(data))
        notifyDataSetChanged()
    }

    /**
     * A null or empty list leaves no rows, so getCount is 0 and no Empty placeholder is shown.
     */
    fun updateNameList(dataList: List<UserIdentityData>?) {
        mDataList.clear()
        dataList?.forEach {
            mDataList.add(UserItemView(it))
        }
        notifyDataSetChanged()
    }

    /**
     * Sets isBuddy to true and applies the state's value on a user item or user info view; any
     * other view is left unchanged.
     */
    fun updateSingleViewSuccess(view: View, state: BDDCustom737M1SearchBuddyState) {
        when(view) {
            is BDDCustom737M1SearchBuddyUserItemView -> {
                view.isBuddy = true
                view.setState(state.state)
            }
            is BDDCustom737M1SearchBuddyUserInfoView -> {
                view.isBuddy = true
                view.setState(state.state)
            }
        }
    }

    /**
     * Same as updateSingleViewSuccess but leaves isBuddy as it is.
     */
    fun updateSingleViewProcessing(view: View, state: BDDCustom737M1SearchBuddyState) {
        when(view) {
            is BDDCustom737M1SearchBuddyUserItemView -> {
                view.setState(state.state)
            }
            is BDDCustom737M1SearchBuddyUserInfoView -> {
                view.setState(state.state)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = mDataList[position]
        return when(data) {
            is Empty -> ItemType.EMPTY.value
            is UserInfo -> ItemType.USER_INFO.value
            is UserItemView -> ItemType.USER_ITEM_VIEW.value
            else -> ItemType.NONE.value
        }
    }

    /**
     * convertView is never reused, so each call creates a fresh view and no row keeps state from
     * another position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemType = getItemViewType(position)
        val view = getItemViewByTypeValue(itemType)
        val data = mDataList[position]
        if (view is ItemView) {
            view.update(data)
            when(view) {
                is BDDCustom737M1SearchBuddyUserItemView -> {
                    // The callback passes this row's view along with the data, so the caller gets
                    // the exact view that was clicked.
                    view.listener = object : BDDCustom737M1SearchBuddyUserItemView.Listener {
                        override fun onButtonClicked(userIdentityData: UserIdentityData?, isBuddy: Boolean) {
                            listener?.onButtonClicked(view, userIdentityData, isBuddy)
                        }
                    }
                    val buddyEbo = (data as? UserItemView)?.data?.buddyEbo
                    val userBuddyStatus = (data as? UserItemView)?.data?.buddyStatus
                    // Reset first so that only the MyBuddy case with a non-null buddyEbo ends with
                    // isBuddy true.
                    view.isBuddy = false
                    // The checks run in order: RequestSent wins whatever buddyEbo is; Blocked
                    // gives BLOCKED with or without buddyEbo; MyBuddy needs a non-null buddyEbo,
                    // so MyBuddy with a null one falls to NOT_YET, as do null data and any other
                    // status.
                    when {
                        userBuddyStatus == BuddyStatusEnum.RequestSent -> view.setState(BDDCustom737M1SearchBuddyState.REQUEST_SENT.state)
                        buddyEbo != null && userBuddyStatus == BuddyStatusEnum.Blocked -> view.setState(BDDCustom737M1SearchBuddyState.BLOCKED.state)
                        buddyEbo != null && userBuddyStatus == BuddyStatusEnum.MyBuddy -> {
                            view.isBuddy = true
                            view.setState(BDDCustom737M1SearchBuddyState.DONE.state)
                        }
                        buddyEbo == null && userBuddyStatus == BuddyStatusEnum.Blocked -> view.setState(BDDCustom737M1SearchBuddyState.BLOCKED.state)
                        else -> view.setState(BDDCustom737M1SearchBuddyState.NOT_YET.state)
                    }
                }
                is BDDCustom737M1SearchBuddyUserInfoView -> {
                    view.listener = object : BDDCustom737M1SearchBuddyUserInfoView.Listener {
                        override fun onButtonClicked(userIdentityData: UserIdentityData?, isBuddy: Boolean) {
                            listener?.onButtonClicked(view, userIdentityData, isBuddy)
                        }
                    }
                    val buddyEbo = (data as? UserInfo)?.data?.buddyEbo
                    val userBuddyStatus = (data as? UserInfo)?.data?.buddyStatus
                    view.isBuddy = false
                    // Uses the same state rules as the user item row, read from UserInfo data.
                    when {
                        userBuddyStatus == BuddyStatusEnum.RequestSent -> view.setState(BDDCustom737M1SearchBuddyState.REQUEST_SENT.state)
                        buddyEbo != null && userBuddyStatus == BuddyStatusEnum.Blocked -> view.setState(BDDCustom737M1SearchBuddyState.BLOCKED.state)
                        buddyEbo != null && userBuddyStatus == BuddyStatusEnum.MyBuddy -> {
                            view.isBuddy = true
                            view.setState(BDDCustom737M1SearchBuddyState.DONE.state)
                        }
                        buddyEbo == null && userBuddyStatus == BuddyStatusEnum.Blocked -> view.setState(BDDCustom737M1SearchBuddyState.BLOCKED.state)
                        else -> view.setState(BDDCustom737M1SearchBuddyState.NOT_YET.state)
                    }
                }
            }
        }
        return view
    }

    /**
     * Maps a type code to a new row view; NONE or any other unknown code throws
     * IllegalStateException.
     */
    private fun getItemViewByTypeValue(
        itemTypeValue: Int
    ): View {
        return when {
            itemTypeValue == ItemType.EMPTY.value -> BDDCustom737M1SearchBuddyEmptyView(context)
            itemTypeValue == ItemType.USER_INFO.value -> BDDCustom737M1SearchBuddyUserInfoView(context)
            itemTypeValue == ItemType.USER_ITEM_VIEW.value -> BDDCustom737M1SearchBuddyUserItemView(context)
            itemTypeValue == ItemType.NONE.value -> throw IllegalStateException("can't find item type")
            else -> throw IllegalStateException("can't find item type")
        }
    }

    override fun getItem(position: Int): Any {
        return mDataList[position]
    }

    /**
     * Ids are only positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    interface ItemView {
        fun update(data: BDDCustom737M1SearchBuddyData)
    }

    interface Listener {
        fun onButtonClicked(view: View, userIdentityData: UserIdentityData?, isBuddy: Boolean)
    }
    /**
     * Receives button clicks from every row; while it is null, clicks are dropped.
     */
    var listener: Listener? = null

    /**
     * The wrapper's class, not its field, decides the row type in getItemViewType.
     */
    data class Empty(val empty: Any? = null): BDDCustom737M1SearchBuddyData
    data class UserInfo(val data: UserIdentityData? = null): BDDCustom737M1SearchBuddyData
    data class UserItemView(val data: UserIdentityData? = null): BDDCustom737M1SearchBuddyData
}
