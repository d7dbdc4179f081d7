/*
 * Fills a department header from a DepartmentEbo: the name, a manager line with photo and head
 * count, a parent-department row, an on/off label for the auto-created chat room, a tree of child
 * departments and a titled employee count. initView is the entry point, and it writes to view
 * fields that HRSDepartmentDetailHeadView_ binds in onViewChanged, so it must run after the layout
 * has been inflated. A click on the parent row or on a tree node is passed to the
 * DepartmentItemOnClickListener if one is set; with none set, the click does nothing.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AndroidTreeView.model.TreeNode;
import com.ralvovo.ama.widget.AndroidTreeView.view.AndroidTreeView;

import java.util.List;

public class HRSDepartmentDetailHeadView extends RelativeLayout {
    /**
     * These view fields stay null after the constructors here and are assigned by onViewChanged in
     * HRSDepartmentDetailHeadView_ once the layout is inflated.
     */
    protected TextView departmentName;
    protected ImageView managerPhoto;
    protected TextView adminName;
    protected RelativeLayout parentDepLayout;
    protected TextView parentDep;
    protected TextView isAutoCreateChatRoom;
    protected LinearLayout depTreeContainer;
    protected TextView employeesTitle;

    /**
     * A new tree is built on each initView call that has child departments; the previous tree is
     * dropped.
     */
    protected AndroidTreeView tView;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * Stored by initView and passed to the manager name lookup, the avatar helper and every tree
     * item.
     */
    private String tid;
    private DepartmentEbo departmentEbo;

    public HRSDepartmentDetailHeadView(Context context) {
        super(context);
    }

    public HRSDepartmentDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRSDepartmentDetailHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null departmentEbo returns before anything is stored, so the view keeps whatever it showed
     * before. The fields are assigned first because initDepartInfoView and addDepartmentNode read
     * them rather than taking parameters.
     */
    public void initView(DepartmentEbo departmentEbo, String tid) {
        if (departmentEbo == null) {
            return;
        }

        this.departmentEbo = departmentEbo;
        this.tid = tid;

        initDepartInfoView();

        // A null or empty child list hides the container instead of building a tree that holds
        // only the root.
        if (departmentEbo.childDeptList != null && departmentEbo.childDeptList.size() != 0) {
            initDepartmentTree();
        }else{
            depTreeContainer.setVisibility(GONE);
        }

        if (departmentEbo.employeeList != null && departmentEbo.employeeList.size() != 0) {
            employeesTitle.setVisibility(VISIBLE);
            // For example, with 3 employees the title is the resource text followed by " (3)".
            employeesTitle.setText(getContext().getString(R.string.hrs_grid750m6_page_title).concat(" (" + departmentEbo.employeeList.size() + ")"));
        }else {
            employeesTitle.setVisibility(GONE);
        }
    }

    private void initDepartInfoView() {
        departmentName.setText(departmentEbo.name);
        // This branch is taken when managerUid is empty. It shows managerNameForUi with a letter
        // avatar if that name is set, and otherwise a no-manager text with an error icon. Either
        // way the count is appended, so an empNumIncChild of 12 gives "<name> (12)".
        if (!StringUtil.isNonEmpty(departmentEbo.managerUid)) {
            if(StringUtil.isNonEmpty(departmentEbo.managerNameForUi)) {
                adminName.setText(departmentEbo.managerNameForUi.concat(" (" + departmentEbo.empNumIncChild + ")"));
                BDDImageLoader.loadPhoto(managerPhoto, CgViewUtils.genTinyLetterImageUrl(departmentEbo.managerNameForUi));
            }else{
                BDDImageLoader.loadPhoto(managerPhoto, R.drawable.ic_list_erro_red_20);
                adminName.setText(getContext().getString(R.string.hrs_system_common_info_noManager).concat(" (" + departmentEbo.empNumIncChild + ")"));
            }
        }else {
            // When managerUid is set, the name is looked up by tid and uid. The same string is
            // used for the label and handed to the avatar helper.
            String displayName = displayNameRetriever.obtainMemberDisplayName(tid, departmentEbo.managerUid, "A1259");

            adminName.setText(displayName.concat(" (" + departmentEbo.empNumIncChild + ")"));
            CgViewUtils.setMemberPhotoOrLetterAvatar(managerPhoto, departmentEbo.managerUid, tid, displayName, false);
        }

        if (departmentEbo.parentDepEbo != null) {
            parentDepLayout.setVisibility(VISIBLE);
            parentDep.setText(departmentEbo.parentDepEbo.name);

            // The listener field is read when the click happens, so a listener set after initView
            // still gets clicks. It receives parentDepEbo itself.
            parentDepLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.departItemOnClick(departmentEbo.parentDepEbo);
                    }
                }
            });
        }else {
            parentDepLayout.setVisibility(GONE);
        }

        // autoCreateGroup is a Boolean, so a null value shows the off label.
        if (departmentEbo.autoCreateGroup != null && departmentEbo.autoCreateGroup) {
            isAutoCreateChatRoom.setText(R.string.bdd_system_common_btn_on);
        }else {
            isAutoCreateChatRoom.setText(R.string.bdd_system_common_btn_off);
        }
    }

    /**
     * The root holds an empty IconTreeItem, and the top-level child departments hang under it.
     * removeAllViews runs before addView so that repeated calls replace the old tree instead of
     * stacking a second one.
     */
    private void initDepartmentTree() {
        TreeNode root = new TreeNode(new IconTreeItemHolder.IconTreeItem());

        addDepartmentNode(root, departmentEbo.childDeptList);

        tView = new AndroidTreeView(getContext(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultViewHolder(IconTreeItemHolder.class);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultNodeClickListener(nodeClickListener);

        depTreeContainer.setVisibility(VISIBLE);
        depTreeContainer.removeAllViews();
        depTreeContainer.addView(tView.getView());
    }

    /**
     * Builds the tree depth-first: each node's whole subtree is filled before the node is attached
     * to its parent. The recursion is as deep as the childDeptList nesting, and a null or empty
     * list adds nothing.
     */
    private void addDepartmentNode(TreeNode parentTreeNode, List<ChildDeptEbo> childDeptEbos) {
        if (null != childDeptEbos && childDeptEbos.size() > 0) {
            for (ChildDeptEbo item : childDeptEbos) {
                IconTreeItemHolder.IconTreeItem treeItem = new IconTreeItemHolder.IconTreeItem();
                treeItem.setChildDeptEbo(item);

                // The first sibling at each level is found by reference comparison. If the first
                // element's object appears again later in the same list, that later entry is
                // flagged as first too.
                if (item == childDeptEbos.get(0)) {
                    treeItem.setIsFirstOne(true);
                }else{
                    treeItem.setIsFirstOne(false);
                }

                treeItem.setTid(tid);

                TreeNode treeNode = new TreeNode(treeItem);

                addDepartmentNode(treeNode, item.childDeptList);
                parentTreeNode.addChild(treeNode);
            }
        }
    }

    /**
     * Null until setOnDepartmentItemOnClickListener is called; both click paths check for null
     * before using it.
     */
    private DepartmentItemOnClickListener itemOnClickListener;

    public void setOnDepartmentItemOnClickListener(DepartmentItemOnClickListener departmentItemOnClickListener) {
        this.itemOnClickListener = departmentItemOnClickListener;
    }

    public interface DepartmentItemOnClickListener {
        void departItemOnClick(DepartmentEbo departmentEbo);
    }

    /**
     * The root's item has no childDeptEbo, so clicks on it are ignored. For any other node the
     * listener gets a new DepartmentEbo that carries only depOid and depOidEnc. This differs from
     * the parent row, which passes the full parentDepEbo.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            ChildDeptEbo childDeptEbo = ((IconTreeItemHolder.IconTreeItem) value).childDeptEbo;

            if (childDeptEbo == null) {
                return;
            }

            DepartmentEbo departmentEbo = new DepartmentEbo();
            departmentEbo.depOid = childDeptEbo.depOid;
            departmentEbo.depOidEnc = childDeptEbo.depOidEnc;

            if (itemOnClickListener != null) {
                itemOnClickListener.departItemOnClick(departmentEbo);
            }
        }
    };
}
