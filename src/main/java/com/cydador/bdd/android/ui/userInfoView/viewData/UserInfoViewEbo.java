/*
 * Looks up the display name by uid and did only, leaving tid out of the lookup.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.cydador.bdd.android.util.DisplayName;

class UserInfoViewEbo extends InfoViewEbo {
    @Override
    public DisplayName getDisplayName() {
        return displayNameRetriever.collectUserDisplayName(this.getUid(), this.getDid());
    }
}
