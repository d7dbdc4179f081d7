/*
 * Builds the display name from the invite data passed in at construction, with an empty second
 * part. Every other answer comes from the inherited cache lookups keyed by uid and did.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.cydador.bdd.android.util.DisplayName;

public class GlobalUserInfoViewEbo extends InfoViewEbo {
    private GroupInviteInfoData groupInviteInfoData;

    public GlobalUserInfoViewEbo(GroupInviteInfoData groupInviteInfoData) {
        this.groupInviteInfoData = groupInviteInfoData;
    }

    @Override
    public DisplayName getDisplayName() {
        return new DisplayName(groupInviteInfoData.userDispName, "");
    }
}
