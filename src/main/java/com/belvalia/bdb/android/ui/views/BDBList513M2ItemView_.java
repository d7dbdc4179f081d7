/*
 * Row view for BDBList513M2ItemView that inflates bdb_list512m2_item, the same layout as the 512
 * row, and binds the same four TextViews. The constructors register this view with a private
 * notifier. The first onFinishInflate inflates the layout and notifies, and onViewChanged then
 * assigns mDate, mSubject, mBuddyname and mMoneyValue. The build methods call onFinishInflate
 * directly, because no inflater makes that call for a view constructed in code.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList513M2ItemView_
    extends BDBList513M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once per instance.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Receives the registration made in init_ and dispatches to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDBList513M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public BDBList513M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDBList513M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDBList513M2ItemView build(Context context) {
        BDBList513M2ItemView_ instance = new BDBList513M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Repeated calls skip straight to super.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdb_list512m2_item, this);
            // After this the fields used by initView are set.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration is static, so the previous notifier is saved and restored around it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Like {@link android.app.Activity#findViewById(int)} but scoped to this view.
     */
    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong T throws ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    public static BDBList513M2ItemView build(Context context, AttributeSet attrs) {
        BDBList513M2ItemView_ instance = new BDBList513M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDBList513M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDBList513M2ItemView_ instance = new BDBList513M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null.
        mDate = ((TextView) hasViews.internalFindViewById(R.id.date));
        mSubject = ((TextView) hasViews.internalFindViewById(R.id.subject));
        mBuddyname = ((TextView) hasViews.internalFindViewById(R.id.buddyname));
        mMoneyValue = ((TextView) hasViews.internalFindViewById(R.id.moneyvalue));
    }

}
