/*
 * Shows one tool's detail page for a group and carries out the actions its state view offers.
 * After the views are bound, afterViews starts GetToolDataTask, which fetches the tool record for
 * appCode inside the group's tid, stores it in toolData and then fills the title, icon, name,
 * state view, brand badges, description, preview images and role list. The state view calls back
 * through StateButtonCallback to open the manage page, enable, install, request enabling or apply
 * for the tool. Enabling and installing run background tasks that set toolData's state to Enable
 * and rebind the state view when they return. Most handlers read toolData, so they rely on the
 * fetch having already succeeded.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolRoleData;
import com.belvalia.bdd.api.android.data.GroupToolStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.ToolGetToolInfoArgData;
import com.belvalia.bdd.api.android.data.ToolInstallToolArgData;
import com.belvalia.bdd.api.android.data.ToolRequestEnableToolArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.StateButtonCallback;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.ToolStoreStateView;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.LaunchOtherAppUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD765M2ToolInfoFragment extends AmaFragment<SingleFragmentActivity> implements StateButtonCallback {
	private static final Logger logger = LoggerFactory.getLogger(BDD765MRecommendToolsItemView.class);
    /**
     * Tool code taken from the "appCode" fragment argument. It selects which tool is fetched and
     * is passed on to the role detail screen and the go-to-app dialog.
     */
    String appCode;

    /**
     * Group taken from the "groupData" argument. Its tid scopes every request made here, and its
     * owner app codes decide whether enabling may go ahead.
     */
    DispGroupData groupData;

    CoreApplication app;

    AppIconDao appIconDao;

    SkyMobileSetting setting;

    protected DisplayUtil displayUtil;

    ImageView icon;

    TextView appName;

    ToolStoreStateView stateView;

    LinearLayout supportType_belvalia;

    LinearLayout supportType_workdo;

    ImagesPreviewLayout imagePreviewLayout;

    TextView description;

    LinearLayout roleInfoList;

    /**
     * Views shown or hidden together, depending on whether the fetched tool has a user guide path.
     */
    List<View> userGuideViews;

    /**
     * Null until GetToolDataTask returns a record. After that, the enable and install tasks change
     * groupToolState in place.
     */
    private GroupToolData toolData;

    /**
     * Role code whose list item ignores clicks.
     */
    private static final String NO_ROLE_CODE = "NO_ROLE";

    void onLaunchOtherAppClicked() {
        LaunchOtherAppUtil util = new LaunchOtherAppUtil(getActivity());
        util.goOtherApp();
    }

    /**
     * Opens the guide path as a URI with ACTION_VIEW. Before the tool data arrives this does
     * nothing, and when the path is null it only writes a debug log.
     */
    protected void onUserGuideClick() {
        if (this.toolData != null) {
            if (this.toolData.userGuidePath != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(toolData.userGuidePath)));
            } else {
                logger.debug(String.format("[onUserGuideClick] [%s] click user guide not working: toolData.userGuidePath is null", toolData.appCode));
            }
        }
    }

    protected void onRolesHeaderInfoClick() {
        // Builds a one-off info dialog about tool roles. The content string is filled with the
        // setting's lower-case domain naming, and the close button dismisses it.
        DialogHelper dialogHelper = new DialogHelper<>(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_button_with_title_with_close_button, null));
        View contentView = dialogHelper.getContentView();
        TextView title = (TextView) contentView.findViewById(R.id.dialog_no_button_title);
        TextView content = (TextView) contentView.findViewById(R.id.dialog_no_button_content);
        View closeButton = contentView.findViewById(R.id.dialog_no_button_close_button);
        title.setText(getString(R.string.bdd_765m_1_ppHeader_toolRole));
        content.setText(getString(R.string.bdd_765m_1_ppContent_toolRole, setting.getLowerDomainNamingByAppType()));
        closeButton.setOnClickListener(v -> dialogHelper.dismiss());
        dialogHelper.show();
    }

    @Override
    public void goManagePage() {
        // The manage page receives the tool code, its current state and the group under these
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("appCode", toolData.appCode);
        bundle.putSerializable("state", toolData.groupToolState);
        bundle.putSerializable("groupData", this.groupData);

        SingleFragmentActivity_.intent(getActivity())
                .fragmentClass(BDD725M2AppManageFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    @Override
    public void enableTool() {
        // The enable request is sent only when every needed app is already owned by the group. The
        // argument true becomes the enableApp flag in SetAppStateTask.
        boolean dependencyAppStatus = checkDependencyAppStatus();
        if (dependencyAppStatus) {
           new SetAppStateTask(getActivity()).execute(true);
        }
    }

    /**
     * Walks needApps in order and stops at the first code missing from the group's owner app
     * codes, showing one dialog that lists all the needed apps. Example: needApps [A, B] with
     * owned [A] returns false when it reaches B. An empty list returns true.
     */
    private boolean checkDependencyAppStatus() {
        boolean dependencyAppEnable = true;
        List<String> needApps = toolData.needApps;
        for (String need : needApps) {
            if (!groupData.getOwnerAppCodes().contains(need)) {
                dependencyAppEnable = false;
                showAlertDialog(R.string.bdd_765m_1_ppContent_activateHrs, toolData.name, toolData.needApps);
                break;
            }
        }
        return dependencyAppEnable;
    }

    private void showAlertDialog(int alertContent, String name, List<String> apps) {
        String displayNames = appIconDao.getLocalDisplayNames(apps);
        // The first placeholder of the resource string gets the display names. The second gets a
        // newline followed by the tool name.
        MessageUtil.showDialogNoTrack(getActivity(), String.format(getString(alertContent), displayNames, "\n"+name));
    }

    @Override
    public void installTool() {
        new InstallToolTask(getActivity()).execute();
    }


    @Override
    public void applyForinstallTool() {
        // Opens the feedback screen with the tool name, the group type word and the tenant name.
        Starter.startFeedback(getActivity(), toolData.name, getGroupTypeNaming(), groupData.getTenantName());
    }

    @Override
    public void requestToEnableTool() {

        // Asks for confirmation first. Only the confirm button starts RequestEnableToolTask with
        // the tool's code, and both buttons close the dialog.
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(
                getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_765m_1_ppContent_requestToUseTool, getGroupTypeNaming()));
        dialogHelper.setButtonText(getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_confirm));
        dialogHelper.setButtonListeners(
                v -> dialogHelper.dismiss(),
                v -> {
                    new RequestEnableToolTask(getActivity()).execute(toolData.appCode);
                    dialogHelper.dismiss();
                });
        dialogHelper.show();
    }

    private String getGroupTypeNaming() {
        // Maps the tenant type to the word used in messages. Any type not listed falls back to the
        // generic group text.
        switch (groupData.getTenantType()) {
            case WdRoot:
                return getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);
            case OdRoot:
                return getString(R.string.bdd_system_common_txt_lowerCaseCommunity);
            case ForBuddy:
                return getString(R.string.bdd_system_common_txt_buddy);
            default:
                return getString(R.string.bdd_system_common_txt_group);
        }
    }

    void afterViews(){
        init();
    }

    private void init(){
        getToolData();
    }

    private void getToolData(){
        new GetToolDataTask(getActivity()).execute();
    }

    /**
     * Every step reads toolData, so this runs only from GetToolDataTask after a non-null result.
     */
    private void bindData() {
        initTitle();
        initUserGuide();
        initIcon();
        initName();
        initState();
        initSupportType();
        initDescription();
        initPreviewImages();
        initRoleInfoList();
    }

    private void initTitle() {
        Activity activity = getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(toolData.name);
                // The subtitle wraps the group name in brackets, for example "[Sales]".
                actionBar.setSubtitle("[" + getGroupName() + "]");
            }
        }
    }

    private String getGroupName() {
        BuddyDao_ buddyDao = BuddyDao_.getInstance_(getActivity());
        // Buddy groups show the buddy display name instead of the tenant name.
        if (buddyDao.isBuddyGroup(groupData.getTid())) {
            return DisplayNameRetriever.INSTANCE.obtainBuddyDisplayName(groupData.getTid());
        }
        return groupData.getTenantName();
    }

    private void initUserGuide() {
        boolean hasUserGuide = (toolData.userGuidePath != null);
        for (View view : userGuideViews) {
            view.setVisibility(hasUserGuide ? View.VISIBLE : View.GONE);
        }
    }

    private void initIcon() {
        // The icon loads only when an SVG URL is present and non-empty. It is tinted with the
        // primary color.
        if (toolData != null && toolData.svgIcon != null) {
            if (StringUtil.isNonEmpty(toolData.svgIcon.url)) {
                BDDImageLoader.loadPhoto(icon, AppIconSVGUrlSource.fromColorRes(app, toolData.svgIcon.url, R.color.colorPrimary));
            }
        }
    }

    private void initName() {
        appName.setText(toolData.name);
    }

    private void initState() {
        stateView.setData(toolData, groupData);
        stateView.setStateButtonCallback(this);
    }

    private void initSupportType() {
        // Both badges are hidden first, so a null or unmatched brand shows neither, while All
        // shows both.
        supportType_belvalia.setVisibility(View.GONE);
        supportType_workdo.setVisibility(View.GONE);
        if (toolData.supportBrand != null) {
            switch (toolData.supportBrand) {
                case BelvaLia: {
                    supportType_belvalia.setVisibility(View.VISIBLE);
                    break;
                }
                case WorkDo: {
                    supportType_workdo.setVisibility(View.VISIBLE);
                    break;
                }
                case All: {
                    supportType_belvalia.setVisibility(View.VISIBLE);
                    supportType_workdo.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    private void initDescription() {
        description.setText(toolData.description);
    }

    private void initPreviewImages() {
        if (toolData.appPhotos != null && toolData.appPhotos.t3Files != null) {
            // Passes a new list built from the t3Files rather than the tool record's own list.
            imagePreviewLayout.addImages(new ArrayList<>(toolData.appPhotos.t3Files));
            imagePreviewLayout.setVisibility(View.VISIBLE);
        } else {
            imagePreviewLayout.setVisibility(View.GONE);
        }
    }

    private void initRoleInfoList() {
        // Adds one item per role, with a divider between neighbours. Example: three roles add five
        // child views, namely item, line, item, line, item.
        for (int i = 0; i < toolData.allRoleInfos.size(); i++) {
            int lastIndex = toolData.allRoleInfos.size() - 1;
            final GroupToolRoleData data = toolData.allRoleInfos.get(i);
            View view = RoleInfoListItemViewCreator.create(LayoutInflater.from(getActivity()), data, false);
            view.setOnClickListener(v -> {
                // A NO_ROLE item swallows the click. Other items open role detail with the tool
                // code, icon, role code, role name and role info.
                if (isNoRoleInfo(data)) return;
                Starter.startBDD765M2ToolInfoRoleDetail(getActivity(), appCode, toolData.icon, data.roleCode, data.roleName, data.roleInfo);
            });
            roleInfoList.addView(view);
            // divider between items, none after the last one
            if (i < lastIndex) {
                ImageView line = new ImageView(getActivity());
                // Each divider is full width and 1dp high, and its drawable is built with a 16dp
                // value.
                line.setImageDrawable(UiUtils.getListViewDivider((int) displayUtil.getPxFromDp(16)));
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) displayUtil.getPxFromDp(1)));
                roleInfoList.addView(line);
            }
        }
    }

    private boolean isNoRoleInfo(GroupToolRoleData data) {
        return data != null && NO_ROLE_CODE.equals(data.roleCode);
    }

    /**
     * Fetches the tool's info for appCode within the group's tid. On a null result nothing is
     * bound and toolData keeps its previous value.
     */
    private class GetToolDataTask extends AccAsyncTask<Void, Void, GroupToolData> {

        ToolGetToolInfoArgData argData = new ToolGetToolInfoArgData();

        GetToolDataTask(Context context) {
            super(context);
        }

        @Override
        protected GroupToolData doInBackground(Void... params) {
            Ids ids = new Ids().tid(groupData.getTid());
            argData.appCode = appCode;
            return RestRscHolder.getObjectMap(BDD765MRsc.class).getToolInfoSync(argData, ids).getEntity();
        }

        @Override
        protected void onPostExecute(GroupToolData groupToolData) {
            super.onPostExecute(groupToolData);
            if (null == groupToolData) {
                return;
            }
            toolData = groupToolData;
            bindData();
        }
    }

    /**
     * Sends a request to enable the tool whose code is the first parameter. On success it only
     * shows a toast and leaves the local state unchanged.
     */
    private class RequestEnableToolTask extends AccAsyncTask<String, Void, Boolean> {

        RequestEnableToolTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ToolRequestEnableToolArgData argData =
                    new ToolRequestEnableToolArgData();
            argData.appCode = params[0];

            Ids ids = new Ids().tid(groupData.getTid());
            return RestRscHolder.getObjectMap(BDD765MRsc.class).requestEnableToolSync(argData, ids).isSuccess();
        }

        @Override
        protected void onPostExecute(Boolean data) {
            if (Boolean.TRUE.equals(data)) {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
            }
            super.onPostExecute(data);
        }
    }

    /**
     * Installs the tool named by toolData.appCode. On return it marks the tool as Enable, offers
     * the go-to-app dialog and refreshes the state view.
     */
    private class InstallToolTask extends AccAsyncTask<Void, Void, GroupToolData> {

        final ToolInstallToolArgData argData = new ToolInstallToolArgData();

        InstallToolTask(Context context){
            super(context);
        }

        @Override
        protected GroupToolData doInBackground(Void... params) {
            Ids ids = new Ids().tid(groupData.getTid());
            argData.appCode = toolData.appCode;
            return RestRscHolder.getObjectMap(BDD765MRsc.class).installToolSync(argData, ids).getEntity();
        }

        @Override
        protected void onPostExecute(GroupToolData data) {
            super.onPostExecute(data);
            toolData.groupToolState = GroupToolStateEnum.Enable;
            ToolStoreUtils.showGoToAppDialog(getActivity(), groupData.getTid(), appCode);
            initState();
        }
    }

    /**
     * Sends an enable/disable call for a one-item app list. The first execute parameter becomes
     * the enableApp flag.
     */
    private class SetAppStateTask extends AccAsyncTask<Boolean, Void, Boolean> {

        private final TenantExtEnableAppsArgData argData = new TenantExtEnableAppsArgData();

        private final List<String> appCodeList;

        SetAppStateTask(Context context) {
            super(context);
            // The list is built on the calling thread from toolData when the task is created.
            appCodeList = new ArrayList<>();
            appCodeList.add(toolData.appCode);
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            argData.tid = groupData.getTid();
            argData.appCodeList = appCodeList;
            argData.enableApp = params[0];
            Ids ids = new Ids().did(getCurrentDid()).tid(getCurrentDid());
            return RestRscHolder.getObjectMap(BDD725MRsc.class).enableAppsSync(argData, ids).isSuccess();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A failed call leaves the state and the view untouched.
            if (!result) return;
            toolData.groupToolState = GroupToolStateEnum.Enable;
            initState();
            // The state was set to Enable just above, so this dialog follows every successful
            // call.
            if (GroupToolStateEnum.Enable.equals(toolData.groupToolState)) {
                ToolStoreUtils.showGoToAppDialog(getActivity(), groupData.getTid(), appCode);
            }
        }

    }
}
