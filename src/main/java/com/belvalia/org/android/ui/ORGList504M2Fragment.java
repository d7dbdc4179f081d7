/*
 * Shows teams as an expandable department tree instead of a flat list. Each reload fetches the
 * active team tree together with a permission flag. On success, onReloadSuccess rebuilds the tree
 * inside containerView and hides the list. Pull-to-refresh and two cache broadcasts trigger
 * reload; if a broadcast arrives while containerView is null, reloadOnViewCreated defers the
 * reload to afterViews. When isFromRosterList is set, the create permission comes from the fetched
 * tree and the create page is started with the roster flag. Tapping a node opens the team's view
 * page.
 */
package com.belvalia.org.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.hrs.android.ui.IconTreeItemHolder;
import com.belvalia.org.android.data.ActiveTreeData;
import com.belvalia.org.android.data.TeamEbo;
import com.belvalia.org.android.data.TeamQueryBean;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AndroidTreeView.model.TreeNode;
import com.ralvovo.ama.widget.AndroidTreeView.view.AndroidTreeView;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGList504M2Fragment extends ORGList504M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(ORGList504M2Fragment.class);

    protected String tid;
    protected String did;
    protected boolean isFromRosterList;
    /**
     * Starts false, and its only assignment maps a null permission to false, so unboxing it in
     * hasUpdatePermission always sees a value.
     */
    private Boolean hasCreatePermission = false;
    private AndroidTreeView tView;
    /**
     * Set by a cache broadcast that arrives with no view; afterViews clears it and reloads.
     */
    private boolean reloadOnViewCreated;

    protected NewPullDownRefreshView newPullView;
    protected RelativeLayout containerView;

    @Override
    protected void afterViews() {
        super.afterViews();
        // Lets the pull-down view drive this fragment's loading effect.
        newPullView.setCustomProgressBar(new LoadingEffectBridge(this));
        newPullView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        // Subscribes cacheUpdatedActionReceiver to the profile-update and member-leave cache
        // events; it is unsubscribed in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateUserProfile", "CACHE_ITEM_MEMBER_LEAVE");
        // Carries out the reload that a broadcast deferred while there was no view.
        if (reloadOnViewCreated) {
            reloadOnViewCreated = false;
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts once the fragment is detached; while its view is gone, the reload
            // waits until afterViews.
            if (getActivity() == null) {
                return;
            }
            String action = intent.getAction();
            // A broadcast without an action is ignored, and any action other than the two cases
            // falls through the switch with no effect.
            if (action == null) {
                return;
            }
            switch (action) {
                case "ACTION_updateUserProfile":
                case "CACHE_ITEM_MEMBER_LEAVE":
                    // With no container there is nowhere to rebuild the tree, so the reload waits
                    // for afterViews.
                    if (containerView == null) {
                        reloadOnViewCreated = true;
                        break;
                    }
                    ORGList504M2Fragment.this.reload();
                    break;
            }
        }
    };

    @Override
    protected Page<TeamEbo> queryListDataBG(TeamQueryBean qb, Ids orderByItem) {
        // Fetches the tree rather than the list query: the query bean is ignored and only the sort
        // ids are passed.
        ActiveTreeData data = getRsc().getActiveTreeWithPermissionSync(orderByItem).getEntity();
        if (null != data) {
            // update permission
            if (isFromRosterList) {
                // A missing permission counts as none; for example, a null permission gives false,
                // so hasUpdatePermission returns false in roster mode.
                hasCreatePermission = data.permission == null ? false : data.permission;
                // Re-initialises optionUiHelper, because hasUpdatePermission may now answer
                // differently.
                updateOptionUiHelper();
            }
            return listToPage(data.data);
        }
        // Null when the resource returned no entity.
        return null;
    }

    protected void updateOptionUiHelper() {
        optionUiHelper.init(this);
    }

    @Override
    public boolean hasUpdatePermission() {
        // In roster mode the answer is the create permission from the last fetched tree, and false
        // until one has been fetched.
        if (isFromRosterList) {
            return hasCreatePermission;
        } else {
            return super.hasUpdatePermission();
        }
    }

    @Override
    protected void launchCreatePage() {
        if (isFromRosterList) {
            // In roster mode the target page comes from the query page's create button, and the
            // started page receives isFromRosterList set to true.
            String pageID = getQueryPage().getCreateButton().getNextPage().getPageId();
            Intent intent = new Intent();
            intent.putExtra("isFromRosterList", true);
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageID, intent, 0);
        } else {
            super.launchCreatePage();
        }
    }

    @Override
    protected void onReloadSuccess(Page<TeamEbo> listData) {
        super.onReloadSuccess(listData);
        // Builds a new tree on every reload; removeAllViews below replaces the old tree instead of
        // stacking a second one under it.
        TreeNode root = TreeNode.root();
        addDepartmentNode(root, listData.getList());
        tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultViewHolder(IconTreeItemHolder.class);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultNodeClickListener(nodeClickListener);
        containerView.removeAllViews();
        containerView.addView(tView.getView());
        // The tree stands for the list, which setEmptyView (in super.onReloadSuccess) showed under it.
        pdrListView.setVisibility(View.GONE);
        tView.expandAll();
    }

    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            // The value is the IconTreeItem that addDepartmentNode stored in this node.
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", item.teamEbo);
            intent.putExtra("did", did);
            ((CgContext) getActivity()).goToNextPage(ORGList504M2Fragment.this, "org", "View504M3", intent, 0);
        }
    };

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // The info option opens a web view with the org create-department page; every other id
        // goes to the superclass.
        if (itemId == R.id.option_info) {
            Starter.startWebViewFragment(getActivity(),
                    InfoTypeEnum.OrgCreateDept.toString(getActivity()),
                    Utils.getOrgCreateDeptUrl());
            return true;
        }
        return super.onOptionsItemSelected(itemId);
    }

    /**
     * Builds the tree depth first: each team's subtree is finished before its node is added to
     * parent. For [A, B] where A's teamList is [C], root gets A (first) and then B (not first),
     * and A gets C (first). A null or empty list adds nothing, which ends the recursion.
     */
    private void addDepartmentNode(TreeNode parent, List<TeamEbo> childTeams) {
        if (childTeams != null && childTeams.size() > 0) {
            for (TeamEbo team : childTeams) {
                IconTreeItemHolder.IconTreeItem item = new IconTreeItemHolder.IconTreeItem();
                item.setTeamEbo(team);
                // Compares references, so the element at index 0 is marked first, as is any later
                // entry that is the same object.
                if (team == childTeams.get(0)) {
                    item.setIsFirstOne(true);
                } else {
                    item.setIsFirstOne(false);
                }
                // Uses the context's tenant id when it is non-empty and falls back to the tid
                // field otherwise.
                item.setTid(StringUtil.isNonEmpty(getCgContext().getTenantId()) ? getCgContext().getTenantId() : tid);
                TreeNode teamNode = new TreeNode(item);
                addDepartmentNode(teamNode, team.teamList);
                parent.addChild(teamNode);
            }
        }
    }
}
