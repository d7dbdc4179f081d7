/*
 * Callbacks for the four swipe actions, plus a per-action visibility map that the implementation
 * reads and updates.
 */
package com.cydador.bdd.android.ui.social;

import java.util.Map;

public interface SocialListSwipeItemAction {
        void onWallClick();
        void onSettingClick();
        void onMemberListClick();
        void onMakeCallClick();

        Map<SocialListSwipeItem, Boolean> getActionVisibility();

        void setActionVisibility(SocialListSwipeItem item, boolean visibility);
    }
