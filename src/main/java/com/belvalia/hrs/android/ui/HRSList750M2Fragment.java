/*
 * Shows departments as an expandable tree that replaces the usual flat list. A background query
 * fetches the active department tree together with a permission flag. On success,
 * `onReloadSuccess` builds a `TreeNode` hierarchy recursively, puts it into `containerView` and
 * hides the list. Pull-down refresh and two cache broadcasts (a profile update and a member
 * leaving) call `reload()`. When `isFromRosterList` is set, create permission comes from the tree
 * response and the create page is opened with that flag. Tapping a node opens page "View750M4" for
 * that department.
 */
package com.belvalia.hrs.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.hrs.android.data.ActiveTreeData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.resource.HRS750MRsc;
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

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class HRSList750M2Fragment extends HRSList750M2CoreFragment {

  private static final Logger logger = LoggerFactory.getLogger(HRSList750M2Fragment.class);

  @ViewById(R.id.container)
  protected RelativeLayout containerView;

  @ViewById(R.id.new_pull_layout)
  protected NewPullDownRefreshView newPullView;

  /**
   * Switches three behaviours: where update permission comes from, how the create page is
   * launched, and what the detail page receives on node click.
   */
  @FragmentArg
  protected boolean isFromRosterList;

  /**
   * Tenant id used only when the context's tenant id is empty.
   */
  @FragmentArg
  protected String tid;

  /**
   * Not read here except to forward it unchanged to the detail page on node click.
   */
  @FragmentArg
  protected String did;

  /**
   * Replaced by a new tree view on every successful reload.
   */
  protected AndroidTreeView tView;

  /**
   * Written on the background query thread and read by `hasUpdatePermission`; stays false until a
   * roster-mode load returns a permission.
   */
  private Boolean hasCreatePermission = false;

  @Override
  protected void afterViews() {
    super.afterViews();

    newPullView.setCustomProgressBar(new LoadingEffectBridge(this));

    // A pull-down gesture re-runs `queryListDataBG`; on success the whole tree is rebuilt.
    newPullView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
      @Override
      public void onRefresh() {
        reload();
      }
    });

    // Listens for exactly the two actions handled in `onReceive`; this registration is undone in
    // `onDestroy`.
    CacheUpdatedActionHelper.registerReceiver(getActivity(),
        cacheUpdatedActionReceiver,
        "ACTION_updateUserProfile",
        "CACHE_ITEM_MEMBER_LEAVE");

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Unregistering here stops broadcasts from calling `reload()` on a destroyed fragment.
    CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
  }

  private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      // A detached fragment has no activity, so it skips the reload. A null action is also
      // rejected here, because the string switch below would throw on null.
      if (getActivity() == null || intent.getAction() == null) {
        return ;
      }

      String action = intent.getAction();

      switch (action) {
        case "ACTION_updateUserProfile":
        case "CACHE_ITEM_MEMBER_LEAVE":
          reload();
          break;
        default:
          break;
      }

    }
  };

  @Override
  protected Page<DepartmentEbo> queryListDataBG(final DepartmentQueryBean queryBean, Ids lastQueriedDataIds) {
    // Runs off the main thread. A null entity means no tree, and the method then returns a null
    // page.
    ActiveTreeData activeTreeData = getRsc().getActiveTreeWithPermissionSync(lastQueriedDataIds).getEntity();

    if (activeTreeData != null) {
      if (isFromRosterList) {
        // A null `Boolean` would throw when unboxed, so null maps to false; `TRUE` gives true.
        hasCreatePermission = activeTreeData.permission == null ? false : activeTreeData.permission;
        // Called from this background method; the `@UiThread` override moves the work to the main
        // thread.
        updateOptionUiHelper();
      }

      // Only the top-level departments go into the page; sub-departments stay nested in each
      // `departmentList` and are expanded by `addDepartmentNode`.
      return listToPage(activeTreeData.data);
    }else {
      return null;
    }
  }

  @UiThread
  protected void updateOptionUiHelper()
  {
    // Re-initialises the option helper against this fragment after the permission flag has been
    // updated.
    optionUiHelper.init(this);
  }




  @Override
  public boolean hasUpdatePermission()
  {
    // In roster mode the answer is the flag taken from the latest tree response instead of the
    // parent's rule.
    if (isFromRosterList)
    {
      return hasCreatePermission;
    }else
    {
      return super.hasUpdatePermission();
    }
  }

  @Override
  public boolean onOptionsItemSelected(long optionId) {
    // The info option opens a web view titled from `InfoTypeEnum.HrsCreateDept`, using the URL
    // from `Utils`, and reports the item as handled.
    if (optionId == R.id.option_info) {
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.HrsCreateDept.toString(getActivity()), Utils.getHrsCreateDeptUrl());
      return true;
    }
    return super.onOptionsItemSelected(optionId);
  }


  @Override
  protected void launchCreatePage()
  {
    if (isFromRosterList) {
      // The target page is the next page of the query page's create button. The intent carries
      // `isFromRosterList = true` and is sent with request code 0.
      String pageId = getQueryPage().getCreateButton().getNextPage().getPageId();
      Intent newIntent = new Intent();
      newIntent.putExtra("isFromRosterList", true);
      getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, newIntent, 0);
    } else{
      super.launchCreatePage();
    }
  }

  @Override
  protected void onReloadSuccess(Page<DepartmentEbo> result) {
    super.onReloadSuccess(result);
    // A fresh root on each reload means the tree reflects only this result, not earlier ones.
    TreeNode treeNode = TreeNode.root();

    addDepartmentNode(treeNode, result.getList());

    tView = new AndroidTreeView(getActivity(), treeNode);
    tView.setDefaultAnimation(true);
    tView.setDefaultViewHolder(IconTreeItemHolder.class);
    tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
    tView.setDefaultNodeClickListener(nodeClickListener);

    // Clearing first keeps repeated reloads from stacking several trees in the container.
    containerView.removeAllViews();
    containerView.addView(tView.getView());
    // The tree stands for the list, which setEmptyView (in super.onReloadSuccess) showed under it.
    pdrListView.setVisibility(View.GONE);

    // Expands every level after attaching, so nested departments are visible without tapping.
    tView.expandAll();
  }

  /**
   * Walks depth-first. Each child's subtree is built before the child is attached to its parent,
   * and a null or empty list adds nothing, which ends the recursion.
   */
  private void addDepartmentNode(TreeNode parentTreeNode, List<DepartmentEbo> parentDepartmentList) {
    if (parentDepartmentList != null && parentDepartmentList.size() > 0) {
      for (DepartmentEbo departmentEbo : parentDepartmentList) {

        IconTreeItemHolder.IconTreeItem item = new IconTreeItemHolder.IconTreeItem();
        item.setDepartmentEbo(departmentEbo);

        // The comparison is by reference with the element at index 0. For a list [A, B, C] only A
        // is marked first, at each nesting level.
        if(departmentEbo == parentDepartmentList.get(0))
        {
          item.setIsFirstOne(true);
        }else
        {
          item.setIsFirstOne(false);

        }

        //prefer the context's tenant id, fall back to the tid argument
        item.setTid(StringUtil.isNonEmpty(getCgContext().getTenantId()) ? getCgContext().getTenantId() : tid);

        TreeNode childTreeNode = new TreeNode(item);

        // Recurses into this department's own sub-list, so the tree depth follows the data.
        addDepartmentNode(childTreeNode, departmentEbo.departmentList);

        parentTreeNode.addChild(childTreeNode);

      }
    }
  }

  private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
    @Override
    public void onClick(TreeNode node, Object value) {
      // The value is the `IconTreeItem` attached in `addDepartmentNode`, which is why the cast
      // holds.
      IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;

      Intent intent = new Intent();
      // Forwards the roster flag, `did` and the clicked department to page "View750M4" of app
      // "hrs", with request code 0; the activity is cast to `CgContext`.
      intent.putExtra("isFromRosterList", isFromRosterList);
      intent.putExtra("did", did);
      intent.putExtra("ARG_KEY_EBO", item.departmentEbo);
      ((CgContext) getActivity()).goToNextPage(HRSList750M2Fragment.this, "hrs","View750M4", intent, 0);
    }
  };

}
