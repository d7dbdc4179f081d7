/*
 * Subclass that builds the grid cell in code. Construction registers for view-change notification
 * and injects the DisplayUtil. onFinishInflate inflates the item layout once and then binds the
 * widget fields. Callers use build, which calls onFinishInflate itself because a view created with
 * new is not inflated from XML.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFT102M12GridItemView_
extends SFT102M12GridItemView
implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate idempotent: only the first call inflates and binds the views.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SFT102M12GridItemView_(Context context) {
        super(context);
        init_();
    }

    public static SFT102M12GridItemView build(Context context) {
        SFT102M12GridItemView_ instance = new SFT102M12GridItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sft_grid_list102m12_item_view, this);
            // Fires onViewChanged on this view, which looks up the child widgets just inflated; it
            // must follow inflate or the lookups would find nothing.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier while registering so the listener attaches to it. It then
        // restores the previous notifier, so registrations by an enclosing component are not
        // redirected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must be present in sft_grid_list102m12_item_view; the casts fix the widget types
        // the parent class works with.
        fatherContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.father_container));
        typeIcon = ((View) hasViews.internalFindViewById(R.id.type_icon));
        shiftTitle = ((TextView) hasViews.internalFindViewById(R.id.shift_title));
        shiftRange = ((TextView) hasViews.internalFindViewById(R.id.shift_range));
    }

}
