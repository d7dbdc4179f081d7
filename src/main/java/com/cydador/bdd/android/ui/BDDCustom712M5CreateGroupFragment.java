/*
 * Collects a new group's name, description and banner photo, plus a public/private choice for
 * OdGeneral and WdGeneral types, then creates the group on the server. When the view is created,
 * labels, info text and the privacy control are set from the tenant type and permission flags.
 * Save copies the inputs into the tenant object, validates them and asks whether to set privacy
 * details first. Choosing to set them hands tenant, name and photo to a separate privacy screen
 * and closes this activity. Skipping runs CreateGroupTask, which creates the tenant, loads and
 * caches its full group data, then opens the invite-members screen.
 */
package com.cydador.bdd.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD712MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.AutoAcceptTypeEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantPermTypeEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD712M5CreateGroupSetPrivacyFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BDDCustom712M5CreateGroupFragment extends AmaFragment implements ActivityRegistered {


    /**
     * The tenant type decides the info text, whether the privacy control is shown, and which
     * permission values the new tenant receives.
     */
    protected TenantTypeEnum type;
    boolean ownerOrAdmin;
    protected boolean allowCrPrivateGrp;
    protected boolean allowCrPublicGrp;

    TextView infoTv;
    LinearLayout llWrapper;
    HorizontalLabelInputView nameLi;
    VerticalLabelInputView descriptionLi;
    EditText groupIdEt;
    EditText domainIdEt;
    ImageView photo;
    TextView uploadTv;
    View hint;
    TextView domainIdTv;
    TextView privacyInfoTv;
    HorizontalSpinnerView privacySp;
    /**
     * The same object is reused across saves; setTenantInfo overwrites its fields from the current
     * inputs before each validation.
     */
    private TenantEbo tenantEbo = new TenantEbo();
    /**
     * getGroupData sets this on the background thread after a successful create. It stays null if
     * fetching the new group's data fails, and then onPostExecute leaves the user on this form.
     */
    private DispGroupData groupData;
    protected GroupDao groupDao;
    protected SkyMobileSetting settings;
    protected Uri photoUri;
    protected ErrorMessageUtil errorMessageUtil;
    protected ImageUploadHelper uploadHelper;
    /**
     * This is an index into the privacy list, where 0 is public and 1 is private. The default of 0
     * makes a general group public unless the user changes it.
     */
    int privacySelected = 0;

    /**
     * Receives images picked or captured through the upload helper. Both overloads store the
     * result in photoUri, which is later sent with the create request or passed to the privacy
     * screen; nothing is stored when the photo view is null.
     */
    protected ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onFileReady(Uri fileUri) {
            if (photo == null) return;
            BDDImageLoader.loadPhoto(photo, fileUri.toString());
            photoUri = fileUri;
        }


        @Override
        public void onFileReady(List<String> paths, int type) {
            super.onFileReady(paths, type);

            if (paths == null || paths.isEmpty()) return;

            List<Uri> uris = new ArrayList<Uri>();
            // Paths are turned into file URIs and only the first becomes the banner, so picking
            // three images keeps just the first.
            for (String path : paths) uris.add(Uri.fromFile(new File(path)));

            if (photo == null) return;
            photoUri = uris.get(0);
            BDDImageLoader.loadPhoto(photo, photoUri);
        }

    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The shared next menu item is relabelled as save for this form.
        menu.findItem(R.id.btn_next).setTitle(R.string.bdd_system_common_btn_save);
    }

    protected void onBtnNextClicked() {
        // Inputs are copied into tenantEbo before validation, so both dialog branches send the
        // values currently on screen.
        setTenantInfo();

        if (checkEssentialInfo()) {

            // This is a two-button prompt: the first listener (set) opens the privacy screen and
            // the second (skip) creates the group right away.
            DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_712m_5_ppContent_setPrivacy));
            dialog.setButtonText(new CharSequence[]{getString(R.string.bdd_759m_1_btn_set), getString(R.string.bdd_759m_1_btn_skip)});
            dialog.setButtonListeners(v -> {
                dialog.dismiss();

                Bundle data = new Bundle();
                data.putString("groupName", nameLi.getInput().getText().toString());
                data.putSerializable("tenantEbo", tenantEbo);
                data.putParcelable("uri", photoUri);
                boolean allowCrGrpAll;
                // The flag is true for owners or admins, or when both public and private creation
                // are allowed. For example, a member allowed only public groups gets false.
                if (ownerOrAdmin || (allowCrPublicGrp && allowCrPrivateGrp)) {
                    allowCrGrpAll = true;
                } else {
                    allowCrGrpAll = false;
                }
                data.putBoolean("allowCrGrpAll", allowCrGrpAll);

                // The privacy screen receives everything it needs in the bundle, because this
                // activity is finished straight after starting it.
                SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD712M5CreateGroupSetPrivacyFragment_.class.getName()).args(data).start();

                FragmentActivity activity = getActivity();
                if(activity != null) {
                    activity.finish();
                }
                dialog.dismiss();
            }, v -> {
                dialog.dismiss();
                // photoUri is null when no banner was picked; the task receives it as its second
                // parameter.
                new CreateGroupTask(getActivity()).execute(tenantEbo, photoUri);
                dialog.dismiss();
            });

            dialog.show();
        }

    }

    /**
     * Checks run in order and stop at the first failure, each showing a client error message by
     * code: 314 for an empty name, 315 for a name over 40 characters, 316 for a description over
     * 512 characters. A 40-character name passes and a 41-character one fails.
     */
    boolean checkEssentialInfo() {
        if (StringUtil.isEmpty(nameLi.getInput().getText().toString())) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 314, null);
            return false;
        } else if (nameLi.getInput().getText().length() > 40) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 315, new String[]{getString(R.string.bdd_system_common_txt_groups)});
            return false;
        } else if (descriptionLi.getInput().getText().length() > 512) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 316, new String[]{getString(R.string.bdd_system_common_txt_groups)});
            return false;
        }
        return true;
    }

    protected void onBannerClicked() {
        uploadHelper.setIsFourToThreeRatio(true);
        uploadHelper.startChooser(this, true, false, true, helperCallback, true);
    }

    /**
     * Preselects the entry whose label matches the spinner's current text, so reopening the dialog
     * shows the last choice. If nothing matches, the previous privacySelected is kept.
     */
    void onPrivacyEditClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] list = new String[]{getString(R.string.bdd_712m_5_filterMenu_public),
                getString(R.string.bdd_712m_5_filterMenu_private)};
        for (int i = 0; i < 2; i++) {
            if (list[i].equals(privacySp.getInput().getText().toString())) {
                privacySelected = i;
            }
        }
        // Picking an entry updates both the shown text and privacySelected, which
        // setDefaultTenantInfo reads later.
        builder.setSingleChoiceItems(list, privacySelected, (dialog, which) -> {
            privacySp.setInputText("" + list[which]);
            privacySelected = which;
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getListView().setSelection(privacySelected);

    }

    /**
     * Uses the same pairing as the dialog: index 1 goes with the private label.
     */
    void setDefaultPrivate() {
        privacySelected = 1;
        privacySp.setInputText(getString(R.string.bdd_712m_5_filterMenu_private));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chooser results are handed to the upload helper, which reports back through
        // helperCallback.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes the saved bundle and helperCallback back to the upload helper; this pairs with
        // onSaveState in onSaveInstanceState.
        uploadHelper.onStateRestored(this, savedInstanceState, helperCallback);
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uploadHelper.onSaveState(outState);
    }

    protected void onViewCreated() {
        // setGroupData runs first. The upload label set next replaces the one setGroupData wrote,
        // and initPrivacySp may then lock the privacy control that setPrivacyUI made visible.
        setGroupData();
        setSoftKeyboardHideable();
        uploadTv.setText(getString(R.string.bdd_712m_5_btn_uploadImage));
        hint.setVisibility(View.GONE);
        initPrivacySp();
    }

    private void initPrivacySp() {
        // Only general types can be locked. For a non-owner allowed exactly one privacy, the
        // control becomes unclickable and fixed to that value; for example, public allowed and
        // private not forces index 0. If both or neither are allowed, the control stays editable.
        if (type == TenantTypeEnum.OdGeneral || type == TenantTypeEnum.WdGeneral) {
            if (!this.ownerOrAdmin) {
                if (allowCrPublicGrp && !allowCrPrivateGrp) {
                    privacySp.setClickable(false);
                    privacySelected = 0;
                    privacySp.setInputText(getString(R.string.bdd_712m_5_filterMenu_public));
                } else if (!allowCrPublicGrp && allowCrPrivateGrp) {
                    privacySp.setClickable(false);
                    privacySelected = 1;
                    privacySp.setInputText(getString(R.string.bdd_712m_5_filterMenu_private));
                }
            }
        }
    }

    protected void afterInject() {
        setActionBar();
    }

    protected void setActionBar() {
        DoBarHelper.setDefaultSubtitle(getActivity(), settings.getCurrentDomainId());
    }

    /**
     * Takes the tenant and photo URI as params, then creates the tenant and fetches its group data
     * off the main thread. The outcome is carried in the groupData field, not in the returned
     * value.
     */
    private class CreateGroupTask extends AccAsyncTask<Object, Void, RestResult<TenantEbo>> {

        CreateGroupTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RestResult<TenantEbo> doInBackground(Object... params) {
            TenantEbo param = (TenantEbo) params[0];
            Uri imgUri = (Uri) params[1];

            // The create request is scoped to the current domain id.
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<TenantEbo> restResult = RestRscHolder.getObjectMap(BDD712MRsc.class).createTenant(param, imgUri, ids);
            if (restResult.isSuccess()) {
                getGroupData(restResult.getEntity());
            } else {
                // A failed create cancels the task, and no group data is fetched.
                cancel(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<TenantEbo> res) {
            super.onPostExecute(res);

            // The fragment may be detached by the time the task ends; without an activity there is
            // nothing to track or navigate from.
            if (BDDCustom712M5CreateGroupFragment.this.getActivity() == null) return;
            if (AppType.isBuddyType(BDDCustom712M5CreateGroupFragment.this.getActivity())) {
                BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateGroupSuccess);
            }

            // Without group data the user stays on this form. Otherwise invite-members opens with
            // the Done action and this activity closes.
            if (groupData == null) return;
            startInviteMembersActivity(groupData);
            BDDCustom712M5CreateGroupFragment.this.getActivity().finish();
        }

        private void startInviteMembersActivity(DispGroupData groupData) {
            BDD732InviteMembersActivity_.intent(BDDCustom712M5CreateGroupFragment.this.getActivity())
                    .groupData(groupData)
                    .doneAction(BDD732InviteMembersActivity.DoneAction.Done)
                    .start();
        }

    }

    /**
     * Runs on the task's background thread. It loads the new group's comprehensive data by tid,
     * keeps a display copy in groupData and writes the raw data to the local cache. A failed
     * response is reported through sendAssertion with the tenant's did and tid. Because groupData
     * is set before the cache write, a SQLException from the cache is only printed and the task
     * still opens invite-members.
     */
    private void getGroupData(TenantEbo tenant) {
        TenantExtGetGroupComprehensiveDataByTidArgData data = new TenantExtGetGroupComprehensiveDataByTidArgData();
        data.tid = tenant.tid;
        try {
            RestResult<MobDispGroupData> restResult = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(data, null);
            if (restResult.isSuccess()) {
                MobDispGroupData mobDispGroupData = restResult.getEntity();
                groupData = DispGroupDataCreator.create(mobDispGroupData);
                groupDao.createOrUpdateGroup(mobDispGroupData);
            } else {
                new BDD790MRscProxy().sendAssertion(data, restResult, tenant.did, tenant.tid);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void setGroupData() {
        uploadTv.setText(getString(R.string.abs_system_button_upload));
        llWrapper.setVisibility(View.GONE);
        nameLi.setLabelText(getString(R.string.bdd_712m_5_listItem_groupName));
        descriptionLi.setLabelText(getString(R.string.bdd_712m_5_listItem_groupDesc));
        nameLi.setInputHint(getString(R.string.bdd_712m_5_hint_groupName));
        descriptionLi.setInputHint(getString(R.string.bdd_712m_5_hint_groupDesc));
        // Picks the info text for each type; only WdGeneral and OdGeneral also show the privacy
        // control and its explanation.
        switch (type) {
            case WdGeneral:
                infoTv.setText(R.string.bdd_712m_5_info_createGroupW);
                setPrivacyUI();
                break;
            case OdGeneral:
                infoTv.setText(R.string.bdd_712m_5_info_createGroup);
                setPrivacyUI();
                break;

            case ForFamily:
                infoTv.setText(getString(R.string.bdd_system_common_info_forFamily));
                break;
            case ForFriend:
                // The friends info text is formatted with the brand name and the app type's
                // lowercase domain naming.
                String brand1 = settings.getBrandName();
                String lowerDomainNamingByAppType = settings.getLowerDomainNamingByAppType();
                infoTv.setText(getString(R.string.bdd_system_common_info_forFriends, brand1, lowerDomainNamingByAppType));
                break;
            case ForWork:
                infoTv.setText(getString(R.string.bdd_system_common_info_forWork));
                break;
            case General:
                infoTv.setText(getString(R.string.bdd_system_common_info_forPublic));
                break;
        }
    }

    private void setPrivacyUI() {
        privacySp.setLabelText(getString(R.string.bdd_system_common_header_privacy, getString(R.string.bdd_system_common_txt_groupCap)));
        privacySp.setVisibility(View.VISIBLE);
        privacyInfoTv.setText(getString(R.string.bdd_712m_5_info_privacy, settings.getLowerDomainNamingByAppType()));
        privacyInfoTv.setVisibility(View.VISIBLE);
    }

    private void setSoftKeyboardHideable() {
        DeviceUtil.setSoftKeyboardHideable((EditText) nameLi.getInput(), this.getActivity());
        DeviceUtil.setSoftKeyboardHideable((EditText) descriptionLi.getInput(), this.getActivity());
    }

    /**
     * Protected, so a subclass can override how the tenant is filled; by default it delegates to
     * setDefaultTenantInfo.
     */
    protected void setTenantInfo() {
        setDefaultTenantInfo();
    }

    private void setDefaultTenantInfo() {
        tenantEbo.tenantType = type;
        tenantEbo.tenantName = nameLi.getInput().getText().toString();
        tenantEbo.description = descriptionLi.getInput().getText().toString();

        // Every type gets Admin approval and Member invites; types differ only in auto-accept and
        // public visibility.
        tenantEbo.whoCanApprove = TenantPermTypeEnum.Admin;

        // Types are compared by name. General types take publicity from privacySelected (0 public,
        // 1 private) and always auto-accept.
        if (type.name().equals(TenantTypeEnum.WdGeneral.name()) || type.name().equals(TenantTypeEnum.OdGeneral.name())) {

            boolean publicPrivacy = privacySelected == 0;

            tenantEbo.whoCanInvite = TenantPermTypeEnum.Member;
            tenantEbo.autoAccept = AutoAcceptTypeEnum.Always;
            tenantEbo.publicTenant = publicPrivacy;
            return;

        }


        if (type.name().equals(TenantTypeEnum.General.name())) {
            tenantEbo.whoCanInvite = TenantPermTypeEnum.Member;
            tenantEbo.autoAccept = AutoAcceptTypeEnum.Always;
            tenantEbo.publicTenant = true;
        } else {
            tenantEbo.whoCanInvite = TenantPermTypeEnum.Member;
            tenantEbo.autoAccept = AutoAcceptTypeEnum.QrCode;
            tenantEbo.publicTenant = false;
        }

    }
}
