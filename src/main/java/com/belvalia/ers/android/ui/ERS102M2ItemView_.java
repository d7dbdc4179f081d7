/*
 * Generated subclass that inflates the row layout and binds its child views to the inherited
 * fields. Each constructor registers the instance as a listener on its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to look up the four TextViews. The static build methods call onFinishInflate themselves, so a
 * row made in code is ready for initView as soon as build returns.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERS102M2ItemView_ extends ERS102M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen at most once, so a repeated onFinishInflate call adds no second copy
     * of the children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ERS102M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public ERS102M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ERS102M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ERS102M2ItemView build(Context context) {
        ERS102M2ItemView_ instance = new ERS102M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ers_my_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener registration is static, so this instance's notifier is swapped in around it
        // and the previous one put back, leaving other views' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ERS102M2ItemView build(Context context, AttributeSet attrs) {
        ERS102M2ItemView_ instance = new ERS102M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ERS102M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        ERS102M2ItemView_ instance = new ERS102M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must name a TextView in the inflated layout or the cast throws.
        mSubject = ((TextView) hasViews.internalFindViewById(R.id.ers_subject));
        mTotalAmount = ((TextView) hasViews.internalFindViewById(R.id.ers_totalAmount));
        mApplyTime = ((TextView) hasViews.internalFindViewById(R.id.ers_applyTime));
        mStatus = ((TextView) hasViews.internalFindViewById(R.id.ers_status));
    }

}
