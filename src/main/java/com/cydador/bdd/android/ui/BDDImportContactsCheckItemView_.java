/*
 * Builds a BDDImportContactsCheckItemView in code and binds its views. build() constructs the
 * view, whose constructor registers it with its own notifier, then calls onFinishInflate. That
 * call inflates the row layout into the view once and notifies, so onViewChanged sets photo, name
 * and errors before update reads them.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the row layout into BDDImportContactsCheckItemView and binds its views.
 */
public final class BDDImportContactsCheckItemView_
    extends BDDImportContactsCheckItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDImportContactsCheckItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDImportContactsCheckItemView build(Context context) {
        BDDImportContactsCheckItemView_ instance = new BDDImportContactsCheckItemView_(context);
        // A view created in code never gets onFinishInflate from an inflater, so build calls it to
        // load the layout.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes any later call, such as one from an inflater, skip inflating and binding
        // a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_import_contacts_check_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping notifiers only around the registration ties this view to its own notifier, and
        // the notifier of the enclosing component stays current afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The search covers only this view's own subtree, which holds the inflated row layout.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photo = ((ImageView) hasViews.internalFindViewById(R.id.import_check_photo));
        name = ((TextView) hasViews.internalFindViewById(R.id.import_check_name));
        errors = ((TextView) hasViews.internalFindViewById(R.id.import_check_errors));
    }

}
