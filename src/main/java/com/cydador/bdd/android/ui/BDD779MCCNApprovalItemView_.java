/*
 * The runnable attendance row, wired up through AndroidAnnotations. Each constructor runs init_,
 * which fills the injected fields and then calls afterInject. The child views are looked up in
 * onViewChanged, which runs once, on the first onFinishInflate call. The static build methods
 * create the view in code and call onFinishInflate themselves, so the lookups happen even without
 * XML inflation.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.MoneyDataRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD779MCCNApprovalItemView_
    extends BDD779MCCNApprovalItemView
    implements HasViews, OnViewChangedListener
{


    /**
     * Ensures the view lookups and the single_box listener are set up only once, even if
     * onFinishInflate is called both by build and by the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Owned by this instance; init_ registers this view with it, and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD779MCCNApprovalItemView_(Context context) {
        super(context);
        init_();
    }

    public BDD779MCCNApprovalItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD779MCCNApprovalItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDD779MCCNApprovalItemView build(Context context) {
        BDD779MCCNApprovalItemView_ instance = new BDD779MCCNApprovalItemView_(context);
        // Calling onFinishInflate here is what triggers onViewChanged for a view made in code;
        // without it the superclass view fields would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration on the next line goes to it. The
        // previous notifier is restored at the end, so views built around this one keep their own.
        // settings is assigned before afterInject, which reads it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CoreApplication_.getInstance();
        this.mBuddyDao = BuddyDao_.getInstance_(getContext());
        this.displayUtil = DisplayUtil_.getInstance_(getContext());
        this.moneyDataRetriever = MoneyDataRetriever_.getInstance_(getContext(), null);
        this.settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: a view of the wrong class fails with ClassCastException at the assignment in
     * onViewChanged, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BDD779MCCNApprovalItemView build(Context context, AttributeSet attrs) {
        BDD779MCCNApprovalItemView_ instance = new BDD779MCCNApprovalItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD779MCCNApprovalItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDD779MCCNApprovalItemView_ instance = new BDD779MCCNApprovalItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the hierarchy; of all these fields,
        // only single_box is checked for null before use.
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tv_type = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        tv_sn = ((TextView) hasViews.internalFindViewById(R.id.tv_sn));
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        footer = ((LinearLayout) hasViews.internalFindViewById(R.id.footer));
        processLog = ((ImageView) hasViews.internalFindViewById(R.id.process_log));
        tv_username = ((TextView) hasViews.internalFindViewById(R.id.tv_username));
        single_box = ((ImageView) hasViews.internalFindViewById(R.id.single_box));
        multi_box = ((CheckBox) hasViews.internalFindViewById(R.id.multi_box));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        dept = ((TextView) hasViews.internalFindViewById(R.id.dep));
        contentFrame = ((LinearLayout) hasViews.internalFindViewById(R.id.tv_content));
        if (single_box != null) {
            single_box.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Routes taps to clickSingleBox, which reports the row as checked to the
                    // fragment.
                    clickSingleBox();
                }

            }
            );
        }
    }

}
