/*
 * Builds one row of the role-info list from a GroupToolRoleData, showing the role name, its
 * description, an own-role marker and an arrow for rows with a real role code.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolRoleData;

class RoleInfoListItemViewCreator {

    /**
     * Sentinel role code; rows carrying it get no arrow.
     */
    private static final String NO_ROLE_CODE = "NO_ROLE";

    public static View create(LayoutInflater inflater, GroupToolRoleData roleData, boolean isModifiedFormerRole){
        // Inflated with no parent, so the row is not attached here and the caller must add it.
        View result = inflater.inflate(R.layout.tool_center_role_info_item, null);
        TextView roleName = (TextView) result.findViewById(R.id.role_name);
        roleName.setText(roleData.roleName);
        // the own-role marker is shown only for the current role and only when the flag is set
        result.findViewById(R.id.selfRole).setVisibility(
            roleData.isCurrentRole && isModifiedFormerRole ?
                View.VISIBLE:
                View.GONE);
        TextView roleDescription = (TextView) result.findViewById(R.id.role_description);
        roleDescription.setText(roleData.roleInfo);
        // The arrow is only ever made visible here, so NO_ROLE rows keep whatever visibility the
        // layout gives it.
        if (!NO_ROLE_CODE.equals(roleData.roleCode)) {
            result.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        }

        return result;
    }
}
