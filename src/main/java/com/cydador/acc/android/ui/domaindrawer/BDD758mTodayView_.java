/*
 * Generated companion for BDD758mTodayView. The constructor injects the settings and name beans,
 * build inflates the shared other-domain layout once, and the notifier binds the four child views
 * by id. closeDrawer is overridden to post the parent's body to the UI thread with no added delay.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD758mTodayView_ extends BDD758mTodayView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation and view binding to a single run, whether build or the framework calls
     * onFinishInflate first.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD758mTodayView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creating the view here, rather than with the constructor, is what binds the views that
     * update writes to.
     */
    public static BDD758mTodayView build(Context context) {
        BDD758mTodayView_ instance = new BDD758mTodayView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the same layout as the other-domain row, so all the ids bound in
            // onViewChanged exist in it.
            inflate(getContext(), R.layout.bdd_758m_other_domain_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier while registering as its listener, then restores the
        // previous one, so only this view is bound by the notify call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; update dereferences all four fields, so it needs this binding
        // first.
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_other_domain_photo));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.tv_other_domain_name));
        badgeCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_other_domain_badgeCnt));
        memberCount = ((View) hasViews.internalFindViewById(R.id.other_domain_member_count));
    }

    @Override
    protected void closeDrawer() {
        // Posts with no added delay, well ahead of the 200 ms post in onGoTodayList that starts
        // the My Today screen.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD758mTodayView_.super.closeDrawer();
            }
        }
                , 0L);
    }

}
