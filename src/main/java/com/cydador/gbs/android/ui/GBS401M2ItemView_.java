/*
 * Concrete view for GBS401M2ItemView: it inflates gbs_401m2_item_view into itself, then assigns
 * img_icon, tv_title, tv_time and tv_status from that layout. The steps run in a fixed order:
 * init_ in the constructor subscribes the view to its private notifier, onFinishInflate inflates
 * and notifies, and onViewChanged does the lookups. build(context) triggers that sequence at once
 * for views made in code.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBS401M2ItemView_
    extends GBS401M2ItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GBS401M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static GBS401M2ItemView build(Context context) {
        GBS401M2ItemView_ instance = new GBS401M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The alreadyInflated_ hack is needed because of an Android bug which leads to infinite calls
     * of onFinishInflate() when inflating a layout with a parent and using the <merge /> tag.
     */
    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen at most once per instance; later calls only
        // pass through to the parent's onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.gbs_401m2_item_view, this);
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
        // If an id is absent from the layout, findViewById returns null and that null is stored in
        // the field.
        this.img_icon = ((ImageView) hasViews.internalFindViewById(R.id.img_icon));
        this.tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        this.tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        this.tv_status = ((TextView) hasViews.internalFindViewById(R.id.tv_status));
    }

}
