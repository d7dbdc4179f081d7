/*
 * Loads a group's profile into the edit page and saves changes back to the server. initViews first
 * shows the cached group, then GroupLoadingTask fetches the server copy into tenantEbo. Photos
 * picked through uploadHelper arrive in helperCallback as photoUri. onDonePressed validates the
 * input, copies the edited text into tenantEbo and runs UpdateGroupTask, which sends the group and
 * photo, refreshes the group cache and broadcasts the change before closing the activity. tid and
 * userType must be set before initViews, since every request, cache lookup and the editable check
 * read them.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupDataArgData;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Edit page of a group's profile: photo, name and description. Owners and admins can change them
 * and save with the done item; other members see the fields read-only.
 */
public class BDD710M1GroupInfoFragment extends AmaFragment {

    /**
     * Used only to log failed cache writes after a save.
     */
    private static final Logger logger = LoggerFactory.getLogger(BDD710M1GroupInfoFragment.class);

    protected String tid;

    /**
     * Owners and admins, as UserType.identifyOwnerAdmin decides, may edit; everyone else gets
     * read-only fields.
     */
    protected TenantUserTypeEnum userType;

    protected GroupDao groupDao;
    protected ImageUploadHelper uploadHelper;
    protected ErrorMessageUtil errorMessageUtil;

    protected TextView mUploadImage;
    protected RoundedImageView mGroupHead;
    protected View mGroupMask;
    protected HorizontalLabelInputView nameLi;
    protected VerticalLabelInputView descriptionLi;

    /**
     * The group as the server returned it; the save sends this object back with the edited
     * fields, so it stays null (and saving is refused) until the load has finished.
     */
    private TenantEbo tenantEbo;

    /**
     * The newly chosen photo; null means the photo is left as it is.
     */
    private Uri photoUri;

    /**
     * True once edited fields have been put into tenantEbo for a save that has not yet finished.
     */
    private boolean pendingEdit;

    /**
     * Both overloads record the chosen file as photoUri and preview it; they do nothing once
     * mGroupHead is gone.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {

        @Override
        public void onFileReady(Uri uri) {
            if (mGroupHead == null) return;
            photoUri = uri;
            BDDImageLoader.loadPhoto(mGroupHead, photoUri);
        }

        @Override
        public void onFileReady(List<String> paths, int requestId) {
            super.onFileReady(paths, requestId);
            // A null or empty path list leaves the current photo choice as it is.
            if (mGroupHead == null || paths == null || paths.isEmpty()) return;

            // Only the first chosen file is used.
            photoUri = Uri.fromFile(new File(paths.get(0)));
            BDDImageLoader.loadPhoto(mGroupHead, photoUri);
        }
    };

    private boolean isEditable() {
        return UserType.identifyOwnerAdmin(userType);
    }

    protected void initViews() {
        initActionBar();

        nameLi.setLabelText(getString(R.string.bdd_712m_5_listItem_groupName));
        nameLi.setInputHint(getString(R.string.bdd_712m_5_hint_groupName));
        descriptionLi.setLabelText(getString(R.string.bdd_712m_5_listItem_groupDesc));
        descriptionLi.setInputHint(getString(R.string.bdd_712m_5_hint_groupDesc));

        // The inputs' enabled state is fixed here, while the done item is checked again each time
        // onPrepareOptionsMenu runs.
        boolean editable = isEditable();
        nameLi.getInput().setEnabled(editable);
        descriptionLi.getInput().setEnabled(editable);
        mUploadImage.setText(R.string.bdd_712m_5_btn_uploadImage);
        mUploadImage.setVisibility(editable ? View.VISIBLE : View.GONE);
        mGroupMask.setVisibility(editable ? View.VISIBLE : View.GONE);

        // The cached group fills the page at once; the server copy replaces it when it arrives.
        DispGroupData cached = groupDao.queryMyDispGroupData(tid);
        if (cached != null) {
            showGroup(cached.getTenantName(), cached.getDescription(), cached.getPhotoLargeUrl());
        }

        GroupLoadingTask task = new GroupLoadingTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    private void initActionBar() {
        // Uses the platform action bar, which is null for activities without one; the title is
        // then skipped.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_708m_1_listItem_groupInfo);
            // The subtitle comes from the cached name, so it shows the cached value until the
            // cache is refreshed.
            actionBar.setSubtitle(groupDao.getTenantName(tid));
        }
    }

    /**
     * Called with the cached group and again with the server copy, so the later values overwrite
     * the earlier ones; a null or empty photoUrl leaves the current image.
     */
    private void showGroup(String name, String description, String photoUrl) {
        nameLi.setInputText(name);
        descriptionLi.setInputText(description);
        // A photo the user has just picked is kept over the stored one.
        if (photoUri == null && StringUtil.isNonEmpty(photoUrl)) {
            BDDImageLoader.loadPhoto(mGroupHead, photoUrl);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Null when the menu holds no done item; when present, only editors see it.
        MenuItem done = menu.findItem(R.id.done);
        if (done != null) {
            done.setVisible(isEditable());
        }
    }

    void changeHead() {
        // A call from a non-editor opens no chooser.
        if (!isEditable()) {
            return;
        }
        // Asks the helper for the 4:3 ratio before starting the chooser.
        uploadHelper.setIsFourToThreeRatio(true);
        uploadHelper.startChooser(this, true, false, true, helperCallback, true);
    }

    void onDonePressed() {
        // Before the server copy has loaded there is nothing to send, so the tap is ignored;
        // validation messages come from checkEssentialInfo.
        if (tenantEbo == null || !checkEssentialInfo()) {
            return;
        }

        String name = nameLi.getInput().getText().toString().trim();
        String description = descriptionLi.getInput().getText().toString().trim();
        // Nothing changed: leave without a request.
        if (!pendingEdit && photoUri == null
                && StringUtil.equals(name, tenantEbo.tenantName)
                && StringUtil.equals(description, tenantEbo.description == null ? "" : tenantEbo.description)) {
            // For example, a server description of null and an empty description input count as
            // unchanged, since null is compared as "". pendingEdit forces a resend after a failed
            // save, because tenantEbo already holds the edited text and would otherwise look
            // unchanged.
            getActivity().finish();
            return;
        }

        // Set before tenantEbo is changed: from here on tenantEbo no longer matches the server,
        // and a later tap must not take the no-change exit.
        pendingEdit = true;
        tenantEbo.tenantName = name;
        tenantEbo.description = description;

        UpdateGroupTask task = new UpdateGroupTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * Same rules as group creation: a name of at most 40 characters and a description of at most
     * 512; the first failure shows its message.
     */
    private boolean checkEssentialInfo() {
        // The name is checked after trimming and the description before: "  a  " counts as a
        // one-letter name, while a description of 512 spaces passes and one of 513 does not.
        String name = nameLi.getInput().getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 314, null);
            return false;
        } else if (name.length() > 40) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 315, new String[]{getString(R.string.bdd_system_common_txt_groups)});
            return false;
        } else if (descriptionLi.getInput().getText().length() > 512) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 316, new String[]{getString(R.string.bdd_system_common_txt_groups)});
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to uploadHelper, the only requester of activity results in this
        // class.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uploadHelper.onSaveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restoring with the same helperCallback lets a file that arrives after the fragment is
        // recreated still set photoUri.
        uploadHelper.onStateRestored(this, savedInstanceState, helperCallback);
    }

    private class GroupLoadingTask extends AccAsyncTask<Void, Void, RestResult<TenantEbo>> {

        GroupLoadingTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantEbo> doInBackground(Void... params) {
            TenantExtGetGroupDataArgData arg = new TenantExtGetGroupDataArgData();
            arg.tid = tid;
            RestResult<TenantEbo> result = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupDataSync(arg, new Ids().tid(tid));
            // A failure cancels the task with the server's exception; the result is still
            // returned, and onPostExecute ignores a result without an entity.
            if (!result.isSuccess()) {
                cancelOnException(result.getRestException());
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<TenantEbo> result) {
            super.onPostExecute(result);
            if (getActivity() == null || result == null || result.getEntity() == null) {
                return;
            }
            // From here a save is allowed, and later saves send this object back.
            tenantEbo = result.getEntity();
            // A group without a photo passes null, so the image shown from the cache stays.
            showGroup(tenantEbo.tenantName, tenantEbo.description,
                    tenantEbo.tenantPhoto != null ? tenantEbo.tenantPhoto.getLargeUrl() : null);
        }
    }

    /**
     * Sends the edited group with the new photo, if any, then refreshes the cached group so the
     * other screens show the change.
     */
    private class UpdateGroupTask extends AccAsyncTask<Void, Void, Boolean> {

        UpdateGroupTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The same ids serve both the update and the refresh request.
            Ids ids = new Ids().tid(tid);
            // tenantEbo already carries the edited name and description from onDonePressed.
            RestResult<Void> result = RestRscHolder.getObjectMap(BDD790MRsc.class).updateGroupData(tenantEbo, photoUri, ids);
            if (!result.isSuccess()) {
                cancelOnException(result.getRestException());
                return false;
            }

            TenantExtGetGroupComprehensiveDataByTidArgData arg = new TenantExtGetGroupComprehensiveDataByTidArgData();
            arg.tid = tid;
            // Refetches the full group so the cache matches the server after the change.
            RestResult<MobDispGroupData> groupResult = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(arg, ids);
            if (groupResult.isSuccess() && groupResult.getEntity() != null) {
                try {
                    groupDao.createOrUpdateGroup(groupResult.getEntity());
                } catch (SQLException e) {
                    logger.error("Update group cache failed", e);
                }
            } else {
                // The server has the change; only the cache name is brought up to date here.
                try {
                    groupDao.updateName(tid, tenantEbo.tenantName);
                } catch (SQLException e) {
                    logger.error("Update group name in cache failed", e);
                }
            }
            // The save succeeded even if a cache write failed, so the screen still closes.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            FragmentActivity activity = getActivity();
            // Boolean.TRUE.equals treats a null result like false; a closed screen gets no
            // broadcast.
            if (activity == null || !Boolean.TRUE.equals(success)) {
                return;
            }
            // Tells other screens the group changed before this one closes.
            CacheUpdatedActionHelper.broadcastGroupUpdate(activity, CacheUpdatedActionHelper.nextBroadcastId(activity), tid, 1, 1);
            activity.finish();
        }
    }
}
