package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.StringUtil;

/**
 * Dialog opened from a row of the manage-tools tab: the tool's name as title, then the user's role
 * in the tool and what that role may do. The generated subclass inflates the layout and injects
 * the arguments.
 */
public class ToolStoreRoleInfoDialog extends AmaDialogFragment {

    protected DispGroupData groupData;

    protected GroupToolData toolData;

    protected TextView title;

    protected TextView content;

    protected View closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window loses its title before the content is set; returning null lets the generated
        // subclass inflate the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    protected void afterViews() {
        title.setText(toolData.name);
        // Example: "Role: Admin", then the role's description on the lines below.
        String roleText = getString(R.string.bdd_765m_1_listItem_role) + " " + toolData.roleName;
        if (StringUtil.isNonEmpty(toolData.roleInfo)) {
            roleText += "\n\n" + toolData.roleInfo;
        }
        content.setText(roleText);
        closeButton.setOnClickListener(v -> dismiss());
    }
}
