/*
 * Shows a read-only preview of one group, identified by tid: photo, name, member count, type label
 * with its description, and the group description. The content comes from two sources that both
 * feed the same setters. One is the locally cached DispGroupData, loaded in onCreate and refreshed
 * by two broadcast receivers. The other is a TenantEbo fetched from the server by a background
 * task that initViews starts. The cached record is also kept in a field that decides whether the
 * options menu shows the edit item, which opens the custom group-info screen.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupDataArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Protected fields are filled by BDD710M1GroupInfoPreviewFragment_, which binds the views, injects
 * tid and the DAO and setting objects, and inflates the menu that holds editMenuItem.
 */
public class BDD710M1GroupInfoPreviewFragment extends AmaFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD710M1GroupInfoPreviewFragment.class);

    private ActionBar actionBar;

    protected TenantUserTypeEnum userType;

    /**
     * Group id read from the fragment arguments; every cache query and the server request are
     * keyed by it.
     */
    protected String tid;

    protected GroupDao groupDao;
    protected SkyMobileSetting setting;

    protected RoundedImageView mGroupHead;
    protected TextView mGroupName;
    protected ImageView mGroupPeopleIv;
    protected TextView mGroupMemberCount;
    protected TextView mGroupDescription;
    protected TextView mGroupType;
    protected TextView mGroupTypeDesc;

    /**
     * Cached in onCreateOptionsMenu; onPrepareOptionsMenu expects it to be set already.
     */
    protected MenuItem editMenuItem;

    /**
     * Last cached record for tid, or null when none is cached; it gates both the edit item and
     * onEditClicked.
     */
    protected DispGroupData dispGroupData;

    /**
     * Does nothing while no cached record is loaded; otherwise it opens the editing screen,
     * passing the user's role in the group taken from the cached record.
     */
    void onEditClicked() {
        if (dispGroupData != null) {
            Starter.startBDDCustom710GroupInfo(getActivity(), tid, dispGroupData.getGroupUserType());
        }
    }

    /**
     * Listens for the tenant-profile cache update action and refreshes the field, the menu, the
     * displayed data and the action bar subtitle.
     */
    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while the fragment is detached, and the calls below would then
            // have no activity.
            if (getActivity() == null) {
                return;
            }
            // The field is refreshed here, so dispGroupData, which controls the edit button,
            // follows the cached record.
            dispGroupData = groupDao.queryMyDispGroupData(tid);
            // Re-runs onPrepareOptionsMenu so the edit item matches the new record, including when
            // no record was found.
            getActivity().invalidateOptionsMenu();
            if(dispGroupData != null){
                updateData(dispGroupData);
                initActionBar(tid);
            }
        }

    };

    /**
     * Receiver for the device events registered in onCreate; it only refreshes the displayed data.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null) {
                return;
            }
            // Held in a local variable, so the field that gates the edit item is left unchanged
            // here.
            DispGroupData dispGroupData = groupDao.queryMyDispGroupData(tid);
            if(dispGroupData != null){
                updateData(dispGroupData);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the cache here lets the menu be decided before the server reply; the subclass
        // sets tid and groupDao before it calls this method.
        dispGroupData = groupDao.queryMyDispGroupData(tid);
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateTenantProfile");
        DeviceEventBroadcastUtil.register(getActivity(), receiver, 11886, 2923);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are unregistered here.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        DeviceEventBroadcastUtil.unregister(getActivity(), receiver);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visible only when a cached record exists and its group user type passes
        // UserType.identifyOwnerAdmin; with no record the item is hidden.
        boolean editEnabled = dispGroupData != null && UserType.identifyOwnerAdmin(dispGroupData.getGroupUserType());
        editMenuItem.setVisible(editEnabled);
    }

    /**
     * Called after the views are bound; it only starts the server fetch, so the screen shows the
     * cached or empty values until the reply arrives.
     */
    protected void initViews() {
        getTenantEbo();
    }

    private void getTenantEbo() {
        EboLoadingTask task = new EboLoadingTask(getActivity());
        task.execute();
    }

    /**
     * The subtitle is the tenant name looked up in the local cache for the given id, not taken
     * from the server result.
     */
    protected void initActionBar(String tid) {
        actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_708m_1_listItem_groupInfo);
            actionBar.setSubtitle(groupDao.getTenantName(tid));
        }
    }

    /**
     * Fills the views from the server result, in the same order as the cached-record overload.
     */
    private void updateData(final TenantEbo ebo) {
        setTenantPhoto(ebo.tenantPhoto);
        setTenantName(ebo.tenantName);
        setTenantNumOfMember(ebo.numOfMembers);
        setTenantTypeAndTypeDesc(ebo.tenantType);
        setTenantDescription(ebo.description);

    }

    private void updateData(final DispGroupData data) {
        setTenantPhoto(data.getPhotoLargeUrl());
        setTenantName(data.getTenantName());
        setTenantNumOfMember(data.getNumOfMembers());
        setTenantTypeAndTypeDesc(data.getTenantType());
        setTenantDescription(data.getDescription());
    }

    /**
     * Uses the file's large URL, or passes null to the loader when there is no file.
     */
    private void setTenantPhoto(final T3File photoFile) {
        setPhoto(photoFile != null ? photoFile.getLargeUrl() : null);
    }

    private void setTenantPhoto(final String photoUrl) {
        setPhoto(photoUrl);
    }

    protected void setPhoto(String pictureUrl) {
        BDDImageLoader.loadPhoto(mGroupHead, pictureUrl);
    }

    protected void setTenantName(final String tenantName) {
        mGroupName.setText(tenantName);
    }

    /**
     * A null count is shown as empty text.
     */
    private void setTenantNumOfMember(final Integer nuOfMember) {
        mGroupPeopleIv.setVisibility(View.VISIBLE);
        // The people icon is made visible either way; for example, 12 is shown as "12".
        mGroupMemberCount.setText(nuOfMember != null ? nuOfMember + "" : "");
    }

    private void setTenantTypeAndTypeDesc(final TenantTypeEnum tenantType) {
        // Picks the label and description by type. Every listed type shows the description, and
        // any other value hides both views. tenantType must not be null, since switching on a null
        // enum throws NullPointerException.
        switch (tenantType) {
            case General:
                mGroupType.setText(R.string.bdd_system_common_listItem_forPublic);
                mGroupTypeDesc.setText(R.string.bdd_system_common_info_forPublic);
                UiUtils.setVisibility(View.VISIBLE, mGroupType, mGroupTypeDesc);
                break;
            case ForWork:
                mGroupType.setText(R.string.bdd_system_common_listItem_forWork);
                mGroupTypeDesc.setText(R.string.bdd_system_common_info_forWork);
                UiUtils.setVisibility(View.VISIBLE, mGroupType, mGroupTypeDesc);
                break;
            case ForFriend:
                mGroupType.setText(R.string.bdd_system_common_listItem_forFriends);
                // The friends description is a format string filled with the brand name and the
                // lower-case domain naming from the setting.
                mGroupTypeDesc.setText(getString(R.string.bdd_system_common_info_forFriends, setting.getBrandName(), setting.getLowerDomainNamingByAppType()));
                UiUtils.setVisibility(View.VISIBLE, mGroupType, mGroupTypeDesc);
                break;
            case ForFamily:
                mGroupType.setText(R.string.bdd_system_common_listItem_forFamily);
                mGroupTypeDesc.setText(R.string.bdd_system_common_info_forFamily);
                UiUtils.setVisibility(View.VISIBLE, mGroupType, mGroupTypeDesc);
                break;
            case WdGeneral:
                // This hides the type label; only the description is shown.
                mGroupType.setVisibility(View.GONE);
                mGroupTypeDesc.setText(R.string.bdd_712m_5_info_createGroupW);
                mGroupTypeDesc.setVisibility(View.VISIBLE);
                break;
            default:
                UiUtils.setVisibility(View.GONE, mGroupType, mGroupTypeDesc);
                break;
        }
    }

    private void setTenantDescription(final String tenantDescription) {
        // A disabled view with no description gets a blank placeholder
        mGroupDescription.setText(!mGroupDescription.isEnabled() && StringUtil.isEmpty(tenantDescription) ? " " : tenantDescription);
    }

    /**
     * Fetches the group data from the server in the background and applies it in onPostExecute.
     */
    private class EboLoadingTask extends AccAsyncTask<Void, Void, RestResult<TenantEbo>> {
        EboLoadingTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantEbo> doInBackground(Void... params) {
            // The request carries the tid both in the argument object and in the Ids passed with
            // it.
            TenantExtGetGroupDataArgData arg = new TenantExtGetGroupDataArgData();
            arg.tid = tid;

            Ids ids = new Ids().tid(tid);
            BDD790MRsc tenantRsc = RestRscHolder.getObjectMap(BDD790MRsc.class);

            // The call is synchronous, which is why it runs in doInBackground.
            return tenantRsc.getGroupDataSync(arg, ids);
        }

        @Override
        protected void onPostExecute(RestResult<TenantEbo> ebo) {
            super.onPostExecute(ebo);
            // Nothing is shown when the fragment is detached, or when there is no result or no
            // entity.
            if (getActivity() != null && ebo != null && ebo.getEntity() != null) {
                TenantEbo entity = ebo.getEntity();
                updateData(entity);
                // Uses the tid returned in the entity for the subtitle lookup.
                initActionBar(entity.tid);
            }
        }
    }

}
