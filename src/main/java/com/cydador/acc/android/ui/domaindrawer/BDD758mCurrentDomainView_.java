/*
 * Completes BDD758mCurrentDomainView. The constructor assigns the injected beans and runs
 * afterInject. build() then calls onFinishInflate, which inflates bdd_758m_current_domain_view
 * into this view and fires its notifier so onViewChanged binds the photo, name, badge and member
 * count views. The view fields stay null until that step, so update must only be called on
 * instances returned by build().
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD758mCurrentDomainView_
    extends BDD758mCurrentDomainView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD758mCurrentDomainView_(Context context) {
        super(context);
        init_();
    }

    public static BDD758mCurrentDomainView build(Context context) {
        BDD758mCurrentDomainView_ instance = new BDD758mCurrentDomainView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation happens here rather than in the constructor, and the flag keeps a repeated
            // onFinishInflate call from adding the layout's children a second time.
            inflate(getContext(), R.layout.bdd_758m_current_domain_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration attaches to whichever notifier is current, so this instance's notifier is
        // swapped in for the duration and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        domainDao = DomainDao.INSTANCE;
        groupDao = GroupDao_.getInstance_(getContext());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        // Called after the beans are set and before any view is bound; afterInject only builds
        // image options, so it needs no views.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_current_domain_photo));
        domainName = ((TextView) hasViews.internalFindViewById(R.id.tv_current_domain_name));
        badgeCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_current_domain_domain_badge_cnt));
        memberCount = (View) hasViews.internalFindViewById(R.id.current_domain_member_count);
    }

}
