/*
 * Draws one row of a department or team tree and drives its expand arrow. The tree view calls
 * createNodeView for each node; the row shows the unit name, the manager's name with a headcount,
 * and a photo or letter avatar. createNodeView stores toggleBtn, which getToggleView and toggle
 * then read, so those depend on createNodeView having run for this holder. A node whose parent
 * holds a null value counts as top level: it gets no left arrow and ignores padding.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.org.android.data.TeamEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AndroidTreeView.model.TreeNode;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    /**
     * This stays null until createNodeView runs, and it is replaced on each call.
     */
    private ImageView toggleBtn;
    public IconTreeItemHolder(Context context) {
        super(context);
    }

    /**
     * Only one data kind is displayed. createNodeView checks departmentEbo, then teamEbo, then
     * childDeptEbo, so when several are set only the first non-null one is shown. When none is
     * set, the row keeps its layout defaults.
     */
    public static class IconTreeItem{
        public DepartmentEbo departmentEbo;
        public ChildDeptEbo childDeptEbo;
        public TeamEbo teamEbo;

        /**
         * 是否直接上级第一条
         */
        public boolean isFirstOne;

        /**
         * The manager lookup by uid runs only when both tid and the manager uid are non-empty;
         * otherwise a stored manager name is used.
         */
        public String tid;

        public void setDepartmentEbo(DepartmentEbo departmentEbo) {
            this.departmentEbo = departmentEbo;
        }

        public void setChildDeptEbo(ChildDeptEbo childDeptEbo) {
            this.childDeptEbo = childDeptEbo;
        }

        public void setTeamEbo(TeamEbo teamEbo) {
            this.teamEbo = teamEbo;
        }

        public void setIsFirstOne(boolean isFirstOne) {
            this.isFirstOne = isFirstOne;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        toggleBtn = (ImageView) view.findViewById(R.id.toggle_btn);
        TextView textView = (TextView) view.findViewById(R.id.department);
        TextView admin_name = (TextView) view.findViewById(R.id.admin_name);
        View left_arrow = view.findViewById(R.id.left_arrow);
        ImageView imageView = (ImageView) view.findViewById(R.id.user_photo);
        // The toggle is shown only for nodes with at least one child, and toggle later changes its
        // icon only while it is visible.
        if(node.getChildren()!=null && node.getChildren().size()>0) {
            toggleBtn.setVisibility(View.VISIBLE);
        }else{
            toggleBtn.setVisibility(View.GONE);
        }

        // There are three cases. A top-level node hides the arrow and frees its space. The first
        // entry keeps the arrow visible. Later entries make it invisible, so the space stays and
        // the text stays aligned.
        if(node.getParent()!=null && node.getParent().getValue()==null){
            left_arrow.setVisibility(View.GONE);
        }else if(value.isFirstOne){
            left_arrow.setVisibility(View.VISIBLE);
        }else{
            left_arrow.setVisibility(View.INVISIBLE);
        }

        if(value.departmentEbo !=null) {
            {
                // The manager text falls back in three steps: display name looked up by uid with
                // the member photo, then the stored name with a letter avatar, then the no-manager
                // string with an error icon. Each shows the count including child units, e.g. a
                // name and empNumIncChild 5 give "name (5)".
                if(StringUtil.isNonEmpty(value.departmentEbo.managerUid) && StringUtil.isNonEmpty(value.tid)){
                    String managerName = DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(value.tid, value.departmentEbo.managerUid
                            , "A1256");
                    admin_name.setText(managerName.concat(" (" + value.departmentEbo.empNumIncChild + ")"));
                    CgViewUtils.setMemberPhotoOrLetterAvatar(imageView, value.departmentEbo.managerUid, value.tid, managerName,false);
                }else if(StringUtil.isNonEmpty(value.departmentEbo.managerNameForUi)){
                    admin_name.setText(value.departmentEbo.managerNameForUi.concat(" (" + value.departmentEbo.empNumIncChild + ")"));
                    BDDImageLoader.loadPhoto(imageView, CgUtils.genTinyLetterImageUrl(value.departmentEbo.managerNameForUi));
                }else{
                    BDDImageLoader.loadPhoto(imageView, R.drawable.ic_list_erro_red_20);
                    admin_name.setText(context.getString(R.string.hrs_system_common_info_noManager).concat(" (" + value.departmentEbo.empNumIncChild + ")"));
                }
                textView.setText(value.departmentEbo.name);
            }
        }else if(value.teamEbo !=null) {
            // Teams follow the same three-step fallback, but use memberCntIncChild, managerName
            // and the org no-manager string.
            if(StringUtil.isNonEmpty(value.teamEbo.managerUid) && StringUtil.isNonEmpty(value.tid)){
                String managerName = DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(value.tid, value.teamEbo.managerUid,
                        "A1257");
                admin_name.setText(managerName.concat(" (" + value.teamEbo.memberCntIncChild + ")"));
                CgViewUtils.setMemberPhotoOrLetterAvatar(imageView, value.teamEbo.managerUid, value.tid, managerName,false);
            }else if(StringUtil.isNonEmpty(value.teamEbo.managerName)){
                admin_name.setText(value.teamEbo.managerName.concat(" (" + value.teamEbo.memberCntIncChild + ")"));
                BDDImageLoader.loadPhoto(imageView, CgUtils.genTinyLetterImageUrl(value.teamEbo.managerName));
            }else{
                BDDImageLoader.loadPhoto(imageView, R.drawable.ic_list_erro_red_20);
                admin_name.setText(context.getString(R.string.org_system_common_info_noManager).concat(" (" + value.teamEbo.memberCntIncChild + ")"));
            }
            textView.setText(value.teamEbo.name);
        }else if(value.childDeptEbo !=null) {
            if(StringUtil.isNonEmpty(value.childDeptEbo.managerUid) && StringUtil.isNonEmpty(value.tid)){
                String managerName = DisplayNameRetriever.INSTANCE.obtainMemberDisplayName(value.tid, value.childDeptEbo.managerUid
                        , "A1258");
                admin_name.setText(managerName.concat(" (" + value.childDeptEbo.empNumIncChild + ")"));
                CgViewUtils.setMemberPhotoOrLetterAvatar(imageView, value.childDeptEbo.managerUid, value.tid, managerName,false);
            } else if(StringUtil.isNonEmpty(value.childDeptEbo.managerNameForUi)){
                admin_name.setText(value.childDeptEbo.managerNameForUi.concat(" (" + value.childDeptEbo.empNumIncChild + ")"));
                BDDImageLoader.loadPhoto(imageView, CgUtils.genTinyLetterImageUrl(value.childDeptEbo.managerNameForUi));
            }else{
                BDDImageLoader.loadPhoto(imageView, R.drawable.ic_list_erro_red_20);
                admin_name.setText(context.getString(R.string.hrs_system_common_info_noManager).concat(" (" + value.childDeptEbo.empNumIncChild + ")"));
            }
            textView.setText(value.childDeptEbo.name);
        }
        return view;
    }

    @Override
    public View getToggleView() {
        return toggleBtn;
    }

    @Override
    public boolean isIgnorePadding() {
        // Only top-level rows ignore padding, and a holder with no node or no parent returns
        // false.
        return mNode!=null && mNode.getParent()!=null && mNode.getParent().getValue()==null;
    }

    @Override
    public void toggle(boolean active) {
        // Leaf rows keep their hidden toggle untouched. Otherwise an expanded node shows the up
        // arrow and a collapsed node the down arrow.
        if(toggleBtn !=null && toggleBtn.getVisibility()==View.VISIBLE) {
            if(active){
                toggleBtn.setImageResource(R.drawable.ic_arrow_up);
            }else{
                toggleBtn.setImageResource(R.drawable.ic_arrow_down);
            }
        }
    }
}
