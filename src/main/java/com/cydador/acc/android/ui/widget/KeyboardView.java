/*
 * Implements a chat input bar: a message field, one trailing button that is send, record or
 * back-to-keyboard, and a function block below the field that shows one panel at a time (emoji and
 * sticker keyboard, attach menu or audio recorder) in place of the soft keyboard. It is the view
 * side of a presenter contract. bind() stores the host and presenter, and from then on button
 * taps, lifecycle calls and activity results go to the presenter, which calls back into the show,
 * close and sync methods here. The fields currentFuncView and lastFuncView are shared state: a
 * posted sync compares them to pick icons and the trailing button, then copies current into last.
 * onAfterView and bind must both run before any call reaches the presenter, because an unbound
 * presenter lookup throws.
 */
package com.cydador.acc.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.belvalia.bdd.R;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.acc.android.ui.chat.CustomEditText;
import com.cydador.acc.android.ui.chat.ImageKeyboardSupportEditText;
import com.cydador.acc.android.ui.chat.SendListener;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.StickerUrlSource;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.audiorecorder.RecorderWrapperView;
import com.cydador.bdd.android.ui.audiorecorder.RecorderWrapperView_;
import com.cydador.bdd.android.ui.emoji.EmojiIconsKeyboardView;
import com.cydador.bdd.android.ui.emoji.EmojiIconsKeyboardView_;
import com.cydador.bdd.android.ui.emoji.StickerItemClickListener;
import com.cydador.bdd.android.ui.emoji.StickerRecentsManager;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.cydador.bdd.android.ui.sticker.StickerManager;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.common.android.widget.mention.TagPerson;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.SelfKeyboardViewListener;
import com.ralvovo.ama.util.CrashlyticsUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves both the presenter's view contract and the self-keyboard listener. Results the presenter
 * hands back, such as photos, map picks, recordings and calls, are forwarded to listeners set
 * through the setters.
 */
public class KeyboardView extends LinearLayout implements KeyboardContact.View<KeyboardContact.Presenter>, SelfKeyboardViewListener {

    public static final int BUTTON_INPUT_KEYBOARD = 2;
    public static final int BUTTON_INPUT_RECORD = 3;
    public static final int BUTTON_INPUT_SEND = 1;
    /**
     * Returned by getMaxMediaSelectCount until setMaxMediaSelectCount replaces it.
     */
    public static final int DEFAULT_MAX_MEDIA_SELECT_COUNT = 10;
    private static final Logger logger = LoggerFactory.getLogger(KeyboardView.class);
    protected ImageKeyboardSupportEditText mMessageEt;
    protected ImageView btn_emoji;
    protected ImageView btn_addAttach;
    protected TextView tv_inputBlockMsg;
    protected View btn_send;
    protected View btn_recordAudioMsg;
    protected View btn_switchToKeyboard;
    protected View inputBlock;
    protected ViewGroup functionBlock;
    protected InputMethodManager inputMethodManager;
    protected StickerService stickerService;
    /**
     * Receives sticker taps from the emoji keyboard and from the preview panel. When it is null,
     * taps are dropped, although a tap in the preview still hides the panel.
     */
    StickerClickCallback stickerClickCallback;
    /**
     * Bumped on each computeStickerPreviewHeight call and passed to the callback as its count. The
     * preview holder is built only once, so the callback normally sees 0.
     */
    int stickerPreviewHeightComputeCount;
    /**
     * Null until bind; getKeyboardPresenter throws while it is null.
     */
    private KeyboardContact.Presenter keyboardPresenter;
    /**
     * Holds the panel now inside functionBlock, or null when none is open.
     */
    private View currentFuncView;
    /**
     * Holds the value currentFuncView had at the end of the previous posted sync. It is used to
     * detect entering or leaving the attach panel.
     */
    private View lastFuncView;
    private FunctionAttachView functionAttachView;
    private FunctionAttachView.FunctionAttachViewListener functionAttachViewListener;
    private EmojiIconsKeyboardView emojiIconsKeyboardView;
    private RecorderWrapperView recorderWrapperView;
    /**
     * The host used for startActivityForResult and for crash-report keys. It stays null before
     * bind.
     */
    private ActivityRegistered parentFragment;
    /**
     * Set true by bind. Click handlers test it so taps before bind do nothing instead of throwing.
     */
    private boolean binding;
    /**
     * Read only when the attach panel is first built. Later changes do not reach an attach panel
     * that already exists.
     */
    private int[] hideFunctions;
    private RecorderWrapperView.SimpleOnRecorderFunctionViewCallback simpleOnRecorderFunctionViewCallback;
    private SendListener sendListener;
    private LocationFuncListener locationFuncListener;
    private AudioFuncListener audioFuncListener;
    private PhotoFuncListener photoFuncListener;
    private VideoCallFuncListener callFuncListener;
    private KeyboardViewAttachClickListener keyboardViewAttachClickListener;
    private ComputeStickerPreviewHeightCallback computeStickerPreviewHeightCallback;
    private StickerPreviewHolder stickerPreviewHolder;
    /**
     * Tracks the last value applied by enableReturnKey, so repeated calls with the same value are
     * no-ops.
     */
    private boolean alreadyEnableReturnKey;
    /**
     * The IME options in force before SEND was applied. They are restored when the return key is
     * disabled.
     */
    private int prevImeOptions;
    private TextView.OnEditorActionListener onMessageEditorActionListener;
    private int maxMediaSelectCount = DEFAULT_MAX_MEDIA_SELECT_COUNT;
    /**
     * Zero means the layout gave no hint attribute, and the field's own hint is left alone.
     */
    private int inputHintResId;

    public KeyboardView(Context context) {
        this(context, null, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shared by every constructor. It only reads styled attributes, and the wiring of child views
     * waits for onAfterView.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        isInEditMode();
        setupAttrs(context, attrs);
    }

    private void setupAttrs(Context context, AttributeSet attrs) {
        // Uses no default style, so only attributes set in the layout XML or the theme apply.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KeyboardView_, 0, 0);
        int inputHintResId = ta.getResourceId(R.styleable.KeyboardView__inputHintText, 0);
        if (inputHintResId != 0) {
            this.inputHintResId = inputHintResId;
        }
        // A TypedArray must be recycled after use so the framework can reuse it.
        ta.recycle();
    }

    /**
     * Must run after mMessageEt and the other view fields are assigned, since it dereferences
     * mMessageEt directly.
     */
    void onAfterView() {
        mMessageEt.setBackgroundResource(R.drawable.bdd_inputedit_bg);
        if (inputHintResId != 0) {
            mMessageEt.setHint(inputHintResId);
        }
        // Returns false for every key, so each key still reaches the field's default handling.
        mMessageEt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Focus changes on the layout itself go to the presenter. This throws if focus moves
        // before bind.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                getKeyboardPresenter().onFoucsChanged(hasFocus);
            }
        });
    }

    /**
     * Fails fast when no presenter is bound. Before throwing, it records crash keys: whether bind
     * had run, and the simple class names of the host and its activity. The literal "null" stands
     * in for either one when it is absent. Every public path that reaches the presenter before
     * bind ends here.
     */
    private KeyboardContact.Presenter getKeyboardPresenter() {
        if (keyboardPresenter != null)
            return keyboardPresenter;
        else {
            String fragmentName = "null";
            String activityName = "null";
            if (getParentFragment() != null) fragmentName = getParentFragment().getClass().getSimpleName();
            if (getParentFragment() != null && getParentFragment().getActivity() != null)
                activityName = getParentFragment().getActivity().getClass().getSimpleName();
            if (!binding)
                CrashlyticsUtil.INSTANCE.setBool("isPresenterBind", false);
            else
                CrashlyticsUtil.INSTANCE.setBool("isPresenterBind", true);
            CrashlyticsUtil.INSTANCE.setString("Fragment", fragmentName);
            CrashlyticsUtil.INSTANCE.setString("Activity", activityName);
            throw new NullPointerException("The presenter not found");
        }
    }

    @Override
    public int getMaxMediaSelectCount() {
        return maxMediaSelectCount;
    }

    public void setMaxMediaSelectCount(int maxMediaSelectCount) {
        this.maxMediaSelectCount = maxMediaSelectCount;
    }

    public boolean isBinding() {
        return binding;
    }

    /**
     * Animates only on a change. For example, last = null and current = attach panel rotates
     * forward. On the next sync, last = attach panel and current = null rotates back. Staying
     * inside or outside the attach panel does nothing, so the animation plays once per change.
     */
    @Override
    public void syncAttachIcon() {
        if (isEnterFunctionAttachView()) {
            rotateAttachBtnForth();
        } else if (isLeaveFunctionAttachView()) {
            rotateAttachBtnBack();
        }
    }

    @Override
    public void willCloseFuncAttachView() {
        // Rotates back at once instead of on the posted sync. A following close with isScroll true
        // would skip syncAttachIcon and not rotate the button again.
        if (currentFuncView instanceof FunctionAttachView) rotateAttachBtnBack();
    }

    /**
     * Runs on every posted sync. While the emoji panel stays open, the attach-click listener is
     * notified on each sync, not just once.
     */
    @Override
    public void syncEmojiIcon() {
        if (currentFuncView instanceof EmojiIconsKeyboardView) {
            btn_emoji.setImageResource(R.drawable.btn_bdd761m_smiley_focused);
            if (keyboardViewAttachClickListener != null)
                keyboardViewAttachClickListener.onAttachViewClicked();
        } else btn_emoji.setImageResource(R.drawable.btn_bdd761m_smiley);
    }

    @Override
    public void showRecordAudioMsg() {
        // The three trailing buttons are mutually exclusive: this method and the next two each
        // leave exactly one of them visible.
        btn_send.setVisibility(GONE);
        btn_recordAudioMsg.setVisibility(VISIBLE);
        btn_switchToKeyboard.setVisibility(GONE);
    }

    @Override
    public void showSend() {
        btn_send.setVisibility(VISIBLE);
        btn_recordAudioMsg.setVisibility(GONE);
        btn_switchToKeyboard.setVisibility(GONE);
    }

    @Override
    public void showSwitchToKeyboard() {
        btn_send.setVisibility(GONE);
        btn_recordAudioMsg.setVisibility(GONE);
        btn_switchToKeyboard.setVisibility(VISIBLE);
    }

    @Override
    public boolean hasInputMessage() {
        // Counts raw characters, so whitespace-only text still counts as input even though sending
        // trims it.
        return (mMessageEt.getText().length() > 0);
    }

    @Override
    public boolean isFunctionViewOpened(Class clazz) {
        // Uses isInstance, so subclasses of the requested class also match. It returns false when
        // no panel is open.
        return (this.currentFuncView != null && clazz.isInstance(this.currentFuncView));
    }

    @Override
    public void closeFunctionView(boolean isScroll) {

        // Removes every child of functionBlock, not only the current panel. The panel instances
        // stay cached in their fields, so reopening reuses them.
        if (this.currentFuncView != null) {
            if (functionBlock.getChildCount() > 0) {
                functionBlock.removeAllViews();
            }
            this.currentFuncView = null;
        }
        // Runs even when nothing was open, so the buttons are refreshed anyway. isScroll true
        // skips the attach-icon animation.
        syncFunctionViewButtonState(isScroll);
    }

    @Override
    public View createEmojiKeyboardView() {
        // Built once with the presenter's current keyboard height and tied to the message field.
        // Sticker events are routed as follows: the favourite add goes to the presenter, a tap
        // goes to stickerClickCallback, and a long press on a favourite opens the preview panel.
        if (emojiIconsKeyboardView == null) {
            emojiIconsKeyboardView = EmojiIconsKeyboardView_.build(getActivity(), getKeyboardPresenter().getKeyboardHeight());
            emojiIconsKeyboardView.setEditText(mMessageEt);
            emojiIconsKeyboardView.setStickerItemClickListener(new StickerItemClickListener() {
                @Override
                public void onFavorAddClick(View view) {
                    getKeyboardPresenter().onFavorAddClick();
                }

                @Override
                public void onStickerClick(View view, StickerVo sticker) {
                    if (stickerClickCallback != null)
                        stickerClickCallback.onStickerClick(sticker);
                }

                @Override
                public void onFavorStickerLongClick(View view, StickerVo sticker) {
                    showPreviewPanel(sticker);
                }
            });
        }
        // keep the view in sync with the current keyboard height
        if (emojiIconsKeyboardView.getKeyboardHeight() != getKeyboardPresenter().getKeyboardHeight())
            emojiIconsKeyboardView.setKeyboardHeight(getKeyboardPresenter().getKeyboardHeight());
        return emojiIconsKeyboardView;
    }

    /**
     * Returns 0 when no callback is set, which keeps the preview's layout height. The
     * post-increment means the callback sees the count from before this call.
     */
    private int computeStickerPreviewHeight() {
        if (computeStickerPreviewHeightCallback != null)
            return computeStickerPreviewHeightCallback.computeStickerPreviewHeight(this, stickerPreviewHeightComputeCount++);
        else return 0;
    }

    private void showStickerDeleteDialog(final StickerVo sticker) {
        // Delete dismisses the dialog and then asks the presenter to delete the sticker. Cancel
        // only dismisses it.
        final DialogHelper messageDialog = DialogHelper.getMessageDialog(
                getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message , null, getActivity().getString(R.string.bdd_761m_1_ppContent_deleteSticker));

        messageDialog.setButtonText(new int[]{R.string.bdd_system_common_btn_delete, R.string.bdd_system_common_btn_cancel});
        messageDialog.setButtonListeners(view -> {
            messageDialog.dismiss();
            getKeyboardPresenter().onStickerDeleteClick(sticker);
        }, view -> messageDialog.dismiss());

        messageDialog.show();
        // Hides the soft keyboard once the dialog is up, and notifies the presenter either way
        // through closeKeyboard.
        closeKeyboard();
    }

    private void showPreviewPanel(StickerVo sticker) {
        logger.debug("showPreviewPanel");
        // A ViewStub can be inflated only once and then leaves the tree, so the holder is cached
        // and the stub is never looked up again.
        if (stickerPreviewHolder == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_sticker_preview);
            View preview = viewStub.inflate();
            stickerPreviewHolder = new StickerPreviewHolder(preview);
        }
        // The tag carries the sticker to the holder's delete and tap handlers. Each new preview
        // replaces it.
        stickerPreviewHolder.stickerView.setTag(sticker);

        // The size comes from the holder, which fixed it when it was built, so every preview uses
        // the same square size.
        StickerManager.setStickerSize(stickerPreviewHolder.stickerView, stickerPreviewHolder.stickerViewSize.first, stickerPreviewHolder.stickerViewSize.second);

        BDDImageLoader.loadPhoto(stickerPreviewHolder.stickerView, new StickerUrlSource(sticker.url, true));

        // Reshows a panel that was hidden by its close button, by a tap or by hidePreviewPanel.
        if (stickerPreviewHolder.self.getVisibility() != VISIBLE)
            stickerPreviewHolder.self.setVisibility(VISIBLE);
    }

    @Override
    public View createChatRoomFunctionAttachView() {
        // Built once. hideFunctions only picks which builder overload runs on that first build,
        // and functionAttachViewListener is null unless bind has run.
        if (functionAttachView == null) {
            if (hideFunctions == null) {
                functionAttachView = FunctionAttachView_.build(getActivity(), getKeyboardPresenter().getKeyboardHeight(), functionAttachViewListener, getKeyboardPresenter().getShowFuncServiceBtn());
            } else {
                functionAttachView = FunctionAttachView_.build(getActivity(), getKeyboardPresenter().getKeyboardHeight(), functionAttachViewListener, hideFunctions, getKeyboardPresenter().getShowFuncServiceBtn());
            }
        }
        // Unlike the panel itself, the service-button listener is fetched again from the presenter
        // on every call.
        functionAttachView.setFuncServiceBtnListener(getKeyboardPresenter().getFuncServiceBtnListener());
        return functionAttachView;
    }

    @Override
    public View createAudioRecorderWrapperView() {
        // Built once with the recorder callback created in bind. Later calls only resize it to the
        // current keyboard height.
        if (recorderWrapperView == null)
            recorderWrapperView = RecorderWrapperView_.build(getActivity(), getKeyboardPresenter().getKeyboardHeight(), simpleOnRecorderFunctionViewCallback);
        // keep the view in sync with the current keyboard height
        if (recorderWrapperView.getKeyboardHeight() != getKeyboardPresenter().getKeyboardHeight())
            recorderWrapperView.setKeyboardHeight(getKeyboardPresenter().getKeyboardHeight());
        return recorderWrapperView;
    }

    @Override
    public void showFunctionView(View functionView) {
        // Adds without clearing. Callers must empty functionBlock first, as toggleFunctionFragment
        // does, or two panels would stack.
        functionBlock.addView(functionView);
        this.currentFuncView = functionView;
        syncFunctionViewButtonState(false);
    }

    @Override
    public void closeKeyboard() {
        // Hides the input method only when the presenter reports it open. Dismissal is reported in
        // both branches, so the presenter's state stays in step.
        if (!getKeyboardPresenter().isKeyBoardOpen()) {
            getKeyboardPresenter().onKeyboardDismiss();
        } else {
            inputMethodManager.hideSoftInputFromWindow(mMessageEt.getWindowToken(), 0);
            getKeyboardPresenter().onKeyboardDismiss();
        }
    }

    @Override
    public void showKeyboard() {
        // Returns early when the presenter already reports the keyboard open.
        if (this.getKeyboardPresenter().isKeyBoardOpen()) return;
        // Focuses the field first, since the input method shows for the focused view.
        if (!hasInputFocus())
            mMessageEt.requestFocus();
        inputMethodManager.showSoftInput(mMessageEt, 0);
        this.getKeyboardPresenter().onKeyboardShowUp();
    }

    @Override
    public void showWrongFileTypeToast() {
        // photoFuncListener is not null-checked here or in the other photo and video forwards, so
        // it must be set before such results arrive.
        photoFuncListener.showWrongFileTypeToast();
    }

    @Override
    public void onPhotoFileReady(List<Uri> photoUris) {
        photoFuncListener.onPhotoUpdateReady(photoUris);
    }

    @Override
    public void onStickerFileReady(List<Uri> uris) {
        // Uses only the first URI and ignores null or empty lists. It passes no created-sticker
        // listener, unlike the GIF path in setSupportImageKeyboard.
        if (uris != null && !uris.isEmpty()) {
            getKeyboardPresenter().onStickerFileReady(uris.get(0), null);
        }
    }

    @Override
    public void onMapResult(MapPickerResult mapPickerResult) {
        if (locationFuncListener != null)
            locationFuncListener.onMapResult(mapPickerResult);
    }

    @Override
    public void bind(ActivityRegistered activity, KeyboardContact.Presenter keyboardPresenter) {
        // Stores the host and presenter and registers this view with the presenter, then marks the
        // view bound. After that it runs the initial sync and creates the panel listeners, so the
        // attach and recorder panels must be built only after this call.
        this.parentFragment = activity;
        this.keyboardPresenter = keyboardPresenter;
        this.keyboardPresenter.setView(this);
        this.binding = true;
        syncFunctionViewButtonState(false);
        initializeListener();
        // Waits for the first non-zero height of the input block and then removes itself, so it
        // runs once. The measured height is passed to initKeyboardHeightIfNotInit on the
        // presenter's tracker.
        inputBlock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // wait for the first measured height of the input block
                if (inputBlock.getHeight() > 0) {
                    inputBlock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getKeyboardTracker().initKeyboardHeightIfNotInit(inputBlock.getHeight());
                }
            }
        });
    }

    public void setSupportImageKeyboard() {
        // PNG/JPEG go through the photo result path, GIF becomes a sticker
        mMessageEt.setSupportImageKeyboard(new ImageKeyboardSupportEditText.MimeType[]{ImageKeyboardSupportEditText.MimeType.PNG, ImageKeyboardSupportEditText.MimeType.JPEG, ImageKeyboardSupportEditText.MimeType.GIF}, (uri, mimeTypes) -> {
            // PNG and JPEG are tested first, so content offering both a photo type and GIF takes
            // the photo path. It is wrapped as a gallery result with RESULT_OK, so the presenter
            // treats it like a gallery pick. Any other type is ignored.
            if (mimeTypes.contains(ImageKeyboardSupportEditText.MimeType.PNG) || mimeTypes.contains(ImageKeyboardSupportEditText.MimeType.JPEG)) {
                onActivityResult_2(RequestCodeStore.GALLERY, Activity.RESULT_OK, new Intent().setData(uri));
            } else if (mimeTypes.contains(ImageKeyboardSupportEditText.MimeType.GIF)) {
                getKeyboardPresenter().onStickerFileReady(uri, new KeyboardViewGifStickerCreatedListener(this));
            }
            return null;
        });
    }

    /**
     * Runs from bind. Camera needs camera and storage permission before the presenter is told, and
     * the recorder needs audio and storage permission before its panel toggles.
     */
    private void initializeListener() {
        functionAttachViewListener = new FunctionAttachView.FunctionAttachViewListener() {
            @Override
            public void onAddPhotoClick(View view) {
                getKeyboardPresenter().onAddPhotoClick();
            }

            @Override
            public void onCameraClick(View view) {
                PermissionCheckUtil.checkWithAlert(KeyboardView.this.getActivity(), new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        getKeyboardPresenter().onCameraClick();
                    }
                }, PermissionType.ACCESS_CAMERA, PermissionType.ACCESS_STORAGE);
            }

            @Override
            public void onLocationClick(View view) {
                getKeyboardPresenter().onLocationClick();
            }

            @Override
            public void onAudioRecorderClick(View view) {
                PermissionCheckUtil.checkWithAlert(KeyboardView.this.getActivity(), new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        toggleFunctionFragment(RecorderWrapperView.class);
                    }
                }, PermissionType.RECORD_AUDIO, PermissionType.ACCESS_STORAGE);
            }

            @Override
            public void onBuddyCallClick(View view) {
                getKeyboardPresenter().onBuddyCallClick();
            }

            @Override
            public void onConferenceCallClick(View view) {
                getKeyboardPresenter().onConferenceCallClick();
            }
        };
        // Recorder hints are shown in the input-block message line, and finished recordings go to
        // audioFuncListener when it is set.
        simpleOnRecorderFunctionViewCallback = new RecorderWrapperView.SimpleOnRecorderFunctionViewCallback() {
            @Override
            public void showHintMsg(String msg, boolean bool) {
                showInputBlockMessage(msg, bool);
            }

            @Override
            public void hideHintMsg() {
                hideInputBlockMessage();
            }

            @Override
            public void onAudioRecordFinished(File recordFile, int recordTime) {
                if (audioFuncListener != null)
                    audioFuncListener.onAudioRecordFinished(recordFile, recordTime);
            }
        };
    }

    @Override
    public boolean hasOpenFuncView() {
        return (currentFuncView != null);
    }

    @Override
    public void setOnMessageEditTextOnTouchListener(View.OnTouchListener onTouchListener) {
        mMessageEt.setOnTouchListener(onTouchListener);
    }

    private boolean isLeaveFunctionAttachView() {
        // True only on the sync where the attach panel was just replaced or closed.
        return (lastFuncView instanceof FunctionAttachView && !(currentFuncView instanceof FunctionAttachView));
    }

    private boolean isEnterFunctionAttachView() {
        // True only on the sync where the attach panel just became current.
        return (currentFuncView instanceof FunctionAttachView && !(lastFuncView instanceof FunctionAttachView));
    }

    public void rotateAttachBtnBack() {
        btn_addAttach.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45back));
    }

    private void rotateAttachBtnForth() {
        btn_addAttach.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Both overloads delegate to the host, which is null before bind.
        getParentFragment().startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        getParentFragment().startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getActivity() {
        // Requires the view to be created with an Activity as its context, since the context is
        // cast directly.
        return (Activity) getContext();
    }

    public void onSendButtonClick(View view) {
        // Sends trimmed text. sendListener is not null-checked, so it must be set. The IME send
        // action also comes through here.
        sendListener.onSendButtonClick(trim(mMessageEt));
    }

    private String trim(EditText editText) {
        return editText.getText().toString().trim();
    }

    private String trim(ContactsCompletionView contactsCompletionView) {
        // Builds the mention-encoded string through MentionUtils and then trims it, instead of
        // reading the raw text.
        return MentionUtils.buildMentionStringForPostToServer(contactsCompletionView, getActivity()).trim();
    }

    public void onEmojiButtonClick(View view) {
        // This handler and the next three are guarded by binding, so taps before bind are ignored
        // instead of reaching the throwing presenter lookup.
        if (binding)
            getKeyboardPresenter().onEmojiButtonClick();
    }

    public void onAttachClick() {
        if (binding) {
            getKeyboardPresenter().onAttachClick();
            if (keyboardViewAttachClickListener != null)
                keyboardViewAttachClickListener.onAttachViewClicked();
        }
    }

    protected void onRecordAudioClick(View view) {
        if (binding) {
            getKeyboardPresenter().onRecordAudioClick();
            if (keyboardViewAttachClickListener != null)
                keyboardViewAttachClickListener.onAttachViewClicked();
        }
    }

    protected void onSwitchToKeyboardClick(View view) {
        if(binding)
            getKeyboardPresenter().onSwitchToKeyboardClick();
    }

    @Override
    public void addMessageTextChangedListener(TextWatcher textWatcher) {
        mMessageEt.addTextChangedListener(textWatcher);
    }

    private void showInputBlockMessage(String message, boolean autoClose) {
        tv_inputBlockMsg.setText(message);
        tv_inputBlockMsg.setVisibility(VISIBLE);
        // With autoClose, the message hides after 1000 ms. Otherwise it stays until
        // hideInputBlockMessage runs.
        if (autoClose)
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputBlockMessage();
                }
            }, 1000);
    }

    private void hideInputBlockMessage() {
        tv_inputBlockMsg.setVisibility(GONE);
    }

    /**
     * The lifecycle forwards from here down must be called by the host. Each one throws if made
     * before bind.
     */
    public void onStateRestored(Bundle state) {
        getKeyboardPresenter().onStateRestored(state);
    }

    public void onResume() {
        getKeyboardPresenter().onResume();
    }

    public void onSaveInstanceState(Bundle outState) {
        getKeyboardPresenter().onSaveInstanceState(outState);
    }

    public void onPause() {
        getKeyboardPresenter().onPause();
    }

    public void onCustomConfigurationChanged(Configuration newConfig) {
        getKeyboardPresenter().onConfigurationChanged(newConfig);
    }

    public boolean onBackPressed() {
        return getKeyboardPresenter().onBackPressed();
    }

    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        // Returns the presenter's handled flag. setSupportImageKeyboard also routes
        // keyboard-inserted photos through here.
        return getKeyboardPresenter().onActivityResult(requestCode, resultCode, data);
    }

    public KeyboardTracker getKeyboardTracker() {
        return getKeyboardPresenter().getKeyboardTracker();
    }

    @Override
    public void removeMessageTextChangedListener(TextWatcher textWatcher) {
        mMessageEt.removeTextChangedListener(textWatcher);
    }

    @Override
    public void syncFunctionViewButtonState(final boolean isScroll) {
        // Posted so it runs after the current panel change and layout request. If the activity is
        // finishing, the overridden post drops it and nothing updates.
        post(new Runnable() {
            @Override
            public void run() {
                // Re-lays out the bar because functionBlock may have gained or lost a panel.
                invalidate();
                requestLayout();
                if (!isScroll) syncAttachIcon();
                syncEmojiIcon();
                // Example: no panel is open and the field is empty, so record shows. Typing text
                // and syncing again shows send. Opening the recorder shows switch-to-keyboard
                // whatever the text is.
                if (currentFuncView instanceof RecorderWrapperView) {
                    KeyboardView.this.showSwitchToKeyboard();
                } else {
                    if (KeyboardView.this.hasInputMessage()) {
                        KeyboardView.this.showSend();
                    } else {
                        KeyboardView.this.showRecordAudioMsg();
                    }
                }
                // Must come last, because syncAttachIcon above compares against the previous
                // value.
                lastFuncView = currentFuncView;
            }
        });
    }

    public void setLocationFuncListener(LocationFuncListener locationFuncListener) {
        this.locationFuncListener = locationFuncListener;
    }

    public void setAudioFuncListener(AudioFuncListener audioFuncListener) {
        this.audioFuncListener = audioFuncListener;
    }

    public void setPhotoFuncListener(PhotoFuncListener photoFuncListener) {
        this.photoFuncListener = photoFuncListener;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setVideoCallFuncListener(VideoCallFuncListener callFuncListener) {
        this.callFuncListener = callFuncListener;
    }

    public void setKeyboardViewAttachClickListener(KeyboardViewAttachClickListener keyboardViewAttachClickListener) {
        this.keyboardViewAttachClickListener = keyboardViewAttachClickListener;
    }

    public void setComputeStickerPreviewHeightCallback(ComputeStickerPreviewHeightCallback computeStickerPreviewHeightCallback) {
        this.computeStickerPreviewHeightCallback = computeStickerPreviewHeightCallback;
    }

    public void enableReturnKey(boolean enable) {
        // The early return stops a second enable from capturing SEND as the options to restore.
        if (alreadyEnableReturnKey == enable) return;
        // Captured only on an enable call, so the disable branch restores the options that were
        // active before SEND was applied.
        if (enable) {
            prevImeOptions = mMessageEt.getImeOptions();
            // Created once and reused across enable and disable cycles.
            if (onMessageEditorActionListener == null)
                onMessageEditorActionListener = new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Only the SEND action is consumed. Other actions return false and keep
                        // their default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            onSendButtonClick(v);
                            handled = true;
                        }
                        return handled;
                    }
                };
            mMessageEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
            // Single-line mode makes Enter raise the editor action instead of inserting a newline.
            mMessageEt.setSingleLine();
            mMessageEt.setOnEditorActionListener(onMessageEditorActionListener);
        } else {
            // Disabling does nothing unless the return key was enabled at least once.
            if (onMessageEditorActionListener != null) {
                mMessageEt.setSingleLine(false);
                mMessageEt.setOnEditorActionListener(null);
                mMessageEt.setImeOptions(prevImeOptions);
            }
        }
        alreadyEnableReturnKey = enable;
    }

    @Override
    public void collapse() {
        // Closes the keyboard first and then the panel. The close uses isScroll false, so the
        // attach icon animates back if needed.
        closeKeyboard();
        closeFunctionView(false);
    }

    @Override
    public void hideInputBlock() {
        inputBlock.setVisibility(GONE);
    }

    @Override
    public void showInputBlock() {
        inputBlock.setVisibility(VISIBLE);
    }

    @Override
    public boolean toggleFunctionFragment(Class viewClass) {
        // Returns false only when it closed the requested panel. It returns true otherwise, even
        // for an unknown class that opens nothing.
        if (isFunctionViewOpened(viewClass)) {
            // already open: close it
            closeFunctionView(false);
            return false;
        }
        closeFunctionView(false);
        View viewToOpen = null;
        // Matches exact classes, so a subclass passed in opens no panel.
        if (viewClass.equals(EmojiIconsKeyboardView.class)) {
            viewToOpen = createEmojiKeyboardView();
        } else if (viewClass.equals(FunctionAttachView.class)) {
            viewToOpen = createChatRoomFunctionAttachView();
        } else if (viewClass.equals(RecorderWrapperView.class)) {
            viewToOpen = createAudioRecorderWrapperView();
        }

        if (viewToOpen != null) {
            // Stops the window from resizing when the input method hides and the panel takes its
            // place. The mode is not restored in this class.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            closeKeyboard();
            showFunctionView(viewToOpen);
        }
        return true;
    }

    public void clearMessageText() {
        // Removes the mention tokens before clearing, so no mention objects outlive the text.
        for (TagPerson tagPerson : mMessageEt.getObjects()) {
            mMessageEt.removeObject(tagPerson);
        }
        mMessageEt.clearText();
    }

    public void setSendButtonEnable(boolean enable) {
        btn_send.setEnabled(enable);
    }

    @Override
    public ActivityRegistered getParentFragment() {
        return parentFragment;
    }

    @Override
    public boolean hasInputFocus() {
        return (mMessageEt.hasFocus());
    }

    /**
     * Returning 0 keeps the preview's layout height, and any other value replaces it. The count is
     * the number of earlier calls.
     */
    public interface ComputeStickerPreviewHeightCallback {
        int computeStickerPreviewHeight(View holder, int count);
    }

    public interface StickerClickCallback {
        void onStickerClick(StickerVo sticker);
    }

    @Override
    public void onPhotoUploadFinished(List<UploadFileInfo> fileinfos) {
        photoFuncListener.onUploadFinished(fileinfos);
    }

    @Override
    public void onBuddyCallClick() {
        // Both call forwards silently drop the event when no call listener is set.
        if (callFuncListener != null)
            callFuncListener.onBuddyCallClick();
    }

    @Override
    public void onConferenceCallClick() {
        if (callFuncListener != null)
            callFuncListener.onConferenceCallClick();
    }

    @Override
    public void setHideFunctions(int[] functions) {
        // Takes effect only if the attach panel has not been built yet.
        hideFunctions = functions;
    }

    @Override
    public void showStickerFavorKeyboard() {
        // Example: the emoji panel is open, so the toggle closes it and returns false, and the
        // soft keyboard comes back. Otherwise the panel opens and jumps to its favourites.
        boolean isOpening = toggleFunctionFragment(EmojiIconsKeyboardView.class);
        if (currentFuncView instanceof EmojiIconsKeyboardView) {
            EmojiIconsKeyboardView keyboardView = (EmojiIconsKeyboardView) currentFuncView;
            keyboardView.showFavor();
        }
        if (!isOpening)
            showKeyboard();
    }

    @Override
    public void onVideoSelected(List<String> list) {
        photoFuncListener.onVideoSelected(list);
    }

    @Override
    public void showStickerCreateError(final Exception e) {
        logger.debug("createSticker error!");
        showDefaultError(e);
    }

    private void showDefaultError(final Exception e) {
        // Posting lets a presenter report errors from any thread, since the handler runs on the UI
        // thread. It is dropped when the activity is finishing.
        post(new Runnable() {
            @Override
            public void run() {
                ErrorMessageUtil.handleException(getActivity(), e);
            }
        });
    }

    @Override
    public void showCreateStickerSuccess(Sticker sticker) {
        logger.debug("createSticker success!");
    }

    @Override
    public void showRemoveStickerError(RestException e) {
        showDefaultError(e);
    }

    @Override
    public void showRemoveStickerSuccess(final String stickerId) {
        // Requires the emoji keyboard to exist already, since emojiIconsKeyboardView is not
        // null-checked. The sticker leaves the recents list, the panel refreshes, the preview
        // hides and a success toast shows.
        post(new Runnable() {
            @Override
            public void run() {
                StickerRecentsManager.getInstance(getContext()).removeRecentStickerById(getContext(), stickerId, true);
                emojiIconsKeyboardView.notifyRecentDataSetChanged();
                hidePreviewPanel();
                MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
            }
        });
    }

    @Override
    public void hidePreviewPanel() {
        // Does nothing before the first preview, when the holder does not exist.
        if (stickerPreviewHolder != null)
            stickerPreviewHolder.self.setVisibility(GONE);
    }

    @Override
    public void showProgress() {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void hideProgress() {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public CustomEditText getCustomEditText() {
        // Exposes the same message field, typed as CustomEditText.
        return mMessageEt;
    }

    public void setStickerClickCallback(StickerClickCallback stickerClickCallback) {
        this.stickerClickCallback = stickerClickCallback;
    }

    @Override
    public void addMentionForKeyBoard(String groupId) {
        // Sets up mentions only for a group that exists and is neither a biz group nor a buddy
        // group. A failed lookup is logged and the setup is skipped.
        if (groupId == null)
            return;

        try {
            Group group = GroupDao_.getInstance_(getContext()).queryForId(groupId);
            if (group == null)
                return;
            if (group.isBizGroup())
                return;
            if (group.isBuddyGroup())
                return;
        } catch (Throwable e) {
            logger.warn("", e);
            return;
        }

        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), groupId, null, mMessageEt);
    }

    public void setInputHint(int hintResId) {
        // Replaces the attribute hint at run time.
        mMessageEt.setHint(hintResId);
    }

    /**
     * Built once from the inflated stub. Close hides the panel, delete asks for confirmation, and
     * a tap on the sticker sends it through the callback and then hides the panel.
     */
    private class StickerPreviewHolder {
        private final View self;
        private final ImageView stickerView;
        private final View ivDelete;
        private final View ivClose;
        private final int stickerPreviewHeight;
        private final int stickerViewTopMargin;
        private final int stickerViewBottomMargin;
        private final Pair<Integer, Integer> stickerViewSize;
        private int paddingTop = 0;
        private int paddingBottom = 0;

        StickerPreviewHolder(View holder) {
            this.self = holder;
            // These lookups use KeyboardView's findViewById, so the ids must be unique within its
            // whole tree.
            this.stickerView = (ImageView) findViewById(R.id.sticker_view);
            this.ivDelete = findViewById(R.id.delete_btn);
            this.ivClose = findViewById(R.id.close_btn);

            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StickerPreviewHolder.this.self.setVisibility(GONE);
                }
            });
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StickerVo sticker = (StickerVo) stickerView.getTag();
                    if (sticker != null)
                        showStickerDeleteDialog(sticker);
                }
            });
            stickerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StickerVo sticker = (StickerVo) stickerView.getTag();
                    if (sticker != null) {
                        if (stickerClickCallback != null)
                            stickerClickCallback.onStickerClick(sticker);
                        hidePreviewPanel();
                    }
                }
            });

            // A non-zero callback height overrides the layout height before the sticker size is
            // derived from it.
            int stickerPreviewHeight = computeStickerPreviewHeight();
            if (stickerPreviewHeight != 0)
                holder.getLayoutParams().height = stickerPreviewHeight;

            MarginLayoutParams stickerViewLP = (MarginLayoutParams) stickerView.getLayoutParams();
            // Reads the layout-params height rather than a measured height, since the panel has
            // not been laid out yet.
            this.stickerPreviewHeight = holder.getLayoutParams().height;
            this.paddingTop = holder.getPaddingTop();
            this.paddingBottom = holder.getPaddingBottom();
            stickerViewTopMargin = stickerViewLP.topMargin;
            stickerViewBottomMargin = stickerViewLP.bottomMargin;

            stickerViewSize = computeStickerViewSize();

        }

        private Pair<Integer, Integer> computeStickerViewSize() {
            // Example: a height of 300, paddings of 20 and 20 and margins of 10 and 10 give 240,
            // so the sticker is drawn 240 by 240, a square.
            int canUseHeight = this.stickerPreviewHeight - this.paddingTop - this.paddingBottom - this.stickerViewBottomMargin - this.stickerViewTopMargin;
            int canUseWidth = canUseHeight;
            return new Pair<Integer, Integer>(canUseWidth, canUseHeight);
        }
    }

    /**
     * Posts the action only while the hosting activity is still alive.
     */
    @Override
    public boolean post(final Runnable action) {
        // Every unqualified post in this class, including syncs, errors and sticker removal,
        // passes this check. It returns false when the action is dropped.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            return super.post(action);
        } else {
            return false;
        }
    }
}
