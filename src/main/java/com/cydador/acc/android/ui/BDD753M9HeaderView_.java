/*
 * Subclass that inflates the header layout, binds the fields and click handlers declared in
 * BDD753M9HeaderView, and then calls afterViews. The constructor registers this view as the
 * listener of its own OnViewChangedNotifier and injects the settings. build then calls
 * onFinishInflate, which inflates the layout once and notifies that notifier. onViewChanged looks
 * up each view by id and wires the clicks. Callers should get instances through build so this
 * order runs.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M9HeaderView_
    extends BDD753M9HeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the layout from being inflated and bound twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD753M9HeaderView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view created in code is not inflated from XML, so
     * the framework does not call it.
     */
    public static BDD753M9HeaderView build(Context context) {
        BDD753M9HeaderView_ instance = new BDD753M9HeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view itself, so the header's children become direct children of
            // this LinearLayout.
            inflate(getContext(), R.layout.bdd_753m_9_join_community_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is installed only while the listener registers, then the previous
        // notifier is restored so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before inflation so afterViews, run at the end of onViewChanged, can read it.
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before afterViews is called below, which reads title and subtitle.
        subtitle = ((TextView) hasViews.internalFindViewById(R.id.bdd753m_subtitle));
        title = ((TextView) hasViews.internalFindViewById(R.id.bdd753m_title));
        category = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_category));
        loading = hasViews.internalFindViewById(R.id.category_loading);
        content = hasViews.internalFindViewById(R.id.scroll_view);
        {
            View view = hasViews.internalFindViewById(R.id.scan_qr_code);
            // A click handler is attached only when the layout contains that id.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M9HeaderView_.this.onQRScanClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.link_li);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M9HeaderView_.this.onInviteLinkClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.rl_demo_community);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M9HeaderView_.this.onDemoCommunityClicked();
                    }
                });
            }
        }
        // Called last so every field and click listener is in place first.
        afterViews();
    }

}
