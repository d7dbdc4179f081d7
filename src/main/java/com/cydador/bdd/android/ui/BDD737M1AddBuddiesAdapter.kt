/*
 * Backs a list of add-buddy rows. Each update method replaces the whole row list with an empty
 * placeholder, one user-info entry or a list of user items, then asks the list to redraw. Each
 * row's data subtype picks a view type, and getView builds a matching view, feeds it the proxy and
 * the data, and forwards its button clicks to the adapter's listener. After a click, the caller
 * reports progress through the single-view methods, which update both the stored first entry and
 * the clicked view.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.UserIdentityData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BDD737M1AddBuddiesAdapter<T>(
    val context:   Context,
    private val proxy:     BDD737MAddBuddiesProxy
): BaseAdapter() {

    interface Listener {
        fun onButtonClicked(viewState: BDD737M1AddBuddiesViewState, data: BDD737MAddBuddiesData)
    }

    /**
     * Integer view-type codes shared by getItemViewType and getItemViewByTypeValue; NONE (-1) has
     * no matching view, so getItemViewByTypeValue throws IllegalStateException for it.
     */
    enum class ItemType(private val _value: Int) {
        NONE(-1),
        EMPTY(0),
        USER_INFO(1),
        USER_ITEM_VIEW(2);

        val value
            get() = _value
    }

    //region member
    var listener:  Listener? = null
    val logger: Logger   = LoggerFactory.getLogger(BDD737M1AddBuddiesAdapter::class.java)
    /**
     * Rows in display order; updateEmpty and updateUserInfo leave exactly one entry, and
     * updateUserList leaves one per element.
     */
    private val mDataList   = mutableListOf<BDD737MAddBuddiesData>()

    //region member - public
    fun updateEmpty() {
        mDataList.clear()
        mDataList.add(BDD737MAddBuddiesData.Empty())
        notifyDataSetChanged()
    }

    fun updateUserInfo(data: T) {
        mDataList.clear()
        mDataList.add(BDD737MAddBuddiesData.Info(data))
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateUserList(dataList: List<T?>?) {
        mDataList.clear()
        // A null list leaves zero rows; the cast is unchecked, so elements are stored as given.
        dataList?.let{list ->
            list.forEach {
                mDataList.add(BDD737MAddBuddiesData.Item(it as T))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The stored data changes before the view so that the entity matches what is shown; the view
     * is updated directly, without notifyDataSetChanged.
     */
    fun updateSingleViewSuccess(viewState: BDD737M1AddBuddiesViewState) {
        changeDataState(BDDCustom737MAddBuddiesState.DONE)
        viewState.setIsBuddy(true)
        viewState.setState(BDDCustom737MAddBuddiesState.DONE)

    }

    fun updateSingleViewProcessing(viewState: BDD737M1AddBuddiesViewState) {
        changeDataState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
        viewState.setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
    }

    /**
     * Acts only on the first row, and only when it is an Info entry whose entity is a
     * UserIdentityData, as after updateUserInfo; an empty list makes the index throw. Example:
     * DONE sets buddyStatus to MyBuddy.
     */
    private fun changeDataState(state: BDDCustom737MAddBuddiesState) {
        val data = mDataList[0]
        when (data) {
            is BDD737MAddBuddiesData.Info<*> -> {
                val entity = data.entity as UserIdentityData
                when (state) {
                    BDDCustom737MAddBuddiesState.REQUEST_SENT -> entity.buddyStatus = BuddyStatusEnum.RequestSent
                    BDDCustom737MAddBuddiesState.DONE         -> entity.buddyStatus = BuddyStatusEnum.MyBuddy
                    else                                      -> logger.debug("other state do nothing.")
                }
            }
        }
    }

    //region adapter
    override fun getCount(): Int {
        return mDataList.size
    }

    override fun getItem(position: Int): Any {
        return mDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // A new view is built on every call; for example, an Info row yields type 1 and so a
        // BDD737M1AddBuddiesInfoView.
        val itemView = getItemViewByTypeValue(getItemViewType(position))
        val dataItem = mDataList[position]
        when (itemView) {
            is BDD737MAddBuddiesView -> {
                itemView.update(proxy, dataItem)
                // The adapter's listener is read at click time, so a listener set after rendering
                // still receives clicks.
                itemView.setListener(object : BDD737M1AddBuddiesAdapter.Listener {
                    override fun onButtonClicked(viewState: BDD737M1AddBuddiesViewState, data: BDD737MAddBuddiesData) {
                        listener?.onButtonClicked(viewState, data)
                    }
                })
            }
        }
        return itemView
    }

    //endregion adapter

    override fun getItemViewType(position: Int): Int {
        val item = mDataList[position]
        return when (item) {
            is BDD737MAddBuddiesData.Empty -> ItemType.EMPTY.value
            is BDD737MAddBuddiesData.Info<*>  -> ItemType.USER_INFO.value
            is BDD737MAddBuddiesData.Item<*>   -> ItemType.USER_ITEM_VIEW.value
            else  -> ItemType.NONE.value
        }
    }

    private fun getItemViewByTypeValue(itemTypeValue: Int): View {
        return when (itemTypeValue) {
            ItemType.EMPTY.value  -> BDD737M1AddBuddiesEmptyView(context)
            ItemType.USER_INFO.value   -> BDD737M1AddBuddiesInfoView(context)
            ItemType.USER_ITEM_VIEW.value -> BDD737M1AddBuddiesItemView(context)
            else                        -> throw IllegalStateException("can't find item type")
        }
    }
    //endregion member - public
}
