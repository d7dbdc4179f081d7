/*
 * Performs the wiring that GroupStatusView's annotations declare. It injects DisplayUtil at
 * construction, inflates the group_status layout into itself once, then looks up the bound views
 * and attaches the root click handler. Each constructor registers this object with its own
 * OnViewChangedNotifier. onFinishInflate later fires that notifier, which calls back into
 * onViewChanged. The static build methods construct an instance and run onFinishInflate at once,
 * for creating the view from code rather than from XML.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupStatusView_
    extends GroupStatusView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice, since build calls onFinishInflate directly and
     * the framework also calls it after inflating the view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GroupStatusView_(Context context) {
        super(context);
        init_();
    }

    public GroupStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GroupStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static GroupStatusView build(Context context) {
        GroupStatusView_ instance_ = new GroupStatusView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, so findViewById can reach them.
            inflate(getContext(), R.layout.group_status, this);
            // Fires onViewChanged, which binds the fields before the super call below.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below attaches to it. It then restores
        // the previous notifier so views being set up elsewhere keep theirs.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // DisplayUtil is available from construction, before any view is bound.
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static GroupStatusView build(Context context, AttributeSet attrs) {
        GroupStatusView_ instance_ = new GroupStatusView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static GroupStatusView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GroupStatusView_ instance_ = new GroupStatusView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id, and then setData would fail on
        // that field.
        mGroupPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.group_photo));
        mGroupName = ((TextView) hasViews.internalFindViewById(R.id.group_name));
        mGroupDescription = ((TextView) hasViews.internalFindViewById(R.id.group_description));
        {
            View view = hasViews.internalFindViewById(R.id.root_layout);
            // A layout without root_layout gets no click handling instead of failing.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Forwards to the base method, which does nothing unless a listener is
                        // set.
                        GroupStatusView_.this.onRootViewClicked();
                    }
                });
            }
        }
    }

}
