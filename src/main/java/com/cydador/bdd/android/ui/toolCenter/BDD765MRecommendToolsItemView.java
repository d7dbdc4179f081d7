/*
 * Renders one recommended-tool row and carries out the actions its state buttons trigger. setData
 * stores the tool and group, fills the icon, name and description, then hands both to the state
 * view and registers this row as its button callback. Each callback either opens a screen or
 * dialog, or starts a background task that calls the REST resources fetched in afterViews. When
 * the install or enable task succeeds, it reports through the ToolStoreCallbacks given to
 * setCallBack. Views and resources must therefore be bound before setData runs, and the callbacks
 * must be set before either task finishes.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.ToolInstallToolArgData;
import com.belvalia.bdd.api.android.data.ToolRequestEnableToolArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.StateButtonCallback;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.ToolStoreStateView;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD765MRecommendToolsItemView extends RelativeLayout implements StateButtonCallback {
    private static final Logger logger = LoggerFactory.getLogger(BDD765MRecommendToolsItemView.class);

    BddSVGImageView icon;

    TextView name;

    TextView description;

    ToolStoreStateView stateView;

    /**
     * REST resource used for the request-enable and install calls; it is null until afterViews
     * runs.
     */
    BDD765MRsc bdd765MRsc;

    /**
     * REST resource used for the enable-apps call made by SetAppStateTask.
     */
    BDD725MRsc bdd725MRsc;

    GroupToolData toolData;

    DispGroupData groupData;

    /**
     * Receives the results of install and enable; both tasks call it directly once they succeed.
     */
    ToolStoreCallbacks callbacks;

    private Context context;

    /**
     * Opens the tool-info fragment for this tool inside a single-fragment activity; the subclass
     * binds it to the root view's click.
     */
    void onRootViewClicked() {
        Bundle args = new Bundle();
        args.putSerializable("groupData", groupData);
        args.putString("appCode", toolData.appCode);
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD765M2ToolInfoFragment_.class.getCanonicalName()).
                args(args).start();
    }

    @Override
    public void goManagePage() {
        Bundle args = new Bundle();
        args.putString("appCode", toolData.appCode);
        args.putSerializable("state", toolData.groupToolState);
        args.putSerializable("groupData", groupData);
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD725M2AppManageFragment_.class.getCanonicalName()).
                args(args).start();
    }

    @Override
    public void enableTool() {
        if (checkDependencyAppStatus()) {
            new SetAppStateTask(getContext()).execute(true);
        }
    }


    /**
     * Returns false with no dialog when there is no tool data, and false with a dialog at the
     * first needed app the group lacks.
     */
    private boolean checkDependencyAppStatus() {

        if (toolData == null) {
            logger.debug("toolData is null");
            return false;
        }

        // For example, with needApps ["a","b"] and owned codes containing only "a", the loop stops
        // at "b". The dialog then names both needed apps, not only the missing one.
        for (String appCode : toolData.needApps) {
            if (!groupData.getOwnerAppCodes().contains(appCode)) {
                showAlertDialog(R.string.bdd_765m_1_ppContent_activateHrs,
                        toolData.name,
                        getNeedAppsName(toolData.needApps));
                return false;
            }
        }
        return true;
    }

    /**
     * Injected by the subclass constructor; it turns app codes into local display names.
     */
    AppIconDao appIconDao;

    private String getNeedAppsName(List<String> appCodes) {
        return appIconDao.getLocalDisplayNames(appCodes);
    }

    private void showAlertDialog(int strid, String toolName, String needAppsName) {
        // Format arguments go in as the needed-app names first, then the tool name prefixed with a
        // newline.
        MessageUtil.showDialogNoTrack(getContext(), String.format(getString(strid), needAppsName, "\n" + toolName));
    }

    @Override
    public void installTool() {
        new InstallToolTask(getContext()).execute();
    }

    @Override
    public void applyForinstallTool() {
        // Starts the feedback flow prefilled with the tool name, the group-type word and the
        // tenant name.
        Starter.startFeedback(getContext(), toolData.name, getGroupTypeNaming(), groupData.getTenantName());
    }

    @Override
    public void requestToEnableTool() {

        final String groupTypeNaming = getGroupTypeNaming();
        final DialogHelper dpfromdto = DialogHelper.getMessageDialog(getContext(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                String.format(getString(R.string.bdd_765m_1_ppContent_requestToUseTool), groupTypeNaming));

        CharSequence[] texts = new CharSequence[2];
        texts[0] = getString(R.string.bdd_system_common_btn_cancel);
        texts[1] = getString(R.string.bdd_system_common_btn_confirm);
        dpfromdto.setButtonText(texts);
        dpfromdto.setButtonListeners(
                (View view) -> dpfromdto.dismiss()
                , (View view) -> {
                    new RequestEnableToolTask(getContext()).execute(toolData.appCode);
                    dpfromdto.dismiss();
                });
        dpfromdto.show();

    }

    /**
     * Picks the word for the group type: WdRoot gives "workplace", OdRoot gives "community", and
     * any other tenant type gives the generic group text.
     */
    private String getGroupTypeNaming() {
        String groupTypeNaming;
        switch (groupData.getTenantType()) {
            case WdRoot:
                groupTypeNaming = getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);
                break;
            case OdRoot:
                groupTypeNaming = getString(R.string.bdd_system_common_txt_lowerCaseCommunity);
                break;
            default:
                groupTypeNaming = getString(R.string.bdd_system_common_txt_group);
                break;
        }
        return groupTypeNaming;
    }

    public BDD765MRecommendToolsItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Runs from the subclass's onViewChanged after the child views are found, so the resources are
     * ready before any button can be pressed.
     */
    void afterViews() {
        bdd765MRsc = RestRscHolder.getObjectMap(BDD765MRsc.class);
        bdd725MRsc = RestRscHolder.getObjectMap(BDD725MRsc.class);
    }

    /**
     * toolData must be assigned before bindData, because each init step reads it; stateView must
     * already be bound by inflation.
     */
    public void setData(GroupToolData data, DispGroupData dispGroupData) {
        this.toolData = data;
        this.groupData = dispGroupData;
        bindData();
        stateView.setData(toolData, dispGroupData);
        stateView.setStateButtonCallback(this);
    }


    public void setCallBack(ToolStoreCallbacks callBacks) {
        this.callbacks = callBacks;
    }

    private void bindData() {
        initIcon();
        initName();
        initDescription();
    }

    private void initIcon() {
        // The icon is loaded only when both the tool data and its svgIcon are non-empty; otherwise
        // the view is cleared so a reused row does not show an earlier tool's icon.
        if (StringUtil.isNonEmpty(toolData) && StringUtil.isNonEmpty(toolData.svgIcon)) {
            BDDImageLoader.loadPhoto(icon, AppIconSVGUrlSource.fromColorRes(context, toolData.svgIcon.url, R.color.tool_box_icon_color));
        } else {
            BDDImageLoader.clearDrawable(icon);
        }
    }

    private void initName() {
        name.setText(toolData.name);
    }

    private void initDescription() {
        description.setText(toolData.description);
    }

    /**
     * Resolves a string resource through this view's resources.
     */
    private String getString(int strid) {
        return getResources().getString(strid);
    }

    /**
     * Sends the request to enable a tool for the current tenant; the app code comes from execute's
     * first argument.
     */
    private class RequestEnableToolTask extends AccAsyncTask<String, Void, Boolean> {

        RequestEnableToolTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ToolRequestEnableToolArgData argData = new ToolRequestEnableToolArgData();
            argData.appCode = params[0];
            Ids ids = new Ids().tid(groupData.getTid());
            return bdd765MRsc.requestEnableToolSync(argData, ids).isSuccess();
        }

        /**
         * The request-enable result is reported only as a toast; the store callbacks are not told.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            // The success toast is shown only when the request succeeded.
            if (Boolean.TRUE.equals(result)) {
                MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Installs the tool for the group's tenant and passes the server's updated tool data on to the
     * callbacks.
     */
    private class InstallToolTask extends AccAsyncTask<Void, Void, RestResult<GroupToolData>> {
        final ToolInstallToolArgData argData = new ToolInstallToolArgData();

        InstallToolTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<GroupToolData> doInBackground(Void... params) {
            final Ids ids = new Ids().tid(groupData.getTid());
            argData.appCode = toolData.appCode;
            return bdd765MRsc.installToolSync(argData, ids);
        }

        @Override
        protected void onPostExecute(RestResult<GroupToolData> result) {
            // The superclass post-step runs before the callback, unlike in RequestEnableToolTask,
            // where it runs after the toast.
            super.onPostExecute(result);


            // The callback fires only when both the result and its entity are present; a failed or
            // empty response is silently dropped.
            if (null != result
                    && null != result.getEntity()) {
                callbacks.installTool(result.getEntity());
            }
        }
    }

    /**
     * Turns on this tool's app for the tenant through the enable-apps call, using a one-element
     * list of app codes.
     */
    private class SetAppStateTask extends AccAsyncTask<Boolean, Void, Boolean> {
        private final TenantExtEnableAppsArgData argData = new TenantExtEnableAppsArgData();
        private final List<String> appCodeList;

        SetAppStateTask(Context context) {
            super(context);
            appCodeList = new ArrayList<>();
            // The app code is captured when the task is built, so a later setData on a reused row
            // does not change what is sent.
            appCodeList.add(toolData.appCode);
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {

            // The execute argument controls whether the app is enabled or disabled; enableTool
            // always passes true.
            final boolean enable = params[0];

            argData.tid = groupData.getTid();
            argData.appCodeList = appCodeList;
            argData.enableApp = enable;

            final Ids ids = new Ids().did(getCurrentDid()).tid(getCurrentDid());

            return bdd725MRsc.enableAppsSync(argData, ids).isSuccess();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // On success, the callbacks receive the app code read from toolData when the task
            // completes.
            if (result) {
                callbacks.enableTool(toolData.appCode);
            }
        }
    }
}
