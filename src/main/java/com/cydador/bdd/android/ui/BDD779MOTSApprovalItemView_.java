/*
 * Wraps the approval item view to fill its view fields, service fields and single-box click
 * handler through the AndroidAnnotations notifier. Each constructor calls init_, which assigns the
 * singleton helpers, runs afterInject and registers this object as the view-change listener. The
 * first onFinishInflate then fires the notifier, and onViewChanged looks up every child by id. The
 * static build factories call onFinishInflate themselves, so a view made in code is fully bound
 * before it is returned.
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

public final class BDD779MOTSApprovalItemView_
        extends BDD779MOTSApprovalItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the notifier fires only once, even if onFinishInflate is called both by a build
     * factory and again by layout inflation.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each instance has its own notifier, so only this view's listener is told when its views
     * become available.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD779MOTSApprovalItemView_(Context context) {
        super(context);
        init_();
    }

    public BDD779MOTSApprovalItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD779MOTSApprovalItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BDD779MOTSApprovalItemView build(Context context) {
        BDD779MOTSApprovalItemView_ instance = new BDD779MOTSApprovalItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent's onFinishInflate runs on every call, but only after the fields were bound on
        // the first call.
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this instance's one so the registration on the next
        // line lands here, and the previous notifier is restored at the end so other views are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        // The retriever is requested with a null second argument.
        moneyDataRetriever = MoneyDataRetriever_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        // afterInject runs after all service fields are set but before any view field is bound, so
        // it must not touch views.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type only fails with a ClassCastException at
        // the caller's assignment.
        return (T)findViewById(id);
    }

    public static BDD779MOTSApprovalItemView build(Context context, AttributeSet attrs) {
        BDD779MOTSApprovalItemView_ instance = new BDD779MOTSApprovalItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD779MOTSApprovalItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BDD779MOTSApprovalItemView_ instance = new BDD779MOTSApprovalItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null, and nothing here checks
        // for that.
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
        // The click handler is attached only when the layout has a single_box, so layouts without
        // it still bind.
        if (single_box != null) {
            single_box.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD779MOTSApprovalItemView_.this.clickSingleBox();
                }
            });
        }
    }

}
