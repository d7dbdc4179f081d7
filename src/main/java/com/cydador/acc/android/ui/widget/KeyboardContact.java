/*
 * Declares the two sides of the chat input keyboard. View is the UI the presenter drives: text
 * field listeners, the soft keyboard, the function panels, media and map results, sticker feedback
 * and progress. Presenter receives button clicks, keyboard height and visibility changes,
 * lifecycle and saved-state callbacks, and activity results. The two are linked through View.bind
 * and Presenter.setView. Presenter also supplies the service-button listener type that
 * FunctionAttachView accepts and starts uploads and camera capture through ImageUploadHelper.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;

import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.ImageUploadHelper;

import java.util.List;

public interface KeyboardContact {
    interface View<T> extends ActivityRegistered {
        void addMessageTextChangedListener(TextWatcher inputFieldTextChangedListener);
        void removeMessageTextChangedListener(TextWatcher inputFieldTextChangedListener);
        ActivityRegistered getParentFragment();
        void onStickerFileReady(List<Uri> imageUriList);
        void onVideoSelected(List<String> videoFilePaths);
        void onPhotoFileReady(List<Uri> imageUriList);
        void onMapResult(MapPickerResult result);
        void setOnMessageEditTextOnTouchListener(android.view.View.OnTouchListener onInputFieldTouchListener);
        void showKeyboard();
        boolean hasInputMessage();
        boolean hasInputFocus();
        void showWrongFileTypeToast();
        void hidePreviewPanel();
        void hideInputBlock();
        void showSend();
        void showRecordAudioMsg();
        void closeFunctionView(boolean b);
        boolean isFunctionViewOpened(Class aClass);
        void collapse();
        boolean toggleFunctionFragment(Class aClass);
        void syncFunctionViewButtonState(boolean b);
        android.view.View createAudioRecorderWrapperView();
        void showFunctionView(android.view.View audioRecorderWrapper);
        void syncAttachIcon();
        void onPhotoUploadFinished(List<UploadFileInfo> uploadFileInfos);
        /**
         * Links this view to its hosting activity and to the presenter that drives it.
         */
        void bind(ActivityRegistered activity, KeyboardContact.Presenter presenter);
        android.view.View createEmojiKeyboardView();
        android.view.View createChatRoomFunctionAttachView();
        void showInputBlock();
        void syncEmojiIcon();
        void closeKeyboard();
        boolean hasOpenFuncView();
        boolean postDelayed(Runnable runnable,long l);
        void willCloseFuncAttachView();

        int getMaxMediaSelectCount();

        void showStickerFavorKeyboard();
        void showCreateStickerSuccess(Sticker sticker);

        void showStickerCreateError(Exception e);

        void showRemoveStickerSuccess(String stickerId);

        void showRemoveStickerError(RestException exception);

        void setHideFunctions(int[] hideFunctions);

        void showSwitchToKeyboard();

        void showProgress();

        void hideProgress();

        void onBuddyCallClick();
        void onConferenceCallClick();
    }

    /**
     * Through KeyboardAware it also reports whether the soft keyboard is open; the isKeyBoardOpen
     * declared below is the same single method.
     */
    interface Presenter extends KeyboardAware {
        void onStickerFileReady(Uri imageUri, StickerService.CreateStickerListener createStickerListener);
        void onFoucsChanged(boolean b);
        android.view.View getAttachParent();
        void setView(KeyboardContact.View view);
        void onAttachClick();
        void onCameraClick();
        void onLocationClick();
        void onRecordAudioClick();
        void onAddPhotoClick();
        void onKeyboardShowUp();
        void onFavorAddClick();
        void onHeightChangeByKeyboard(int i1, int i2, int i3, int i4);
        void onConfigurationChanged(Configuration newConfig);
        void onKeyboardDismiss();
        void onStateRestored(Bundle savedState);
        void onSaveInstanceState(Bundle outState);
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
        boolean getShowFuncServiceBtn();
        /**
         * Returns the FunctionAttachView.FuncServiceBtnListener type that
         * FunctionAttachView.setFuncServiceBtnListener takes.
         */
        FunctionAttachView.FuncServiceBtnListener getFuncServiceBtnListener();
        KeyboardTracker getKeyboardTracker();
        boolean onBackPressed();
        void onPause();
        int getKeyboardHeight();
        void onSwitchToKeyboardClick();
        void setUsePref(boolean b);
        void onStickerDeleteClick(StickerVo stickerVO);
        void onResume();
        void detach();
        boolean isKeyBoardOpen();
        void onEmojiButtonClick();
        void onBuddyCallClick();
        void onConferenceCallClick();

        /**
         * Each of these three methods receives an ImageUploadHelper together with the callback to
         * report to.
         */
        void startStickerUpload(ImageUploadHelper helper, ImageUploadHelper.HelperCallback cb);
        void startImageUpload(ImageUploadHelper helper, ImageUploadHelper.HelperCallback cb);
        void startCamera(ImageUploadHelper helper, ImageUploadHelper.HelperCallback cb);
    }
}
