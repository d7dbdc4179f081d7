package com.cydador.bdd.android.ui;

import java.util.Map;

/**
 * Actions of a chat list row, shared by its swipe buttons and its context menu, and the per-row
 * visibility of those actions.
 */
public interface BDD760M1TenantItemActions {
    void onWallBtnClick();
    void onSettingBtnClick();
    void onMakeCallBtnClick();
    void onBlockBuddyBtnClick();
    void onMemberListBtnClick();
    void onInviteBtnClick();
    void onReadAllBtnClick();
    void onMuteBtnClick();
    void onRemoveBtnClick();

    Map<BDD760M1TenantItemView.Action, Boolean> getActionVisibility();

    void setActionVisibility(BDD760M1TenantItemView.Action action, boolean visible);
}
