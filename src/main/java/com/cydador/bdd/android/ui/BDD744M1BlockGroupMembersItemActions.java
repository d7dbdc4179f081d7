/*
 * Lets the block-list context menu ask which row actions are visible and fire the unblock action
 * for the row it opened on.
 */
package com.cydador.bdd.android.ui;

import java.util.Map;

public interface BDD744M1BlockGroupMembersItemActions {
    public Map<BDD744M1BlockGroupMembersItemView.Action, Boolean> getActionVisibility();

    public void setActionVisibility(BDD744M1BlockGroupMembersItemView.Action action, boolean visibility);

    public void onUnBuddyClick();
}
