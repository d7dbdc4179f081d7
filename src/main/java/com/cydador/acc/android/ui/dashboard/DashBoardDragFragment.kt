/*
 * Lets the user reorder dashboard tiles by dragging them in an active grid, and move tiles between
 * the active and inactive grids. It then saves both lists when leaving through Done. afterInject
 * reads isMyShelf, which afterViews then passes to both adapters, so afterInject must run first
 * and settings and did must already be set. After the grids are filled, afterViews records the
 * active item types as changeCode. isDataChange rebuilds that string from the current active list,
 * and Done and Back use the result to decide whether to save or to warn.
 */
package com.cydador.acc.android.ui.dashboard

import android.app.ActionBar
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.belvalia.bdd.R
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.acc.android.ui.dashboard.DragView.DynamicGridView
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.data.DashBoardItemData
import com.cydador.bdd.android.ui.DoBarHelper
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.SkyMobileSetting

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class DashBoardDragFragment : AmaFragment<SingleFragmentActivity>(), DragItemSelectListener, SingleFragmentActivity.onFragBackPressed, DynamicGridView.OnDropListener, AdapterView.OnItemLongClickListener {
    private val logger: Logger = LoggerFactory.getLogger(DashBoardDragFragment::class.java)

    // Item types of the active list as first shown, used to detect changes in the order
    private var changeCode = ""

    private var isMyShelf: Boolean = false

    protected open lateinit var bam: BuddyAccountManager

    /**
     * Key for reading isMyShelf in afterInject and for saving the arrangement in
     * saveListDataToCache.
     */
    protected open lateinit var did: String

    protected open lateinit var scroll_view: NestedScrollView


    protected open lateinit var settings: SkyMobileSetting

    /**
     * The order matters: initGridView creates and fills the adapters, and the next two calls read
     * them; calling them first would hit uninitialized lateinit adapters.
     */
    open fun afterViews() {
        val bar: ActionBar? = activity?.actionBar
        bar?.setTitle(getString(R.string.bdd_779m_2_header_CusDashboard))
        DoBarHelper.setDefaultSubtitle(this)
        if (getActivity() is SingleFragmentActivity) {
            (getActivity() as SingleFragmentActivity).setOnFragBackPressed(this)
        }
        initGridView()
        initChangeCode()
        updateListTileVisible()
    }

    open fun afterInject() {
        isMyShelf = settings.isMyShelf(did)
    }

    /**
     * Joins the active item types in grid order. For tiles of types a then b, changeCode holds
     * their text as ab; after a swap, isDataChange builds ba and reports a change.
     */
    private fun initChangeCode() {
        val size = activeAdapter.getItems().size
        if (size > 0) {
            var i = 0
            while (i < size) {
                val item = activeAdapter.getItem(i) as DashboardItem
                changeCode += item.getItemType()
                i++
            }
        }
    }

    /**
     * Hides a section header whenever its grid has no tiles, and is re-run after each move between
     * grids.
     */
    private fun updateListTileVisible() {
        activeTitle.setVisibility( if (activeAdapter.getItems().size > 0) View.VISIBLE else View.GONE)
        inactiveTitle.setVisibility( if (inactiveAdapter.getItems().size > 0) View.VISIBLE else View.GONE)
    }

    protected open lateinit var activeTitle: TextView
    protected open lateinit var inactiveTitle: TextView
    private fun initGridView() {
        // Both adapters report select clicks to this fragment, but only the active grid gets drop
        // and long-click listeners, so only active tiles can be dragged into a new order.
        activeAdapter = DashboardDragAdapter(getActivity(), did, isMyShelf)
        activeAdapter.setDragItemSelectListener(this)
        activeAdapter.updateList(true, settings)
        activeGridView.setAdapter(activeAdapter)
        activeGridView.setOnDropListener(this)
        activeGridView.setOnItemLongClickListener(this)

        inactiveAdapter = DashboardDragAdapter(getActivity(), did, isMyShelf)
        inactiveAdapter.setDragItemSelectListener(this)
        inactiveAdapter.updateList(false, settings)
        inactiveGridView.setAdapter(inactiveAdapter)

        // Posting defers the scroll until after the current message, so the freshly set grids can
        // lay out before the scroll view returns to the top.
        val handler = Handler()
        handler.post(Runnable {
            scroll_view.scrollTo(0, 0)
        })
    }

    /**
     * Edit mode is stopped before saving so no drag is left half-finished. Unchanged lists are not
     * written, and the screen closes either way.
     */
    protected open fun onDoneClicked() {
        if (isDataChange) {
            if (activeGridView.isEditMode()) {
                activeGridView.stopEditMode()
            }
            saveListDataToCache()
        }
        if (activity != null) {
            activity!!.finish()
        }


    }

    /**
     * Only the active list is compared. Moving a tile always adds it to or removes it from the
     * active list, so membership changes are caught as well as reordering.
     */
    private val isDataChange: Boolean
        private get() {
            val size = activeAdapter.getItems().size
            var code = ""
            if (size > 0) {
                var i = 0
                while (i < size) {
                    val item = activeAdapter.getItem(i) as DashboardItem
                    code += item.getItemType()
                    i++
                }
            }
            return changeCode != code
        }

    protected open lateinit var activeGridView: DynamicGridView
    protected open lateinit var inactiveGridView: DynamicGridView
    private lateinit var activeAdapter: DashboardDragAdapter

    private lateinit var inactiveAdapter: DashboardDragAdapter

    /**
     * Writes active tiles first, marked shown, then inactive tiles, marked hidden, keeping each
     * grid's order. For active [X, Y] and inactive [Z], it saves X shown, Y shown, Z hidden under
     * did.
     */
    private fun saveListDataToCache() {
        val dataList = ArrayList<DashBoardItemData?>()
        val activeSize = activeAdapter.getItems().size
        if (activeSize > 0) {
            var i = 0
            while (i < activeSize) {
                val item = activeAdapter.getItem(i) as DashboardItem
                val data = DashBoardItemData()
                data.type = item.getItemType()
                data.isShow = true
                dataList.add(data)
                i++
            }
        }
        val inactiveSize = inactiveAdapter.getItems().size
        if (inactiveSize > 0) {
            var i = 0
            while (i < inactiveSize) {
                val item = inactiveAdapter.getItem(i) as DashboardItem
                val data = DashBoardItemData()
                data.type = item.getItemType()
                data.isShow = false
                dataList.add(data)
                i++
            }
        }
        DashBoardItemPreferenceUtil.saveRecentPostData(did, dataList)
    }

    /**
     * Ending edit mode after every drop means each new drag needs a fresh long press.
     */
    override fun onActionDrop() {
        activeGridView.stopEditMode()
        logger.debug("{}: {}", "jdoe", "drag action drop")
    }

    /**
     * Returning true consumes the long press so that it only starts dragging the pressed tile.
     */
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        activeGridView.startEditMode(position)
        return true
    }

    /**
     * isActive names the grid the tile came from. The tile is removed there and re-added to the
     * other grid by its type, and the boolean passed to addItem marks the target grid.
     */
    override fun onSelectBtnClick(isActive: Boolean, item: DashboardItem?) {
        if (isActive) {
            activeAdapter.remove(item)
            inactiveAdapter.addItem(false, if(item == null) null else item.getItemType())
        } else {
            inactiveAdapter.remove(item)
            activeAdapter.addItem(true, if(item == null) null else item.getItemType())
        }
        updateListTileVisible()

    }

    /**
     * With unsaved changes, the dialog's first button only closes the dialog, and the second
     * leaves without saving. Without changes, the screen closes at once.
     */
    override fun onBackPressed() {
        if (isDataChange) {
            val dialog = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.abs_system_confirm_leave))
            dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_leave))
            dialog.setButtonListeners(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                }
            }, object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                    if (activity != null) {
                        activity!!.finish()
                    }

                }
            })
            dialog.show()
        } else {
            if (activity != null) {
                activity!!.finish()
            }

        }
    }

}
