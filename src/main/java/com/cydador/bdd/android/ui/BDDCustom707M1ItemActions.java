/*
 * Lets a row view report which unbuddy and unblock actions it shows, and trigger them from the
 * context menu.
 */
package com.cydador.bdd.android.ui;

import java.util.Map;

public interface BDDCustom707M1ItemActions {
    public void setActionVisibility(BDDCustom707M1ItemView.Action action, boolean visibility);
    public Map<BDDCustom707M1ItemView.Action, Boolean> getActionVisibility();

    public void onUnBuddyClick();
    public void onUnBlockClick();
}
