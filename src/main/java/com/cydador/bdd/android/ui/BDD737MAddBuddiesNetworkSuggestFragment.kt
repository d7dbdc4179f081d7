/*
 * Shows a list of suggested buddies for the `did` id, under a header row that opens the
 * invite-from-group screen. `afterViews` must run only after every lateinit field is set, since it
 * wires the header and adapter and then starts the first load. Tapping a row opens the user-info
 * fragment, and coming back with the USER_INFO request code reloads the list. A long press opens a
 * context menu whose delete entry calls `deleteSuggestAsync` and refills the adapter from the
 * reply. The row button runs `AddBuddyTask` in the background and drops that row on success.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.Toast

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData
import com.belvalia.bdd.api.android.data.BuddyReqEbo
import com.belvalia.bdd.api.android.data.BuddySuggestDeleteSuggestArgData
import com.belvalia.bdd.api.android.data.SuggestBuddyStatusData
import com.belvalia.bdd.api.android.resource.BDD750MRsc
import com.cydador.acc.android.ui.AccAsyncTask
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.rsc.BDD750MRscProxy
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.invisible
import com.ralvovo.ama.util.show

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

open class BDD737MAddBuddiesNetworkSuggestFragment: AmaFragment<BDD737M1AddBuddiesActivity>() {
    protected lateinit var did: String
    protected lateinit var bdd750MRscProxy: BDD750MRscProxy
    protected lateinit var progressBar: SmoothProgressBar
    protected lateinit var listView: ListView
    protected lateinit var displayUtil : DisplayUtil
    open fun afterViews() {
        initHeaderView()
        initListView()
        loadUserList()
    }
    /**
     * Inflated on first use with no parent; `initHeaderView` is the first caller, so `activity`
     * must be attached by then.
     */
    private val headerView: View by lazy {
        View.inflate(activity, R.layout.bdd_737m_add_buddies_network_suggest_header, null)
    }
    private fun initHeaderView() {
        headerView.setOnClickListener {
            Starter.startBDD737MInviteFromOtherGroupFragment(activity,"",getString(R.string.bdd_737m_11_btn_addBuddyFromGroups))
        }
    }
    private fun initListView() {
        mAdapter.listener = object:BDD737MAddBuddiesNetworkSuggestAdapter.Listener{
            override fun onViewClicked(data: SuggestBuddyStatusData) {
                Starter.startBDD867MUserInfoFragment(this@BDD737MAddBuddiesNetworkSuggestFragment, did, activity?.supportFragmentManager, data.uid)
            }
            // Shows a one-off context menu for the long-clicked row
            override fun onViewLongClicked(view: View, data: SuggestBuddyStatusData) {
                // The row data rides on the view tag because `onCreateContextMenu` gets only the
                // view; unregistering right after opening keeps later long presses on a recycled
                // view from raising the menu outside this listener.
                view.tag=data
                registerForContextMenu(view)
                activity?.openContextMenu(view)
                unregisterForContextMenu(view)
            }

            override fun onButtonClicked(position: Int, data: SuggestBuddyStatusData) {
                // `activity!!` throws if the fragment is detached; the task is handed to
                // `manageAsyncTask` before `execute` starts it.
                AddBuddyTask(activity!!, position, data).apply {
                    manageAsyncTask(this)
                    execute()
                }
            }
        }
        // The header is added before the adapter is set, as older ListView versions reject
        // `addHeaderView` after `setAdapter`.
        listView.addHeaderView(headerView)
        listView.divider = UiUtils.getListViewDivider(displayUtil.getPxFromDp(88f).toInt(), Color.parseColor("#FFFFFF"))
        listView.dividerHeight = displayUtil.getPxFromDp(1f).toInt()
        listView.adapter = mAdapter
    }
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val tag=v.tag
        // Only views tagged with suggestion data get the delete item; any other view gets just the
        // base menu.
        if(tag is SuggestBuddyStatusData){
            val data=tag
            val itemDelete: MenuItem? = menu.add(Menu.NONE, MENU_ID_DELETE, Menu.NONE, getString(R.string.bdd_system_common_btn_delete))
            itemDelete?.setOnMenuItemClickListener{
                val argData= BuddySuggestDeleteSuggestArgData()
                argData.uid=data.uid
                val ids= Ids().did(did)
                // The reply carries the whole new suggestion list, so the adapter is refilled from
                // it rather than losing a single row.
                RestRscHolder.getObjectMap(BDD750MRsc::class.java).deleteSuggestAsync(argData,ids,object : LongTermApiCallback<SkyListWrapper<SuggestBuddyStatusData>>(this@BDD737MAddBuddiesNetworkSuggestFragment) {
                    override fun onSuccess(result: RestResult<SkyListWrapper<SuggestBuddyStatusData>>) {
                        Toast.makeText(activity,getString(R.string.bdd_system_common_msg_successful),Toast.LENGTH_SHORT).show()
                        mAdapter.updateList(listView,result.entity.list)
                    }
                })
                // Returning true marks the click as handled, so `onContextItemSelected` is not
                // called for it.
                true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whenever the request code matches, whatever `resultCode` is.
        if (requestCode == RequestCodeStore.USER_INFO) {
            loadUserList()
        }
    }

    /**
     * Built lazily with `activity!!`, so its first use, in `initListView`, needs an attached
     * fragment.
     */
    private val mAdapter: BDD737MAddBuddiesNetworkSuggestAdapter by lazy {
        BDD737MAddBuddiesNetworkSuggestAdapter(activity!!)
    }

    private fun loadUserList() {
        val ids= Ids().did(did)
        // The callback is tied to this fragment; the progress bar is shown in `onStart` and hidden
        // again in `onFinished`.
        RestRscHolder.getObjectMap(BDD750MRsc::class.java).listSuggestAsync(ids,object : LifecycleAwareApiCallback<SkyListWrapper<SuggestBuddyStatusData>>(this@BDD737MAddBuddiesNetworkSuggestFragment) {
            override fun onStart() {
                super.onStart()
                progressBar.show()
                progressBar.progressiveStart()
            }

            override fun onSuccess(result: RestResult<SkyListWrapper<SuggestBuddyStatusData>>) {
                mAdapter.updateList(listView,result.entity.list)

            }

            override fun onFinished() {
                super.onFinished()
                progressBar.invisible()
                progressBar.progressiveStop()
            }
        })
    }
    companion object {
        private const val MENU_ID_DELETE = 1
    }
    /**
     * Inner, so it can read `did`, `bdd750MRscProxy` and `mAdapter` from the fragment; `position`
     * is the row index at the time of the tap.
     */
    inner class AddBuddyTask(context: Context, private val position:Int, private val data: SuggestBuddyStatusData) : AccAsyncTask<String, Void, BuddyReqEbo>(context) {

        override fun doInBackground(vararg params: String): BuddyReqEbo? {
            try {

                val ids = Ids().did(did)
                val data = BuddyReqAddArgData()
                data.buddyUid = this@AddBuddyTask.data.uid
                return bdd750MRscProxy.add(data, ids).entity
            } catch (e: Exception) {
                // Any failure in the add call goes to `cancelOnException`, and the task returns
                // null.
                cancelOnException(e)
                return null
            }

        }

        /**
         * On success it shows a toast and removes the row at the position captured when the button
         * was tapped.
         */
        override fun onPostExecute(ebo: BuddyReqEbo) {
            super.onPostExecute(ebo)

            Toast.makeText(activity, getString(R.string.bdd_system_common_msg_successful), Toast.LENGTH_SHORT).show()
            mAdapter.removeItem(position)

        }
    }

}
