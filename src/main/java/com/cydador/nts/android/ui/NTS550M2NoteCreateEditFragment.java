/*
 * Screen for writing a new note or bulletin, editing an existing post, or posting content shared
 * from another app. Fragment arguments choose the mode, and initView prefills the message,
 * subject, due date, shared attachment and link preview once the message field has been laid out.
 * Typing or pasting text can start a background link-preview request, and the first successful
 * result adds one preview link to urlList and to the attachment fragment. On send,
 * startUpdateOrCreateEbo checks the input, and sendNotification copies the fields into detailEbo.
 * It then either starts an upload service when files are attached, or runs an update or create
 * task that closes the screen when the call succeeds.
 */
package com.cydador.nts.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UrlPreviewData;
import com.belvalia.bdd.api.android.data.UserGetUrlPreviewFilesArgData;
import com.belvalia.bdd.api.android.resource.BDD778MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.acc.android.util.ParticularTidUtil;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.rsc.NTS550MRscProxy;
import com.cydador.bdd.android.ui.BDD778MAttachedCommonFragment;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostTypeEnum;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.GraphicUtils;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TextWatcherImpl;
import com.ralvovo.ama.util.WebLinkfy;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class NTS550M2NoteCreateEditFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> implements BDD778MAttachedCommonFragment.AttachedSthListener {
    private static final Logger logger = LoggerFactory.getLogger(NTS550M2NoteCreateEditFragment.class);

    /**
     * When true, the subject row is hidden, the send confirmation is skipped and the subtitle
     * shows the My Moments label.
     */
    @FragmentArg
    protected boolean isFromMyMoment;
    /**
     * The post being edited, or null when creating. sendNotification creates it if it is null, and
     * the async tasks send it.
     */
    @FragmentArg
    protected PostEbo detailEbo;
    /**
     * Selects bulletin mode: the subject is required, a due-date row is shown, and the post type
     * is Bulletin instead of Note.
     */
    @FragmentArg
    protected boolean isBulletin;

    @FragmentArg
    protected boolean isFromShare;

    @FragmentArg
    protected String shareDid;

    /**
     * Shared attachment. share_type 2 adds it as an image, and any larger value adds it as a file.
     * Values of 1 or below ignore it.
     */
    @FragmentArg
    protected Uri share_uri;
    @FragmentArg
    protected int share_type;
    @FragmentArg
    protected String share_subject;
    /**
     * Shared text that prefills the message. When isFromShare and isLink are both true, it is sent
     * as a URL for preview and is not placed in the field.
     */
    @FragmentArg
    protected String text;
    @FragmentArg
    protected boolean isLink = false;
    /**
     * Lets a non-null detailEbo still be treated as a create: it picks the create titles, the Post
     * menu label and the create task.
     */
    protected boolean isShare = false;

    @Bean(NTS550MRscProxy.class)
    protected NTS550MRscProxy nts550MRscProxy;
    @Bean
    protected ParticularTidUtil particularTidUtil;

    @ViewById(R.id.edit_subject)
    EditText edit_subject;
    @ViewById(R.id.layout_subject)
    RelativeLayout layout_subject;
    @ViewById(R.id.bulltin_zone)
    LinearLayout bulltin_zone;
    @ViewById(R.id.postMessageView)
    protected ContactsCompletionView mPostMessageView;
    @ViewById(R.id.tv_value)
    TextView due_date;

    private ActionBarChangeable mActionBarChangeable;
    private BDD778MAttachedCommonFragment commonFragment;
    /**
     * Chooses the create task over the update task in sendNotification, and turns off the edit
     * confirmation when true. initView sets it.
     */
    private boolean isCreate = true;
    /**
     * Set at the end of the first prefill run, so that later global-layout callbacks post
     * runnables that do nothing.
     */
    private boolean isViewWidthReady = false;

    /**
     * Length cap applied to the message field as an InputFilter. Shared text is cut to the same
     * length before it is inserted.
     */
    private int MAX_INPUT_NUM = 6000;
    /**
     * Becomes true after the first successful preview result. From then on handleUrlPreview
     * ignores every request, so this screen adds at most one preview from the shown paths.
     */
    private boolean hasPreview = false;
    /**
     * Watches the message field and checks for a URL only at two moments: a bulk insert of more
     * than 10 characters, or a space or newline typed after a trimmed text longer than 10
     * characters.
     */
    private TextWatcher mTextWatcher = new TextWatcherImpl() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // This is the whole trimmed message, not a single URL. checkUrlOnTextChange pulls the
            // URLs out of it.
            String url = s.toString().trim();

            if (count > 10) {
                checkUrlOnTextChange(url);
            } else if (url.length() > 10 && start > 0 && start < s.length()) {
                char c = s.charAt(start);
                if (c == ' ' || c == '\n') {
                    checkUrlOnTextChange(url);
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ActionBarChangeable)
            mActionBarChangeable = (ActionBarChangeable) activity;
    }

    @Override
    protected void afterInject() {
        // A shared destination overrides the usual setup: did comes from the share argument, and
        // the parent's afterInject is skipped entirely.
        if (StringUtil.isNonEmpty(shareDid)) {
            did = shareDid;
            return;
        }
        super.afterInject();
    }

    @AfterViews
    protected void initView() {
        // The title can only be set when the host activity implements ActionBarChangeable, which
        // onAttach records.
        if (mActionBarChangeable != null)
            setTitle();
        if (isFromMyMoment)
            layout_subject.setVisibility(View.GONE);
        else
            layout_subject.setVisibility(View.VISIBLE);
        mPostMessageView.setBackground(null);
        mPostMessageView
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        MAX_INPUT_NUM)});
        // Bulletins focus the subject because it is mandatory. The due-date row opens the picker,
        // and an existing end date is shown as text and kept as the tag that sendNotification
        // reads.
        if (isBulletin) {
            edit_subject.requestFocus();
            bulltin_zone.setVisibility(View.VISIBLE);
            bulltin_zone.setOnClickListener(dateDialogListener);
            if (detailEbo != null && detailEbo.endDate != null) {
                due_date.setText(DateUtil.getFormatedTime(getActivity(),
                        detailEbo.endDate, DateUtil.TIME_FORMAT_3));
                due_date.setTag(detailEbo.endDate);
            }
        } else
            mPostMessageView.requestFocus();
        // Prefilling waits for a layout pass and is then posted to the view's queue. The listener
        // stays registered, so isViewWidthReady is what keeps the prefill from running more than
        // once.
        mPostMessageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getActivity() != null && mPostMessageView != null)
                            mPostMessageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The loop body runs once: its last step sets isViewWidthReady
                                    // to true, which ends the loop.
                                    while (!isViewWidthReady) {
                                        if (!StringUtil.isEmpty(text)) {
                                            if (isFromShare && isLink) {
                                                List<String> urls = new ArrayList<>();
                                                urls.add(text);
                                                handleUrlPreview(urls);
                                            } else {
                                                // Cut to MAX_INPUT_NUM so the prefilled text matches
                                                // the field's length filter. For example, 6500
                                                // shared characters become the first 6000.
                                                if (text.length() > MAX_INPUT_NUM)
                                                    text = text.substring(0,
                                                            MAX_INPUT_NUM);
                                                MentionUtils
                                                        .parserMentionStringForEditTextView(
                                                                getActivity(),
                                                                mPostMessageView,
                                                                text, tid);
                                                mPostMessageView
                                                        .setSelection(text
                                                                .length());
                                            }
                                            // changeCode is the baseline that isDataChange
                                            // compares against. Setting it to the prefilled text
                                            // means untouched shared content counts as unchanged.
                                            // A shared link never enters the field, so it is not
                                            // the baseline.
                                            if (!(isFromShare && isLink))
                                                changeCode = text;
                                        }
                                        if (!StringUtil.isEmpty(share_subject)) {
                                            edit_subject.setText(share_subject);
                                        }
                                        logger.debug("share_type="
                                                + share_type + "   share_uri="
                                                + share_uri);
                                        // Only types above 1 with a URI attach anything. 2 is
                                        // treated as an image and every other such type as a file.
                                        if (share_type > 1
                                                && share_uri != null)
                                            if (share_type == 2)
                                                commonFragment
                                                        .addImageByNoteToShare(share_uri);
                                            else
                                                commonFragment
                                                        .addFileByNoteToShare(share_uri);

                                        // Edit data is applied after the shared text, so its
                                        // content replaces the field and becomes the new
                                        // changeCode baseline.
                                        if (detailEbo != null) {
                                            MentionUtils
                                                    .parserMentionStringForEditTextView(
                                                            getActivity(),
                                                            mPostMessageView,
                                                            detailEbo.content,
                                                            tid);
                                            changeCode = detailEbo.content;
                                            // Only the first stored preview URL is used, and its
                                            // URLs are extracted again with WebLinkfy before the
                                            // preview is requested.
                                            if (detailEbo.previewUrls != null
                                                    && detailEbo.previewUrls
                                                    .size() > 0
                                                    && detailEbo.previewUrls
                                                    .get(0) != null) {
                                                List<String> urlList = WebLinkfy
                                                        .getUrlList(detailEbo.previewUrls
                                                                .get(0));
                                                handleUrlPreview(urlList);
                                            }
                                            if (!StringUtil
                                                    .isEmpty(detailEbo.subject))
                                                edit_subject
                                                        .setText(detailEbo.subject);
                                        }
                                        isViewWidthReady = true;
                                    }

                                }
                            });
                    }
                });
        // The mention drop-down is anchored to the action bar's home view and not to the field
        // itself.
        mPostMessageView.setDropDownAnchor(android.R.id.home);
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(
                getActivity(), tid, did, mPostMessageView);
        // Editing counts as create only when isShare is set. This drives the title's counterpart
        // in the menu label, the confirmation and the choice of task.
        if (detailEbo == null)
            isCreate = true;
        else
            isCreate = isShare;
        // Added last in initView, so the watcher is already in place when the posted prefill runs
        // after layout.
        mPostMessageView.addTextChangedListener(mTextWatcher);
    }


    /**
     * Only the first URL found in the text is sent for preview. syncData runs first, presumably to
     * refresh urlList before the duplicate check. The contains check compares the extracted URL.
     */
    private void checkUrlOnTextChange(String text) {
        List<String> list = WebLinkfy.getUrlList(text);
        if (list != null && list.size() > 0) {
            syncData();
            String url = list.get(0);
            if (!(urlList != null && urlList.contains(url))) {
                list.clear();
                list.add(url);
                handleUrlPreview(list);
            }
        }
    }

    @Override
    public void sendNotification(boolean passNotice) {
        // Edit and create fill the same content, subject and previewUrls fields. Only a new post
        // also gets tid, because an existing one keeps its own.
        this.passNotice = passNotice;
        if (detailEbo != null) {
            detailEbo.content = MentionUtils.buildMentionStringForPostToServer(
                    mPostMessageView, getActivity());
            detailEbo.subject = edit_subject.getText().toString();
            detailEbo.previewUrls = urlList;
        } else {
            detailEbo = new PostEbo();
            detailEbo.tid = tid;
            detailEbo.subject = edit_subject.getText().toString();
            detailEbo.content = MentionUtils.buildMentionStringForPostToServer(
                    mPostMessageView, getActivity());
            detailEbo.previewUrls = urlList;
        }
        detailEbo.postType = isBulletin ? PostTypeEnum.Bulletin : PostTypeEnum.Note;
        // For bulletins the end date is whatever CalDate the due-date tag holds. It is null if
        // none was picked or if the picker was cleared.
        if (isBulletin)
            detailEbo.endDate = (CalDate) due_date.getTag();
        // Files left from earlier handling in tempInfo are added to the post's file list before it
        // is sent.
        if (tempInfo != null)
            detailEbo.getFileInfoList().addAll(tempInfo);
        detailEbo.passNotice = this.passNotice;
        // With pending files, the post goes to the upload service with the module and field names.
        // The REST tasks below run only when there is nothing to upload.
        if (fileList != null && fileList.size() > 0) {
            startUploadService(detailEbo, "nts", "Post", "attFiles");
        } else {
            if (!isCreate) {
                logger.debug("update");
                UpdatePostTask task = new UpdatePostTask(getActivity());
                task.execute();
                manageAsyncTask(task);
            } else {
                logger.debug("create");
                CreatePostTask task = new CreatePostTask(getActivity());
                task.execute();
                manageAsyncTask(task);
            }

        }
    }

    @Override
    public void startUpdateOrCreateEbo() {

        logger.debug("onSendClicked()");
        // Client error 635 rejects a bulletin with an empty subject. Error 628 rejects any post
        // whose message and subject are both empty.
        if (isBulletin && StringUtil.isEmpty(edit_subject.getText().toString())) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(),
                    635, null);
        } else if (StringUtil.isEmpty(mPostMessageView.getText().toString())
                && StringUtil.isEmpty(edit_subject.getText().toString())) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(),
                    628, null);

        } else {
            // Only an edit posted to somewhere other than My Shelf or My Moments asks first
            // through sendNotificationConfirm. Every other case sends with passNotice false.
            boolean needsConfirm = !isCreate && !isFromMySelf && !isFromMyMoment;
            if (needsConfirm) {
                sendNotificationConfirm();
            } else {
                sendNotification(false);
            }
        }
    }

    protected void onSendClicked() {
        // Posts to other destinations are saved as a recent post for did and tid, and a broadcast
        // announces the change, before the upload readiness check runs.
        if (!isFromMySelf && !isFromMyMoment) {
            RecentPostPreferenceUtil.saveRecentPostData(new RecentPostData(
                    did, tid));
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }
        checkReady2Upload();
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return detailEbo;
    }

    @Override
    public void clearDetailEbo() {
        this.detailEbo = null;
    }

    /**
     * The title tells create apart from edit and note apart from bulletin. The subtitle names the
     * destination.
     */
    private void setTitle() {

        if (detailEbo != null) {
            if (isShare) {
                mActionBarChangeable
                        .setTitle(isBulletin ? getActivity().getString(
                                R.string.nts_550m_3_header_createBulletin)
                                : getActivity().getString(
                                R.string.nts_550m_3_header_createNotes));
            } else
                mActionBarChangeable
                        .setTitle(isBulletin ? getActivity().getString(
                                R.string.nts_550m_4_header_editBulletin)
                                : getActivity().getString(
                                R.string.nts_550m_4_header_editNote));
        } else {
            mActionBarChangeable
                    .setTitle(isBulletin ? getActivity().getString(
                            R.string.nts_550m_3_header_createBulletin)
                            : getActivity().getString(
                            R.string.nts_550m_3_header_createNotes));
        }

        // With no tid no subtitle is set, and this check also guards the tid.equals calls below.
        if (tid == null)
            return;

        // The flag, or a tid matching the My Moments tid for did, selects the My Moments subtitle.
        // The same pattern then applies to My Shelf, and anything else shows the tenant or buddy
        // name when one exists.
        if (!isFromMyMoment
                && !(did != null && tid.equals(particularTidUtil
                .getMyMomentTid(did)))) {
            if (!isFromMySelf
                    && !(did != null && tid.equals(mSettings.getMyShelfDid()))) {
                if (tenantNameUtils.getTenantOrBuddyName(tid) != null)
                    mActionBarChangeable.setSubTitle(tenantNameUtils
                            .getTenantOrBuddyName(tid));
            } else
                mActionBarChangeable
                        .setSubTitle(tenantNameUtils
                                .buildActionBarSubtitle(getString(R.string.bdd_system_common_btn_myShelf)));
        } else
            mActionBarChangeable
                    .setSubTitle(tenantNameUtils
                            .buildActionBarSubtitle(getString(R.string.bdd_system_common_btn_myMoments)));
    }

    private View.OnClickListener dateDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The picker allows clearing. pickDone stores the chosen date and clear resets the
            // row, and both update the tag that sendNotification reads.
            new DatePickUtil.Builder(getActivity()).enableClear(true)
                    .setCallback(new DatePickUtil.DatePickerCallback() {

                        @Override
                        public void pickDone(DatePicker datePicker,
                                             TimePicker timePicker) {
                            // The calendar starts at the current moment and only the date fields
                            // are replaced. The stored CalDate therefore carries the current time
                            // of day.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, datePicker.getYear());
                            cal.set(Calendar.MONTH, datePicker.getMonth());
                            cal.set(Calendar.DAY_OF_MONTH,
                                    datePicker.getDayOfMonth());
                            due_date.setText(DateUtil.getFormatedTime(
                                    getActivity(), cal.getTime(),
                                    DateUtil.TIME_FORMAT_3));
                            due_date.setTag(new CalDate(cal.getTime()));
                        }

                        @Override
                        public void clear() {
                            // Puts back the placeholder label, and the null tag means
                            // sendNotification sends no end date.
                            due_date.setText(getString(R.string.bdt_650m_6_btn_dueDate));
                            due_date.setTag(null);

                        }
                    }).show();
        }

    };

    private void handleUrlPreview(List<String> urls) {
        // Requests stop after the first successful preview, or when there is no URL to ask about.
        if (hasPreview)
            return;
        if (urls == null || urls.isEmpty())
            return;

        // If the first requested URL matches the post's first stored preview URL, ignoring case,
        // no request is made, so a prefilled edit does not fetch its own link again.
        if (detailEbo != null && detailEbo.previewUrls != null
                && detailEbo.previewUrls.size() > 0
                && detailEbo.previewUrls.get(0).equalsIgnoreCase(urls.get(0)))
            return;

        UserGetUrlPreviewFilesArgData getData = new UserGetUrlPreviewFilesArgData();
        // isFirstTime tells the server whether this screen already has any preview URLs.
        if (urlList == null || urlList.size() == 0)
            getData.isFirstTime = true;
        else
            getData.isFirstTime = false;

        getData.urls = urls;

        UrlPreViewTask urlTask = new UrlPreViewTask(getActivity());
        urlTask.execute(getData);
    }

    /**
     * Called only with a non-empty list. It records the first file's info as a preview URL, which
     * checkUrlOnTextChange later uses to skip duplicates, and shows the files in the attachment
     * fragment.
     */
    private void handleUrlPreviewTaskRet(List<T3File> previewFiles) {

        hasPreview = true;
        if (urlList == null)
            urlList = new ArrayList<>();
        urlList.add(previewFiles.get(0).info);
        if (commonFragment != null) {
            logger.debug("updateUrlPreview");
            commonFragment.addLinkByNoteContent(previewFiles);
        }
        // For shares, the message field is cleared after the preview appears.
        if (isFromShare)
            MentionUtils.clearMessageText(mPostMessageView);

    }

    public void setCommonFragment(
            BDD778MAttachedCommonFragment commonFragment) {
        this.commonFragment = commonFragment;
    }

    @Override
    protected boolean isDataChange() {
        // With no baseline, any text counts as a change. Otherwise the field's mention string is
        // compared with the prefilled text or content.
        if(this.changeCode==null)
            return !mPostMessageView.getText().toString().equals("");
        return !this.changeCode.equals(MentionUtils.getMentionStringForNts550m2NoteCreateEdit(
                mPostMessageView, getActivity()));
    }

    private class UrlPreViewTask extends AccAsyncTask<UserGetUrlPreviewFilesArgData, Void, RestResult<UrlPreviewData>> {

        UrlPreViewTask(Context context) {
            super(context);
        }

        /**
         * Runs the preview request synchronously on the task's background thread, using the single
         * argument object.
         */
        @Override
        protected RestResult<UrlPreviewData> doInBackground(UserGetUrlPreviewFilesArgData... params) {
            RestResult<UrlPreviewData> result = RestRscHolder.getObjectMap(BDD778MRsc.class).getUrlPreviewFilesSync(params[0], null);
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<UrlPreviewData> result) {
            super.onPostExecute(result);
            // A failure, or a success with no preview files, is dropped without notice and leaves
            // hasPreview false, so a later edit can try again.
            if (result.isSuccess() && result.getEntity() != null) {
                if (result.getEntity().previewFiles != null
                        && result.getEntity().previewFiles.size() > 0)
                    handleUrlPreviewTaskRet(result.getEntity().previewFiles);
            }
        }
    }

    private class UpdatePostTask extends AccAsyncTask<Void, Void, RestResult<PostEbo>> {

        UpdatePostTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<PostEbo> doInBackground(Void... arg0) {
            Ids ids = new Ids().tid(tid);
            // A null previewUrls list is sent as an empty list, and any link files held on the
            // post are cleared with it, so the saved post keeps no preview link.
            if (detailEbo.previewUrls == null) {
                detailEbo.previewUrls = new ArrayList<>();
                if (detailEbo.getLink() != null && detailEbo.getLink().t3Files != null)
                    detailEbo.getLink().t3Files.clear();
            }
            return RestRscHolder.getObjectMap(NTS550MRsc.class).saveFromUpdate550M4Sync(detailEbo, ids);
        }

        @Override
        protected void onPostExecute(RestResult<PostEbo> result) {
            super.onPostExecute(result);
            if (result.isSuccess()) {
                // The wall is marked for refresh only when the server's lastUpdateTime differs
                // from the local one. On failure the screen stays open so the user can retry.
                if (!detailEbo.lastUpdateTime.equals(result.getEntity().lastUpdateTime)) {
                    wallUtils.setNeedsRefresh(true);
                    wallUtils.setNoteNeedsRefresh(true);
                }
            } else {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            // Reached only on success. The activity returns RESULT_OK with no data and closes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private class CreatePostTask extends AccAsyncTask<Void, Void, RestResult<PostEbo>> {

        CreatePostTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<PostEbo> doInBackground(Void... arg0) {
            // The subject is read once before the call, so every prefixed subject is built from
            // the original. For example, with "Hi" and i = 3 the result is "3_Hi", not "3_2_Hi".
            PostEbo tmpEbo = detailEbo;
            String subject = tmpEbo.subject;
            Ids ids = new Ids().tid(tid).did(did);
            return PerformanceTuningUtils.INSTANCE.send((useSubjectPrefix, i) -> {
                if (useSubjectPrefix) {
                    tmpEbo.subject = i + "_" + subject;
                    return nts550MRscProxy.saveFromCreate550M4(tmpEbo, ids);
                } else {
                    return nts550MRscProxy.saveFromCreate550M4(tmpEbo, ids);
                }
            });
        }

        @Override
        protected void onPostExecute(RestResult<PostEbo> result) {
            super.onPostExecute(result);
            // A null result is ignored, and so is a failed one, which leaves the screen open.
            if (result == null)
                return;

            if (result.isSuccess()) {
                wallUtils.setNeedsRefresh(true);
                wallUtils.setNoteNeedsRefresh(true);
                if (isShare)
                    MessageUtil.showToastNoTrack(getActivity(), R.string.abs_system_button_done);
                if (getActivity() == null) {
                    return;
                }

                // The created post is returned to the caller under the "data" extra.
                Intent intent = new Intent();
                intent.putExtra("data", result.getEntity());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Estimates the text height from the layout values: lines × (line height + extra spacing) ×
     * multiplier, plus the top and bottom padding. For example, 3 × (40 + 0) × 1.0 + 16 + 16 = 152
     * px.
     */
    private int getRealHeight() {
        int contentHeight = Math.round(mPostMessageView.getLineCount()
                * (mPostMessageView.getLineHeight() + mPostMessageView
                .getLineSpacingExtra())
                * mPostMessageView.getLineSpacingMultiplier())
                + mPostMessageView.getCompoundPaddingTop()
                + mPostMessageView.getCompoundPaddingBottom();
        return contentHeight;
    }

    /**
     * With an attachment, the field shrinks to fit its text. Otherwise it fills the screen minus
     * 140 dp, which is about 1920 − 420 = 1500 px on a screen 1920 px tall with density 3.
     */
    private int getFixMiniHeight(boolean isAddFile) {
        int screeHeight = Utils.getScreeHeight(requireActivity());
        return isAddFile ? getRealHeight() : screeHeight - GraphicUtils.dip2px(getActivity(), 140);
    }

    /**
     * Callback from the attachment fragment that resizes the message field whenever something is
     * attached.
     */
    @Override
    public void attachedSth(boolean isAddFile) {
        mPostMessageView.setMinimumHeight(getFixMiniHeight(isAddFile));
    }

    /**
     * Shows "Post" for new posts and shares, and "Save" for edits.
     */
    @Override
    public String getMenuTitle() {
        return detailEbo == null ? getString(R.string.bdd_system_common_btn_post) : (isShare ? getString(R.string.bdd_system_common_btn_post) : getString(R.string.bdd_system_common_btn_save1));
    }
}
