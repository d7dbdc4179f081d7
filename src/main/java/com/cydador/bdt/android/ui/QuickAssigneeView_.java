/*
 * Creates a QuickAssigneeView in code or from XML and supplies its services and child views. Each
 * constructor runs init_, which fills buddyDao, bam and settings. The first onFinishInflate
 * inflates the assignee layout into this view and fires onViewChanged. onViewChanged binds the
 * child fields and then calls afterViews, so the superclass's initData needs that point to have
 * been reached.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuickAssigneeView_
    extends QuickAssigneeView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public QuickAssigneeView_(Context context) {
        super(context);
        init_();
    }

    public QuickAssigneeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public QuickAssigneeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from the framework, so it is called here to
     * inflate the layout and bind the fields before returning.
     */
    public static QuickAssigneeView build(Context context) {
        QuickAssigneeView_ instance = new QuickAssigneeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating inside the guard adds the layout's children once; without it, a second
            // call would attach a second copy of every child.
            inflate(getContext(), R.layout.assignee_quick_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration attaches here, then restores the
        // previous notifier for any enclosing component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        bam = BuddyAccountManager_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static QuickAssigneeView build(Context context, AttributeSet attrs) {
        QuickAssigneeView_ instance = new QuickAssigneeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static QuickAssigneeView build(Context context, AttributeSet attrs, int defStyle) {
        QuickAssigneeView_ instance = new QuickAssigneeView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups resolve against the children just inflated. afterViews runs last because it
        // attaches listeners to layout_me and layout_buddy, which must already be set.
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        img_photo_me = ((ImageView) hasViews.internalFindViewById(R.id.img_photo_me));
        img_select_me = ((ImageView) hasViews.internalFindViewById(R.id.img_select_me));
        img_photo_buddy = ((ImageView) hasViews.internalFindViewById(R.id.img_photo_buddy));
        img_select_buddy = ((ImageView) hasViews.internalFindViewById(R.id.img_select_buddy));
        tv_name_me = ((TextView) hasViews.internalFindViewById(R.id.tv_name_me));
        tv_name_buddy = ((TextView) hasViews.internalFindViewById(R.id.tv_name_buddy));
        layout_me = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_me));
        layout_buddy = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_buddy));
        afterViews();
    }

}
