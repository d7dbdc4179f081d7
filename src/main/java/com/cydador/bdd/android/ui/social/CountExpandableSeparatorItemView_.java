/*
 * Adds layout inflation and view binding to CountExpandableSeparatorItemView. The constructor
 * registers the view with its own notifier. onFinishInflate inflates the layout into this view
 * once and fires the notifier, so onViewChanged fills the icon, head, count and expander fields.
 * build() calls onFinishInflate itself, so a view made in code gets its children at once.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountExpandableSeparatorItemView_
    extends CountExpandableSeparatorItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CountExpandableSeparatorItemView_(Context context) {
        super(context);
        init_();
    }

    public static CountExpandableSeparatorItemView build(Context context) {
        CountExpandableSeparatorItemView_ instance = new CountExpandableSeparatorItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // onFinishInflate runs from build() and again whenever the framework calls it, so the flag
        // keeps the layout from being added twice; super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.count_expandable_separator_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current notifier, so this view's own is swapped in only for
        // that call.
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
        this.icon = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        this.head = ((TextView) hasViews.internalFindViewById(R.id.head));
        this.count = ((TextView) hasViews.internalFindViewById(R.id.count));
        this.expander = ((ImageView) hasViews.internalFindViewById(R.id.expander));
    }

}
