/*
 * Builds an FCK105M2ItemView from layout fck105m_item_view and wires its TextViews. The
 * constructor registers the view with its own notifier. build then calls onFinishInflate, which
 * inflates the layout once and fires the notifier so onViewChanged looks up each TextView by id.
 * bindDataToUI only works after that sequence, since before it the fields are null.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCK105M2ItemView_
    extends FCK105M2ItemView implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FCK105M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static FCK105M2ItemView build(Context context) {
        FCK105M2ItemView_ instance = new FCK105M2ItemView_(context);
        // Calling onFinishInflate here is what inflates and wires the view when it is created in
        // code.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fck105m_item_view, this);
            // Fires only after inflation, so the child views exist when onViewChanged looks them
            // up.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the static register call attaches to it, then restores
        // the previous one so views being built elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong class for an id fails only at the TextView
        // cast in onViewChanged.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAccount = (TextView) hasViews.internalFindViewById(R.id.tv_account);
        mBalance = (TextView) hasViews.internalFindViewById(R.id.tv_balance);
        mIncome = (TextView) hasViews.internalFindViewById(R.id.tv_income);
        mExpense = (TextView) hasViews.internalFindViewById(R.id.tv_expense);
        mTransfer = (TextView) hasViews.internalFindViewById(R.id.tv_transfer);
        mTransferOut = (TextView) hasViews.internalFindViewById(R.id.tv_transferOut);
    }

}
