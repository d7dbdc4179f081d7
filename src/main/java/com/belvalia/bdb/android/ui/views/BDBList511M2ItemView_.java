/*
 * Row view for BDBList511M2ItemView that inflates the same bdb_list510m2_item layout as the 510
 * row, so it binds the same four ids. Construction registers this view on its private notifier.
 * The first onFinishInflate inflates the layout and notifies, and onViewChanged then assigns the
 * inherited TextView fields that setPayer writes to. The static build methods call onFinishInflate
 * right after construction, because code-created views never get that callback from an inflater.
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

public final class BDBList511M2ItemView_
    extends BDBList511M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds only this view's listener, which init_ registers during construction.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDBList511M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public BDBList511M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDBList511M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDBList511M2ItemView build(Context context) {
        BDBList511M2ItemView_ instance = new BDBList511M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Later calls go straight to super without re-adding children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdb_list510m2_item, this);
            // Runs onViewChanged, so mBuddyname and mPay are assigned from here on.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through static state, so the current notifier is replaced for the one
        // call and then put back.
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
        // Unchecked cast: a mismatched T fails with ClassCastException where the caller uses the
        // result.
        return ((T) findViewById(id));
    }

    public static BDBList511M2ItemView build(Context context, AttributeSet attrs) {
        BDBList511M2ItemView_ instance = new BDBList511M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDBList511M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDBList511M2ItemView_ instance = new BDBList511M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is scoped to this view's subtree; an absent id yields null.
        mSubject = ((TextView) hasViews.internalFindViewById(R.id.subject));
        mBuddyname = ((TextView) hasViews.internalFindViewById(R.id.buddyname));
        mMoneyValue = ((TextView) hasViews.internalFindViewById(R.id.moneyvalue));
        mPay = ((TextView) hasViews.internalFindViewById(R.id.pay));
    }

}
