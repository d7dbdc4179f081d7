package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The menu has no layout of its own: once inflated it runs afterViews, which builds the main button and
 * takes the promoted buttons declared as children.
 */
public final class PromotedActionsMenu_
    extends PromotedActionsMenu
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PromotedActionsMenu_(Context context) {
        super(context);
        init_();
    }

    public PromotedActionsMenu_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PromotedActionsMenu build(Context context) {
        PromotedActionsMenu_ instance = new PromotedActionsMenu_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PromotedActionsMenu build(Context context, AttributeSet attrs) {
        PromotedActionsMenu_ instance = new PromotedActionsMenu_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

}
