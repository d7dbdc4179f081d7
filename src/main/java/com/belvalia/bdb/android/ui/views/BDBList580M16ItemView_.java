/*
 * Row view for BDBList580M16ItemView that inflates the bdb_list500m10_item layout into itself and
 * binds eight children: seven fields declared higher in the class chain plus mItemFrame. During
 * construction init_ registers this view on its own notifier, assigns skyMobileSetting and calls
 * afterInject. The child views are not bound at that point, since binding happens only when the
 * first onFinishInflate inflates the layout and notifies, which runs onViewChanged. The build
 * methods trigger that call themselves for views created in code.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBList580M16ItemView_
    extends BDBList580M16ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation and binding to a single pass per instance.
     */
    private boolean alreadyInflated_ = false;

    /**
     * This view's own notifier; init_ registers the view on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDBList580M16ItemView_(Context context) {
        super(context);
        init_();
    }

    public BDBList580M16ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDBList580M16ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDBList580M16ItemView build(Context context) {
        BDBList580M16ItemView_ instance = new BDBList580M16ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Any call after the first only passes through to super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdb_list500m10_item, this);
            // Calls onViewChanged, which assigns all eight child fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored only at the end of init_, so the setting and
        // afterInject also run while this view's notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before afterInject so that method can read it.
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        // Runs inside the constructor, before inflation, so no child view field is bound yet.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Like {@link android.app.Activity#findViewById(int)} but scoped to this view.
     */
    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched T fails with ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    public static BDBList580M16ItemView build(Context context, AttributeSet attrs) {
        BDBList580M16ItemView_ instance = new BDBList580M16ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDBList580M16ItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDBList580M16ItemView_ instance = new BDBList580M16ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null.
        mItem = ((TextView) hasViews.internalFindViewById(R.id.item));
        mAmount = ((TextView) hasViews.internalFindViewById(R.id.amount));
        mPayer = ((TextView) hasViews.internalFindViewById(R.id.payer));
        mPaymentStatus = ((TextView) hasViews.internalFindViewById(R.id.paymentstatus));
        mReceivedStatus = ((TextView) hasViews.internalFindViewById(R.id.receivedstatus));
        mLastUpdated = ((TextView) hasViews.internalFindViewById(R.id.lastupdated));
        mView = ((ImageView) hasViews.internalFindViewById(R.id.view));
        // Bound as a RelativeLayout; a child of another type at this id makes the cast throw.
        mItemFrame = ((RelativeLayout) hasViews.internalFindViewById(R.id.item_frame));
    }

}
