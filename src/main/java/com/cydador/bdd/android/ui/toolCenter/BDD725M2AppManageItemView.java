/*
 * One role row in the app management list, showing the role's name, member count and description.
 * The generated subclass inflates the layout and injects the three text views before setData is
 * called.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.AppRoleData;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(resName = "bdd_725m_2_container_simple_list_item_with_sub_activated_2")
public class BDD725M2AppManageItemView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(BDD725M2AppManageItemView.class);

    @ViewById
    protected TextView          appRoleName;

    @ViewById
    protected TextView          appRoleNum;

    @ViewById
    protected TextView          appRoleDesc;

    public BDD725M2AppManageItemView(Context context) {
        super(context);
    }

    public void setData(AppRoleData appRoleData) {
        appRoleName.setText(appRoleData.name);
        // memberCnt is shown as a plain decimal string.
        appRoleNum.setText(String.valueOf(appRoleData.memberCnt));
        appRoleDesc.setText(appRoleData.info);
    }

    /**
     * Callback shape for a role click, carrying the row position and its view.
     */
    public static interface ItemViewCallback {
        public void onRoleClick(int position, View view);
    }
}
