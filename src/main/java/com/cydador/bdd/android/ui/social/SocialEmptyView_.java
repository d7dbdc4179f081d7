/*
 * Inflates the empty-tab layout into SocialEmptyView and binds its text field. Either constructor
 * registers the view with its own notifier. The first onFinishInflate inflates the layout and
 * fires that notifier, so onViewChanged sets emptyView. The build methods run that step at once
 * for views made in code.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialEmptyView_
    extends SocialEmptyView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SocialEmptyView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used when the view comes from XML; the framework then calls onFinishInflate, which inflates
     * and binds.
     */
    public SocialEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SocialEmptyView build(Context context) {
        SocialEmptyView_ instance = new SocialEmptyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SocialEmptyView build(Context context, AttributeSet attrs) {
        SocialEmptyView_ instance = new SocialEmptyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies, so build() followed by a framework call adds
        // the layout once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_750m1_social_empty_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no emptyView id.
        this.emptyView = ((TextView) hasViews.internalFindViewById(R.id.emptyView));
    }

}
