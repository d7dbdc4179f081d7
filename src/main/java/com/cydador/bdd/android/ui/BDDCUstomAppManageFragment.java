package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.AppRoleData;
import com.belvalia.bdd.api.android.data.TenantAppInfoData;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.toolCenter.BDD725M2AppManageItemView;
import com.cydador.bdd.android.ui.toolCenter.BDD725M2AppManageItemView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings of one app in a group, opened from the manage-apps list: the app's description, a
 * switch that turns it on or off, the entry to the members' roles and the list of the app's roles
 * with their member counts. Like the list, switching the app on also switches on the apps it
 * needs, and switching it off also switches off the apps that need it; infoMap, handed over by
 * the list, supplies those dependencies.
 */
public class BDDCUstomAppManageFragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(BDDCUstomAppManageFragment.class);

    protected String tid;
    protected BDD725M1ManageAppListFragment.appMap infoMap;
    protected String tname;
    protected AppEbo appEbo;

    protected GroupDao groupDao;

    protected CheckBox mAPPEnable;
    protected TextView mAPPDesc;
    protected RelativeLayout mMemberRole;
    protected ListView mAppRoleList;
    /**
     * Lies over the checkbox and takes its clicks, so the checkbox changes only after the server
     * has accepted the change.
     */
    protected ImageView mCover;

    private final List<AppRoleData> roles = new ArrayList<>();
    private final RolesAdapter adapter = new RolesAdapter();
    private boolean isExecuting;

    protected void initViews() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StringUtil.isNonEmpty(appEbo.dispName) ? appEbo.dispName : appEbo.name);
            actionBar.setSubtitle(StringUtil.decorateSubTitle(tname));
        }
        mAPPDesc.setText(appEbo.info);
        mAPPEnable.setChecked(Boolean.TRUE.equals(appEbo.enable));
        mAPPEnable.setClickable(false);
        mCover.setOnClickListener(v -> onEnableClicked());
        mAppRoleList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time, so member counts changed on the role screens show on return.
        doResume();
    }

    /**
     * Blocking network call; the generated subclass runs it on a background thread and posts the
     * result to UpdateData.
     */
    protected void doResume() {
        TenantExtGetTenantAppInfoArgData argData = new TenantExtGetTenantAppInfoArgData();
        argData.tid = tid;
        argData.appCode = appEbo.appCode;
        RestResult<TenantAppInfoData> result = RestRscHolder.getObjectMap(BDD725MRsc.class).getTenantAppInfoSync(argData, new Ids().tid(tid));
        UpdateData(result);
    }

    /**
     * Runs on the UI thread. A failed load or a fragment without a view keeps the screen as it is.
     */
    protected void UpdateData(RestResult<TenantAppInfoData> result) {
        if (getActivity() == null || mAppRoleList == null || result == null || !result.isSuccess() || result.getEntity() == null) {
            return;
        }
        TenantAppInfoData data = result.getEntity();
        if (StringUtil.isNonEmpty(data.info)) {
            mAPPDesc.setText(data.info);
        }
        if (data.enable != null && !isExecuting) {
            appEbo.enable = data.enable;
            mAPPEnable.setChecked(data.enable);
        }
        roles.clear();
        if (data.roles != null && data.roles.roles != null) {
            roles.addAll(data.roles.roles);
        }
        adapter.notifyDataSetChanged();
    }

    protected void GoAppMemberRole() {
        Starter.startBDDCustomListAllGroupMember(getActivity(), tid, appEbo.appCode, tname);
    }

    private void onEnableClicked() {
        if (isExecuting) {
            return;
        }
        SetAppStateTask task = new SetAppStateTask(getActivity(), !mAPPEnable.isChecked());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Walks needApps (when switching on) or neededByApps (when switching off) through infoMap and
     * collects every app reached. Codes missing from infoMap are skipped with their own
     * dependencies; the set keeps a code from being walked twice.
     */
    private void collectDependentApps(AppEbo ebo, boolean enable, Set<String> collected) {
        if (ebo == null || infoMap == null || infoMap.infoMap == null) {
            return;
        }
        List<String> codes = enable ? ebo.needApps : ebo.neededByApps;
        if (codes == null) {
            return;
        }
        for (String appCode : codes) {
            AppEbo app = infoMap.infoMap.get(appCode);
            if (app != null && collected.add(appCode)) {
                collectDependentApps(app, enable, collected);
            }
        }
    }

    private class SetAppStateTask extends AccAsyncTask<Void, Void, Boolean> {
        private final boolean enable;
        private final TenantExtEnableAppsArgData argData = new TenantExtEnableAppsArgData();

        SetAppStateTask(Context context, boolean enable) {
            super(context);
            this.enable = enable;
            isExecuting = true;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Set<String> collected = new HashSet<>();
            collected.add(appEbo.appCode);
            collectDependentApps(appEbo, enable, collected);

            argData.tid = tid;
            argData.enableApp = enable;
            argData.appCodeList = new ArrayList<>(collected);
            boolean success = RestRscHolder.getObjectMap(BDD725MRsc.class).enableAppsSync(argData, new Ids().tid(tid)).isSuccess();
            if (success) {
                updateAppStates();
            }
            return success;
        }

        /**
         * Marks the changed apps in the shared infoMap and rewrites the cached group's app codes
         * from it, so the in-group screens follow the change.
         */
        private void updateAppStates() {
            appEbo.enable = enable;
            if (infoMap != null && infoMap.infoMap != null) {
                for (String appCode : argData.appCodeList) {
                    AppEbo app = infoMap.infoMap.get(appCode);
                    if (app != null) {
                        app.enable = enable;
                    }
                }
            }
            Group group = groupDao.queryGroup(tid);
            if (group == null) {
                return;
            }
            Set<String> ownerAppCodes = new HashSet<>(group.getOwnerAppCodes());
            if (enable) {
                ownerAppCodes.addAll(argData.appCodeList);
            } else {
                ownerAppCodes.removeAll(argData.appCodeList);
            }
            group.ownerAppCodes = ownerAppCodes.toArray(new String[0]);
            try {
                groupDao.createOrUpdate(group);
            } catch (SQLException e) {
                logger.error("update owner app codes of " + tid + " failed", e);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            isExecuting = false;
            if (getActivity() == null || mAPPEnable == null) {
                return;
            }
            if (Boolean.TRUE.equals(result)) {
                mAPPEnable.setChecked(enable);
                DeviceEventBroadcastUtil.notify(getActivity(), BDD725M1ManageAppListFragment.APP_PERMISSION_UPDATE);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            isExecuting = false;
        }
    }

    private class RolesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return roles.size();
        }

        @Override
        public AppRoleData getItem(int position) {
            return roles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BDD725M2AppManageItemView view = convertView instanceof BDD725M2AppManageItemView
                    ? (BDD725M2AppManageItemView) convertView
                    : BDD725M2AppManageItemView_.build(parent.getContext());
            final AppRoleData roleData = getItem(position);
            view.setData(roleData);
            view.setOnClickListener(v -> Starter.startBDDRoleMemberFragment(getActivity(), tid, roleData.roleCode, roleData, tname));
            return view;
        }
    }
}
