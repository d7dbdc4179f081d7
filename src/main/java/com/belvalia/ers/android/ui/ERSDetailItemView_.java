/*
 * Builds a detail-row view from a layout resource and wires its four text fields once that layout
 * exists. Each constructor runs init_, which briefly makes this instance's notifier the current
 * one so that the listener registration and the money retriever lookup attach to it, then puts the
 * previous notifier back. The static build methods call onFinishInflate themselves, which inflates
 * the layout into this view and then has the notifier call onViewChanged, where the text views are
 * looked up by id. The alreadyInflated_ flag stops a second onFinishInflate call from inflating
 * the layout again.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.MoneyDataRetriever_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSDetailItemView_
    extends ERSDetailItemView
    implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate so the layout is added only once; later calls go straight
     * to the parent's onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers onViewChanged with it, and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ERSDetailItemView_(Context context) {
        super(context);
        init_();
    }

    public ERSDetailItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ERSDetailItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view constructed in code, unlike one inflated from
     * XML, never receives that callback, so its layout and fields would stay empty.
     */
    public static ERSDetailItemView build(Context context) {
        ERSDetailItemView_ instance = new ERSDetailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ers_detail_item_view, this);
            // Runs after inflate so the ids looked up in onViewChanged already exist inside this
            // view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaced, which is kept here so it can be
        // restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        moneyDataRetriever = MoneyDataRetriever_.getInstance_(getContext(), null);
        // Restoring the previous notifier keeps views built afterwards from registering with this
        // instance's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller that asks for the wrong view type gets a
        // ClassCastException at its own assignment rather than here.
        return (T) findViewById(id);
    }

    public static ERSDetailItemView build(Context context, AttributeSet attrs) {
        ERSDetailItemView_ instance = new ERSDetailItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ERSDetailItemView build(Context context, AttributeSet attrs, int defStyle) {
        ERSDetailItemView_ instance = new ERSDetailItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, because findViewById returns null
        // when no view matches.
        mCategory = (TextView) hasViews.internalFindViewById(R.id.ers_category);
        mAmount = (TextView) hasViews.internalFindViewById(R.id.ers_amount);
        mApplyTime = (TextView) hasViews.internalFindViewById(R.id.ers_applyTime);
        mDesc = (TextView) hasViews.internalFindViewById(R.id.ers_desc);
    }

}
