/*
 * Wires a BDD779MERSApprovalItemView to its helpers and child views through the AndroidAnnotations
 * notifier. Each constructor runs init_, which fills the app, DAO, display, money and settings
 * fields and calls afterInject while this instance's notifier is the current one, so the view
 * registers itself as a listener. Child views are bound on the first onFinishInflate, when the
 * notifier calls onViewChanged to look each one up by id and attach the single-box click handler.
 * The build methods construct an instance and run onFinishInflate at once.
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

public final class BDD779MERSApprovalItemView_
    extends BDD779MERSApprovalItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so view binding and listener setup run only once even if
     * build and the framework both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD779MERSApprovalItemView_(Context context) {
        super(context);
        init_();
    }

    public BDD779MERSApprovalItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD779MERSApprovalItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from layout inflation, so it is called
     * here directly; without it every view field would stay null.
     */
    public static BDD779MERSApprovalItemView build(Context context) {
        BDD779MERSApprovalItemView_ instance = new BDD779MERSApprovalItemView_(context);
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
        // Makes this instance's notifier the static current one and keeps the old one, so the
        // registration below lands here; the last step restores the old one so an outer view still
        // under construction keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        moneyDataRetriever = MoneyDataRetriever_.getInstance_(getContext(), null);
        settings = SkyMobileSetting_.getInstance_(getContext());
        // Runs only after every injected field above is assigned, so afterInject can use them.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller chooses T, so a wrong view type surfaces as a
        // ClassCastException at the cast in onViewChanged; an id with no matching child returns
        // null.
        return ((T) findViewById(id));
    }

    public static BDD779MERSApprovalItemView build(Context context, AttributeSet attrs) {
        BDD779MERSApprovalItemView_ instance = new BDD779MERSApprovalItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD779MERSApprovalItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDD779MERSApprovalItemView_ instance = new BDD779MERSApprovalItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup yields null when the layout has no view with that id; only single_box is
        // null-checked before use.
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
                    // Forwards the click to clickSingleBox on the outer row, not on the clicked
                    // image.
                    BDD779MERSApprovalItemView_.this.clickSingleBox();
                }

            }
            );
        }
    }

}
