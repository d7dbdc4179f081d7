/*
 * Completes BDD758mFuncBtnView. The constructor assigns the join domain helper and settings beans
 * and registers this instance on its own notifier. build() then calls onFinishInflate, which
 * inflates bdd_758m_func_view once and fires the notifier so onViewChanged binds the icon, red dot
 * and description views. update needs those views, so instances should come from build().
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.JoinDomainHelper_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD758mFuncBtnView_
    extends BDD758mFuncBtnView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD758mFuncBtnView_(Context context) {
        super(context);
        init_();
    }

    public static BDD758mFuncBtnView build(Context context) {
        BDD758mFuncBtnView_ instance = new BDD758mFuncBtnView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The flag set just above keeps a second onFinishInflate call from inflating the
            // layout again and duplicating its children; super.onFinishInflate still runs each
            // time.
            inflate(getContext(), R.layout.bdd_758m_func_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous global notifier is saved and restored, so the registration here affects
        // only this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        joinDomainHelper = JoinDomainHelper_.getInstance_(getContext());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.internalFindViewById(R.id.iv_func_image));
        reddot = (View) hasViews.internalFindViewById(R.id.reddot);
        description = ((TextView) hasViews.internalFindViewById(R.id.tv_func_description));
    }

}
