/*
 * Subclass of RedDotView that inflates the reddot_view layout into itself, then looks up the icon
 * and dot views and runs initViews through AndroidAnnotations view binding. Construction registers
 * this view as a listener on its own OnViewChangedNotifier. onFinishInflate inflates once and
 * fires that notifier, which calls onViewChanged. The build factories call onFinishInflate
 * themselves, because views created in code do not get that callback from the layout inflater.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedDotView_ extends com.cydador.bdd.android.ui.RedDotView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation, for example when build() has already called onFinishInflate and
     * the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RedDotView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RedDotView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RedDotView build(Context context, AttributeSet attrs) {
        RedDotView_ instance = new RedDotView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.reddot_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call targets whichever notifier is current. So this view's own
        // notifier is swapped in for the call, and the previous one is restored afterwards so any
        // enclosing notifier is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
                              "hiding", "unchecked"
                      })
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RedDotView build(Context context, AttributeSet attrs, int defStyle) {
        RedDotView_ instance = new RedDotView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in reddot_view, because initViews uses these results without null
        // checks.
        mIcon = hasViews.internalFindViewById(R.id.icon);
        mRedDot = hasViews.internalFindViewById(R.id.reddot);

        initViews();
    }

}
