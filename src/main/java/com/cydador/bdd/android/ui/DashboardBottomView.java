package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.bdd.android.util.OnTabItemListener;

/**
 * Bottom bar of the approvals list in multi-select mode: approve reports index 0 and reject index 1
 * to the tab listener. Both actions stay disabled until a row is checked. Its views are bound by
 * DashboardBottomView_, so it has to be built through that class.
 */
public class DashboardBottomView extends LinearLayout {

    protected TextView approveBtn;
    protected TextView rejectBtn;

    private OnTabItemListener tabListener;

    public DashboardBottomView(Context context) {
        super(context);
    }

    protected void afterViews() {
        // Nothing is checked when the bar first shows.
        refreshView(false);
    }

    public void setOnTabItemLisetener(OnTabItemListener listener) {
        this.tabListener = listener;
    }

    public void refreshView(boolean isEnable) {
        // A disabled action is also dimmed, since the plain text colour does not show the state.
        float alpha = isEnable ? 1.0f : 0.4f;
        approveBtn.setEnabled(isEnable);
        approveBtn.setAlpha(alpha);
        rejectBtn.setEnabled(isEnable);
        rejectBtn.setAlpha(alpha);
    }

    protected void onApproveClicked() {
        if (tabListener != null) {
            tabListener.onItemSelected(0);
        }
    }

    protected void onRejectClicked() {
        if (tabListener != null) {
            tabListener.onItemSelected(1);
        }
    }
}
