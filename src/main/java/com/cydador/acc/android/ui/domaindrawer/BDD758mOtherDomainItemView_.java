/*
 * Generated companion that wires BDD758mOtherDomainItemView. The constructor injects the settings
 * and name beans and runs afterInject. build then inflates the row layout once, and the notifier
 * binds the child views by id. closeDrawer is overridden to post the parent's body to the UI
 * thread after 300 ms.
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

public final class BDD758mOtherDomainItemView_ extends BDD758mOtherDomainItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only once, whether
     * build or the framework calls it first.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD758mOtherDomainItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Rows should be created here, because plain construction leaves the view fields null until
     * onFinishInflate runs.
     */
    public static BDD758mOtherDomainItemView build(Context context) {
        BDD758mOtherDomainItemView_ instance = new BDD758mOtherDomainItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_758m_other_domain_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's own notifier is made current while this view registers as its listener,
        // then the previous one is restored. This way the later notifyViewChanged reaches only
        // this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        // Runs before inflation, so afterInject cannot use the view fields.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from notifyViewChanged after inflation. update relies on these four fields, so it
        // must not run before this point.
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_other_domain_photo));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.tv_other_domain_name));
        badgeCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_other_domain_badgeCnt));
        memberCount = ((View) hasViews.internalFindViewById(R.id.other_domain_member_count));
    }

    @Override
    protected void closeDrawer() {
        // Posts the parent's body with the same 300 ms delay declared on the annotation.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDD758mOtherDomainItemView_.super.closeDrawer();
            }
        }
        , 300L);
    }

}
