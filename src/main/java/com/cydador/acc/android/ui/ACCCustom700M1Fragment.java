/*
 * Shows and edits the signed-in user's profile for one domain. afterInject fixes the domain id and
 * the user id first. afterViews then fills the rows from the local cache, registers two receivers
 * that rebind them when the cache changes, and starts LoadPersonalTask for the server-side
 * personal data. Two fields carry state between these parts: userExt, the cached user row, and
 * personalData, the loaded personal data; either may be null, and the handlers check for that.
 * Clicks open dialogs, editors or async tasks, and a save task writes its new value into userExt
 * or personalData only when the server reports no failure.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EmployeeData;
import com.belvalia.bdd.api.android.data.GenderEnum;
import com.belvalia.bdd.api.android.data.MyPersonalData;
import com.belvalia.bdd.api.android.data.UserBrandSetCompanyArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicMomentArgData;
import com.belvalia.bdd.api.android.data.UserExtGetEmployeeArgData;
import com.belvalia.bdd.api.android.data.UserExtSetGenderArgData;
import com.belvalia.bdd.api.android.data.UserSetStatusArgData;
import com.belvalia.bdd.api.android.resource.BDD700MRsc;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.BDD701MEditJobFragment_;
import com.cydador.bdd.android.ui.BDD701MMyInfoEditFragment;
import com.cydador.bdd.android.ui.BDD701MMyInfoFragment_;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * My profile in one domain: photo, display name, status, email and its visibility, gender, company
 * and title, profession, about me, public moments, my member type in the domain, and links to my
 * personal info and my employee file. The cached user row fills the header at once; the personal
 * data comes from the server. Each edit is saved through the BDD700M/BDD701M resources, and the
 * editor screens report back through onFragmentIntentResult. The views, beans and the did argument
 * are set by ACCCustom700M1Fragment_.
 */
public class ACCCustom700M1Fragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(ACCCustom700M1Fragment.class);

    /**
     * Request code of the title editor, which answers with result code 504 and the "job" extra.
     */
    private static final int REQ_EDIT_JOB = 503;
    private static final int RESULT_JOB_EDITED = 504;
    /**
     * Request code the about-me and profession editors are started with by Starter.
     */
    private static final int REQ_EDIT_MY_INFO = 502;
    /**
     * Request and result code of the email visibility page, which answers with "publish_email".
     */
    private static final int REQ_EMAIL_VISIBILITY = 506;
    /**
     * Local event sent by the display name editor with the new name as its string.
     */
    private static final int EVENT_USER_NAME_UPDATED = 19088743;

    /**
     * Limits handed to the about-me and profession editors; nothing in this class checks the text
     * length itself.
     */
    private static final int MAX_ABOUT_ME_LENGTH = 500;
    private static final int MAX_PROFESSIONAL_LENGTH = 100;

    /**
     * Domain id used by every cached query and server call on this page; afterInject replaces an
     * empty value with the settings' current domain.
     */
    protected String did;

    protected LayoutInflater layoutInflater;
    protected ImageUploadHelper uploadHelper;
    protected SkyMobileSetting settings;
    protected UserExtDao userExtDao;

    protected TextView mUserName;
    protected TextView description;
    protected RoundedImageView mHeaderPhoto;
    protected Button mChangeHeaderPhoto;
    protected TextView personalStatusText;
    protected TextView personalEmailText;
    protected View arrowOfEmail;
    protected TextView mLabelNickName;
    protected TextView mInputNickName;
    protected View mInputNickNameArrow;
    protected View mInputNickNameIcon;
    protected ConstraintLayout personalEmailLayout;
    protected View dividerTopOfGender;
    protected View genderLayout;
    protected TextView gender;
    protected TextView tv_company;
    protected TextView tv_job;
    protected View personalMomentsLayout;
    protected CheckBox cb_public;
    protected TextView tv_public_moments_intro;
    protected View aboutMeLayout;
    protected TextView aboutMeTv;
    protected LinearLayout ll_company_job;
    protected TextView professionalTv;
    protected View mMemberTypeLayout;
    protected TextView mMemberTypeTitle;
    protected TextView mMemberTypeText;
    protected View mVerifyLine;
    protected View mVerifyLayout;
    protected TextView mVerifyText;
    protected View mHrsQuickLinkLayout;
    protected View myInfoLinkLayout;
    protected TextView mHrsQuickLink;
    protected TextView myInfoLinkText;
    /**
     * Profession rows, which afterViews hides in a work app and shows otherwise.
     */
    protected List<View> professionalViews;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private BuddyAccountManager bam;
    private GroupDao groupDao;
    private String uid;
    /**
     * Cached user row of this domain, reloaded by bindCachedUser. It is null when the cache has no
     * row, which the click handlers and UploadPhotoTask check for.
     */
    private UserExt userExt;
    /**
     * Null until LoadPersonalTask delivers data. Successful saves update it, so restoreGender, the
     * dialogs and the editors start from the last saved values.
     */
    private MyPersonalData personalData;

    /**
     * bam, groupDao and uid set here are used by afterViews and by the tasks, so this has to run
     * before them.
     */
    protected void afterInject() {
        if (StringUtil.isEmpty(did)) {
            did = settings.getCurrentDomainId();
        }
        bam = BuddyAccountManager_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        uid = bam.getUid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A photo pick in progress when the screen was recreated is resumed with this callback.
        if (savedInstanceState != null) {
            uploadHelper.onStateRestored(this, savedInstanceState, photoCallback);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper saves its pick state here, and onCreateView gives it back with photoCallback
        // when the screen is recreated.
        uploadHelper.onSaveState(outState);
    }

    protected void afterViews() {
        DoBarHelper.setTitle(this, R.string.bdd_700m_1_header_myProfile);
        mLabelNickName.setText(R.string.bdd_701m_1_listItem_displayName);
        myInfoLinkText.setText(R.string.bdd_701m_1_separator_myInfo);
        mHrsQuickLink.setText(R.string.bdd_700m_1_listItem_employeeFile);
        mMemberTypeTitle.setText(R.string.bdd_700m_1_listItem_memberType);
        tv_public_moments_intro.setText(R.string.bdd_700m_1_info_publicMoments);

        // The client keeps no verification state of the user, so that row stays hidden.
        mVerifyLine.setVisibility(View.GONE);
        mVerifyLayout.setVisibility(View.GONE);

        // Company and title describe the job in a work app; the profession row is for the others.
        boolean isWorkType = AppType.isWorkType(getActivity());
        for (View view : professionalViews) {
            view.setVisibility(isWorkType ? View.GONE : View.VISIBLE);
        }
        // Shown once the personal data says whether moments can be public.
        personalMomentsLayout.setVisibility(View.GONE);
        // Only taps should reach the server. Code that changes the box goes through
        // setPublicMomentChecked, which detaches this listener while it sets the value.
        cb_public.setOnCheckedChangeListener(publicMomentListener);

        // bindCachedUser sets userExt, which the row click handlers read, and it needs uid from
        // afterInject.
        bindCachedUser();
        bindMemberType();
        invalidateHrsShortcut();

        // Both registrations are undone in onDestroyView, so the receivers are only active while
        // this view exists.
        DeviceEventBroadcastUtil.register(getActivity(), userNameReceiver, EVENT_USER_NAME_UPDATED);
        CacheUpdatedActionHelper.registerReceiver(getActivity(), userCacheReceiver, "ACTION_updateGlobalUserProfile");
        // The gender, company, title, profession, about-me and moments rows get their values only
        // when this task returns.
        LoadPersonalTask task = new LoadPersonalTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    @Override
    public void onDestroyView() {
        DeviceEventBroadcastUtil.unregister(getActivity(), userNameReceiver);
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), userCacheReceiver);
        super.onDestroyView();
    }

    /**
     * Fills the header and the display name, status and email rows from the cached user row of this
     * domain; without a row only the photo is loaded.
     */
    private void bindCachedUser() {
        // May be null. The header photo and domain name below are set even then.
        userExt = userExtDao.queryByUidDid(uid, did);
        BDDImageLoader.loadPhoto(mHeaderPhoto, new UserPhotoSource(uid, did, ImageSizeEnum.Large));
        description.setText(displayNameRetriever.obtainDomainName(did));

        // With no cached row there is no email to show or edit, so its row is hidden.
        if (userExt == null) {
            logger.warn("no cached user row for the current user in " + did);
            personalEmailLayout.setVisibility(View.GONE);
            return;
        }

        String displayName = userExt.computeDisplayName();
        mUserName.setText(displayName);
        // The header shows the computed name, while the editable row shows the stored display
        // name, which may differ from it.
        mInputNickName.setText(userExt.userDispName);
        setTextOrNotSet(personalStatusText, userExt.statusText);

        // Without an email there is nothing to publish, so the row is hidden.
        if (StringUtil.isEmpty(userExt.email)) {
            personalEmailLayout.setVisibility(View.GONE);
        } else {
            personalEmailLayout.setVisibility(View.VISIBLE);
            arrowOfEmail.setVisibility(View.VISIBLE);
            // The placeholder shown here is the same string that onFragmentIntentResult compares
            // against to read back the visibility choice.
            personalEmailText.setText(userExt.publicEmail ? userExt.email : getString(R.string.bdd_system_common_status_doNotShowContactEmail));
        }
    }

    /**
     * My role in the domain from the cached domain group; hidden when the group is not cached.
     */
    private void bindMemberType() {
        // Stays null when the group is missing or the query fails, and the row is then hidden.
        TenantUserTypeEnum type = null;
        try {
            Group group = groupDao.queryMyGroup(did);
            if (group != null) {
                type = group.getGroupUserType();
            }
        } catch (SQLException e) {
            logger.warn("query the domain group failed", e);
        }

        if (type == null) {
            mMemberTypeLayout.setVisibility(View.GONE);
        } else {
            mMemberTypeLayout.setVisibility(View.VISIBLE);
            mMemberTypeText.setText(type.toString(getActivity()));
        }
    }

    private void bindPersonalData(MyPersonalData data) {
        // Kept so that later dialogs, editors and restoreGender start from these values.
        personalData = data;

        GenderEnum genderEnum = data.gender;
        // Unused_0 stands for "no gender chosen".
        if (genderEnum == null || genderEnum == GenderEnum.Unused_0) {
            gender.setText(R.string.bdd_system_common_hint_notSet);
        } else {
            gender.setText(genderEnum.toString(getActivity()));
        }
        // The gender rows become visible only once the server data is known.
        dividerTopOfGender.setVisibility(View.VISIBLE);
        genderLayout.setVisibility(View.VISIBLE);

        setTextOrNotSet(tv_company, data.company);
        setTextOrNotSet(tv_job, data.position);
        setTextOrNotSet(professionalTv, data.professional);
        setTextOrNotSet(aboutMeTv, data.aboutMe);

        // A missing flag hides the row. Binding goes through setPublicMomentChecked, so showing
        // the value does not start a save.
        if (data.publicMoment == null) {
            personalMomentsLayout.setVisibility(View.GONE);
        } else {
            personalMomentsLayout.setVisibility(View.VISIBLE);
            setPublicMomentChecked(data.publicMoment);
        }
    }

    private void setTextOrNotSet(TextView view, String text) {
        // Text that StringUtil counts as empty shows the shared not-set hint, so a cleared field
        // never leaves a blank row.
        if (StringUtil.isEmpty(text)) {
            view.setText(R.string.bdd_system_common_hint_notSet);
        } else {
            view.setText(text);
        }
    }

    /**
     * Sets the box without sending the value back to the server.
     */
    private void setPublicMomentChecked(boolean checked) {
        cb_public.setOnCheckedChangeListener(null);
        cb_public.setChecked(checked);
        cb_public.setOnCheckedChangeListener(publicMomentListener);
    }

    /**
     * The employee file link shows only when the domain has the HR app, and only in a work app.
     */
    protected void invalidateHrsShortcut() {
        // Stays false outside a work app and when the group query fails, so the link is hidden in
        // both cases.
        boolean hasHrs = false;
        if (AppType.isWorkType(getActivity())) {
            try {
                Group group = groupDao.queryMyGroup(did);
                hasHrs = group != null && group.containsAppCode("hrs");
            } catch (SQLException e) {
                logger.warn("query the domain group failed", e);
            }
        }
        mHrsQuickLinkLayout.setVisibility(hasHrs ? View.VISIBLE : View.GONE);
    }

    protected void onHeaderPhotoClicked() {
        // The picked file comes back through photoCallback, which starts UploadPhotoTask.
        uploadHelper.startChooser(this, true, false, true, photoCallback, true);
    }

    /**
     * Shows my large photo; without a photo there is nothing to show, so a new one is picked.
     */
    protected void onMemberPhotoClicked() {
        if (userExt == null || StringUtil.isEmpty(userExt.photoUrlLarge)) {
            onHeaderPhotoClicked();
            return;
        }
        T3File photo = new T3File();
        photo.setLargeUrl(userExt.photoUrlLarge);
        ImagePreviewUtils.openImagePreview(photo, getActivity(), true);
    }

    protected void onNickNameClicked() {
        // The editor reports the new name through the local event that userNameReceiver handles,
        // not through a result code.
        Starter.startBDD701MEditDisplayNameFragment(getActivity(), mInputNickName.getText().toString(), uid, did);
    }

    protected void onPersonalNameIconClicked() {
        showInfoDialog(getString(R.string.bdd_700m_1_info_displayName,
                displayNameRetriever.obtainDomainName(did)));
    }

    protected void onPersonalStatusClicked() {
        // The dialog starts from the cached status; with no cached row it starts empty.
        String current = userExt == null ? null : userExt.statusText;
        showInputDialog(R.string.bdd_700m_1_listItem_status, R.string.bdd_700m_1_hint_status, current,
                text -> new SetStatusTask(getActivity(), text).execute());
    }

    protected void onPersonalEmailClicked() {
        // This matches the case in which bindCachedUser hides the row, so there is no email to
        // configure.
        if (userExt == null || StringUtil.isEmpty(userExt.email)) {
            return;
        }
        // The visibility page reads only the email and its public flag.
        UserEbo userEbo = new UserEbo();
        userEbo.uid = uid;
        userEbo.email = new Email(userExt.email);
        userEbo.publicEmail = userExt.publicEmail;
        // The page answers under REQ_EMAIL_VISIBILITY in onFragmentIntentResult.
        Starter.startBDD701MUserProfileEmailSettingsFragment(getActivity(), userEbo, did);
    }

    protected void onPersonalEmailIconClicked() {
        showInfoDialog(getString(R.string.bdd_system_common_info_publishContactEmail,
                getString(AppType.isWorkType(getActivity()) ? R.string.bdd_system_common_txt_8x1Name : R.string.bdd_system_common_txt_8x0Name)));
    }

    protected void onGenderClicked() {
        // Localized names without Unused_0, in the order that setGenderToServer maps back by
        // adding one.
        final String[] genders = GenderEnum.getAllEnumLocalizedName(getActivity());
        int selected = -1;
        // The current row text picks the preselected item. E.g. a row showing genders[1] opens
        // with position 1 checked, while a row showing the not-set hint matches nothing, so
        // selected stays -1 and no item is checked.
        for (int i = 0; i < genders.length; i++) {
            if (genders[i].equals(gender.getText().toString())) {
                selected = i;
            }
        }

        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(genders, selected, (dialog, which) -> {
                    // The row changes before the save. If the server refuses, setGenderToServer
                    // puts the saved value back through restoreGender.
                    gender.setText(genders[which]);
                    setGenderToServer(which);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Runs off the UI thread (ACCCustom700M1Fragment_ posts it). The localized list leaves out
     * Unused_0, so dialog position 0 is gender index 1.
     */
    protected void setGenderToServer(int position) {
        try {
            UserExtSetGenderArgData arg = new UserExtSetGenderArgData();
            // E.g. dialog position 0 sends getEnum(1), and position 2 sends getEnum(3).
            arg.gender = GenderEnum.getEnum(position + 1);
            RestResult<Object> result = RestRscHolder.getObjectMap(BDD701MRsc.class).setGenderSync(arg, new Ids().did(did));
            // A null result counts as success. A failure with an error is rethrown into the catch
            // below, which restores the row and shows the error; a failure without one only
            // restores the row.
            if (result != null && !result.isSuccess()) {
                if (result.getRestException() != null) {
                    throw result.getRestException();
                }
                restoreGender();
                return;
            }
            if (personalData != null) {
                // Updated only after the save, so restoreGender shows the last saved value.
                personalData.gender = arg.gender;
            }
        } catch (RestException e) {
            restoreGender();
            showError(e);
        }
    }

    /**
     * May be called off the UI thread; puts the gender row back to the saved value on the UI thread.
     */
    private void restoreGender() {
        final Activity activity = getActivity();
        // A detached fragment has no activity, and the restore is then dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The fragment may leave its activity before the posted task runs, so this is checked
            // again on the UI thread.
            if (!isAdded()) {
                return;
            }
            GenderEnum previous = personalData == null ? null : personalData.gender;
            if (previous == null || previous == GenderEnum.Unused_0) {
                gender.setText(R.string.bdd_system_common_hint_notSet);
            } else {
                gender.setText(previous.toString(activity));
            }
        });
    }

    protected void onCompanyClicked() {
        String current = personalData == null ? null : personalData.company;
        showInputDialog(R.string.bdd_700m_1_listItem_company, R.string.bdd_700m_1_hint_company, current,
                text -> new SetCompanyTask(getActivity(), text).execute());
    }

    protected void onJobClicked() {
        Bundle args = new Bundle();
        // The job editor gets an empty text rather than null when the title is unknown.
        args.putString("originalInfo", personalData == null || personalData.position == null ? "" : personalData.position);
        // The editor answers with RESULT_JOB_EDITED and the "job" extra, which
        // onFragmentIntentResult reads.
        SingleFragmentActivity_.intent(getActivity())
                .fragmentClass(BDD701MEditJobFragment_.class.getCanonicalName())
                .args(args)
                .startForResult(REQ_EDIT_JOB);
    }

    protected void onProfessionalClicked() {
        Starter.startBDD701MMyInfoProfessionalFragment(getActivity(),
                personalData == null ? null : personalData.professional, MAX_PROFESSIONAL_LENGTH);
    }

    protected void onAboutMeClicked() {
        Starter.startBDD701MMyInfoAboutMeFragment(getActivity(),
                personalData == null ? null : personalData.aboutMe, MAX_ABOUT_ME_LENGTH);
    }

    protected void onMyInfoLinkClicked() {
        SingleFragmentActivity_.intent(getActivity())
                .fragmentClass(BDD701MMyInfoFragment_.class.getCanonicalName())
                .start();
    }

    protected void onHrsQuickLinkClicked(View view) {
        // The lookup runs in a task, and the employee page opens only if a record comes back.
        new OpenEmployeeFileTask(getActivity()).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload helper is given each activity result, so a photo pick can finish through
        // photoCallback.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        // Without data nothing is read, even for a known request code, so an editor closed without
        // an answer leaves the rows as they are.
        if (data == null) {
            return;
        }

        // E.g. requestCode 503 with resultCode 504 takes the new title. The title row shows the
        // not-set hint when the editor returns an empty one.
        if (requestCode == REQ_EDIT_JOB && resultCode == RESULT_JOB_EDITED) {
            String job = data.getStringExtra("job");
            if (personalData != null) {
                personalData.position = job;
            }
            setTextOrNotSet(tv_job, job);
        } else if (requestCode == REQ_EDIT_MY_INFO && resultCode == Activity.RESULT_OK) {
            // Both editors answer with the same request code, so the type extra tells which field
            // the content belongs to; any other type is ignored.
            Object type = data.getSerializableExtra(BDD701MMyInfoEditFragment.EXTRAS_TYPE);
            String content = data.getStringExtra(BDD701MMyInfoEditFragment.EXTRAS_CONTENT);
            if (BDD701MMyInfoEditFragment.Type.ABOUT_ME == type) {
                if (personalData != null) {
                    personalData.aboutMe = content;
                }
                setTextOrNotSet(aboutMeTv, content);
            } else if (BDD701MMyInfoEditFragment.Type.PROFESSIONAL == type) {
                if (personalData != null) {
                    personalData.professional = content;
                }
                setTextOrNotSet(professionalTv, content);
            }
        } else if (requestCode == REQ_EMAIL_VISIBILITY && resultCode == REQ_EMAIL_VISIBILITY) {
            // The page answers with the text to show, either the email itself or the do-not-show
            // placeholder.
            CharSequence shown = data.getCharSequenceExtra("publish_email");
            if (shown != null) {
                personalEmailText.setText(shown);
                // Visibility is read back from the text: the placeholder means hidden, and any
                // other text means public. E.g. a returned email sets publicEmail to true.
                updateCachedPublicEmail(!shown.toString().equals(getString(R.string.bdd_system_common_status_doNotShowContactEmail)));
            }
        }
    }

    /**
     * Keeps the cached row in step with the visibility page, so a later rebind shows the same.
     */
    private void updateCachedPublicEmail(boolean publicEmail) {
        // Without a cached row only the shown text changes.
        if (userExt == null) {
            return;
        }
        userExt.publicEmail = publicEmail;
        try {
            // The whole cached row is written back. A failed write only logs, and the row already
            // shows the new choice.
            userExtDao.createOrUpdate(userExt);
        } catch (SQLException e) {
            logger.warn("update the cached email visibility failed", e);
        }
    }

    private void showInfoDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Receives the trimmed text only when it differs from the dialog's starting value.
     */
    private interface OnTextEntered {
        void onTextEntered(String text);
    }

    /**
     * A one-line editor; an unchanged text is not sent again.
     */
    private void showInputDialog(int titleRes, int hintRes, final String current, final OnTextEntered listener) {
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
        input.setHint(hintRes);
        input.setText(current == null ? "" : current);
        input.setSelection(input.getText().length());

        new AlertDialog.Builder(getActivity())
                .setTitle(titleRes)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Both sides are trimmed before comparing. E.g. a current "Busy" and an
                    // entered " Busy " match, so nothing is sent; an empty entry over a non-empty
                    // value is sent as an empty text.
                    String text = input.getText().toString().trim();
                    if (!text.equals(current == null ? "" : current.trim())) {
                        listener.onTextEntered(text);
                    }
                })
                .show();
    }

    /**
     * May be called off the UI thread; the message is shown on it.
     */
    private void showError(final Exception e) {
        // With no activity the error is dropped without a message.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> SkyServiceUtil.handleException(activity, e));
    }

    /**
     * A failed call with an error cancels the task so that the error is shown; one without an error
     * just ends with the failure.
     */
    private static void failWith(AccAsyncTask<?, ?, ?> task, RestResult<?> result) {
        // When no error is attached the task is not cancelled, and the caller returns its own
        // failure value.
        if (result.getRestException() != null) {
            task.cancelOnException(result.getRestException());
        }
    }

    /**
     * Each change of the box starts its own SetPublicMomentTask.
     */
    private final CompoundButton.OnCheckedChangeListener publicMomentListener = (buttonView, isChecked) ->
            new SetPublicMomentTask(getActivity(), isChecked).execute();

    private final BroadcastReceiver userNameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isAdded check keeps an event that arrives while the fragment is detached from
            // touching its views.
            if (DeviceEventBroadcastUtil.getEventId(intent) == EVENT_USER_NAME_UPDATED && isAdded()) {
                // The editor has already written the new name into the cached row.
                bindCachedUser();
            }
        }
    };

    /** The header photo's load caches the user's row when it is missing; the page shows it once it is there. */
    private final BroadcastReceiver userCacheReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a cache update for this domain and for my uid rebinds the rows.
            if (CacheUpdatedActionHelper.needHandle(intent, did, null) && uid.equals(intent.getStringExtra("EXTRA_uid")) && isAdded()) {
                bindCachedUser();
            }
        }
    };

    private final ImageUploadHelper.HelperCallback photoCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onFileReady(Uri uri) {
            new UploadPhotoTask(getActivity(), uri).execute();
        }

        @Override
        public void onFileReady(List<String> paths, int originRotation) {
            // The base callback runs first with the same paths.
            super.onFileReady(paths, originRotation);
            // Only the first path is uploaded, and with no paths nothing is sent. E.g. two paths
            // upload only paths.get(0).
            if (paths != null && !paths.isEmpty()) {
                new UploadPhotoTask(getActivity(), Uri.fromFile(new File(paths.get(0)))).execute();
            }
        }
    };

    private class LoadPersonalTask extends AccAsyncTask<Void, Void, RestResult<MyPersonalData>> {
        LoadPersonalTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<MyPersonalData> doInBackground(Void... params) {
            try {
                return RestRscHolder.getObjectMap(BDD701MRsc.class).getMyPersonalSync(new Ids().did(did));
            } catch (RestException e) {
                // The error goes to cancelOnException, and the null result means no rows are
                // bound.
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<MyPersonalData> result) {
            super.onPostExecute(result);
            // The fragment may have left the screen while the request ran, so the views are
            // touched only while it is still added.
            if (!isAdded() || result == null || result.getEntity() == null) {
                return;
            }
            bindPersonalData(result.getEntity());
        }
    }

    /**
     * Sends my profile with the picked photo; the header shows the new photo once the server took it.
     */
    private class UploadPhotoTask extends AccAsyncTask<Void, Void, RestResult<UserEbo>> {
        private final Uri uri;

        UploadPhotoTask(Context context, Uri uri) {
            super(context);
            this.uri = uri;
        }

        @Override
        protected RestResult<UserEbo> doInBackground(Void... params) {
            UserEbo user = new UserEbo();
            user.uid = uid;
            // The request also carries the cached display name and status; with no cached row
            // those fields stay unset.
            if (userExt != null) {
                user.userNickname = userExt.userDispName;
                user.statusText = userExt.statusText;
            }
            try {
                RestResult<UserEbo> result = RestRscHolder.getObjectMap(BDD700MRsc.class).updateUserProfile(user, uri, new Ids().did(did));
                // A failed result is still returned, and onPostExecute checks isSuccess before
                // showing the photo.
                if (result != null && !result.isSuccess()) {
                    failWith(this, result);
                }
                return result;
            } catch (RestException e) {
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<UserEbo> result) {
            super.onPostExecute(result);
            if (isAdded() && result != null && result.isSuccess()) {
                // The header loads the picked local file rather than a server copy.
                BDDImageLoader.loadPhoto(mHeaderPhoto, uri);
            }
        }
    }

    private class SetStatusTask extends AccAsyncTask<Void, Void, Boolean> {
        private final String statusText;

        SetStatusTask(Context context, String statusText) {
            super(context);
            this.statusText = statusText;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            UserSetStatusArgData arg = new UserSetStatusArgData();
            arg.statusText = statusText;
            try {
                RestResult<Object> result = RestRscHolder.getObjectMap(BDD700MRsc.class).setStatusSync(arg, new Ids().did(did));
                if (result != null && !result.isSuccess()) {
                    failWith(this, result);
                    return false;
                }
                // The cached row is updated by user oid for this domain, so the next
                // bindCachedUser shows the new status.
                userExtDao.updateStatusText(bam.getUserOid(), statusText, did);
                return true;
            } catch (RestException e) {
                cancelOnException(e);
            } catch (SQLException e) {
                // The server has the new status; only the cached copy is behind.
                logger.warn("update the cached status failed", e);
                return true;
            }
            // Reached only after a RestException.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (isAdded() && Boolean.TRUE.equals(success)) {
                if (userExt != null) {
                    // The in-memory row is updated too, so the next status dialog starts from this
                    // text.
                    userExt.statusText = statusText;
                }
                setTextOrNotSet(personalStatusText, statusText);
            }
        }
    }

    private class SetCompanyTask extends AccAsyncTask<Void, Void, Boolean> {
        private final String company;

        SetCompanyTask(Context context, String company) {
            super(context);
            this.company = company;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            UserBrandSetCompanyArgData arg = new UserBrandSetCompanyArgData();
            arg.company = company;
            try {
                RestResult<Object> result = RestRscHolder.getObjectMap(BDD701MRsc.class).setCompanySync(arg, new Ids().did(did));
                if (result != null && !result.isSuccess()) {
                    failWith(this, result);
                    return false;
                }
                return true;
            } catch (RestException e) {
                cancelOnException(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (isAdded() && Boolean.TRUE.equals(success)) {
                if (personalData != null) {
                    // personalData follows the saved company, so the next company dialog starts
                    // from it.
                    personalData.company = company;
                }
                setTextOrNotSet(tv_company, company);
            }
        }
    }

    /**
     * A failed save puts the box back to its previous state.
     */
    private class SetPublicMomentTask extends AccAsyncTask<Void, Void, Boolean> {
        private final boolean publicMoment;

        SetPublicMomentTask(Context context, boolean publicMoment) {
            super(context);
            this.publicMoment = publicMoment;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            UserBrandSetPublicMomentArgData arg = new UserBrandSetPublicMomentArgData();
            arg.publicMoment = publicMoment;
            try {
                RestResult<Object> result = RestRscHolder.getObjectMap(BDD701MRsc.class).setPublicMomentSync(arg, new Ids().did(did));
                if (result != null && !result.isSuccess()) {
                    failWith(this, result);
                    return false;
                }
                return true;
            } catch (RestException e) {
                cancelOnException(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (!isAdded()) {
                return;
            }
            if (Boolean.TRUE.equals(success)) {
                if (personalData != null) {
                    personalData.publicMoment = publicMoment;
                }
            } else {
                // A false result puts the box back without starting another save.
                setPublicMomentChecked(!publicMoment);
            }
        }

        @Override
        protected void onCancelled(Exception exception) {
            super.onCancelled(exception);
            if (isAdded()) {
                // Cancellation also reverts the box through the same listener-free setter.
                // Together with the false result above, this covers a failure with or without an
                // error.
                setPublicMomentChecked(!publicMoment);
            }
        }
    }

    /**
     * Looks up my employee record in the domain and opens the HR app's employee page for it, the
     * same page a notification about the record opens.
     */
    private class OpenEmployeeFileTask extends AccAsyncTask<Void, Void, EmployeeData> {
        OpenEmployeeFileTask(Context context) {
            super(context);
        }

        @Override
        protected EmployeeData doInBackground(Void... params) {
            UserExtGetEmployeeArgData arg = new UserExtGetEmployeeArgData();
            arg.userOid = (int) bam.getUserOid();
            arg.did = did;
            try {
                RestResult<EmployeeData> result = RestRscHolder.getObjectMap(BDD899MRsc.class).getEmployeeSync(arg, null);
                // A successful result may still carry no entity, in which case onPostExecute opens
                // nothing.
                if (result != null && result.isSuccess()) {
                    return result.getEntity();
                }
                if (result != null) {
                    failWith(this, result);
                }
            } catch (RestException e) {
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(EmployeeData employee) {
            super.onPostExecute(employee);
            if (!isAdded() || employee == null) {
                return;
            }
            // The page is addressed as for the HR app's notification, with empOid and empOidEnc as
            // its parameters.
            NotifyData notifyData = new NotifyData();
            notifyData.setTid(did);
            notifyData.setAppCode("hrs");
            notifyData.setPageId("720M4");
            notifyData.addNotifParam("funcPageMobile", "hrs/View720M4");
            notifyData.addNotifParam("empOid", String.valueOf(employee.empOid));
            notifyData.addNotifParam("empOidEnc", employee.empOidEnc);
            // A null intent starts nothing.
            Intent intent = NotificationDispatcherActivity.getStartIntent(getActivity(), did, 0L, notifyData);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
