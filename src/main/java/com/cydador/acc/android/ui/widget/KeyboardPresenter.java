/*
 * Coordinates a chat input bar's soft keyboard, its function panels and the media pickers for a
 * KeyboardContact.View. User actions arrive through the Presenter methods, which toggle panels,
 * check permissions or start image, video, sticker, camera and map pickers through
 * ImageUploadHelper and LocationServiceProvider. Results come back through onActivityResult, and
 * the shared helperCallback routes the files to the view by request code. KeyboardTracker reports
 * height changes of the parent fragment's root view, which update the keyboardOpened flag and
 * close panels. setView must be called before any method that touches the view, and onResume
 * attaches the tracker and listeners that onPause takes off again.
 */
package com.cydador.acc.android.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.audiorecorder.RecorderWrapperView;
import com.cydador.bdd.android.ui.emoji.EmojiIconsKeyboardView;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.TextWatcherImpl;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyboardPresenter implements KeyboardContact.Presenter {

    private ImageUploadHelper uploadHelper;
    private LocationServiceProvider mapUtils;
    private KeyboardContact.View view;
    private StickerService stickerService;
    private KeyboardTracker keyboardTracker;
    /**
     * Set by onKeyboardShowUp and by height changes, cleared by onKeyboardDismiss; onBackPressed
     * and onHeightChangeByKeyboard decide what to close from it.
     */
    private boolean keyboardOpened;
    private boolean isShowFuncServiceBtn;
    private FunctionAttachView.FuncServiceBtnListener funcServiceBtnListener;
    /**
     * When true, upload helper state is also written to and read back from shared preferences, in
     * addition to the saved Bundle.
     */
    private boolean usePref;

    @Override
    public void setUsePref(boolean usePref) {
        this.usePref = usePref;
    }

    public KeyboardPresenter(ImageUploadHelper uploadHelper, LocationServiceProvider mapUtils, StickerService stickerService) {
        // Convenience form with the function-service button hidden and no listener for it.
        this(uploadHelper, mapUtils, stickerService, false, null);
    }

    public KeyboardPresenter(ImageUploadHelper uploadHelper, LocationServiceProvider mapUtils, StickerService stickerService, boolean isShowFuncServiceBtn, FunctionAttachView.FuncServiceBtnListener funcServiceBtnListener) {
        this.uploadHelper = uploadHelper;
        this.mapUtils = mapUtils;
        this.stickerService = stickerService;
        this.isShowFuncServiceBtn = isShowFuncServiceBtn;
        this.funcServiceBtnListener = funcServiceBtnListener;
        // The tracker is only created here; it starts watching a view when onResume attaches it.
        init();
    }

    private void init() {
        this.keyboardTracker = new KeyboardTracker(new KeyboardTracker.KeyboardTrackerListener() {
            @Override
            public void onHeightChange(int keyboardHeight, int currentViewHeight, int previousKeyboardHeight, int originalHeight) {
                // Forwards every tracker height report to the presenter's own handler, so the
                // keyboard state logic lives in one place.
                onHeightChangeByKeyboard(keyboardHeight, currentViewHeight, previousKeyboardHeight, originalHeight);
            }
        });
    }

    @Override
    public void onAttachClick() {
        // When the toggle returns false, the keyboard is closed.
        if (!view.toggleFunctionFragment(FunctionAttachView.class)) {
            view.closeKeyboard();
        }
    }

    @Override
    public void onRecordAudioClick() {
        // The recorder panel is toggled only after both the audio recording and the storage
        // permissions are granted; if either is refused, the panels stay as they were.
        PermissionCheckUtil.checkWithAlert(view.getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                view.toggleFunctionFragment(RecorderWrapperView.class);
            }
        }, PermissionType.RECORD_AUDIO, PermissionType.ACCESS_STORAGE);
    }

    @Override
    public void onEmojiButtonClick() {
        // Unlike the attach button, a false result here brings the soft keyboard back instead of
        // closing it.
        if (!view.toggleFunctionFragment(EmojiIconsKeyboardView.class)) {
            view.showKeyboard();
        }
    }

    @Override
    public void onAddPhotoClick() {
        view.closeKeyboard();
        //插入图片
        startImageUpload(uploadHelper, helperCallback);
    }

    @Override
    public void startImageUpload(ImageUploadHelper uploadHelper, ImageUploadHelper.HelperCallback helperCallback) {
        uploadHelper.startImageVideoChooser(view.getParentFragment(), true, view.getMaxMediaSelectCount(), helperCallback);
    }

    @Override
    public void startStickerUpload(ImageUploadHelper uploadHelper, ImageUploadHelper.HelperCallback helperCallback) {
        uploadHelper.startChooserSticker(view.getParentFragment(), helperCallback);
    }

    /**
     * Shared by the photo, camera and sticker choosers and by state restore, so every picked or
     * restored file reaches the view through the same routing.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onFileReady(List<String> fileList, int requestCode) {
            super.onFileReady(fileList, requestCode);
            // A null or empty selection still reaches the view, as an empty photo list.
            if (fileList != null && ! fileList.isEmpty()) {
                List<Uri> uriList = new ArrayList<>();
                for (String item : fileList) {
                    // Each path becomes a file Uri; the video branch below is given the raw paths
                    // instead.
                    Uri uri = Uri.fromFile(new File(item));
                    uriList.add(uri);
                }
                // 206: sticker chooser, 208: video chooser
                if (requestCode == RequestCodeStore.STICKER_GALLERY) {
                    view.onStickerFileReady(uriList);
                }
                else if (requestCode == RequestCodeStore.IMAGE_VIDEO_GALLERY) {
                    view.onVideoSelected(fileList);
                }
                else {
                    //photo
                    view.onPhotoFileReady(uriList);
                }
            }
            else {
                view.onPhotoFileReady(Collections.<Uri>emptyList());
            }
        }

        @Override
        public void onFileReady(Uri fileUri) {
            // A single Uri with no type flag is treated as an image.
            onFileReady(fileUri, true);
        }

        @Override
        public void onFileReady(Uri fileUri, boolean isImg) {
            if (isImg) {
                view.onPhotoFileReady(Collections.singletonList(fileUri));
            }
            else {
                // A non-image Uri is handed on as a one-element list of its path, matching the
                // multi-file video callback.
                List<String> filePathList = new ArrayList<>();
                filePathList.add(fileUri.getPath());
                view.onVideoSelected(filePathList);
            }
        }

        @Override
        public void onWrongFileType(Uri fileUri) {
            super.onWrongFileType(fileUri);
            view.showWrongFileTypeToast();
        }

        @Override
        public void onUploadFinished(List<UploadFileInfo> uploadFiles, List<Uri> uploadingList, int requestCode) {
            super.onUploadFinished(uploadFiles, uploadingList, requestCode);
            view.onPhotoUploadFinished(uploadFiles);
        }

        @Override
        public void onUploadFinished(UploadFileInfo uploadFile, Uri uploadingFile) {
            super.onUploadFinished(uploadFile, uploadingFile);
            view.onPhotoUploadFinished(Collections.singletonList(uploadFile));
        }
    };

    private View.OnTouchListener messageEditTextOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the finger lifting marks the keyboard as showing; returning false lets the edit
            // text still handle the touch itself, for focus and cursor placement.
            if(event.getAction() == MotionEvent.ACTION_UP)
                onKeyboardShowUp();
            return false;
        }
    };

    private TextWatcher messageInputWatcher = new TextWatcherImpl() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text edit resyncs the function buttons with false.
            view.syncFunctionViewButtonState(false);
        }
    };

    @Override
    public void onLocationClick() {
        // 210: map picker request code
        mapUtils.startMapPicker(new ActivityWrapper(view.getParentFragment()), RequestCodeStore.PLACE_PICKER, null, null, null);

    }

    @Override
    public void onSwitchToKeyboardClick() {
        view.showKeyboard();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Map results are handled here and ignored unless RESULT_OK; every other request code goes
        // to uploadHelper, which reports files through helperCallback.
        if (requestCode == RequestCodeStore.PLACE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                MapPickerResult mapPickerResult = mapUtils.getMapPickerResult(data);
                view.onMapResult(mapPickerResult);
            }


        } else {
            uploadHelper.handleActivityResult(requestCode, resultCode, data);
        }

        // After the helper has processed a sticker gallery result, the sticker favourites keyboard
        // is also shown.
        if(requestCode == RequestCodeStore.STICKER_GALLERY){
            view.showStickerFavorKeyboard();
            return true;
        }

        // True is returned for every request code.
        return true;
    }

    @Override
    public void onStateRestored(Bundle savedInstanceState){
        // The Bundle state is restored first, then the preference copy when usePref is set; both
        // pass helperCallback so pending results reach the view again.
        uploadHelper.onStateRestored(view, savedInstanceState, helperCallback);
        if(usePref) {
            uploadHelper.restoreSharePref(view, helperCallback);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        uploadHelper.onSaveState(outState);
        if(usePref){
            uploadHelper.saveSharePref();
        }
    }

    @Override
    public int getKeyboardHeight(){
        return keyboardTracker.getKeyboardHeight();
    }

    @Override
    public void onHeightChangeByKeyboard(int keyboardHeight, int currentViewHeight, int previousKeyboardHeight, int originalHeight){
        // Only two transitions change the flag, and otherwise it keeps its value. For example,
        // with original height 1800 and previous height 700, a current height of 1800 is above 700
        // and equal to the original, so the keyboard counts as closed.
        if(currentViewHeight > previousKeyboardHeight && currentViewHeight == originalHeight) {
            //Keyboard closing
            keyboardOpened = false;
        }
        else if(currentViewHeight < previousKeyboardHeight && previousKeyboardHeight == originalHeight){
            keyboardOpened = true;
        }

        // While the keyboard counts as open, any height change closes the function panel so the
        // two don't compete for space.
        if(isKeyBoardOpen()){
            view.closeFunctionView(false);
        }
    }

    @Override
    public KeyboardTracker getKeyboardTracker() {
        return keyboardTracker;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The tracker forgets its height, both in memory and in the stored preference, so a height
        // measured in the old configuration is not reused; then the view collapses.
        keyboardTracker.clearState();
        view.collapse();
    }

    @Override
    public void onResume() {
        // The watcher is added on each resume and removed in onPause, so resumes don't stack
        // copies; the touch listener is simply replaced.
        view.addMessageTextChangedListener(messageInputWatcher);
        view.setOnMessageEditTextOnTouchListener(messageEditTextOnTouchListener);

        // Watches the parent fragment's root view; detach must be given the same view, which
        // getAttachParent resolves again.
        keyboardTracker.attach(getAttachParent());
    }

    @Override
    public boolean isKeyBoardOpen() {
        return keyboardOpened;
    }

    @Override
    public void onKeyboardShowUp() {
        // The flag is set at once, but closing the panel and switching the window to adjust-resize
        // wait 300 ms through the view's postDelayed; willCloseFuncAttachView runs immediately,
        // before that task.
        keyboardOpened = true;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeFunctionView(true);
                view.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 300);
        view.willCloseFuncAttachView();
    }

    @Override
    public void onKeyboardDismiss() {
        keyboardOpened = false;
        view.closeFunctionView(false);
        view.hidePreviewPanel();
    }

    @Override
    public boolean onBackPressed() {
        // With the keyboard open it is dismissed and panels closed, but false is returned so the
        // back press still goes on to the caller; with only a panel open, the press is consumed.
        if (keyboardOpened) {
            onKeyboardDismiss();
            view.closeFunctionView(false);
        } else if (view.hasOpenFuncView()) {
            view.closeFunctionView(false);
            return true;
        }
        return false;
    }

    @Override
    public void setView(KeyboardContact.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Stops tracking the parent fragment's root view; called from onPause.
        keyboardTracker.detach(getAttachParent());
    }

    @Override
    public void onPause() {
        // Tracking stops first, so the keyboard closing just after is not reported as a height
        // change.
        detach();
        view.closeKeyboard();
        view.closeFunctionView(false);
        view.removeMessageTextChangedListener(messageInputWatcher);
    }

    @Override
    public void onBuddyCallClick() {
        view.onBuddyCallClick();
    }

    @Override
    public void onConferenceCallClick() {
        view.onConferenceCallClick();
    }

    @Override
    public void onCameraClick() {
        view.closeKeyboard();
        startCamera(uploadHelper, helperCallback);
    }

    @Override
    public void startCamera(ImageUploadHelper uploadHelper, ImageUploadHelper.HelperCallback helperCallback) {
        // Passes two false flags to the camera chooser; results arrive through helperCallback like
        // the gallery pickers.
        uploadHelper.startChooserCamera(view.getParentFragment(), false, false, helperCallback);
    }

    @Override
    public boolean getShowFuncServiceBtn() {
        return isShowFuncServiceBtn;
    }

    @Override
    public View getAttachParent() {
        // The view's parent fragment is cast to an androidx Fragment, so anything else throws
        // ClassCastException.
        return ((Fragment)view.getParentFragment()).getView();
    }

    @Override
    public FunctionAttachView.FuncServiceBtnListener getFuncServiceBtnListener() {
        return funcServiceBtnListener;
    }

    @Override
    public void onFavorAddClick() {
        startStickerUpload(uploadHelper, helperCallback);
    }

    /**
     * Wraps a caller's listener so the view shows the outcome first and the caller is notified
     * after; a null caller listener is allowed.
     */
    class KeyboardStickerCreateListener implements StickerService.CreateStickerListener {

        private final StickerService.CreateStickerListener createStickerListener;

        KeyboardStickerCreateListener(StickerService.CreateStickerListener createStickerListener){
            this.createStickerListener = createStickerListener;
        }

        @Override
        public void onSuccess(Sticker sticker) {
            view.showCreateStickerSuccess(sticker);
            if(null != createStickerListener){
                createStickerListener.onSuccess(sticker);
            }
        }

        @Override
        public void onError(Exception e) {
            view.showStickerCreateError(e);
            if(null != createStickerListener){
                createStickerListener.onError(e);
            }
        }
    }
    /**
     * 处理用户选择的表情文件
     * @param uri
     * @param callback
     */
    @Override
    public void onStickerFileReady(Uri uri, StickerService.CreateStickerListener callback){
        //上传图片文件
        stickerService.createSticker(uri, new KeyboardStickerCreateListener(callback));
    }

    @Override
    public void onStickerDeleteClick(StickerVo stickerVo) {
        // Progress is shown before removal and hidden on both outcomes; only success also tells
        // the view which sticker id went away.
        view.showProgress();
        stickerService.removeSticker(stickerVo.id, new StickerService.RemoveStickerListener() {

            @Override
            public void onRemoveFailure() {
                view.hideProgress();
            }

            @Override
            public void onRemoveSuccess(String stickerId) {
                view.showRemoveStickerSuccess(stickerId);
                view.hideProgress();
            }
        });
    }

    @Override
    public void onFoucsChanged(boolean isFocus) {
        // Losing focus closes the keyboard; gaining focus does nothing here.
        if(!isFocus){
            view.closeKeyboard();
        }
    }
}
