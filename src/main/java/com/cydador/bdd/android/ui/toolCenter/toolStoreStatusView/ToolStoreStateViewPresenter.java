/*
 * Maps a tool's state and the viewer's group role to the widget's label, button text, button style
 * and click action. setData stores both inputs and redraws at once; a click reads the same stored
 * data to pick one StateButtonCallback method. The callback must be set before the first click,
 * and groupData may be null, which leaves the button in its default look and makes clicks do
 * nothing.
 */
package com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.CoreApplication_;

class ToolStoreStateViewPresenter implements StateViewContract.Presenter {

    private StateViewContract.View view;
    private GroupToolData toolData;
    private DispGroupData groupData;
    private StateButtonCallback callback;

    private Context context;

    ToolStoreStateViewPresenter(StateViewContract.View view) {
        this.view = view;
        // Uses the application context for strings and resources rather than the view's context.
        context = CoreApplication_.getInstance().getApplicationContext();
    }

    @Override
    public void setData(GroupToolData toolData, DispGroupData data) {
        this.toolData = toolData;
        this.groupData = data;
        // Data is stored before both refreshes, since each one reads the fields.
        initStatusTextView();
        initStatusButton();
    }

    @Override
    public void setStateButtonCallback(StateButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initStatusTextView() {
        // Only Enable and Deprecated show the activated label; every other state hides it.
        switch (toolData.groupToolState) {
            case Enable:
            case Deprecated:
                view.setStateTextViewText(context.getString(R.string.bdd_765m_1_status_activated));
                view.setStateTextViewVisible(true);
                break;
            case Disable:
            case Uninstall:
            case ByApply:
                view.setStateTextViewVisible(false);
                break;
            default:
                view.setStateTextViewVisible(false);
                break;
        }
    }

    @Override
    public void initStatusButton() {
        // Resets to visible, positive background and white text first, since the branches below
        // override only some of these; a reused view that last showed Enable would otherwise keep
        // the negative style.
        reInitBtnState();

        // With no group data the button stays visible in default style with whatever text it had.
        if (groupData == null)
            return;

        switch (groupData.getGroupUserType()) {
            case Owner:
            case Admin:
                switch (toolData.groupToolState) {
                    case Enable:
                    case Deprecated:
                        // Example: an Admin with an Enable tool sees the manage text on the
                        // negative background with the p1 text colour.
                        view.setStateButtonText(context.getString(R.string.bdd_765m_1_btn_manage));
                        view.setStateButtonBackground(context.getResources().getDrawable(R.drawable.shape_common_negative_btn));
                        view.setStateButtonTextColor(context.getResources().getColor(R.color.p1_button_text_color));
                        break;
                    case Disable:
                    case Uninstall:
                        // Activate keeps the default positive style from the reset.
                        view.setStateButtonText(context.getString(R.string.bdd_765m_1_btn_activate));
                        break;
                    case ByApply:
                        view.setStateButtonText(context.getString(R.string.bdd_765m_1_btn_apply));
                        break;
                    default:
                        view.setStateButtonVisible(false);
                        break;
                }
                break;
            case Member:
            default:
                // Members, and any role not matched above, get a request button unless the tool is
                // already active.
                switch (toolData.groupToolState) {
                    case Enable:
                    case Deprecated:
                        view.setStateButtonVisible(false);
                        break;
                    case Disable:
                    case Uninstall:
                    case ByApply:
                        view.setStateButtonText(context.getString(R.string.bdd_765m_2_btn_requestEnable));
                        break;
                    default:
                        view.setStateButtonVisible(false);
                        break;
                }
                break;
        }
    }

    private void reInitBtnState() {
        view.setStateButtonVisible(true);
        view.setStateButtonBackground(context.getResources().getDrawable(R.drawable.shape_common_postive_btn));
        view.setStateButtonTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public void onStatusButtonClicked() {
        if (groupData == null)
            return;

        // Roles other than Owner, Admin and Member fall through with no action.
        switch (groupData.getGroupUserType()) {
            case Owner:
            case Admin:
                // Each listed state maps to exactly one callback; a state not listed does nothing.
                switch (toolData.groupToolState) {
                    case Enable:
                    case Deprecated:
                        callback.goManagePage();
                        break;
                    case Disable:
                        callback.enableTool();
                        break;
                    case Uninstall:
                        callback.installTool();
                        break;
                    case ByApply:
                        callback.applyForinstallTool();
                        break;
                }
                break;
            case Member:
                // A member always requests enabling, whatever the tool state.
                callback.requestToEnableTool();
                break;
        }
    }
}
