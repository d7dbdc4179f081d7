/*
 * A subclass of SelectPrivacyView that inflates select_privacy_view into itself, binds the privacy
 * TextView and then runs afterViews. Each constructor calls init_, which registers this instance
 * as a listener on its own OnViewChangedNotifier. Later, onFinishInflate inflates the layout and
 * fires that notifier, which calls back onViewChanged. The framework calls onFinishInflate for
 * XML-inflated views, and the static build methods call it for views created in code. The
 * alreadyInflated_ flag lets inflation and binding happen only once per instance.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectPrivacyView_
    extends SelectPrivacyView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectPrivacyView_(Context context) {
        super(context);
        init_();
    }

    public SelectPrivacyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SelectPrivacyView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SelectPrivacyView build(Context context) {
        SelectPrivacyView_ instance = new SelectPrivacyView_(context);
        // Views created in code never get the framework's onFinishInflate, so without this call
        // the layout would stay uninflated and privacyInfo would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard matters when onFinishInflate runs twice, for example through build and then
        // the framework, because that would otherwise add a second copy of the layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_privacy_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every invocation, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the static current one so the registration attaches
        // to it, then restores the previous notifier so views being built elsewhere keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment, not here.
        return ((T)(findViewById(id)));
    }

    public static SelectPrivacyView build(Context context, AttributeSet attrs) {
        SelectPrivacyView_ instance = new SelectPrivacyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SelectPrivacyView build(Context context, AttributeSet attrs, int defStyle) {
        SelectPrivacyView_ instance = new SelectPrivacyView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // afterViews runs only after privacyInfo has been assigned, so it can rely on the field
        // being set.
        this.privacyInfo = ((TextView) hasViews.internalFindViewById(R.id.tv_privacy));
        afterViews();
    }

}
