/*
 * Inflates the expense row layout into an ERS142M2ItemView and assigns its six TextView fields.
 * Each constructor registers the view as a listener on its own OnViewChangedNotifier. The first
 * onFinishInflate inflates ers_over_view_item_view into the view and notifies that notifier, which
 * runs onViewChanged to look the fields up by id. The build factories call onFinishInflate
 * themselves, so the view they return is ready for initView.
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

public final class ERS142M2ItemView_ extends ERS142M2ItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is inflated only once, even when the
     * framework also calls onFinishInflate for a view created from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ERS142M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public ERS142M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ERS142M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ERS142M2ItemView build(Context context) {
        ERS142M2ItemView_ instance = new ERS142M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ers_over_view_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's own notifier is current only around the registration, so the view attaches to
        // it and the notifier that was current before is restored unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ERS142M2ItemView build(Context context, AttributeSet attrs) {
        ERS142M2ItemView_ instance = new ERS142M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ERS142M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        ERS142M2ItemView_ instance = new ERS142M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        mApplicant = (TextView) hasViews.internalFindViewById(R.id.ers_applicant);
        mDepartment = (TextView) hasViews.internalFindViewById(R.id.ers_department);
        mSubject = (TextView) hasViews.internalFindViewById(R.id.ers_subject);
        mTotalAmount = (TextView) hasViews.internalFindViewById(R.id.ers_totalAmount);
        mApplyTime = (TextView) hasViews.internalFindViewById(R.id.ers_applyTime);
        mStatus = (TextView) hasViews.internalFindViewById(R.id.ers_status);
    }

}
