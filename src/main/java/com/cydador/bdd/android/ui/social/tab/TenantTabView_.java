/*
 * Connects TenantTabView to its layout. Each constructor runs init_, which registers this view as
 * a view-changed listener on its own notifier and fetches util. onFinishInflate inflates
 * bdd_750m_child_header_tenant_tabs once and fires that notifier. That runs onViewChanged, which
 * binds the four tab fields, attaches click handlers and finally calls init. The build factories
 * create the view in code and call onFinishInflate themselves, giving the same setup as inflation
 * from XML.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenantTabView_ extends TenantTabView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is reached both from build
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenantTabView_(Context context) {
        super(context);
        init_();
    }

    public TenantTabView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenantTabView build(Context context) {
        TenantTabView_ instance = new TenantTabView_(context);
        // The framework does not call onFinishInflate on views created in code, so it is called
        // here to inflate the children and bind the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_750m_child_header_tenant_tabs, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the registration below attach to it. The
        // previous notifier is put back afterwards so surrounding code sees no change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        util = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // assigned.
        return (T) findViewById(id);
    }

    public static TenantTabView build(Context context, AttributeSet attrs) {
        TenantTabView_ instance = new TenantTabView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recent = (RadioTabLayout) hasViews.internalFindViewById(R.id.rb_recent);
        starred = (RadioTabLayout) hasViews.internalFindViewById(R.id.rb_starred);
        group = (RadioTabLayout) hasViews.internalFindViewById(R.id.rb_group);
        buddy = (RadioTabLayout) hasViews.internalFindViewById(R.id.rb_buddy);
        {
            View view = hasViews.internalFindViewById(R.id.rb_recent);
            // A missing view leaves that tab without a click handler instead of failing. All four
            // handlers route to onRadioBtnClicked.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TenantTabView_.this.onRadioBtnClicked(view);
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rb_starred);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TenantTabView_.this.onRadioBtnClicked(view);
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rb_group);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TenantTabView_.this.onRadioBtnClicked(view);
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rb_buddy);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TenantTabView_.this.onRadioBtnClicked(view);
                    }

                });
            }
        }
        // init runs last because it dereferences the four tab fields assigned above.
        init();
    }

}
