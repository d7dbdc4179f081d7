/*
 * Completes DomainShortCutView with the androidannotations view-injection pattern, for each of the
 * three constructors. Each constructor registers this object with its own notifier.
 * onFinishInflate then inflates the shortcut layout once and fires the notifier. onViewChanged
 * binds the icon and caption views and calls afterView. The build methods create the view in code
 * and run that step themselves, while XML inflation reaches it through the framework's own
 * onFinishInflate call.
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

public final class DomainShortCutView_ extends DomainShortCutView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DomainShortCutView_(Context context) {
        super(context);
        init_();
    }

    public DomainShortCutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DomainShortCutView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creating in code skips XML inflation, so onFinishInflate is called here to bind the child
     * views.
     */
    public static DomainShortCutView build(Context context) {
        DomainShortCutView_ instance = new DomainShortCutView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static DomainShortCutView build(Context context, AttributeSet attrs) {
        DomainShortCutView_ instance = new DomainShortCutView_(context,attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DomainShortCutView build(Context context, AttributeSet attrs, int defStyle) {
        DomainShortCutView_ instance = new DomainShortCutView_(context,attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_750m1_header_domain_short_cut_view, this);
            // Fires only after the children are attached, so the lookups in onViewChanged find
            // them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this view's notifier alone, then restores whichever notifier was active
        // before.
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
        // The icon stays a plain View; afterView sets only its background.
        image = hasViews.internalFindViewById(R.id.func_icon);
        descript = ((TextView) hasViews.internalFindViewById(R.id.func_text));
        // Runs last, once both child views are assigned, since it dereferences them.
        afterView();
    }

}
