/*
 * Contract for a manage-admin row: remove its admin and show or hide row actions.
 */
package com.cydador.bdd.android.ui;

import java.util.Map;

public interface BDD726MManageAdminItemActions {

    void onRemoveAdminClick();

    Map<BDD726MManageAdminItemView.Action, Boolean> getActionVisibility();

    void setActionVisibility(BDD726MManageAdminItemView.Action action, boolean visibility);
}
