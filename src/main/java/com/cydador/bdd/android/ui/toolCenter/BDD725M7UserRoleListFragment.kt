/*
 * Shows, for one user in one tenant, the role they hold in each tool and lets it be changed. After
 * views are injected, the action bar is set, the list gets a header with the user's photo and
 * name, and one async call fills the adapter. Tapping a row opens a role dialog. Confirming sends
 * a change request and, on success, rewrites the current-role flags of that row's roles and
 * redraws the list. The header and an empty-page hint are toggled by whether the fetched list has
 * entries.
 */
package com.cydador.bdd.android.ui.toolCenter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.TenantExtChangeTenantAppMemberRoleArgData
import com.belvalia.bdd.api.android.data.TenantExtListToolsUserRoleArgData
import com.belvalia.bdd.api.android.data.ToolUserRoleData
import com.belvalia.bdd.api.android.resource.BDD725MRsc
import com.cydador.acc.android.data.TenantUserRoleEbo
import com.cydador.acc.android.ui.LoadingEffectBridge
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.AppRoleData
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.RoleData
import com.ralvovo.ama.data.SkyListWrapper
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import com.ralvovo.ama.widget.PDRListView
import com.ralvovo.ama.widget.SimpleEmptyPageHintView

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@EFragment(R.layout.bdd_725m7_user_role_list)
open class BDD725M7UserRoleListFragment : AmaFragment<SingleFragmentActivity>() {
    internal val logger: Logger = LoggerFactory.getLogger(BDD725M7UserRoleListFragment::class.java)!!
    /**
     * Handed to the list in initListView as its custom progress bar.
     */
    private val progressBar: LoadingEffectBridge by lazy { LoadingEffectBridge(this) }
    /**
     * Lazy so the activity exists when it is built; every row's role-change request shows and
     * hides this one dialog.
     */
    internal val loadingDialog: LoadingIndicatorDialog by lazy { LoadingIndicatorDialog(activity) }

    private val userRoleListAdapter: UserRoleListAdapter by lazy { UserRoleListAdapter() }
    /**
     * Lazy, so it is inflated only on first use in initListView, after the fragment argument it
     * reads has been set.
     */
    private val headerView: View by lazy { initHeaderView(View.inflate(activity, R.layout.bdd_725m7_user_role_header, null)) }

    /**
     * Supplies the tid, did, group name and user shown; every request and the header read it, so
     * it must be set before afterViews runs.
     */
    @FragmentArg
    protected lateinit var userRoleListData: UserRoleListData
    @ViewById
    protected lateinit var list: PDRListView
    @ViewById(R.id.empty_view)
    protected lateinit var emptyView: SimpleEmptyPageHintView
    @Bean
    protected lateinit var groupDao: GroupDao
    @Bean
    protected lateinit var displayUtil: DisplayUtil

    /**
     * Fills photo and name from the argument's user data and hides the view, so no header shows
     * while loading or when the user has no tool roles.
     */
    private fun initHeaderView(headerView: View): View {
        val iv_userPhoto = headerView.findViewById<ImageView>(R.id.user_photo)
        iv_userPhoto.loadPhoto(userRoleListData.userData.photoSource)
        val tv_userName = headerView.findViewById<TextView>(R.id.user_name)
        tv_userName.text = userRoleListData.userData.name
        headerView.hide()
        return headerView
    }

    @AfterViews
    open fun afterViews() {
        initActionBar()
        initListView()
        loadData()
    }

    private fun initActionBar() {
        activity?.let { activity ->
            activity.actionBar?.let { actionBar ->
                actionBar.setTitle(activity.getString(R.string.bdd_725m_7_header_memberRoleManage))

                // The subtitle is set only for a non-empty group name; otherwise it is left
                // untouched.
                if(userRoleListData.groupName.isNotEmpty() ) {
                    actionBar.subtitle = StringUtil.decorateSubTitle(userRoleListData.groupName)
                }
            }
        }
    }

    private fun initListView() {
        list.setCustomProgressBar(progressBar)
        list.addHeaderView(headerView)
        list.setAdapter(userRoleListAdapter)
        // Paging and pull-to-refresh are off, so the single call in loadData is the only load.
        list.setEnableLoadMore(false)
        list.setPullRefreshEnable(false)
        // The divider is inset by 84 dp and drawn 1 dp high, both converted to pixels through
        // displayUtil.
        list.setDivider(UiUtils.getListViewDivider(displayUtil.getPxFromDp(84f).toInt()))
        list.setDividerHeight(displayUtil.getPxFromDp(1f).toInt())
    }

    /**
     * Fetches the user's tool roles with the tenant id in the path ids and the user's uid in the
     * body. On failure it only calls the base callback and logs, without calling update, so the
     * header stays hidden.
     */
    private fun loadData() {
        var ids = Ids().tid(userRoleListData.tid)
        var arg = TenantExtListToolsUserRoleArgData()
        arg.uid = userRoleListData.userData.uid
        RestRscHolder.getObjectMap(BDD725MRsc::class.java).listToolsUserRoleAsync(arg, ids, object : LifecycleAwareApiCallback<SkyListWrapper<ToolUserRoleData>>(this@BDD725M7UserRoleListFragment) {
            override fun onSuccess(result: RestResult<SkyListWrapper<ToolUserRoleData>>) {
                logger.debug("call API: BDD725M/listToolsUserRoleAsync success")
                userRoleListAdapter.update(result.entity.list)
            }

            override fun onFailed(result: RestResult<SkyListWrapper<ToolUserRoleData>>?) {
                super.onFailed(result)
                logger.debug("call API: BDD725M/listToolsUserRoleAsync failed")
            }
        })
    }

    /**
     * Holds its own copy of the rows, replaced wholesale by update.
     */
    private inner class UserRoleListAdapter : BaseAdapter() {
        private val toolUserRoleData = ArrayList<AppRoleData>()

        /**
         * Copies the entries instead of keeping the passed list, then redraws. An empty list shows
         * the empty-page hint and keeps the header hidden; a non-empty one shows the header and
         * hides the hint.
         */
        fun update(toolUserRoleData: List<AppRoleData>) {
            this.toolUserRoleData.clear()
            for (data in toolUserRoleData) {
                this.toolUserRoleData.add(data)
            }
            this.notifyDataSetChanged()

            val hasData = !toolUserRoleData.isEmpty()
            this@BDD725M7UserRoleListFragment.headerView.show(hasData)
            this@BDD725M7UserRoleListFragment.emptyView.showHint(R.string.bdd_725m_7_empPageContent_memberRoleManage)
            this@BDD725M7UserRoleListFragment.emptyView.show(!hasData)
        }

        /**
         * Reuses convertView when given and otherwise builds a new row view. Every call binds a
         * fresh listener that captures this row's item, so a confirmed role is applied to that
         * tool.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position) as ToolUserRoleData
            val newView = convertView ?: BDD725M7UserRoleListItemView_.build(this@BDD725M7UserRoleListFragment.activity)
            (newView as BDD725M7UserRoleListItemView).update(item, object : ToolRoleChooseDialog.RoleDialogListener {
                override fun onConfirmClicked(clickedRoleData: RoleData) {
                    // The request names the tenant, the user, the row's appCode and the chosen
                    // roleCode; the user oid is converted to Int for the argument.
                    var arg = TenantExtChangeTenantAppMemberRoleArgData()
                    arg.tid = userRoleListData.tid
                    arg.userOid = userRoleListData.userData.userOid.toInt()
                    arg.appCode = item.appCode
                    arg.roleCode = clickedRoleData.roleCode

                    // This request's path ids carry did, while the list request used tid.
                    var ids = Ids().did(userRoleListData.did)
                    RestRscHolder.getObjectMap(BDD725MRsc::class.java).changeTenantAppMemberRoleAsync(arg, ids, object : LifecycleAwareApiCallback<TenantUserRoleEbo>(this@BDD725M7UserRoleListFragment) {
                        // The loading dialog covers the whole request and is hidden on both
                        // success and failure.
                        override fun onStart() {
                            super.onStart()
                            this@BDD725M7UserRoleListFragment.loadingDialog.show()
                        }

                        override fun onSuccess(result: RestResult<TenantUserRoleEbo>) {
                            // Instead of reloading, marks as current only the role whose code the
                            // server returned. For example, roles A, B and C with B returned leave
                            // only B flagged; the redraw then makes the row show B's name and pass
                            // index 1 to the dialog.
                            val roleCode = result.entity.roleCode
                            for (groupRoleData in item.allRoleInfos) {
                                groupRoleData.isCurrentRole = roleCode == groupRoleData.roleCode
                            }
                            notifyDataSetChanged()
                            this@BDD725M7UserRoleListFragment.loadingDialog.hide()
                        }

                        override fun onFailed(result: RestResult<TenantUserRoleEbo>?) {
                            super.onFailed(result)
                            this@BDD725M7UserRoleListFragment.loadingDialog.hide()
                        }
                    })
                }
            })
            return newView
        }

        override fun getItem(position: Int): Any {
            return toolUserRoleData[position]
        }

        override fun getCount(): Int {
            return toolUserRoleData.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
