/*
 * Wraps the request-for-approval item view so that the AndroidAnnotations notifier fills its view
 * fields, service fields and single-box click handler. The constructors call init_, which sets the
 * singleton helpers, runs afterInject and registers this object as listener. The first
 * onFinishInflate fires the notifier, and onViewChanged then finds each child by id. The build
 * factories call onFinishInflate directly, so a view made in code is bound before use, and the
 * setType call in fillApproveItem can reach tv_type.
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

public final class BDD779MRFAApprovalItemView_
        extends BDD779MRFAApprovalItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate, for example layout inflation after a build call, from
     * binding the views again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * A private notifier per instance, so a view's listener hears only about its own views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD779MRFAApprovalItemView_(Context context) {
        super(context);
        init_();
    }

    public BDD779MRFAApprovalItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD779MRFAApprovalItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BDD779MRFAApprovalItemView build(Context context) {
        BDD779MRFAApprovalItemView_ instance = new BDD779MRFAApprovalItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent's onFinishInflate runs on every call, after binding on the first.
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is installed temporarily so the registration below lands here,
        // and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        moneyDataRetriever = MoneyDataRetriever_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        // afterInject sees the service fields set but no view fields yet.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        // The unchecked cast moves any type mismatch to the caller's assignment as a
        // ClassCastException.
        return (T)findViewById(id);
    }

    public static BDD779MRFAApprovalItemView build(Context context, AttributeSet attrs) {
        BDD779MRFAApprovalItemView_ instance = new BDD779MRFAApprovalItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD779MRFAApprovalItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BDD779MRFAApprovalItemView_ instance = new BDD779MRFAApprovalItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A child missing from the layout leaves its field null, and setType would then fail on a
        // null tv_type.
        tv_name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        tv_time = (TextView) hasViews.internalFindViewById(R.id.tv_time);
        tv_type = (TextView) hasViews.internalFindViewById(R.id.tv_type);
        tv_sn = (TextView) hasViews.internalFindViewById(R.id.tv_sn);
        userPhoto = (ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto);
        footer = (LinearLayout) hasViews.internalFindViewById(R.id.footer);
        processLog = (ImageView) hasViews.internalFindViewById(R.id.process_log);
        tv_username = (TextView) hasViews.internalFindViewById(R.id.tv_username);
        single_box = (ImageView) hasViews.internalFindViewById(R.id.single_box);
        multi_box = (CheckBox) hasViews.internalFindViewById(R.id.multi_box);
        status = (TextView) hasViews.internalFindViewById(R.id.status);
        dept = (TextView) hasViews.internalFindViewById(R.id.dep);
        contentFrame = (LinearLayout) hasViews.internalFindViewById(R.id.tv_content);
        // The click handler is attached only when the layout has a single_box.
        if (single_box != null) {
            single_box.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD779MRFAApprovalItemView_.this.clickSingleBox();
                }
            });
        }
    }

}
