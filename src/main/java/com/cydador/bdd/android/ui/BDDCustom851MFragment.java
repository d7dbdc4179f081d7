/*
 * Shows and edits the comment thread of one wall item, and sends new comments of several kinds
 * from a keyboard view that the host supplies. onCreate registers a cache-update receiver and
 * creates the audio player and loading dialog, onActivityCreated binds the keyboard, and afterView
 * builds the adapter, resolves the target item and loads the first page. Every send path shows the
 * loading dialog, calls a create method on evaluateUtil with the adapter's last UUID, and on
 * success goes through onCreateCommentSuccess. Loads and refreshes go through refreshCommentView,
 * and after comments are added, edited or reloaded the list view is resized to the measured height
 * of all its rows.
 */
package com.cydador.bdd.android.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.ui.widget.AudioMessagePlayer;
import com.cydador.acc.android.ui.widget.KeyboardPresenter;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.acc.android.ui.widget.PhotoFuncListener;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.bda.android.ui.CommentLikeUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.comment.CommentAdapter;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.CommentMoreChangeListener;
import com.ralvovo.ama.ui.CustomGalleryParamObject;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.ui.ImageUploadParamObject;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.PreviewUrlManager;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.WallActivityIntfImpl;
import com.ralvovo.ama.util.WebLinkfy;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the adapter's callback for long click, delete and update, as a back-press handler for
 * the host, and as the CommentFragmentIntf through which hosts set listeners. app, evaluateUtil,
 * stickerService, uploader, commentArgs, eboData and the view fields are never assigned in this
 * class, so they must be filled before afterView and configureKeyboardView use them.
 */
public class BDDCustom851MFragment extends Fragment implements CommentLikeUtil.CommentOperationCallback, OnBackPressedListener, ActivityRegistered, CommentFragmentIntf {
    private final static Logger logger = LoggerFactory.getLogger(BDDCustom851MFragment.class);
    CoreApplication app;
    ContentEvaluateUtil evaluateUtil;
    StickerService stickerService;

    ImageUploadHelper uploader;

    /**
     * Boxed flags read by refreshCommentView: rows may change status unless both flags are true.
     * isFromFeedback is also handed to the adapter in afterView.
     */
    Boolean isFromFeedback = false, isFromFeedbackWithClosedStatus = false;

    /**
     * Copied into the adapter only once, in afterView, so changing them afterwards does not reach
     * the adapter.
     */
    boolean fromReq = false;
    boolean forceDisplayByCommentData = false;

    private KeyboardView keyboardView;
    private Dialog commentEditDialog;
    private CommentsLoadingListener onCommentsLoadingListener = null;

    /**
     * Receives the three profile and buddy update actions registered in onCreate and re-renders
     * the current comments so that changed user details show.
     */
    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList(intent);
        }
    };

    /**
     * Re-renders the adapter's own list with clear set, keeps the "more" button in its current
     * visibility and does not open the input; nothing is fetched. Does nothing before afterView
     * has created the adapter.
     */
    protected void refreshList(Intent intent) {
        logger.debug(String.format("onReceive(), intent: %s", intent));
        if (commentAdapter != null) {
            refreshCommentView(commentAdapter.getCommentList(), true, more.getVisibility() == View.VISIBLE, false);
        }
    }

    private AudioMessagePlayer audioMessagePlayer;

    /**
     * Used only when eboData is null: initData then builds the target item from these fields. When
     * isFromComment is true, the first refresh that allows it opens the keyboard, and the flag is
     * then cleared.
     */
    CommentArgs commentArgs;
    Boolean isFromComment;

    /**
     * Registered with the item's tid in afterView and unregistered in onDestroy.
     */
    private final InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();

    ListView listView;
    Button more;
    View moreLine;
    ProgressBar progressBar;

    WallActivityIntf eboData;
    /**
     * The item that every create, load and refresh call targets; set in initData from eboData or
     * from commentArgs.
     */
    private WallActivityIntf currentEbo;

    /**
     * Used as the exact width when rows are measured in computeTotalHeightOfListView.
     */
    private int screenWidth;
    private LoadingIndicatorDialog loadingDialog;
    private OnCommentListener listener;
    private CommentMoreChangeListener moreListener;

    private CommentAdapter commentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // fragment's whole life.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile", "ACTION_updateBuddy");

        screenWidth = Utils.getScreenWidth(requireActivity());
        audioMessagePlayer = new AudioMessagePlayer(getActivity());

        loadingDialog = new LoadingIndicatorDialog(getActivity());
        // Not cancelable, so the dialog stays up until showInSending(false) dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is set only when the host provides one, hence the check; its state calls
        // pass a null bundle.
        if (keyboardView != null) {
            keyboardView.onResume();
            keyboardView.onStateRestored(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (keyboardView != null) {
            keyboardView.onPause();
            keyboardView.onSaveInstanceState(null);
        }

        // Stops playback so that audio does not keep playing while the screen is not visible.
        if (audioMessagePlayer != null && audioMessagePlayer.isPlaying()) {
            audioMessagePlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations, closes an open edit dialog and frees the audio player before
        // the fragment is destroyed.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        inGroupEventHelper.unregister(requireActivity());

        if (commentEditDialog != null) {
            commentEditDialog.dismiss();
        }

        if (audioMessagePlayer != null) {
            audioMessagePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here because the keyboard comes from the host activity or from a fragment in its
        // root container, both of which exist by this point.
        configureKeyboardView();
    }

    /**
     * Must run after listView is set and before any request: it creates the adapter that every
     * later method uses, loads the first page through initData, and only then registers the event
     * helper, which reads currentEbo's tid.
     */
    protected void afterView() {
        commentAdapter = new CommentAdapter(getActivity(), this, audioMessagePlayer, this);
        commentAdapter.setFromReq(fromReq);
        commentAdapter.setForceDisplayByCommentData(forceDisplayByCommentData);
        commentAdapter.setFromFeedback(isFromFeedback);
        listView.setAdapter(commentAdapter);

        initData();

        inGroupEventHelper.register(requireActivity(), currentEbo.getTid());
    }

    /**
     * Prefers a given wall item; otherwise it wraps commentArgs in an item whose getters read the
     * args on each call. It then loads the newest page with a null UUID, which makes
     * refreshCommentView replace the list.
     */
    private void initData() {
        if (eboData != null) {
            currentEbo = eboData;
        } else {
            currentEbo = new WallActivityIntfImpl() {

                @Override
                public String getTblName() {
                    return commentArgs.tblName;
                }

                @Override
                public String getRecordOid() {
                    return commentArgs.recordId;
                }

                @Override
                public String getAppCode() {
                    return commentArgs.appCode;
                }

                @Override
                public String getTid() {
                    return commentArgs.tid;
                }

                @Override
                public String getItemId() {
                    return commentArgs.itemId;
                }

            };
        }
        requestComments(null);
    }

    /**
     * Checks the activity first, then the fragment in the R.id.root container. Returns null if the
     * activity is gone or if neither one implements CommentActivityIntf.
     */
    private CommentActivityIntf getCommentActivityIntfImplInstance() {

        if (!Utils.isContextExist(getActivity()))
            return null;

        if (getActivity() instanceof CommentActivityIntf) {
            return (CommentActivityIntf) getActivity();
        } else {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.root);
            if (fragment instanceof CommentActivityIntf) {
                return (CommentActivityIntf) fragment;
            }
        }
        return null;
    }

    /**
     * Binds the host keyboard to this fragment: it sets the hint, a presenter that starts gallery
     * or camera uploads, and one listener per kind of comment. Returns early, leaving keyboardView
     * null, when no host or keyboard is found; the null checks elsewhere rely on that.
     */
    private void configureKeyboardView() {

        CommentActivityIntf commentActivityIntf = getCommentActivityIntfImplInstance();

        if (commentActivityIntf == null) {
            return;
        }
        keyboardView = (KeyboardView) commentActivityIntf.getKeyboardView();

        if (keyboardView == null) {
            return;
        }

        keyboardView.setInputHint(R.string.bdd_851m_1_hint_enterComment);

        // Media go through the shared uploader with the same module, table and field names that
        // the audio upload uses.
        final KeyboardPresenter presenter = new KeyboardPresenter(uploader, LocationServiceProvider.INSTANCE, stickerService) {

            @Override
            public void startImageUpload(ImageUploadHelper uploader, ImageUploadHelper.HelperCallback callback) {

                ImageUploadParamObject paramObj = new ImageUploadParamObject(BDDCustom851MFragment.this, "bdd", "CommentMediaInfo", "media", callback);
                // Gallery picks are tagged as comment uploads and skip cropping before the custom
                // gallery opens.
                CustomGalleryParamObject galleryParamObj = new CustomGalleryParamObject(true, 1, null, 1, 0);

                uploader.setFrom(ImageUploadHelper.From.Comment);
                uploader.setNotCrop();
                uploader.startCustomGallery(paramObj, galleryParamObj);
            }

            @Override
            public void startCamera(ImageUploadHelper uploader, ImageUploadHelper.HelperCallback callback) {
                uploader.start(BDDCustom851MFragment.this, "bdd", "CommentMediaInfo", "media", false, callback, ImageUploadHelper.MODE_CAMERA_VIDEO);
            }

            @Override
            public View getAttachParent() {
                ViewGroup content = (ViewGroup) requireActivity().findViewById(android.R.id.content);
                return content.getChildAt(0);
            }
        };

        presenter.setUsePref(true);

        keyboardView.bind(this, presenter);

        // Empty input is dropped. Text that contains a web link becomes a URL comment carrying its
        // first link; any other text becomes a plain text comment. The keyboard collapses after
        // either request returns.
        keyboardView.setSendListener(content -> {
            if (getActivity() == null) {
                return;
            }

            logger.debug("onSendButtonClick");

            if (StringUtil.isEmpty(content)) {
                return;
            }
            String lastUUID = commentAdapter.computeLastUUID();
            String firstUrl = WebLinkfy.findFirstUrl(content);

            if (firstUrl != null) {
                requestCreateUrlComment(content, firstUrl, lastUUID);
            } else {
                requestCreateTextComment(content, lastUUID);
            }

            keyboardView.collapse();
        });

        keyboardView.setPhotoFuncListener(new PhotoFuncListener() {

            @Override
            public void onVideoSelected(List<String> selectedVideos) {
                // do nothing
            }

            // A null or empty result only hides the sending dialog opened by onPhotoUpdateReady.
            // Otherwise the first file decides the kind for the whole list: an image makes a photo
            // comment, anything else a video comment.
            @Override
            public void onUploadFinished(List<UploadFileInfo> uploadFileInfoList) {
                if (uploadFileInfoList == null || uploadFileInfoList.isEmpty()) {
                    showInSending(false);
                    return;
                }
                String lastUUID = commentAdapter.computeLastUUID();
                if (uploadFileInfoList.get(0).isImage()) {
                    requestCreatePhotoComment(uploadFileInfoList, lastUUID);
                } else {
                    requestCreateVideoComment(uploadFileInfoList, lastUUID);
                }
            }

            @Override
            public void onPhotoUpdateClick() {

            }

            // Shows the sending dialog once picked files start uploading; onUploadFinished or the
            // create request later hides it.
            @Override
            public void onPhotoUpdateReady(List<Uri> uriList) {
                if (uriList == null || uriList.isEmpty()) {
                    return;
                }
                showInSending(true);
            }

            @Override
            public void showWrongFileTypeToast() {
                logger.error("wrong photo file type toast", new IllegalArgumentException());
            }
        });

        // A picked location is sent at once with the adapter's last UUID.
        keyboardView.setLocationFuncListener(result -> requestCreateLocationComment(result, commentAdapter.computeLastUUID()));

        // A null or missing recording file is logged and ignored. Otherwise the file is uploaded
        // and sent as an audio comment with its duration.
        keyboardView.setAudioFuncListener(((file, duration) -> {

            logger.debug(String.format("onAudioRecordFinished(%s, %s)", file, duration));
            if (file == null || !file.exists()) {
                logger.debug("Record failed, none audio file");
                return;
            }
            logger.debug("Audio file:" + file.getAbsolutePath());
            uploadAudioFile(Uri.fromFile(file), duration, commentAdapter.computeLastUUID());
            keyboardView.collapse();
        }));

        keyboardView.setStickerClickCallback(stickerVo -> {
            // Like the other send paths, a sticker is sent with the adapter's UUID, which may be
            // null when there are no comments yet.
            String firstUUID = commentAdapter.computeLastUUID();

            requestCreateStickerComment(stickerVo, firstUUID);
        });

        keyboardView.setHideFunctions(new int[]{11, 12});

        keyboardView.collapse();
        View scroll = commentActivityIntf.getScroll();
        if (scroll != null) {
            // The listener returns false, so touches on the host scroll view are never consumed
            // here.
            scroll.setOnTouchListener((v, event) -> false);
        }
        // When the image keyboard feature is on, the uploader is prepared in advance with the same
        // names and no-crop setting as the gallery path.
        if (FeatureUtils.isImageKeyboardEnabled(getActivity())) {
            uploader.setupState("bdd", "CommentMediaInfo", "media", false);
            uploader.setFrom(ImageUploadHelper.From.Comment);
            uploader.setNotCrop();
            keyboardView.setSupportImageKeyboard();
        }
    }

    /**
     * The tid from currentEbo goes into the upload's ids. On success the returned file list is
     * created as an audio comment with the given duration and UUID.
     */
    void uploadAudioFile(Uri uri, int duration, String activityUUID) {
        Ids ids = new Ids().tid(currentEbo.getTid());
        // The upload runs on the calling thread. A failed upload is logged and reported through
        // showHintView.
        RestResult<List<UploadFileInfo>> result = app.getGeneralRsc().uploadMultiFile(uri, "bdd", "media", "CommentMediaInfo", ids);

        if (result.isSuccess()) {
            requestCreateAudioComment(result.getEntity(), duration, activityUUID);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            logger.warn("Audio upload failed: " + errorMsg);
            showHintView(errorMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results are passed on to the keyboard, which carries the upload flow
        // forward.
        if (keyboardView != null) {
            keyboardView.onStateRestored(null);
            keyboardView.onActivityResult_2(requestCode, resultCode, data);
        }
    }

    /**
     * Collapses the keyboard before the adapter handles the long click on that row.
     */
    @Override
    public void onLongClickCallback(int position) {
        if (keyboardView != null) {//hide old keyboardView
            keyboardView.collapse();
        }
        commentAdapter.onCommentLongClickCallback(position);
    }

    @Override
    public void onLongClickCanceledCallback() {
        // Clears the adapter's long-clicked row; this is also called whenever the edit dialog
        // closes.
        commentAdapter.resetCommentLongClickItemId();
    }

    @Override
    public void onDeleteCallback(final CommentData ad) {
        doDeleteComment(ad);
    }

    /**
     * Opens an edit dialog prefilled with the comment's text and mentions. OK saves only non-empty
     * text: it marks the comment modified and resets its media type and url from the first link.
     * For example, text with a link becomes UrlPreview with that url, and text without one becomes
     * Text with a null url.
     */
    @Override
    public void onUpdateCallback(final CommentData ad) {
        commentEditDialog = new Dialog(requireActivity(), R.style.custom_dialog_style);
        commentEditDialog.setContentView(R.layout.bdd_custom_comment_update_dialog);

        Button btnOk = (Button) commentEditDialog.findViewById(R.id.btn_update_ok);
        Button btnCancel = (Button) commentEditDialog.findViewById(R.id.btn_update_cancel);
        ImageView imgClose = (ImageView) commentEditDialog.findViewById(R.id.img_close);

        // Cancelling by back press or outside touch also clears the long-clicked row.
        commentEditDialog.setOnCancelListener(dialog -> onLongClickCanceledCallback());
        btnOk.setOnClickListener((v) -> {
            ContactsCompletionView edit = (ContactsCompletionView) commentEditDialog.findViewById(R.id.edit_update);
            String content = MentionUtils.buildMentionStringForPostToServer(edit, getActivity());
            if (!StringUtil.isEmpty(content)) {
                ad.content = content;
                ad.modified = true;

                String url = WebLinkfy.findFirstUrl(ad.content);
                if (url == null) {
                    ad.mediaType = MediaTypeEnum.Text;
                    ad.url = null;
                } else {
                    ad.mediaType = MediaTypeEnum.UrlPreview;
                    ad.url = url;
                }
                doUpdateComment(ad);
            }
            // Runs whether or not the text was empty, so pressing OK with empty input just closes
            // the dialog.
            onCommentEditDialogDismiss();
        });

        btnCancel.setOnClickListener(v -> onCommentEditDialogDismiss());
        imgClose.setOnClickListener(v -> onCommentEditDialogDismiss());

        ContactsCompletionView edit = (ContactsCompletionView) commentEditDialog.findViewById(R.id.edit_update);
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), ad.tid, null, edit);
        edit.setDropDownAnchor(R.id.mention_navi);
        MentionUtils.parserMentionStringForEditTextView(getActivity(), edit, ad.content, ad.tid);
        // The host keyboard's input is hidden while the dialog is open and is shown again in
        // onCommentEditDialogDismiss.
        if (keyboardView != null) {//hide old keyboardView
            keyboardView.hideInputBlock();
            keyboardView.collapse();
        }
        commentEditDialog.show();
    }

    private void onCommentEditDialogDismiss() {
        commentEditDialog.dismiss();
        UiUtils.hideSoftKeyboard(getActivity());
        if (keyboardView != null) {//show old keyboardView
            keyboardView.showInputBlock();
        }
        onLongClickCanceledCallback();
    }

    /**
     * Sends the edit; a null result or a failure leaves the list unchanged. On success the
     * returned comment gets its link preview loaded before the adapter replaces the row.
     */
    protected void doUpdateComment(CommentData commentData) {
        RestResult<CommentData> result = evaluateUtil.updateComment(commentData);
        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            onUpdateCommentSuccess(preProcess(result.getEntity()));
        }
    }

    void onUpdateCommentSuccess(CommentData ad) {
        commentAdapter.updateComment(ad);
        computeTotalHeightOfListView(listView);
    }

    /**
     * On success the server's Boolean reaches the listener and the whole list reloads; a null or
     * failed result does nothing.
     */
    protected void doDeleteComment(CommentData ad) {
        RestResult<SkyObjWrapper<Boolean>> result = evaluateUtil.deleteComment(ad);
        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            onCommentDeleted(result.getEntity().getValue());
        }
    }

    /**
     * requestComments with a null UUID clears the list and reloads the newest page, so the deleted
     * row disappears.
     */
    protected void onCommentDeleted(Boolean deleted) {
        if (listener != null) {
            listener.onDeleteComment(deleted);
        }
        //refresh
        requestComments(null);
    }

    /**
     * Text comments, like URL and sticker comments, clear the typed message on success; the media
     * paths below keep it. The dialog is shown before the request and hidden after success, after
     * failure, and when the result is null.
     */
    protected void requestCreateTextComment(String content, String activityUUID) {
        showInSending(true);

        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createComment2(currentEbo, content, activityUUID);
        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(result.getEntity().getList(), true);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);
    }

    /**
     * The result is passed through preProcess so that URL preview comments carry their preview
     * before they are added.
     */
    protected void requestCreateUrlComment(String content, String url, String activityUUID) {
        showInSending(true);

        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createUrlComment2(currentEbo, content, url, activityUUID);
        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(preProcess(result.getEntity().getList()), true);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);
    }

    /**
     * Sends the sticker by its id, following the same dialog and result handling as the text path.
     */
    void requestCreateStickerComment(StickerVo vo, String activityUUID) {
        showInSending(true);

        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createStickerComment(currentEbo, vo.id, activityUUID);
        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(preProcess(result.getEntity().getList()), true);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }

        showInSending(false);
    }

    /**
     * Loads link previews into each item in place and returns the same list; a null or empty list
     * is returned as is.
     */
    List<CommentData> preProcess(List<CommentData> list) {
        if (list == null || list.isEmpty()) {
            return list;
        }

        for (CommentData item : list) {
            preProcess(item);
        }

        return list;
    }

    /**
     * Only UrlPreview comments that have media and no preview yet are loaded, synchronously, from
     * media.url; all others return unchanged. If loading throws, the exception is logged and the
     * item is returned without preview data.
     */
    CommentData preProcess(CommentData item) {
        if (item.mediaType != MediaTypeEnum.UrlPreview) {
            return item;
        }

        if (item.media == null) {
            return item;
        }

        String url = item.media.url;

        if (item.urlPreviewFileData != null) {
            return item;
        }

        try {
            PreviewUrlManager.PreviewUrlResult _result = PreviewUrlManager.INSTANCE.loadSync(url);
            item.urlPreviewFileData = _result.getPreviewData();
            item.imageBytes = _result.getImageBytes();
        } catch (Exception ex) {
            logger.warn("", ex);
        }

        return item;
    }

    /**
     * The photo, video, location and audio paths share this shape and pass false, so the typed
     * message stays.
     */
    protected void requestCreatePhotoComment(List<UploadFileInfo> uploadFileInfoList, String activityUUID) {
        showInSending(true);
        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createPhotoComment2(currentEbo, uploadFileInfoList, activityUUID);

        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(result.getEntity().getList(), false);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);
    }

    protected void requestCreateVideoComment(List<UploadFileInfo> uploadFileInfoList, String activityUUID) {
        showInSending(true);
        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createVideoComment2(currentEbo, uploadFileInfoList, activityUUID);

        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(result.getEntity().getList(), false);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);
    }

    protected void requestCreateLocationComment(MapPickerResult location, String activityUUID) {
        showInSending(true);
        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createLocationComment2(currentEbo, location, activityUUID);

        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(result.getEntity().getList(), false);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);
    }

    protected void requestCreateAudioComment(List<UploadFileInfo> uploadFileInfoList, int duration, String activityUUID) {
        showInSending(true);
        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createAudioComment2(currentEbo, uploadFileInfoList, duration, activityUUID);

        if (result == null) {
            showInSending(false);
            return;
        }

        if (result.isSuccess()) {
            onCreateCommentSuccess(result.getEntity().getList(), false);

        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
        }
        showInSending(false);

    }

    /**
     * Appends the new comments, resizes the list, then tells the listeners. The create and loading
     * listeners get the number of new comments (0 for null), while moreListener gets the adapter's
     * total count. keyboardView must be bound when clearMsgText is true.
     */
    protected void onCreateCommentSuccess(List<CommentData> list, boolean clearMsgText) {
        if (clearMsgText) {
            keyboardView.clearMessageText();
        }

        if (list != null) {
            commentAdapter.addComments(list);
        }
        computeTotalHeightOfListView(listView);

        if (listener != null) {
            listener.onCreateComment((list == null) ? 0 : list.size());
        }

        if (onCommentsLoadingListener != null) {
            onCommentsLoadingListener.onLoadingCompleted((list == null) ? 0 : list.size());
        }
        if (moreListener != null) {
            moreListener.doSthWhenMoreVisibilityChanged(more.getVisibility() == View.VISIBLE);
            moreListener.refreshCommentDone(commentAdapter.getCount());
        }
    }

    /**
     * Ends a load or send as a failure: hides the progress bar and reports the current row count
     * (0 before the adapter exists) to the loading listener. Does nothing once the fragment has no
     * activity.
     */
    protected void showHintView(String errorMsg) {
        if (getActivity() == null) {
            return;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (onCommentsLoadingListener != null) {
            onCommentsLoadingListener.onLoadingFailed((commentAdapter == null) ? 0 : commentAdapter.getCount());
        }
    }

    /**
     * Blocks input while a request runs by showing the non-cancelable dialog and disabling send;
     * keyboardView must already be bound.
     */
    protected void showInSending(boolean sending) {
        if (loadingDialog != null) {
            if (sending) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
        keyboardView.setSendButtonEnable(!sending);
    }

    /**
     * Skips the update when the fragment is detached, has no activity or has no item tid.
     * Otherwise it refreshes the adapter, resizes the list, sets the "more" button and its line,
     * hides the progress bar and notifies listeners with the size of the given list.
     */
    protected void refreshCommentView(List<CommentData> comments, boolean clear, boolean more, boolean showInputView) {
        if (isDetached() || getActivity() == null || currentEbo == null || currentEbo.getTid() == null)
            return;

        commentAdapter.updateItemInfo(currentEbo.getTid(), currentEbo.getItemId());

        // Status changes are turned off only for feedback items whose status is closed.
        if (isFromFeedback) {
            if (isFromFeedbackWithClosedStatus)
                commentAdapter.setCanUpdateStatus(false);
            else
                commentAdapter.setCanUpdateStatus(true);
        } else
            commentAdapter.setCanUpdateStatus(true);

        commentAdapter.refreshComments(comments, clear);
        computeTotalHeightOfListView(listView);
        this.more.setVisibility(more ? View.VISIBLE : View.GONE);
        moreLine.setVisibility(more ? View.VISIBLE : View.GONE);

        // Opens the keyboard only once: on the first refresh that passes showInputView when the
        // screen was opened from a comment.
        if (isFromComment != null && isFromComment && showInputView) {
            //show input view in first time
            if (keyboardView != null) {
                showInput();
            }
            isFromComment = false;
        }

        progressBar.setVisibility(View.GONE);

        if (onCommentsLoadingListener != null) {
            onCommentsLoadingListener.onLoadingCompleted((comments == null) ? 0 : comments.size());
        }
        if (moreListener != null) {
            moreListener.doSthWhenMoreVisibilityChanged(more);
            moreListener.refreshCommentDone((comments != null) ? comments.size() : 0);
        }
    }

    /**
     * Sizes the list view to the full height of all its rows. Each row is built and measured at
     * exactly the screen width with unbounded height. For example, rows measuring 80, 120 and 100
     * give 300, plus the divider height times the adapter's getLastCommentIndex(). With no rows
     * the height is set to 0.
     */
    void computeTotalHeightOfListView(ListView listView) {
        if (commentAdapter == null || listView == null)
            return;

        int count = commentAdapter.getCount();
        if (count == 0) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = 0;
            listView.setLayoutParams(params);
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View listItem = commentAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        logger.debug("totalHeight" + totalHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * commentAdapter.getLastCommentIndex());
        listView.setLayoutParams(params);
    }

    /**
     * A null UUID loads the newest page and replaces the list; a non-null UUID loads the page
     * relative to that comment with clear set to false. A success with no entity is handled as a
     * failure with no message. On a real failure, one specific error code also makes evaluateUtil
     * send an assert log for this item and UUID.
     */
    public void requestComments(String activityUUID) {
        RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.commentList(currentEbo, activityUUID);
        if (result == null) return;

        if (result.isSuccess() && result.getEntity() == null) {
            showHintView(null);
        } else if (result.isSuccess()) {
            SkyListWrapper<CommentData> wrapper = result.getEntity();
            List<CommentData> comments = wrapper.getList();
            // moreInfo sets whether the "more" button shows; it is unboxed in refreshCommentView.
            Boolean b = wrapper.getMoreInfo();
            refreshCommentView(preProcess(comments), activityUUID == null ? true : false, b, true);
        } else {
            String errorMsg = result.getRestException().getLocalizedMessage();
            showHintView(errorMsg);
            if (result.getRestException().getErrorCode() == 11703) {
                evaluateUtil.send527Assertlog(getActivity(), currentEbo, activityUUID);
            }
        }
    }

    /**
     * Hides the button and shows progress while the page relative to the adapter's first comment
     * loads; the refresh then shows or hides the button again.
     */
    void onMoreClick() {
        more.setVisibility(View.GONE);
        moreLine.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requestComments(commentAdapter.firstCommentUUID());
    }

    @Override
    public void setListener(OnCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setListener(CommentMoreChangeListener listener) {
        moreListener = listener;
    }

    void showInput() {
        keyboardView.showKeyboard();
    }

    void HideInput() {
        keyboardView.collapse();
    }

    /**
     * Lets the keyboard handle back presses first; without a keyboard this returns false and
     * leaves them to the host.
     */
    @Override
    public boolean onBackPressed() {
        return (keyboardView != null) ? keyboardView.onBackPressed() : false;
    }

    /**
     * Stores the flag as the list view's tag.
     */
    public void supportCommentLongClick(boolean isSupport) {
        if (listView != null) {
            listView.setTag(isSupport);
        }
    }

    public void setCommentsLoadingListener(CommentsLoadingListener listener) {
        this.onCommentsLoadingListener = listener;
    }

    /**
     * Called when a load or create finishes, with that batch's size, or when a load or send fails,
     * with the adapter's current count.
     */
    public interface CommentsLoadingListener {
        void onLoadingCompleted(int commentSize);

        void onLoadingFailed(int commentSize);
    }
}
