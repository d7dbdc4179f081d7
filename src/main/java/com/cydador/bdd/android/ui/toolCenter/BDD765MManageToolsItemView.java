/*
 * Shows one tool of a group as a row with an icon, a name, an optional role line and a manage
 * button. Taps go to three places: the row opens the tool info screen, the role line opens a role
 * info dialog, and the button opens the app management screen. setData stores both the tool and
 * the group and binds every child view, so it needs the views already assigned by the inflating
 * subclass and a non-null group. The tap handlers read the same two fields.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

public class BDD765MManageToolsItemView extends RelativeLayout {

    /**
     * Fragment tag used both to show the role dialog and to detect that one is already showing.
     */
    static final String DIALOG_TAG =
            ToolStoreRoleInfoDialog.class.getCanonicalName();

    private Context context;

    BddSVGImageView icon;

    TextView appName;

    LinearLayout roleLayout;

    TextView roleName;

    Button manage;

    GroupToolData toolData;

    DispGroupData groupData;

    public BDD765MManageToolsItemView(Context context) {
        super(context);
        this.context = context;
    }

    void onRootViewClicked() {
        Bundle args = new Bundle();
        // putSerializable requires DispGroupData to implement Serializable.
        args.putSerializable("groupData", this.groupData);
        args.putString("appCode", this.toolData.appCode);
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD765M2ToolInfoFragment_.class.getCanonicalName()).args(args).start();
    }

    void onInfoIconClicked() {
        // The role line is visible only when roleName is set, so this mirrors initRoleName and
        // ignores taps otherwise.
        if (this.toolData.roleName != null) {
            this.showRoleInfoDialog();
        }
    }

    private void showRoleInfoDialog() {
        // Requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        // If a dialog is already registered under the tag, no new one is shown, so two quick taps
        // cannot stack two dialogs.
        if (fm.findFragmentByTag(DIALOG_TAG) == null) {
            ToolStoreRoleInfoDialog_.builder().groupData(this.groupData).toolData(this.toolData).build().show(fm, DIALOG_TAG);
        }
    }

    public void setData(GroupToolData toolData, DispGroupData groupData) {
        this.toolData = toolData;
        this.groupData = groupData;
        bindData();
    }

    private void bindData() {
        initIcon();
        initAppName();
        initRoleName();
        initBtnManage();
    }

    private void initIcon() {

		// icon
		if (StringUtil.isNonEmpty(this.toolData) && StringUtil.isNonEmpty(this.toolData.svgIcon)) {
			AppIconSVGUrlSource source = AppIconSVGUrlSource.fromColorRes(context, this.toolData.svgIcon.url,
					R.color.tool_box_icon_color);
			BDDImageLoader.loadPhoto(this.icon, source);
		} else {
			BDDImageLoader.clearDrawable(this.icon);
		}

    }

    private void initAppName() {
        this.appName.setText(this.toolData.name);
    }

    private void initRoleName() {
        if (this.toolData.roleName != null) {
            this.roleLayout.setVisibility(View.VISIBLE);
            // The label and the role are joined by one space; for example, a label L and the role
            // Admin give "L Admin".
            this.roleName.setText(this.getResources().getString(R.string.bdd_765m_1_listItem_role) + " " + this.toolData.roleName);
        }
        else {
            this.roleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化管理按鈕的顯示狀況
     */
    private void initBtnManage() {
        // Only TenantUserTypeEnum.Member hides the button; every other user type, including null,
        // leaves it visible.
        this.manage.setVisibility(this.groupData.getGroupUserType() == TenantUserTypeEnum.Member ? View.GONE : View.VISIBLE);
    }

    void onBtnManageClicked() {
        Bundle args = new Bundle();
        args.putString("appCode", this.toolData.appCode);
        // Unlike the row tap, this also sends the tool's groupToolState under the key "state".
        args.putSerializable("state", this.toolData.groupToolState);
        args.putSerializable("groupData", this.groupData);
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD725M2AppManageFragment_.class.getCanonicalName()).args(args).start();
    }
}
