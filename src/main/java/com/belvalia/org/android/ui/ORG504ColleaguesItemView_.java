/*
 * Inflates the colleagues item layout into this view and binds the userPhoto, userName and
 * department fields. The constructor registers the view with its own notifier. build then calls
 * onFinishInflate, which inflates the layout once and fires the notifier so that onViewChanged
 * looks up the three views. A view made with the constructor alone has no children and null fields
 * until onFinishInflate runs.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ORG504ColleaguesItemView_
    extends ORG504ColleaguesItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that the layout is inflated only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ORG504ColleaguesItemView_(Context context) {
        super(context);
        init_();
    }

    public static ORG504ColleaguesItemView build(Context context) {
        ORG504ColleaguesItemView_ instance = new ORG504ColleaguesItemView_(context);
        // A view made in code gets no onFinishInflate from a layout inflater, so build calls it
        // itself to inflate the layout and bind the fields.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The alreadyInflated_ hack is needed because of an Android bug which leads to infinite calls
     * of onFinishInflate() when inflating a layout with a parent and using the <merge /> tag.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root attaches the layout's children to this view.
            inflate(getContext(), R.layout.org_colleagues_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores the previous notifier so nothing
        // else is affected.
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
        // Each lookup gives null if the layout lacks the id, and the cast throws if the view under
        // the id has another type.
        this.userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.userPhoto));
        this.userName = ((TextView) hasViews.internalFindViewById(R.id.userName));
        this.department = ((TextView) hasViews.internalFindViewById(R.id.department));
    }

}
