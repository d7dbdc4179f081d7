/*
 * Builds the audio recorder panel in code. The constructor fetches the RecordAudioUtil_ instance
 * while this view's own notifier is current, so this view registers as that notifier's listener.
 * build() then calls onFinishInflate by hand, which inflates frag_audio_recorder into this view
 * once and fires the notifier. onViewChanged then looks up recorderView and the two text views
 * before afterViews runs.
 */
package com.cydador.bdd.android.ui.audiorecorder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that injects the recorder, inflates the panel layout, binds its views and
 * then runs afterViews. Use build() rather than the base class.
 */
public final class RecorderWrapperView_ extends RecorderWrapperView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate and notify only on its first call; any later call only reaches
     * super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecorderWrapperView_(Context context, int extraHeight, OnRecorderFunctionViewCallback callback) {
        super(context, extraHeight, callback);
        init_();
    }

    public static RecorderWrapperView build(Context context, int extraHeight, OnRecorderFunctionViewCallback callback) {
        RecorderWrapperView_ instance = new RecorderWrapperView_(context, extraHeight, callback);
        // A view constructed in code gets no onFinishInflate from a LayoutInflater, so this call
        // is what inflates the layout and binds the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children directly to this view.
            inflate(getContext(), R.layout.frag_audio_recorder, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance notifier is made current so the registration on the next line lands on it;
        // the previous one is restored afterwards so views built later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        recordAudioUtil = RecordAudioUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recorderView = ((RecorderView) hasViews.internalFindViewById(R.id.recorderView));
        tv_recorderTimer = ((TextView) hasViews.internalFindViewById(R.id.tv_recorderTimer));
        tv_recorderTip = ((TextView) hasViews.internalFindViewById(R.id.tv_recorderTip));
        // afterViews runs only after all three fields are looked up; an id absent from the layout
        // leaves its field null.
        afterViews();
    }
}
