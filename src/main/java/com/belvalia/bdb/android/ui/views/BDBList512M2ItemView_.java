/*
 * Row view for BDBList512M2ItemView that inflates bdb_list512m2_item into itself and binds the
 * date, subject, buddy name and money value fields that initView writes to. The constructors
 * register this view on its own notifier. The first onFinishInflate inflates and notifies, and
 * onViewChanged fills the fields. The build methods call onFinishInflate themselves so that a view
 * created in code is usable as soon as it is returned.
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

public final class BDBList512M2ItemView_
    extends BDBList512M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * True once the layout has been added, so repeat onFinishInflate calls do nothing beyond
     * super.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier whose only listener is this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDBList512M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public BDBList512M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDBList512M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDBList512M2ItemView build(Context context) {
        BDBList512M2ItemView_ instance = new BDBList512M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard makes inflation and binding one-time steps.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdb_list512m2_item, this);
            // Binding happens here, after the children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swap, register, restore: the static registration must target this view's notifier
        // without disturbing the one in effect for other code.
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
        // Unchecked cast: the caller's expected type is not checked until the result is used.
        return ((T) findViewById(id));
    }

    public static BDBList512M2ItemView build(Context context, AttributeSet attrs) {
        BDBList512M2ItemView_ instance = new BDBList512M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDBList512M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDBList512M2ItemView_ instance = new BDBList512M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mDate is bound here too, which the 510-layout rows do not have.
        mDate = ((TextView) hasViews.internalFindViewById(R.id.date));
        mSubject = ((TextView) hasViews.internalFindViewById(R.id.subject));
        mBuddyname = ((TextView) hasViews.internalFindViewById(R.id.buddyname));
        mMoneyValue = ((TextView) hasViews.internalFindViewById(R.id.moneyvalue));
    }

}
