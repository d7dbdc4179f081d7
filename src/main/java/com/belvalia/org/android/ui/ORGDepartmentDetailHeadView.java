/*
 * Header for a department detail screen. initView stores the team and tenant id, then fills the
 * name, manager line and parent-department row, builds a tree of the nested child departments, and
 * sets a member-count title. The child view fields are not assigned here; the underscore subclass
 * binds them in onViewChanged, and that must happen before initView. A click on the parent row or
 * on a tree node is passed as a TeamEbo to the single DepartmentItemOnClickListener. Both handlers
 * read that listener when the click happens, so it may be set before or after initView.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.hrs.android.ui.IconTreeItemHolder;
import com.belvalia.org.android.data.TeamEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AndroidTreeView.model.TreeNode;
import com.ralvovo.ama.widget.AndroidTreeView.view.AndroidTreeView;

import java.util.List;

public class ORGDepartmentDetailHeadView extends RelativeLayout {
    protected TextView departmentName;
    protected ImageView managerPhoto;
    protected TextView adminName;
    protected RelativeLayout parentDepLayout;
    protected TextView parentDep;
    protected LinearLayout depTreeContainer;
    protected TextView employeesTitle;

    /**
     * Shared instance that turns a manager uid into a display name for the given tenant.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private TeamEbo teamEbo;
    private String tid;
    private DepartmentItemOnClickListener itemOnClickListener;

    public ORGDepartmentDetailHeadView(Context context) {
        super(context);
    }

    public ORGDepartmentDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ORGDepartmentDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(TeamEbo teamEbo, String tid) {
        // A null team returns at once, leaving both the stored team and the shown contents
        // unchanged.
        if (teamEbo == null) {
            return;
        }

        this.teamEbo = teamEbo;
        this.tid = tid;

        initDepartInfoView();
        // A null or empty child list hides the tree. initDepartmentTree sets it visible again, so
        // a view that is initialized twice switches correctly in both directions.
        if (teamEbo.childTeamList == null || teamEbo.childTeamList.size() == 0) {
            depTreeContainer.setVisibility(View.GONE);
        } else {
            initDepartmentTree();
        }

        if (teamEbo.orgMemberList == null || teamEbo.orgMemberList.size() == 0) {
            employeesTitle.setVisibility(View.GONE);
        } else {
            employeesTitle.setVisibility(View.VISIBLE);
            // For example, 3 members give the page-title string followed by " (3)".
            employeesTitle.setText(getContext().getString(R.string.org_grid504m11_page_title)
                .concat(" (" + teamEbo.orgMemberList.size() + ")"));
        }
    }

    private void initDepartInfoView() {
        departmentName.setText(teamEbo.name);
        // The manager line is chosen in order: a manager uid (name from the retriever, member
        // photo or letter avatar), then a free-text managerName (letter image URL), then an error
        // icon with the no-manager text. Every branch appends memberCntIncChild; for example, 12
        // gives " (12)".
        if (StringUtil.isNonEmpty(teamEbo.managerUid)) {
            String displayName = displayNameRetriever.obtainMemberDisplayName(this.tid, teamEbo.managerUid, "A1255");
            adminName.setText(displayName.concat(" (" + teamEbo.memberCntIncChild + ")"));
            CgViewUtils.setMemberPhotoOrLetterAvatar(managerPhoto, teamEbo.managerUid, this.tid, displayName, false);
        } else if (StringUtil.isNonEmpty(teamEbo.managerName) ){
            adminName.setText(teamEbo.managerName.concat(" (" + teamEbo.memberCntIncChild + ")"));
            BDDImageLoader.loadPhoto(managerPhoto, CgUtils.genTinyLetterImageUrl(teamEbo.managerName));
        }else {
            BDDImageLoader.loadPhoto(managerPhoto, R.drawable.ic_list_erro_red_20);
            adminName.setText(getContext().getString(R.string.hrs_system_common_info_noManager)
                    .concat(" (" + teamEbo.memberCntIncChild + ")"));
        }
        if (teamEbo.parentTeamEbo != null) {
            parentDepLayout.setVisibility(View.VISIBLE);
            parentDep.setText(teamEbo.parentTeamEbo.name);
            // The handler reads the teamEbo field at click time, so after a second initView it
            // opens the newest team's parent.
            parentDepLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.departItemOnClick(teamEbo.parentTeamEbo);
                    }
                }
            });
        } else {
            parentDepLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the most recently built tree. Each initView that has children replaces it.
     */
    private AndroidTreeView tView;

    private void initDepartmentTree() {
        // The root carries an empty item and stands for none of the departments; the top-level
        // child teams become its children.
        TreeNode root = new TreeNode(new IconTreeItemHolder.IconTreeItem());
        addDepartmentNode(root, teamEbo.childTeamList);

        tView = new AndroidTreeView(getContext(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultViewHolder(IconTreeItemHolder.class);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultNodeClickListener(nodeClickListener);
        depTreeContainer.setVisibility(View.VISIBLE);
        // Old content is cleared first, so repeated initView calls replace the tree instead of
        // stacking trees.
        depTreeContainer.removeAllViews();
        depTreeContainer.addView(tView.getView());
    }

    /**
     * Builds the tree depth first. Each child node gets its whole subtree before it is attached to
     * its parent, and nesting depth follows the team data. A null or empty list adds nothing,
     * which ends the recursion.
     */
    private void addDepartmentNode(TreeNode parent, List<TeamEbo> childTeamEboList) {
        if (childTeamEboList != null && childTeamEboList.size() > 0) {
            for (TeamEbo ebo : childTeamEboList) {
                IconTreeItemHolder.IconTreeItem iconTreeItem = new IconTreeItemHolder.IconTreeItem();
                iconTreeItem.setTeamEbo(ebo);
                // "First" is decided by identity with the list's first element. For [A, B, C], A
                // gets true and B and C get false.
                if (ebo == childTeamEboList.get(0)) {
                    iconTreeItem.setIsFirstOne(true);
                } else {
                    iconTreeItem.setIsFirstOne(false);
                }
                iconTreeItem.setTid(tid);

                TreeNode node = new TreeNode(iconTreeItem);
                addDepartmentNode(node, ebo.childTeamList);
                parent.addChild(node);
            }
        }
    }

    /**
     * The cast holds because every node built in this class carries an IconTreeItem.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;

            if (itemOnClickListener != null) {
                itemOnClickListener.departItemOnClick(item.teamEbo);
            }
        }
    };

    public void setOnDepartmentItemOnClickListener(DepartmentItemOnClickListener l) {
        itemOnClickListener = l;
    }

    /**
     * Receives the team the user tapped, either the parent department or a department in the tree.
     */
    public interface DepartmentItemOnClickListener {
        void departItemOnClick(TeamEbo teamEbo);
    }
}
