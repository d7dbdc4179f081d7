/*
 * Hooks the table layout into the AndroidAnnotations view lifecycle. build creates an instance and
 * calls onFinishInflate itself, which fires the view-changed notification. After that,
 * findViewById lookups go through internalFindViewById.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListDomainTableLayout_
        extends AppListDomainTableLayout
        implements HasViews
{

    /**
     * Makes sure the notification fires only once, even if onFinishInflate runs again after build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AppListDomainTableLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AppListDomainTableLayout build(Context context, AttributeSet attrs) {
        AppListDomainTableLayout_ instance = new AppListDomainTableLayout_(context, attrs);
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
        // Installs this view's notifier and at once restores the previous one. Nothing registers
        // in between, so the notifier starts empty.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a T that does not match the real view type fails with
        // ClassCastException at the caller.
        return ((T)findViewById(id));
    }

}
