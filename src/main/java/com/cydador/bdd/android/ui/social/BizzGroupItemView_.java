/*
 * Subclass that inflates the business group row layout into itself and binds its view fields.
 * build creates the view in code and calls onFinishInflate itself, which inflates the layout and
 * fires the notifier, whose onViewChanged finds the photo, badge and name views.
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

public final class BizzGroupItemView_
    extends BizzGroupItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guard so the layout is inflated and the views are bound only once, even if onFinishInflate
     * is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BizzGroupItemView_(Context context) {
        super(context);
        init_();
    }

    public static BizzGroupItemView build(Context context) {
        BizzGroupItemView_ instance = new BizzGroupItemView_(context);
        // Called by hand because a view created in code gets no onFinishInflate from a layout
        // inflater.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bizz_group_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while registering, so this view listens on its own
        // notifier and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        groupPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_bizz_group_photo));
        certificated = ((ImageView) hasViews.internalFindViewById(R.id.iv_bizz_group_certicated));
        bizzGroupName = ((TextView) hasViews.internalFindViewById(R.id.tv_bizz_group_name));
    }

}
