/*
 * Enumerates the actions the social list page can begin with, from NORMAL to opening buddy, group
 * or pending views.
 */
package com.cydador.bdd.android.ui.social;

public enum SocialListPageAction {
        NORMAL,
        START_BUDDY_VIEW,
        START_GROUP_VIEW,
        START_GROUP_DO_PAGE,
        START_PENDING_GROUP_VIEW,
        START_PENDING_BUDDY_VIEW,
    }
