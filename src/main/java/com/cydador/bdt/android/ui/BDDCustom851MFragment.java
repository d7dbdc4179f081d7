/*
 * Shows the comment thread of one wall record, and lets the user post, edit and delete comments
 * through a keyboard view that the host screen supplies. afterView builds the adapter, and
 * initData fixes currentEbo before it fetches the first page on a background thread. Fetched and
 * created comments go through preProcess, which attaches URL previews. They then reach the adapter
 * on the UI thread, where the list is resized to the full height of its rows and the "more" button
 * is shown or hidden. Every post path reads the last UUID from the adapter, calls evaluateUtil in
 * the background, shows a sending state around the call and appends what the server returns.
 * Receivers are registered in onCreate and unregistered in onDestroy. The keyboard is wired in
 * onActivityCreated, which runs after the views and the adapter exist.
 */
package com.cydador.bdt.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.map.MapPickerResult;
import com.belvalia.map.LocationServiceProvider;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.chat.SendListener;
import com.cydador.acc.android.ui.widget.AudioFuncListener;
import com.cydador.acc.android.ui.widget.AudioPlayerUtil;
import com.cydador.acc.android.ui.widget.KeyboardPresenter;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.acc.android.ui.widget.LocationFuncListener;
import com.cydador.acc.android.ui.widget.PhotoFuncListener;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.bda.android.ui.CommentLikeUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.app.UrlPreviewLoaderImpl;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.CommentActivityIntf;
import com.cydador.bdd.android.ui.CommentFragmentIntf;
import com.cydador.bdd.android.ui.OnCommentListener;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdt.android.ui.comment.CommentAdapter;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.UrlPreviewLoader;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.CommentMoreChangeListener;
import com.ralvovo.ama.ui.CustomGalleryParamObject;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.ui.ImageUploadParamObject;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.WallActivityIntfImpl;
import com.ralvovo.ama.util.WebLinkfy;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.SupposeBackground;
import org.androidannotations.annotations.SupposeUiThread;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment for comment
 */
@EFragment(resName = "bdd_custom851m")
public class BDDCustom851MFragment extends Fragment implements CommentLikeUtil.CommentOperationCallback, OnBackPressedListener, ActivityRegistered, CommentFragmentIntf {


    private final static Logger logger = LoggerFactory.getLogger(BDDCustom851MFragment.class);

    /**
     * Its height is set by computeTotalHeightOfListView to the sum of its rows, so it never
     * scrolls on its own. Its tag carries the Boolean long-click switch set by
     * supportCommentLongClick.
     */
    @ViewById(resName = "bdd_custom851m_content")
    ListView listView;

    /**
     * Shown only when the last page response reported more comments; a tap loads the older page
     * before the adapter's first comment.
     */
    @ViewById(resName = "bdd_custom851m_more")
    Button more;

    @ViewById(resName = "bdd_custom851m_more_line")
    View moreLine;

    /**
     * Shared by the load-more and sending states; showInSending, showHintView and
     * refreshCommentView each hide it when their work ends.
     */
    @ViewById(resName = "bdd_custom851m_pb")
    ProgressBar progressBar;

    @Bean
    BuddyAccountManager buddyAccountManager;

    @Bean
    ContentEvaluateUtil evaluateUtil;

    @Bean
    StickerService stickerService;

    /**
     * Host callback that receives the count of created comments and the result of a delete; it may
     * be null, and each use checks for that.
     */
    private OnCommentListener listener;
    /**
     * Told whether the "more" button is visible and how many comments a refresh or create
     * produced; null-checked before each use.
     */
    private CommentMoreChangeListener moreListener;

    /**
     * Captured once in onCreate and used as the exact row width when rows are measured, so a later
     * width change is not picked up.
     */
    private int screenWidth;

    @App
    CoreApplication app;

    @Bean
    ErrorMessageUtil errorMessageUtil;

    @Bean
    ImageUploadHelper uploader;

    @Bean
    UrlPreviewLoaderImpl urlPreviewLoader;

    /**
     * Singleton handed to the KeyboardPresenter for the location picker.
     */
    LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

    //edit comment dialog
    private Dialog commentEditDialog;
    /**
     * The record whose comments are shown, set once in initData from eboData or commentArgs. Every
     * REST call and the device-event check read it, and refreshCommentView returns early while it
     * is still null.
     */
    private WallActivityIntf currentEbo;

    /**
     * Read only when eboData is null, through the getters of the object built in initData.
     */
    @FragmentArg
    CommentArgs commentArgs;

    /**
     * When true, the first refresh that asks for it collapses the keyboard, and the flag is then
     * cleared so this happens once.
     */
    @FragmentArg
    Boolean isFromComment;

    /**
     * When present it becomes currentEbo directly, and commentArgs is ignored.
     */
    @FragmentArg
    WallActivityIntf eboData;

    /**
     * Created in afterView. It holds the shown comments and supplies the first UUID for paging and
     * the last UUID for new posts.
     */
    private CommentAdapter commentAdapter;

    /**
     * Created in onCreate and shared with the adapter, so playback started from a row is stopped
     * in onPause and released in onDestroy.
     */
    private AudioPlayerUtil audioPlayerUtil;

    /**
     * Owned by the host and fetched in configureKeyboardView; it stays null when the host supplies
     * none. Several methods check it for null before use.
     */
    private KeyboardView keyboardView;

    //添加刷新列表的广播接收器
    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        // Fires on the profile and buddy cache actions registered in onCreate, so names and
        // avatars are redrawn from the current list.
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList(intent);
        }
    };

    /**
     * 刷新列表
     *
     * @param intent
     */
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    protected void refreshList(Intent intent) {
        logger.debug(String.format("onReceive(), intent: %s", intent));
        // Re-renders the adapter's own list with isClear true and keeps the "more" state as it
        // stands, without any network call and without collapsing the keyboard.
        refreshCommentView(commentAdapter.getCommentList(), true, more.getVisibility() == View.VISIBLE, false);
        if (commentAdapter != null) {
            refreshCommentView(commentAdapter.getCommentList(), true, more.getVisibility() == View.VISIBLE, false);
        }
    }

    /**
     * more button click
     */
    @Click(resName = "bdd_custom851m_more")
    protected void onMoreClick() {
        // The button and its line are hidden before the request so it cannot be tapped twice. The
        // progress bar stays until refreshCommentView or showHintView hides it, and a successful
        // response shows the button again if the server reports more.
        more.setVisibility(View.GONE);
        moreLine.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        //load more
        requestComments(commentAdapter.firstCommentUUID());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The event id 2915 registered here is the same id handled in mDataEventReceiver's switch;
        // the receiver is unregistered in onDestroy.
        DeviceEventBroadcastUtil.register(getActivity(), mDataEventReceiver, 2915);

        // Any of these three cache actions triggers refreshList; they are unregistered in
        // onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), this.cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy");

        // Width in pixels of the default display at creation time, used later as the measuring
        // width for list rows.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        audioPlayerUtil = new AudioPlayerUtil(getActivity());
    }

    /**
     * restore keyboard from background
     */
    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is null when the host supplies none. It is resumed and then told to restore
        // with a null state, paired with the save in onPause.
        if (keyboardView != null) {
            keyboardView.onResume();
            keyboardView.onStateRestored(null);
        }
    }

    /**
     * preserve keyboard state when enters background
     */
    @Override
    public void onPause() {
        super.onPause();

        // Keyboard state is saved with a null bundle, mirroring onResume.
        if (keyboardView != null) {
            keyboardView.onPause();
            keyboardView.onSaveInstanceState(null);
        }

        // Playback is stopped on pause so audio does not continue while the screen is hidden.
        if (audioPlayerUtil.isPlaying()) {   //if now it's in audio play, stop play
            audioPlayerUtil.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers registered in onCreate are removed here, and an open edit dialog is
        // dismissed so its window does not outlive the activity. Releasing the player comes last
        // because the adapter may still hold it until now.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), this.cacheUpdatedActionReceiver);
        DeviceEventBroadcastUtil.unregister(getActivity(), mDataEventReceiver);
        if (commentEditDialog != null) {
            commentEditDialog.dismiss();
        }
        audioPlayerUtil.release();
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View creation precedes onActivityCreated, so afterView has already built commentAdapter
        // before the keyboard listeners that use it are installed.
        configureKeyboardView();
    }

    @AfterViews
    protected void afterView() {
        // The fragment is passed as two callbacks, and the shared audio player lets the lifecycle
        // methods here control row playback.
        commentAdapter = new CommentAdapter(getActivity(), this, audioPlayerUtil, this);
        commentAdapter.setFromReq(fromReq);

        // The adapter is attached before initData, so the first response has a list to fill.
        listView.setAdapter(commentAdapter);

        //the follows is the flow to get comments
        initData();
    }

    /**
     * init eboData or commentArgs in DA, and reqeust for comments
     */
    private void initData() {
        // eboData takes priority; the record built from commentArgs is used only when no eboData
        // argument was given.
        if (eboData != null) {
            currentEbo = eboData;

        } else {   // eboData is null, build the ebo from commentArgs
            // Each getter reads commentArgs at call time, so the record reflects the argument
            // object as injected.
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
        // A null UUID asks for the first page, and refreshCommentView then clears the list before
        // filling it.
        requestComments(null);  /* ---------------------- REQUEST COMMENTs !!!!!!! -------------------- */
    }

    /**
     * Returns the host activity when it implements CommentActivityIntf, else the fragment in
     * R.id.root when that does. Returns null when the activity is gone or neither one implements
     * the interface.
     */
    private CommentActivityIntf getCommentActivityIntfImplInstance() {
        if ( Utils.isContextExist(getActivity()) ) {
            if (getActivity() instanceof CommentActivityIntf) {
                return (CommentActivityIntf) getActivity();
            } else {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.root);
                if (fragment instanceof CommentActivityIntf)
                    return (CommentActivityIntf) fragment;
            }
        }
        return null;
    }

    /**
     * keyboard.bind operation:
     * keyboardView is the mandatory component, once it not found, the whole feature (comment) is NOT running.
     * Plz refer JavaDoc for "CommentActivityIntf".
     */
    private void configureKeyboardView() {
        // Without a host interface or its keyboard view, nothing below runs, and no comment can be
        // posted from this screen.
        CommentActivityIntf intf = getCommentActivityIntfImplInstance();
        if (intf != null) {
            keyboardView = (KeyboardView) intf.getKeyboardView(); // mandatory component - keyboardView
            if (keyboardView != null) {
                keyboardView.setInputHint(R.string.bdd_851m_1_hint_enterComment);  //set hint id
                // The presenter subclass supplies the gallery, camera and attach-parent behaviour,
                // and the keyboard calls back into it.
                KeyboardPresenter keyboardPresenter = new KeyboardPresenter(uploader, mapUtils, stickerService) {
                    @Override
                    public void startImageUpload(ImageUploadHelper uploadHelper, ImageUploadHelper.HelperCallback helperCallback) {
                        ActivityRegistered fragment = BDDCustom851MFragment.this;
                        String whichSvc = "bdd";
                        String whichTable = "CommentMediaInfo";
                        String whichField = "media";
                        // Uploads target service "bdd", table CommentMediaInfo and field media,
                        // the same triple that uploadAudioFile uses.
                        ImageUploadParamObject imageUPloadParams = new ImageUploadParamObject(fragment, whichSvc, whichTable, whichField, helperCallback);
                        int galleryRequestCode = 1;
                        int imgCornerDis = 0;
                        boolean showGif = true;
                        // GIFs are allowed and the image corner distance is zero; results come
                        // back through onActivityResult, which forwards them to the keyboard.
                        CustomGalleryParamObject customGalleryParams = new CustomGalleryParamObject(showGif, galleryRequestCode, null, 1, imgCornerDis);
                        uploadHelper.setFrom(ImageUploadHelper.From.Comment);
                        // Images are uploaded as picked, without a cropping step.
                        uploadHelper.setNotCrop(); //沒有Crop
                        uploadHelper.startCustomGallery(imageUPloadParams, customGalleryParams);  // 开始上传图片
                    }

                    @Override
                    public void startCamera(ImageUploadHelper uploadHelper, ImageUploadHelper.HelperCallback helperCallback) {
                        ActivityRegistered fragment = BDDCustom851MFragment.this;
                        String whichSvc = "bdd";
                        String whichTable = "CommentMediaInfo";
                        String whichField = "media";
                        boolean needCrop = false;
                        // Camera mode allows video as well as photos; onUploadFinished decides
                        // which comment type to create.
                        int requestMediaType = ImageUploadHelper.MODE_CAMERA_VIDEO;
                        uploadHelper.start(fragment, whichSvc, whichTable, whichField, needCrop, helperCallback, requestMediaType);
                    }

                    @Override
                    public View getAttachParent() {
                        // Popups are attached to the first child of the activity's content root,
                        // which covers the whole screen.
                        return ((ViewGroup) BDDCustom851MFragment.this.getActivity().findViewById(android.R.id.content)).getChildAt(0);
                    }
                };
                keyboardPresenter.setUsePref(true);
                // Bind must follow the presenter setup above, because the keyboard uses the
                // presenter for every media action.
                keyboardView.bind(this, keyboardPresenter); // !!! BIND !!!
                keyboardView.setSendListener(new SendListener() {
                    @Override
                    public void onSendButtonClick(String msg) { //点击Sent button
                        if (getActivity() != null) {
                            logger.debug("onSendButtonClick");
                            // Empty messages are dropped silently and the keyboard stays open.
                            if (!StringUtil.isEmpty(msg)) {
                                // The adapter's last UUID goes with the request, and the list the
                                // server returns is appended by onCreateCommentSuccess.
                                String uuid = commentAdapter.computeLastUUID();
                                // A message containing a web link becomes a URL comment carrying
                                // its first link; a message with no link becomes a plain text
                                // comment.
                                final String firstUrl = WebLinkfy.findFirstUrl(msg);
                                if (firstUrl != null) {     // 文本中包含URL
                                    requestCreateUrlComment(msg, firstUrl, uuid);
                                }
                                else {                      // 文本中不包含URL, 那就当作普通文本来处理了
                                    requestCreateTextComment(msg, uuid); //request for text commit
                                }
                                // Collapses immediately, while the request still runs in the
                                // background; the send button stays disabled through showInSending
                                // until it ends.
                                keyboardView.collapse();    //凚藏键盘
                            }
                        }

                    }
                });
                keyboardView.setPhotoFuncListener(new PhotoFuncListener() {
                    @Override
                    public void onPhotoUpdateClick() {
                    }
                    @Override
                    public void onUploadFinished(List<UploadFileInfo> uploadFileInfo) {
                        // An empty or null upload result clears the sending state that
                        // onPhotoUpdateReady turned on.
                        if(uploadFileInfo == null || uploadFileInfo.isEmpty()) {
                            showInSending(false);
                            return;
                        }
                        String uuid = commentAdapter.computeLastUUID();
                        // The first file's type decides for the whole list, so a batch is sent
                        // either as a photo comment or as a video comment.
                        if(uploadFileInfo.get(0).isImage()){
                            requestCreatePhotoComment(uploadFileInfo, uuid);
                        } else { //是视频
                            requestCreateVideoComment(uploadFileInfo, uuid);
                        }
                    }
                    @Override
                    public void onVideoSelected(List<String> list) {
                    }
                    @Override
                    public void onPhotoUpdateReady(List<Uri> list) {
                        if(list == null || list.isEmpty()) return ;
                        Uri photoUri = list.get(0);
                        // The sending state starts as soon as a photo is chosen and lasts through
                        // upload and comment creation.
                        showInSending(true);
                    }
                    @Override
                    public void showWrongFileTypeToast() {
                        logger.error("wrong photo file type toast", new IllegalArgumentException());
                    }
                });
                keyboardView.setLocationFuncListener(new LocationFuncListener() {
                    @Override
                    public void onMapResult(MapPickerResult mapPickerResult) { // just method to receive address
                        // A picked map location is posted at once as a location comment after the
                        // current last comment.
                        String uuid = commentAdapter.computeLastUUID();
                        requestCreateLocationComment(mapPickerResult, uuid);
                    }
                });
                keyboardView.setAudioFuncListener(new AudioFuncListener() {
                    @Override
                    public void onAudioRecordFinished(File file, int duration) {
                        logger.debug(String.format("onAudioRecordFinished(%s, %s)", file, duration));
                        // A missing file or a file that does not exist is only logged, and nothing
                        // is sent.
                        if (file != null && file.exists()) {
                            logger.debug("Audio file:" + file.getAbsolutePath());
                            Uri audioFileUri = Uri.fromFile(file);
                            String uuid = commentAdapter.computeLastUUID();
                            // Upload and comment creation both run on one background thread inside
                            // uploadAudioFile.
                            uploadAudioFile(audioFileUri, duration, uuid);
                            keyboardView.collapse();
                        } else {
                            logger.debug("Record failed, none audio file");
                        }
                    }
                });
                //sticker
                keyboardView.setStickerClickCallback(new KeyboardView.StickerClickCallback() {
                    @Override
                    public void onStickerClick(StickerVo stickerVo) {
                        // A sticker tap posts immediately, without using the text field.
                        String uuid = commentAdapter.computeLastUUID();
                        requestCreateStickerComment(stickerVo, uuid);
                    }
                });
                int[] hideFunctionsArray = new int[]{11, 12};
                keyboardView.setHideFunctions(hideFunctionsArray);
                // The keyboard starts collapsed so the list is visible first.
                keyboardView.collapse();
                View scroll = intf.getScroll();
                if (scroll != null) {
                    // Touching the host's scroll view collapses the keyboard. Returning false
                    // leaves the touch to the scroll view, so scrolling still works.
                    scroll.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            keyboardView.collapse();//activity里面滑动就隐藏软键盘
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs on a background thread. The file is uploaded under the record's tid, then
     * requestCreateAudioComment runs on this same thread because it has no thread annotation of
     * its own.
     */
    @Background
    void uploadAudioFile(Uri fileUri, int duration, String uuid) {
        try {
            Ids tblnamePair = new Ids().tid(currentEbo.getTid());
            RestResult<List<UploadFileInfo>> restResult = app.getGeneralRsc().uploadMultiFile(fileUri, "bdd", "media", "CommentMediaInfo", tblnamePair); // !!! REST CALL
            List<UploadFileInfo> fileInfo = restResult.getEntity();
            requestCreateAudioComment(fileInfo, duration, uuid);
        } catch (RestException e) {
            // A failed upload shows the error on the UI thread, and no comment is created.
            showRestExceptionMessage(e);
        }
    }

    @UiThread
    void showRestExceptionMessage(RestException e) {
        // Posted to the UI thread because callers run in the background.
        errorMessageUtil.showRestExceptionMessage(getActivity(), e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery, camera and map results reach the keyboard only through this forward; its state
        // is restored before the result is handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (keyboardView != null) {
            keyboardView.onStateRestored(null);
            keyboardView.onActivityResult_2(requestCode, resultCode, data);
        }
    }

    /*-------------------------callback for more操作 : 长按、更新、删除、取消操作 ---------------------------*/
    @Override
    public void onLongClickCallback(int commentId) {
        // The keyboard is collapsed before the adapter marks the long-pressed comment.
        if (keyboardView != null)
            keyboardView.collapse();
        commentAdapter.onCommentLongClickCallback(commentId);
    }

    @Override
    public void onLongClickCanceledCallback() {
        // Clears the long-press mark; the edit dialog also calls this on cancel and on dismiss.
        commentAdapter.resetCommentLongClickItemId();
    }

    @Override
    public void onDeleteCallback(CommentData commentData) {
        // Runs the delete in the background, and on success onCommentDeleted reloads the first
        // page.
        doDeleteComment(commentData);  // !!! REQUEST DELETE COMMENT !!!
    }

    @Override
    public void onUpdateCallback(final CommentData commentData) { //init update commentDialog
        // A new dialog is built each time and replaces the field, which onDestroy dismisses.
        commentEditDialog = new Dialog(getActivity(), R.style.custom_dialog_style);
        commentEditDialog.setContentView(R.layout.bdd_custom_comment_update_dialog);
        final Button  btn_ok = (Button) commentEditDialog.findViewById(R.id.btn_update_ok);
        final Button  btn_cancel = (Button) commentEditDialog.findViewById(R.id.btn_update_cancel);
        ImageView btn_close = (ImageView) commentEditDialog.findViewById(R.id.img_close);

        // Cancelling with back or an outside tap also clears the long-press mark.
        commentEditDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onLongClickCanceledCallback();
            }
        });
        //ok
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsCompletionView contactsCompletionView = (ContactsCompletionView) commentEditDialog.findViewById(R.id.edit_update);
                // The edited text is re-encoded with its mentions in server form before the check
                // below.
                String msg = MentionUtils.buildMentionStringForPostToServer(contactsCompletionView, getActivity());
                // An empty edit sends nothing, but the dialog still closes below.
                if (!StringUtil.isEmpty(msg)) {

                    // The comment object is changed in place before the request, so its type
                    // matches the new content.
                    commentData.content = msg;
                    commentData.modified = true;
                    // Reset its type according the content url
                    final String firstUrl = WebLinkfy.findFirstUrl(commentData.content);//找到第一个URL
                    // Text that no longer has a link becomes Text with a null URL; text with a
                    // link becomes UrlPreview holding the first link found.
                    if (firstUrl == null) {
                        commentData.mediaType = MediaTypeEnum.Text;
                        commentData.url = null;
                    }
                    else {
                        commentData.mediaType = MediaTypeEnum.UrlPreview;
                        commentData.url = firstUrl;
                    }
                    doUpdateComment(commentData);
                }
                // The dialog closes on OK whether or not an update was sent.
                onCommentEditDialogDismiss();
            }
        });
        //cancel
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentEditDialogDismiss();
            }
        });
        //close
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentEditDialogDismiss();
            }
        });
        //init editText
        ContactsCompletionView commentUpdateEditText = (ContactsCompletionView) commentEditDialog.findViewById(R.id.edit_update);

        // Parse the mention text and display the text for edit in the text view
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), commentData.tid, null, commentUpdateEditText);
        // The mention dropdown anchors to the view with id mention_navi.
        commentUpdateEditText.setDropDownAnchor(R.id.mention_navi); //指定mentionView下的keyboardView的View id
        // The stored content, with its mentions, is turned back into editable text before the
        // dialog shows.
        MentionUtils.parserMentionStringForEditTextView(getActivity(), commentUpdateEditText, commentData.content, commentData.tid);

        //show dialog
        if (keyboardView != null) {
            // The keyboard's input area is hidden while the dialog is open, and
            // onCommentEditDialogDismiss shows it again.
            keyboardView.hideInputBlock();
            keyboardView.collapse();
        }
        commentEditDialog.show();
    }

    private void onCommentEditDialogDismiss(){
        // Dismisses, hides the soft keyboard, brings back the input block and clears the
        // long-press mark, in that order.
        commentEditDialog.dismiss();
        UiUtils.hideSoftKeyboard(getActivity());
        if (keyboardView != null) {
            keyboardView.showInputBlock();
        }
        onLongClickCanceledCallback();
    }

    //request REST for update comment
    @Background
    protected void doUpdateComment(final CommentData data) { //update comment data
        try {
            // Runs in the background, and preProcess runs here as well, since building a URL
            // preview may fetch data over the network.
            RestResult<CommentData> updateResult = evaluateUtil.updateComment(data);   /*--------------------- REQUEST UPDATE COMMENT !!!!!!! -----------------------*/
            CommentData newCommentData = updateResult.getEntity();

            // Pre-process each comment
            CommentData processedCommentData = preProcess(newCommentData);
            // The processed comment is handed to the UI thread; a RestException skips this and
            // shows the error instead.
            onUpdateCommentSuccess(processedCommentData);

        } catch (RestException e) {
            showRestExceptionMessage(e);
        }
    }
    //response of updateComment
    @UiThread
    void onUpdateCommentSuccess(CommentData processedCommentData) {
        // Replaces the comment in the adapter, then resizes the list, because the new text may
        // change the row height.
        commentAdapter.updateComment(processedCommentData);
        computeTotalHeightOfListView(listView);
    }

    //request REST to delete comment
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void doDeleteComment(CommentData data) {
        try {
            RestResult<SkyObjWrapper<Boolean>> deleteResult = evaluateUtil.deleteComment(data);
            // Stays null when the response or its entity is missing, and the listener receives
            // that null as is.
            Boolean hasComment = null;
            if (deleteResult != null && deleteResult.getEntity() != null) {
                hasComment = deleteResult.getEntity().getValue();
            }
            onCommentDeleted(hasComment);
        } catch (RestException e) {
            showRestExceptionMessage(e);
        }
    }

    //response of deleteComment
    @UiThread
    protected void onCommentDeleted(final Boolean hasComment) {
        if (listener != null)
            listener.onDeleteComment(hasComment);
        // Reloads the first page after a delete so the list matches the server.
        requestComments(null); // !!! REQUEST for new comments
    }

    //request text comment
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreateTextComment(final String msg, String lastUuid) {
        // Called from a background thread, so the REUSE propagation posts this to the UI thread
        // rather than running it here.
        showInSending(true);
        try {
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createComment2(currentEbo, msg, lastUuid); // !!! REQUEST !!!
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                // Text results skip preProcess, and the typed text is cleared because the message
                // came from the text field.
                onCreateCommentSuccess(newCommentsData, true/* clear msg */);
            }
        } catch (RestException e) {
            // On failure the error is handled and the progress bar is hidden; the finally block
            // re-enables sending in both outcomes.
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    /**
     * request url comment
     */
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreateUrlComment(final String msg, String url, String lastUuid) {
        showInSending(true);
        try {
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createUrlComment2(currentEbo, msg, url, lastUuid); // !!! REQUEST !!!
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                // URL comments go through preProcess so their preview data is attached before they
                // reach the adapter.
                onCreateCommentSuccess( preProcess(newCommentsData), /* clear msg*/ true);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    /**
     * request sticker comment
     */
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    void requestCreateStickerComment(@NonNull StickerVo stickerVo, @NonNull String uuid) {
        showInSending(true);
        try {
            // Only the sticker's id is sent to the server.
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createStickerComment(currentEbo, stickerVo.id, uuid);
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                onCreateCommentSuccess( preProcess(newCommentsData), /* clear msg*/ true);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    @SupposeBackground
    List<CommentData> preProcess(List<CommentData> list) {
        // Works in place and returns the same list; a null or empty list comes back unchanged.
        if (list != null && !list.isEmpty()) {
            for (CommentData data: list)
                preProcess(data);
        }
        return list;
    }

    /**
     * To preprocess for a CommentData and returns it for easy-chaining
     *
     * @param data
     * @return
     */
    @SupposeBackground
    CommentData preProcess(CommentData data) {
        // Wrap the urlContent if media type is UrlPreview
        if (data.mediaType == MediaTypeEnum.UrlPreview && data.media != null) {
            // Runs only for UrlPreview comments with media and no preview yet, so processing a
            // comment a second time does not fetch again.
            final String previewDataUrl = data.media.url;
            if (data.urlPreviewFileData == null) {
                // The media URL is encoded as a lookup key. The cache is tried first and a miss
                // triggers a fetch, so the preview may stay null if both return nothing.
                final String urlPreviewEncoded = UrlPreviewLoader.createUrlBuilder(previewDataUrl).toString();
                UrlPreviewFileData urlPreviewFileData = urlPreviewLoader.getUrlPreviewData(urlPreviewEncoded);
                if (urlPreviewFileData == null) {
                    urlPreviewFileData = urlPreviewLoader.fetchUrlPreviewFileData(urlPreviewEncoded);
                }
                data.urlPreviewFileData = urlPreviewFileData;
            }
        }
        return data;
    }

    //request photo comment
    // !!! REST !!!
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreatePhotoComment(List<UploadFileInfo> fileList, String lastUuid) {
        showInSending(true);
        try {
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createPhotoComment2(currentEbo, fileList, lastUuid);
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                // False keeps any typed text, because this post came from a picker rather than the
                // text field.
                onCreateCommentSuccess(newCommentsData, /* clear msg*/false);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    // request video comment
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreateVideoComment(List<UploadFileInfo> fileList, String lastUuid) {
        showInSending(true);
        try {
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createVideoComment2(currentEbo, fileList, lastUuid);
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                // As with photos, the typed text is left in place.
                onCreateCommentSuccess(newCommentsData, /* clear msg*/false);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    //request location comment
    @Background
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreateLocationComment(MapPickerResult mapPickerResult, String uuid) {
        showInSending(true);
        try {
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createLocationComment2(currentEbo, mapPickerResult, uuid);
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                // The server builds the location comment from the picker result; the text field is
                // left as is.
                onCreateCommentSuccess(newCommentsData, /* clear msg*/false);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    //request audio comment, called from the background upload
    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    protected void requestCreateAudioComment(List<UploadFileInfo> fileList, int duration, String uuid) {
        // Runs on the caller's thread, which is the background upload thread when called from
        // uploadAudioFile.
        showInSending(true);
        try {
            // The recorded duration is sent along with the uploaded file list.
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.createAudioComment2(currentEbo, fileList, duration, uuid);
            if (result != null && result.getEntity() != null) {
                List<CommentData> newCommentsData = result.getEntity().getList();
                onCreateCommentSuccess(newCommentsData, /* clear msg*/false);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());
        } finally {
            showInSending(false);
        }
    }

    //the last request create comment, the dataList is the new comment
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread
    protected void onCreateCommentSuccess(final List<CommentData> dataList, boolean needClearTxt) {
        if (needClearTxt) {
            // Clears only when asked; the text, URL and sticker paths ask, and the media paths do
            // not.
            keyboardView.clearMessageText();
        }

        // A null list adds nothing, and the listeners below then receive a count of 0.
        if (dataList != null) {
            commentAdapter.addComments(dataList);
        }
        // Resize runs after the new rows are added, so the taller list shows them in full.
        computeTotalHeightOfListView(listView);
        if (listener != null)
            listener.onCreateComment(dataList == null ? 0 : dataList.size());

        if(onCommentsLoadingListener != null) {
            onCommentsLoadingListener.onLoadingCompleted((dataList == null ? 0 : dataList.size()));
        }

        if(moreListener != null) {
            // The more-listener gets the unchanged "more" visibility and the adapter's full count,
            // not just the new items.
            moreListener.doSthWhenMoreVisibilityChanged(more.getVisibility() == View.VISIBLE);
            moreListener.refreshCommentDone(commentAdapter.getCount());
        }
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void showHintView(String errMsg) {
        // The whole update is skipped once the fragment has no activity; the error text itself is
        // not shown here.
        Activity activity = getActivity();
        if (activity != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if(onCommentsLoadingListener != null){
                // Reports how many comments are already in the adapter, which can be above zero
                // when loading more fails.
                onCommentsLoadingListener.onLoadingFailed(commentAdapter == null ? 0 : commentAdapter.getCount());
            }
        }
    }

    /**
     * 判断发送状态
     *
     * @param isSending
     */
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void showInSending(boolean isSending) {
        // Runs on the UI thread directly when already there; the send button is disabled for as
        // long as the progress bar is visible.
        progressBar.setVisibility(isSending ? View.VISIBLE : View.GONE);
        boolean enabled = (!isSending);
        keyboardView.setSendButtonEnable(enabled);
    }

    //the first request for comment list
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void refreshCommentView(List<CommentData> commentList, boolean isClear, final boolean isMore,
            boolean needCollapseKeyboard) {
        // Drops the result when the fragment is detached, has no activity or has no record yet.
        if (isDetached() || getActivity() == null || currentEbo == null) {
            return;
        }
        commentAdapter.updateItemInfo(currentEbo.getTid(), currentEbo.getItemId());
        commentAdapter.setCanUpdateStatus(isFromFeedbackWithClosedStatus);
        // isClear true replaces the list, as on a first page or cache refresh; false merges an
        // older page into it.
        commentAdapter.refreshComments(commentList, isClear);
        computeTotalHeightOfListView(listView);
        // The button and its separator line follow isMore together.
        more.setVisibility(isMore ? View.VISIBLE : View.GONE);
        moreLine.setVisibility(isMore ? View.VISIBLE : View.GONE);
        // The keyboard is collapsed only on the first page load that requests it and only when
        // opened from a comment; the flag is then cleared.
        if (isFromComment != null && isFromComment && needCollapseKeyboard) {
            if (keyboardView != null)
                keyboardView.collapse();

            isFromComment = false;
        }
        progressBar.setVisibility(View.GONE);

        if(onCommentsLoadingListener != null){
            // Reports the count of this response, not the adapter total.
            onCommentsLoadingListener.onLoadingCompleted(commentList == null ? 0 : commentList.size());
        }

        if(moreListener != null){
            moreListener.doSthWhenMoreVisibilityChanged(more.getVisibility() == View.VISIBLE);
            moreListener.refreshCommentDone(commentList == null ? 0 : commentList.size());
        }
    }

    /**
     * 计算listview的高度
     *
     * @param listView
     */
    @SupposeUiThread
    void computeTotalHeightOfListView(ListView listView) {
        // Without an adapter or list there is nothing to size.
        if (commentAdapter == null || listView == null)
            return;
        int totalHeight = 0;
        int listAdapterCount = commentAdapter.getCount();
        //hide listview
        if (listAdapterCount == 0) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = 0;
            listView.setLayoutParams(params);
            return;
        }
        for (int i = 0; i < listAdapterCount; i++) {
            View listItem = commentAdapter.getView(i, null, listView);
            // Each row is measured at the exact screen width with unspecified height, so it
            // reports its natural height.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        logger.debug("totalHeight" + totalHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, if rows measure 100, 80 and 120 and the divider is 2, with
        // getLastCommentIndex returning 2, the height is 300 + 2 * 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * commentAdapter.getLastCommentIndex());    // Add separators
        listView.setLayoutParams(params);
    }

    /******************----request REST for 获取评论, first request for comment list ------------- */
    // uuid：null 为第一页；查看更多时为当前第一条评论的uuid
    @Background
    public void requestComments(String uuid) {
        try {
            // Runs in the background. The first page uses a null UUID, and each load-more passes
            // the adapter's first comment UUID.
            RestResult<SkyListWrapper<CommentData>> result = evaluateUtil.commentList(currentEbo, uuid); // !!! REQUEST FOR COMMENT !!!
            if (result != null && result.getEntity() != null) {
                SkyListWrapper<CommentData> wrapperList = result.getEntity();
                List<CommentData> dataList = wrapperList.getList();
                Boolean hasMore = wrapperList.getMoreInfo();
                // Comments are preprocessed on this thread, then the view is refreshed, clearing
                // only when this was the first page.
                refreshCommentView(preProcess(dataList), uuid == null, hasMore, true);
            } else if (result != null) {
                // A response without an entity hides the progress bar through showHintView with no
                // message.
                showHintView(null);
            }
        } catch (RestException e) {
            SkyServiceUtil.handleException(getActivity(), e);
            showHintView(e.getLocalizedMessage());

            /*
             * Send assertlog to server for investigation
             */
            if (e.getErrorCode() == 11703) {
                // For error code 11703, an assert log with the record and page UUID is sent to the
                // server.
                evaluateUtil.send527Assertlog(getActivity(), currentEbo, uuid);
            }

        }
    }
    @Override
    public void setListener(OnCommentListener listener) {
        // Overloaded with the CommentMoreChangeListener setter below; the argument's type picks
        // which field is set.
        this.listener = listener;
    }
    @Override
    public void setListener(CommentMoreChangeListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * 弹出输入栏
     */
    public void showInput() {
        // Opens the host keyboard on demand; it needs configureKeyboardView to have found one
        // first.
        keyboardView.showKeyboard();
    }
    //关闭输入栏
    public void HideInput() {
        keyboardView.collapse();
    }

    /**
     * if there is keyboard when back, close the keyboard
     * if return true, don't call the super activity method -> back
     */
    @Override
    public boolean onBackPressed() {
        // Returns true when the keyboard consumed back, for example by closing itself, so the host
        // should not go back; returns false when there is no keyboard.
        return (keyboardView != null ? keyboardView.onBackPressed() : false);
    }

    /**
     * 长按的开关
     *
     * @param support
     */
    public void supportCommentLongClick(boolean support) {
        if (listView != null) {
            // The Boolean is stored as the list view's tag for code that reads it to allow or
            // block long clicks.
            listView.setTag(support);
        }
    }

    /**
     * Lets a host learn when a load or create finished and how many comments it produced.
     */
    public interface CommentsLoadingListener {
        /**
         * When comments loading finished successfully , commentsNum is the num of comments loaded.
         * @param commentsNum
         */
        public void onLoadingCompleted(int commentsNum);

        /**
         * When comments loading finished failly , commentsNum is the num of comments loaded.
         * It may be not zero.
         * @param commentsNum
         */
        public void onLoadingFailed(int commentsNum);
    }


    /**
     * Passed to the adapter on each refresh as its can-update status.
     */
    @FragmentArg
    Boolean isFromFeedbackWithClosedStatus = false;

    /**
     * Passed to the adapter in afterView through setFromReq.
     */
    @FragmentArg boolean fromReq = false;

    /**
     * Optional callback, checked for null at each use, that receives the loading results reported
     * above.
     */
    private CommentsLoadingListener onCommentsLoadingListener = null;

    public void setCommetsLoadingListener(CommentsLoadingListener listener) {
        this.onCommentsLoadingListener = listener;
    }

    private final BroadcastReceiver mDataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            logger.debug("onReceive intent = " + intent);

            // A missing EVENT_ID reads as 0 and falls through to the default branch.
            final int eventId = intent.getIntExtra("EVENT_ID", 0);
            switch (eventId) {
                // the current item's tid is reported by the device event: show the message, then go home
                case 2915:
                    final NotifyData dataReceived = (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");
                    // Acts only when the event's tid matches the current record's tid, and is
                    // ignored while currentEbo or its tid is null.
                    if (currentEbo != null && currentEbo.getTid() != null && currentEbo.getTid().equals(dataReceived.getTid())) {
                        // Shows the message for client error code 307, and its callback sends the
                        // app to the global home screen.
                        errorMessageUtil.showMessageByClientErrorCode(context, 307, null,
                                result -> SkyMobileConstant.startGlobalHome(app));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
