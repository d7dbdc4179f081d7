/*
 * KeyboardView subclass built on the AndroidAnnotations view API that inflates
 * common_keyboard_layout into itself, fills KeyboardView's injected fields and binds child views
 * and click handlers. Each constructor runs init_ to set the input method manager and sticker
 * service, and onFinishInflate inflates the layout once and notifies onViewChanged. That method
 * looks up the views, wires the buttons to KeyboardView's handlers and then calls onAfterView.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.chat.ImageKeyboardSupportEditText;
import com.cydador.bdd.android.service.StickerService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KeyboardView_
    extends KeyboardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when build has already called onFinishInflate and the
     * framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KeyboardView_(Context context) {
        super(context);
        init_();
    }

    public KeyboardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public KeyboardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public KeyboardView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * For creation in code: no XML inflater will call onFinishInflate, so build does it to inflate
     * the layout and bind the views.
     */
    public static KeyboardView build(Context context) {
        KeyboardView_ instance = new KeyboardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added to this view itself; the notify call then runs onViewChanged with
            // them in place.
            inflate(getContext(), R.layout.common_keyboard_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the views are bound, on the first call as well
        // as on repeats.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier while registering, so registration goes to it alone,
        // then puts the previous notifier back so other objects being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        stickerService = StickerService_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected type must match the view's real class.
        return (T) findViewById(id);
    }

    public static KeyboardView build(Context context, AttributeSet attrs) {
        KeyboardView_ instance = new KeyboardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static KeyboardView build(Context context, AttributeSet attrs, int defStyle) {
        KeyboardView_ instance = new KeyboardView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static KeyboardView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        KeyboardView_ instance = new KeyboardView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that id, so every listener below is set
        // only when its view was found.
        inputBlock = hasViews.internalFindViewById(R.id.input_block);
        btn_addAttach = ((ImageView) hasViews.internalFindViewById(R.id.iv_attach));
        btn_emoji = ((ImageView) hasViews.internalFindViewById(R.id.btn_emoji));
        mMessageEt = ((ImageKeyboardSupportEditText) hasViews.internalFindViewById(R.id.et_message));
        btn_send = hasViews.internalFindViewById(R.id.btn_send);
        btn_recordAudioMsg = hasViews.internalFindViewById(R.id.btn_recordAudioMsg);
        btn_switchToKeyboard = hasViews.internalFindViewById(R.id.btn_switchToKeyboard);
        functionBlock = ((ViewGroup) hasViews.internalFindViewById(R.id.function_block));
        tv_inputBlockMsg = ((TextView) hasViews.internalFindViewById(R.id.tv_inputBlockMsg));
        if (btn_send!= null) {
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSendButtonClick(view);
                }
            });
        }
        if (btn_emoji!= null) {
            btn_emoji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEmojiButtonClick(view);
                }
            });
        }
        if (btn_addAttach!= null) {
            btn_addAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAttachClick();
                }
            });
        }
        if (btn_recordAudioMsg!= null) {
            btn_recordAudioMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecordAudioClick(view);
                }
            });
        }
        if (btn_switchToKeyboard!= null) {
            btn_switchToKeyboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSwitchToKeyboardClick(view);
                }
            });
        }
        // Runs last, once all fields are bound and listeners set, so it can use any of them.
        onAfterView();
    }
}
