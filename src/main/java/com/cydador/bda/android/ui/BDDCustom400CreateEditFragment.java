/*
 * Runs the screen that creates or edits an album's name and memo, hosted by
 * SingleFragmentActivity. The BDDCustom400CreateEditFragment_ subclass injects the arguments and
 * helpers, binds edit_name and edit_memo, and then calls onAfterViews, which resolves did, sets
 * the title, fills the form in Edit mode and sets up the mention-aware memo field. The done item
 * leads to doneSelected, which checks the name, may ask whether to notify members, and then runs
 * SaveTask. SaveTask calls the create or update resource and, on success, sets the activity result
 * or opens the next screen before finishing. The changeCode snapshot lets onBackPressed warn
 * before unsaved edits are dropped.
 */
package com.cydador.bda.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ParticularTidUtil;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.acc.android.util.TenantNameUtils;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.InGroupEventHelper;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also acts as the host activity's back-press handler, so the unsaved-changes check runs before
 * the activity closes.
 */
public class BDDCustom400CreateEditFragment extends AmaFragment<SingleFragmentActivity>
        implements SingleFragmentActivity.onFragBackPressed {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom400CreateEditFragment.class);

    /**
     * Chooses the title, the menu text, the REST call SaveTask makes and how onPostExecute hands
     * back the result.
     */
    public static enum FunctionType {
        Create,
        Edit
    }

    /**
     * In Create mode this is replaced by an empty AlbumEbo in onAfterViews. getPreAlbumEbo writes
     * the form values into this same object before saving.
     */
    AlbumEbo albumEbo;

    /**
     * Read only after a successful Create: when false, the screen just returns RESULT_OK and
     * finishes.
     */
    boolean isFromWall = false;

    /**
     * When tid is empty, this lets SaveTask target did instead. If neither is available, nothing
     * is saved.
     */
    boolean isMyAlbum;

    /**
     * Together with isMyMoment, this skips recording the recent post and skips the notify prompt
     * in doneSelected.
     */
    boolean isMySelf;

    boolean isMyMoment;

    boolean isFromAddButton = false;

    String tid;

    String did;

    FunctionType functionType;

    protected InputMethodManager imm;

    protected DisplayUtil mDisplayUtil;

    EditText edit_name;

    ContactsCompletionView edit_memo;

    MenuItem menuDone;

    TenantNameUtils tenantNameUtils;

    ParticularTidUtil particularTidUtil;

    /**
     * Supplies the fallback domain id and the my-shelf id compared against tid in setTitle.
     */
    SkyMobileSetting mSettings;

    // Snapshot of name and memo, used to detect unsaved edits
    private String changeCode = "";

    /**
     * Registered with tid in onAfterViews and unregistered in onDestroy.
     */
    private final InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Runs from onViewChanged once the views are bound, so edit_name and edit_memo are non-null
     * here.
     */
    void onAfterViews() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) fragmentActivity).setOnFragBackPressed(this);
        }
        // did must be resolved before setTitle, which uses it to look up the my-moment tid.
        if (StringUtil.isEmpty(did)) {
            did = mSettings.getCurrentDomainId();
        }
        setTitle();
        if (functionType == FunctionType.Edit) {
            bindDataToUi();
        } else {
            // Gives getPreAlbumEbo an object to fill, because Create receives no album.
            albumEbo = new AlbumEbo();
        }
        edit_memo.setFmsOrAlbumBackGroud(edit_memo);
        edit_memo.setDropDownAnchor(R.id.album_default_header_photo);
        edit_memo.setBackgroundResource(R.drawable.note_border);
        // Applies 10dp of padding on every side, converted to pixels for the current density.
        edit_memo.setPadding((int)mDisplayUtil.getPxFromDp(10), (int)mDisplayUtil.getPxFromDp(10),
                (int)mDisplayUtil.getPxFromDp(10), (int)mDisplayUtil.getPxFromDp(10));
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), tid, did, edit_memo);
        inGroupEventHelper.register(requireActivity(), tid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inGroupEventHelper.unregister(requireActivity());
    }

    /**
     * Fills the name, and fills the memo by parsing its mention markup into tokens in the
     * completion view.
     */
    private void bindDataToUi()  {
        if (albumEbo != null) {
            if (albumEbo.name != null) {
                edit_name.setText(albumEbo.name);
            }
        }
        if (albumEbo != null && albumEbo.getMemo() != null)  {
            MentionUtils.parserMentionStringForEditTextView(getActivity(), edit_memo, albumEbo.getMemo(), tid);
        }
        // Taking the snapshot after filling the form means an untouched form counts as unchanged.
        // In Create mode this is never called, so changeCode stays "" and any typed text counts as
        // a change.
        initChangeCode();
    }

    private void initChangeCode() {
        changeCode = edit_name.getText().toString() + edit_memo.getText().toString();
    }

    /**
     * For example, Edit loads name "Trip" and memo "Beach", so changeCode is "TripBeach". Renaming
     * to "Trips" gives "TripsBeach", which differs, so this returns true.
     */
    private boolean isDataChange() {
        String tempChangeCode = edit_name.getText().toString() + edit_memo.getText().toString();
        return !changeCode.equals(tempChangeCode);
    }

    /**
     * Without an action bar it returns early and no subtitle is set. The subtitle is chosen in
     * this order: my moments, my shelf, then the tenant or buddy name. No subtitle is set when tid
     * is null or no name is found.
     */
    private void setTitle() {
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(functionType == FunctionType.Create ? R.string.bda_400m_4_ppHeader_createAlbum : R.string.bda_400m_3_btn_editAlbum));
        }
        else {
            return;
        }
        if (tid == null) return;

        if (isMyMoment || tid.equals(particularTidUtil.getMyMomentTid(did))) {
            actionBar.setSubtitle(tenantNameUtils.buildActionBarSubtitle(getString(R.string.bdd_system_common_btn_myMoments)));
        }
        else if (isMySelf || tid.equals(mSettings.getMyShelfDid())) {
            actionBar.setSubtitle(getString(R.string.bdd_system_common_txt_myShelf));
        }
        else if (tenantNameUtils.getTenantOrBuddyName(tid) != null) {
            actionBar.setSubtitle(tenantNameUtils.getTenantOrBuddyName(tid));
        }
    }

    void doneSelected() {
        // This runs before the name is checked, so the recent post is recorded and broadcast even
        // when the save is rejected.
        if (!isMyMoment && !isMySelf) {
            RecentPostData recentPostData = new RecentPostData(did, tid);
            RecentPostPreferenceUtil.saveRecentPostData(recentPostData);
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }
        if (!isNameEmpty()) {
            // The notify prompt appears only in Edit mode, for an album that is neither my moment
            // nor my shelf, and only when the name changed. A change to the memo alone saves
            // without asking.
            if (functionType == FunctionType.Edit && !isMyMoment && !isMySelf && isAlbumChanged()) {
                sendNotificationConfirm();
            } else {
                new SaveTask(getActivity(), false).execute();
            }
        }
    }

    /**
     * Treats a null or zero-length name as empty and shows client error 623. A name of spaces is
     * not treated as empty.
     */
    private boolean isNameEmpty() {
        if (edit_name.getText() == null || edit_name.getText().toString().equals(""))  {
            ErrorMessageUtil_.getInstance_(getActivity())
                    .showMessageByClientErrorCode(getActivity(), 623, null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The memo is converted to the server's mention format and stored in content, while
     * bindDataToUi reads it back through getMemo.
     */
    private AlbumEbo getPreAlbumEbo() {
        albumEbo.name = edit_name.getText().toString();
        albumEbo.content = MentionUtils.buildMentionStringForPostToServer(edit_memo, getActivity());
        return albumEbo;
    }

    /**
     * Sends the album to the create or update resource. A null result means nothing was saved or
     * the call failed.
     */
    private class SaveTask extends AccAsyncTask<Void, Void, RestResult<AlbumEbo>> {

        AlbumEbo preebo;
        SaveTask(Context context, boolean passNotice) {
            super(context);
            // The view values are read here, in the constructor, on the calling thread before
            // doInBackground starts. passNotice is stored on the entity itself.
            preebo = getPreAlbumEbo();
            preebo.passNotice = passNotice;
        }

        @Override
        protected RestResult<AlbumEbo> doInBackground(Void... params) {
            Ids ids;
            // tid takes priority. did is used only for isMyAlbum, and with neither the task
            // returns null without any request.
            if (!StringUtil.isEmpty(tid)) {
                ids = new Ids().tid(tid);
            } else if (isMyAlbum) {
                ids = new Ids().tid(did);
            } else {
                return null;
            }
            RestResult<AlbumEbo> restResult = null;
            switch (functionType) {
                case Create:
                    restResult = RestRscHolder.getObjectMap(BDA400MRsc.class).saveFromCreate400M4Sync(preebo, ids);
                    break;
                case Edit:
                    restResult = RestRscHolder.getObjectMap(BDA400MRsc.class).saveFromUpdate400M5Sync(preebo, ids);
                    break;
                default:
                    break;
            }
            // A failed result and a missing result both become null, so onPostExecute does nothing
            // and the screen stays open.
            if (restResult != null && restResult.isSuccess()) {
                return restResult;
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<AlbumEbo> albumEboRestResult) {
            super.onPostExecute(albumEboRestResult);
            logger.debug("execute");
            // The getActivity check covers the case where the fragment was detached while the
            // request was running.
            if (getActivity() != null && albumEboRestResult != null && albumEboRestResult.isSuccess()) {
                switch (functionType) {
                    case Create:
                        // Returns the created album to the caller in the "ebo" extra of the
                        // launching intent, and fills in tid when the response has none.
                        if(isMyMoment) {
                            Intent intent = getActivity().getIntent();
                            AlbumEbo albumEbo = albumEboRestResult.getEntity();
                            if (albumEbo != null && albumEbo.tid == null) {
                                albumEbo.tid = tid;
                            }
                            intent.putExtra("ebo", albumEbo);

                            getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        else  if (!isFromWall) {
                            getActivity().setResult(Activity.RESULT_OK);
                        } else {
                            // Same hand-back as the my-moment branch, but a missing entity returns
                            // before finish, which leaves the screen open.
                            if (isMyAlbum) {
                                if (albumEboRestResult.getEntity() == null) {
                                    return;
                                }
                                Intent intent = getActivity().getIntent();
                                AlbumEbo albumEbo = albumEboRestResult.getEntity();
                                if (albumEbo != null && albumEbo.tid == null) {
                                    albumEbo.tid = tid;
                                }
                                intent.putExtra("ebo", albumEbo);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            } else {
                                // Opens the album list: the dashboard list for my shelf, and
                                // otherwise the group frame on the Other tab, passing
                                // isFromAddButton along.
                                if (isMySelf) {
                                    Starter.startDashboardAlbumList(getActivity(), did, true, true);
                                } else {
                                    Starter713.startBDD713M1AlbumCreate(getActivity(), tid, true, BDD713M1InGroupFrameActivity.Tab.Other, isFromAddButton);
                                }
                                // Records "bda" as the current service for this tid.
                                ACCCustom702M1Activity.saveCurSvc(tid, "bda");
                            }
                        }
                        // Every Create branch reaches this line, except the early return when
                        // isMyAlbum gets no entity.
                        getActivity().finish();
                        break;
                    case Edit:
                        // Sends the saved name and memo back in a new intent under "name" and
                        // "memo". This reads the entity without a null check.
                        Intent backintent = new Intent();
                        backintent.putExtra("name", albumEboRestResult.getEntity().name);
                        backintent.putExtra("memo",albumEboRestResult.getEntity().getMemo());
                        getActivity().setResult(Activity.RESULT_OK, backintent);
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity().getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Builds the arguments through the subclass builder and opens SingleFragmentActivity_ hosting
     * the subclass. did and isMyAlbum are not passed, so did falls back to the current domain in
     * onAfterViews.
     */
    public static void start(Context context, AlbumEbo albumEbo, String tid, FunctionType functionType, boolean isFromWall, boolean isMyMoment, boolean isMySelf) {
        Bundle args2 = BDDCustom400CreateEditFragment_.builder()
                .albumEbo(albumEbo)
                .functionType(functionType)
                .tid(tid)
                .isFromWall(isFromWall)
                .isMyMoment(isMyMoment)
                .isMySelf(isMySelf)
                .args();

        SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName())
                .args(args2)
                .start();
    }

    /**
     * Same as the other overload, but it also passes isFromAddButton, which is used only when a
     * Create from the wall navigates to the group album screen.
     */
    public static void start(Context context, AlbumEbo albumEbo, String tid, FunctionType functionType, boolean isFromWall, boolean isMyMoment, boolean isMySelf, boolean isFromAddButton) {
        Bundle args2 = BDDCustom400CreateEditFragment_.builder()
                .albumEbo(albumEbo)
                .functionType(functionType)
                .tid(tid)
                .isFromWall(isFromWall)
                .isMyMoment(isMyMoment)
                .isMySelf(isMySelf)
                .isFromAddButton(isFromAddButton)
                .args();

        SingleFragmentActivity_.intent(context)
                .fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName())
                .args(args2)
                .start();
    }

    private void sendNotification(boolean passNotice) {
        new SaveTask(getActivity(), passNotice).execute();
    }

    /**
     * Compares only the name against the loaded album, so a change to the memo alone does not
     * trigger the notify prompt.
     */
    private boolean isAlbumChanged() {
        logger.debug("albumEbo.name : " + albumEbo.name  + " : " + edit_name.getText());
        return albumEbo != null && !edit_name.getText().toString().equals(albumEbo.name);
    }


    /**
     * Both buttons save. "Yes" sends passNotice false and "No" sends passNotice true.
     */
    private void sendNotificationConfirm() {
        com.cydador.bdd.android.util.DialogHelper messageDialog = com.cydador.bdd.android.util.DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getResources().getString(R.string.bdd_system_common_ppContent_notifyEdit));
        messageDialog.setButtonText(getString(R.string.bdd_system_common_btn_yes), getString(R.string.bdd_system_common_btn_no));
        messageDialog.setButtonListeners(v -> {
            messageDialog.dismiss();
            //do ok
            sendNotification(false);
        }, v -> {
            messageDialog.dismiss();
            //do cancel
            sendNotification(true);
        });
        messageDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (isDataChange()) {
            DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_system_common_msg_leavePage));
            messageDialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_leave));

            // The first button (cancel) only closes the dialog. The second (leave) finishes the
            // activity and discards the edits.
            messageDialog.setButtonListeners(v -> {
                messageDialog.dismiss();
            }, v -> {
                requireActivity().finish();
                messageDialog.dismiss();
            });
            messageDialog.show();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // menuDone is set in the subclass's onCreateOptionsMenu. Create shows a "next" label and
        // Edit shows a "save" label.
        menuDone.setTitle(functionType == FunctionType.Create ? R.string.bdd_system_common_btn_next1 : R.string.bdd_system_common_btn_save1);
    }
}
