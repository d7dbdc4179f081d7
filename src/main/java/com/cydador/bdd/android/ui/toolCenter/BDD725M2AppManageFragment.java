/*
 * Manages one app, given by appCode, inside a group. The screen shows an enable checkbox, a
 * description, an icon and the app's roles with their member counts. After the views are injected,
 * the fragment fetches the app info in the background, stores it in appData and only then binds
 * the title, icon, checkbox and role list. Toggling the checkbox first checks the app's dependency
 * rules and then sends the new state to the server. A broadcast receiver patches role member
 * counts and refreshes the list.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppRoleData;
import com.belvalia.bdd.api.android.data.GroupToolStateEnum;
import com.belvalia.bdd.api.android.data.TenantAppInfoData;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "bdd_725m_2_view")
public class BDD725M2AppManageFragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(BDD725M2AppManageFragment.class);

    /**
     * Supplies the tid, tenant name and type, and the set of app codes the group owns, which the
     * dependency checks use.
     */
    @FragmentArg
    DispGroupData groupData;

    @FragmentArg
    String        appCode;

    @FragmentArg
    GroupToolStateEnum state;

    @ViewById
    ListView mAppRoleList;

    /**
     * Looked up in afterViews before either background task can run.
     */
    BDD725MRsc bdd725MRsc;

    /**
     * Stays null until getAppInfoTask delivers an entity. bindData, the adapter, the dependency
     * checks and the receiver all read it.
     */
    TenantAppInfoData appData;

    private AppRolesAdapter adapter;

    /**
     * Inflated without a parent. It is attached to the list only in initAppRoleList, as a
     * non-selectable header.
     */
    private View            headerView;

    private CheckBox        mAPPEnable;

    /**
     * Last enable state confirmed by the server. The touch handler always requests the opposite of
     * this value, and it changes only after a successful SetAppStateTask.
     */
    private boolean         isChecked;

    private TextView        mAPPDesc;

    private BddSVGImageView       mIcon;

    private RelativeLayout  mMemberRole;

    private LinearLayout manageRoles;

    @Bean
    AppIconDao appIconDao;

    /**
     * bdd725MRsc must be set before getAppInfo starts its task. The header views must exist before
     * bindData runs when the fetch completes.
     */
    @AfterViews
    void afterViews() {
        this.bdd725MRsc = RestRscHolder.getObjectMap(BDD725MRsc.class);
        this.initHeaderView();
        this.checkToolState();
        this.initManageRolesLayout();
        this.getAppInfo();
        // The receiver is registered here on every view creation and unregistered in onDetach. It is
        // not exported, so only this app's own broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mDataChangeReceiver, new IntentFilter("REFRESH_APPROLE_DATA"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
            // two-argument form.
            getActivity().registerReceiver(mDataChangeReceiver, new IntentFilter("REFRESH_APPROLE_DATA"));
        }
    }

    private void initHeaderView() {
        this.headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.bdd_group_setting_app_detail_header, null);

        this.mAPPEnable = (CheckBox) this.headerView.findViewById(R.id.app_enable);
        this.mAPPDesc = (TextView) this.headerView.findViewById(R.id.app_description);
        manageRoles = (LinearLayout)headerView.findViewById(R.id.layout_manage_roles);
        mMemberRole = (RelativeLayout) headerView.findViewById(R.id.app_member_role);
        mMemberRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full member list for this group and app code.
                Starter.startBDDCustomListAllGroupMember(getActivity(), groupData.getTid(), appCode ,groupData.getTenantName());
            }
        });
        mIcon = (BddSVGImageView) this.headerView.findViewById(R.id.icon);
    }

    /**
     * A deprecated tool still loads normally; the dialog only warns, naming the group type.
     */
    private void checkToolState() {
        if (GroupToolStateEnum.Deprecated == state) {
            MessageUtil.showDialogNoTrack(getActivity(), getString(R.string.bdd_725m_0_ppContent_reminderForWorkGroup, this.getGroupTypeNaming()));
        }
    }

    /**
     * Maps the tenant type to a plural label for the warning, and any other type falls back to
     * "groups".
     */
    private String getGroupTypeNaming(){
        switch (groupData.getTenantType()) {
            case WdRoot:
                return getString(R.string.bdd_system_common_txt_lowerCaseWorkplaces);
            case OdRoot:
                return getString(R.string.bdd_system_common_txt_lowerCaseCommunities);
            case ForBuddy:
                return getString(R.string.bdd_system_common_txt_buddies);
            default:
                return getString(R.string.bdd_system_common_txt_groups);
        }
    }

    /**
     * Buddy groups hide the role management block, but the role list itself is still bound later.
     */
    private void initManageRolesLayout() {
        BuddyDao buddyDao = BuddyDao_.getInstance_(this.getActivity());
        boolean buddyGroup = buddyDao.isBuddyGroup(groupData.getTid());
        if (buddyGroup) {
            manageRoles.setVisibility(View.GONE);
        }
    }

    private void getAppInfo() {
        new getAppInfoTask(this.getActivity()).execute();
    }

    /**
     * Called only from getAppInfoTask.onPostExecute after appData is set, so every step here can
     * assume appData is non-null.
     */
    private void bindData() {
        this.initTitle();
        this.initIcon();
        this.initAppEnable();
        this.initAppRoleList();
    }

    private void initIcon() {
        // Needs both appData and its svgIcon to be non-empty and the fragment to be attached.
        // Otherwise the icon view keeps its layout default.
        if (StringUtil.isNonEmpty(this.appData) && StringUtil.isNonEmpty(this.appData.svgIcon) ) {
            if ( getActivity() != null) {
                BDDImageLoader.loadPhoto(this.mIcon, AppIconSVGUrlSource.fromColorRes(getActivity(), this.appData.svgIcon.url,R.color.colorPrimary));
            }
        }
    }

    private void initTitle() {
        ActionBar ab = this.getActivity().getActionBar();
        if (ab != null) {
            ab.setTitle(appData.name);
            ab.setSubtitle("[" + getGroupName() + "]");
        }
    }

    /**
     * A buddy group shows the buddy's display name looked up by tid, and any other group shows its
     * tenant name. initTitle wraps the result in brackets as the subtitle.
     */
    private String getGroupName() {
        BuddyDao buddyDao = BuddyDao_.getInstance_(this.getActivity());
        boolean buddyGroup = buddyDao.isBuddyGroup(groupData.getTid());
        return buddyGroup ? DisplayNameRetriever.INSTANCE.obtainBuddyDisplayName(groupData.getTid()) : groupData.getTenantName();
    }

    private void initAppEnable() {
        this.mAPPDesc.setText(this.appData.info);
        this.mAPPEnable.setChecked(this.appData.enable);
        this.isChecked = this.mAPPEnable.isChecked();
        // Returning true consumes every touch, so the checkbox never toggles by itself. Its
        // visible state changes only through setChecked after a successful server call. The
        // request fires on ACTION_DOWN only.
        this.mAPPEnable.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (checkDependencyAppStatus(!isChecked)) {
                        new SetAppStateTask(BDD725M2AppManageFragment.this.getActivity()).execute(!isChecked);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Enabling requires every needed app to be owned, and disabling requires that no owned app
     * depends on this one. Either check shows a dialog and returns false when it fails.
     */
    private boolean checkDependencyAppStatus(boolean setChecked) {
        if (setChecked) {
            return checkNeedApps();
        } else {
            return checkNeedByApps();
        }
    }

    /**
     * Stops at the first needed app the group does not own, and the dialog then lists every needed
     * app. Example: needApps [A, B] with only A owned returns false and names both A and B.
     */
    private boolean checkNeedApps() {
        boolean flag = true;
        for (String str : this.appData.needApps) {
            if (!this.groupData.getOwnerAppCodes().contains(str)) {
                flag = false;
                break;
            }
        }
        if (flag) {
            return true;
        } else {
            showAlertDialog(R.string.bdd_765m_1_ppContent_activateHrs, this.appData.needApps, this.appData.name);
            return false;
        }
    }

    /**
     * This overload takes the app list before the target name, and the other overload takes them
     * in the opposite order.
     */
    private void showAlertDialog(int msgResId, List<String> apps, String target) {
        String app = this.appIconDao.getLocalDisplayNames(apps);
        MessageUtil.showDialogNoTrack(this.getActivity(), getString(msgResId, app, "\n" + target));
    }

    /**
     * Collects each dependent app the group owns. Example: neededByApps [X, Y] with only Y owned
     * shows a dialog naming Y and returns false.
     */
    private boolean checkNeedByApps() {
        boolean flag = true;
        List<String> apps = new ArrayList<String>();
        for (String str : this.appData.neededByApps) {
            if (this.groupData.getOwnerAppCodes().contains(str)) {
                flag = false;
                apps.add(str);
            }
        }
        if (flag) {
            return true;
        } else {
            showAlertDialog(R.string.bdd_765m_1_ppContent_deactivateHrs, this.appData.name, apps);
            return false;
        }
    }

    /**
     * Builds a list with each name on its own line. A failed name lookup is logged and skipped, so
     * the dialog can list fewer apps than were found.
     */
    private void showAlertDialog(int msgResId, String target, List<String> nextApp) {
        String dispName = "";
        for (String app : nextApp) {
            try {
                dispName += "\n" + this.appIconDao.getLocaleDispName(app);
            } catch (SQLException e) {
                logger.error("appIconDao.query(appCode).dispName failed");
            }
        }
        MessageUtil.showDialogNoTrack(this.getActivity(), getString(msgResId, target, dispName));
    }

    /**
     * The header must be added before setAdapter. Passing false keeps the header from being
     * selectable.
     */
    private void initAppRoleList() {
        this.adapter = new AppRolesAdapter();
        this.mAppRoleList.addHeaderView(this.headerView, null, false);
        this.mAppRoleList.setAdapter(this.adapter);
    }

    /**
     * The single Boolean parameter is the requested enable state, and the result is whether the
     * server call succeeded.
     */
    private class SetAppStateTask extends AccAsyncTask<Boolean, Void, Boolean> {

        private final TenantExtEnableAppsArgData    argData     = new TenantExtEnableAppsArgData();

        private final List<String>    appCodeList = new ArrayList<String>();

        SetAppStateTask(Context context) {
            super(context);
            // The request always covers just this fragment's appCode.
            this.appCodeList.add(BDD725M2AppManageFragment.this.appCode);
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // appData.enable takes the requested value before the call and is not reverted on
            // failure. isChecked and the checkbox follow only a successful result.
            BDD725M2AppManageFragment.this.appData.enable = params[0];
            this.argData.tid = BDD725M2AppManageFragment.this.groupData.getTid();
            this.argData.appCodeList = this.appCodeList;
            this.argData.enableApp = params[0];
            Ids uriVariables = new Ids().tid(BDD725M2AppManageFragment.this.groupData.getTid());
            return BDD725M2AppManageFragment.this.bdd725MRsc.enableAppsSync(this.argData, uriVariables).isSuccess();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Skips all UI work once the fragment has lost its activity.
            if (BDD725M2AppManageFragment.this.getActivity() == null) {
                return;
            }
            if (result) {
                // Set to the requested state only on success, keeping isChecked and the checkbox
                // matched to the server.
                BDD725M2AppManageFragment.this.isChecked = this.argData.enableApp;
                BDD725M2AppManageFragment.this.mAPPEnable.setChecked(BDD725M2AppManageFragment.this.isChecked);
                // After a successful enable, offers to open the app, and a disable shows nothing
                // more.
                if (BDD725M2AppManageFragment.this.isChecked){
                    ToolStoreUtils.showGoToAppDialog(BDD725M2AppManageFragment.this.getActivity(), BDD725M2AppManageFragment.this.groupData.getTid(), BDD725M2AppManageFragment.this.appCode);
                }
            }
        }
    }

    /**
     * Loads the app's description, icon, dependency lists and roles for this group and appCode.
     */
    private class getAppInfoTask extends AccAsyncTask<Void, Void, RestResult<TenantAppInfoData>> {

        getAppInfoTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantAppInfoData> doInBackground(Void... params) {
            TenantExtGetTenantAppInfoArgData argData = new TenantExtGetTenantAppInfoArgData();
            argData.tid = BDD725M2AppManageFragment.this.groupData.getTid();
            argData.appCode = BDD725M2AppManageFragment.this.appCode;
            return BDD725M2AppManageFragment.this.bdd725MRsc.getTenantAppInfoSync(argData, null);
        }

        @Override
        protected void onPostExecute(RestResult<TenantAppInfoData> result) {
            // With no entity, or once detached, nothing is bound and super.onPostExecute is not
            // reached.
            if (result == null || result.getEntity() == null || BDD725M2AppManageFragment.this.getActivity() == null) {
                return;
            }
            BDD725M2AppManageFragment.this.appData = result.getEntity();
            BDD725M2AppManageFragment.this.bindData();
            super.onPostExecute(result);
        }
    }

    /**
     * Reads appData.roles.roles directly, so it is created only in bindData after appData is
     * loaded.
     */
    private class AppRolesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return BDD725M2AppManageFragment.this.appData.roles.roles.size();
        }

        @Override
        public AppRoleData getItem(int position) {
            return this.getCount() > 0 ? BDD725M2AppManageFragment.this.appData.roles.roles.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Recycles row views and builds new ones through the generated item-view class.
            if (view == null) {
                view = BDD725M2AppManageItemView_.build(BDD725M2AppManageFragment.this.getActivity());
            }

            final AppRoleData roleData = this.getItem(position);
            // The click listener is replaced on every bind because a recycled row may still hold
            // the previous role's listener.
            if (roleData != null) {
                ((BDD725M2AppManageItemView) view).setData(roleData);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Starter.startBDDRoleMemberFragment(getActivity(), groupData.getTid(), roleData.roleCode, roleData, groupData.getTenantName());
                    }
                });
            }
            return view;
        }
    }

    /**
     * Expects a HashMap of role code to member count, and any other extra type is ignored. Entries
     * whose key is not a CharSequence or whose value is not an Integer are skipped. Example:
     * {"admin": 3} sets memberCnt to 3 on each role whose roleCode is "admin", then the list is
     * redrawn.
     */
    private final BroadcastReceiver mDataChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Serializable appRoleHashMap = intent.getSerializableExtra("EXTRA_APP_ROLE_DATA_HASHMAP");
            if (!(appRoleHashMap instanceof HashMap)) {
                return;
            }
            HashMap apprHashMap = (HashMap)appRoleHashMap;
            Iterator iterator = apprHashMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (!(entry.getKey() instanceof CharSequence) || !(entry.getValue() instanceof Integer)) {
                    continue;
                }
                for (AppRoleData item : BDD725M2AppManageFragment.this.appData.roles.roles) {
                    if (StringUtil.equals(item.roleCode, (CharSequence)entry.getKey())) {
                        item.memberCnt = (Integer) entry.getValue();
                    }
                }
            }
            BDD725M2AppManageFragment.this.adapter.notifyDataSetChanged();
        }
    };

    /**
     * Pairs with the registration in afterViews.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceiverAndIgnoreError(this.mDataChangeReceiver);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Every Throwable is caught and logged so that detaching never fails.
     */
    private void unregisterReceiverAndIgnoreError(BroadcastReceiver receiver) {
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Throwable th) {
            logger.warn("receiver unregister fail:" + receiver);
        }
    }
}
