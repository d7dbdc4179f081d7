/*
 * Row view that inflates the bdb_list510m2_item layout into itself and binds the subject, buddy
 * name, money value and pay TextViews declared by BDBList510M2ItemView. Each constructor calls
 * init_, which registers this view as the listener of its own notifier. onFinishInflate then
 * inflates the layout once and fires that notifier, which calls onViewChanged to look up the four
 * children. A view created in code gets no onFinishInflate call from a LayoutInflater, so the
 * build factories make that call themselves before returning.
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

public final class BDBList510M2ItemView_
    extends BDBList510M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so any later onFinishInflate call skips both inflation and binding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDBList510M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public BDBList510M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDBList510M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDBList510M2ItemView build(Context context) {
        BDBList510M2ItemView_ instance = new BDBList510M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and binds; every call still reaches super.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdb_list510m2_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call adds to whichever notifier is current, so this view's own
        // notifier is swapped in first and the previous one is restored afterwards.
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
        return ((T) findViewById(id));
    }

    public static BDBList510M2ItemView build(Context context, AttributeSet attrs) {
        BDBList510M2ItemView_ instance = new BDBList510M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDBList510M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDBList510M2ItemView_ instance = new BDBList510M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a child of another type makes the cast throw
        // ClassCastException.
        mSubject = ((TextView) hasViews.internalFindViewById(R.id.subject));
        mBuddyname = ((TextView) hasViews.internalFindViewById(R.id.buddyname));
        mMoneyValue = ((TextView) hasViews.internalFindViewById(R.id.moneyvalue));
        mPay = ((TextView) hasViews.internalFindViewById(R.id.pay));
    }

}
