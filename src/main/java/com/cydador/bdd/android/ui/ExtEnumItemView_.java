/*
 * Subclass of ExtEnumItemView that inflates the ext_enum_item_view layout into itself and fills
 * the label, name and edit fields from it. The constructor registers this view as a listener on
 * its own notifier. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged to look the child views up by id. build runs onFinishInflate straight away, so a
 * view from build can take bindData at once, while one made with the constructor alone has null
 * fields until onFinishInflate runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtEnumItemView_
    extends ExtEnumItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExtEnumItemView_(Context context) {
        super(context);
        init_();
    }

    public static ExtEnumItemView build(Context context) {
        ExtEnumItemView_ instance = new ExtEnumItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes any later onFinishInflate call skip inflation, so the layout's children
        // are added only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ext_enum_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped for this view's own during registration and then put
        // back, so the listener lands on onViewChangedNotifier_ and not on whichever notifier was
        // current.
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
        this.label = ((TextView) hasViews.internalFindViewById(R.id.ext_enum_item_label));
        this.name = ((TextView) hasViews.internalFindViewById(R.id.ext_enum_item_name));
        this.edit = hasViews.internalFindViewById(R.id.ext_enum_item_edit);
    }

}
