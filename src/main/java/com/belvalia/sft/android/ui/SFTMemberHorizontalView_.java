/*
 * Builds an SFTMemberHorizontalView whose children come from the sft_member_horizontal_view
 * layout. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout into the view once and fires that notifier. The
 * notifier calls onViewChanged, which looks up the container, arrow, hint text, left info text and
 * photo view by id and stores them in the inherited fields. The static build methods run
 * onFinishInflate right away, so views created in code have their children and fields before they
 * are returned.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTMemberHorizontalView_
    extends SFTMemberHorizontalView
    implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate so that a second call, from the framework or a repeated
     * call, does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SFTMemberHorizontalView_(Context context) {
        super(context);
        init_();
    }

    public SFTMemberHorizontalView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SFTMemberHorizontalView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SFTMemberHorizontalView build(Context context) {
        SFTMemberHorizontalView_ instance = new SFTMemberHorizontalView_(context);
        // This call is what inflates the layout and binds the fields; without it a view built in
        // code keeps null fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sft_member_horizontal_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the static current one just long enough to register the
        // listener, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SFTMemberHorizontalView build(Context context, AttributeSet attrs) {
        SFTMemberHorizontalView_ instance = new SFTMemberHorizontalView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SFTMemberHorizontalView build(Context context, AttributeSet attrs, int defStyle) {
        SFTMemberHorizontalView_ instance = new SFTMemberHorizontalView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast directly, so every id must exist in the inflated layout with the
        // matching view class; a missing id leaves its field null.
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.container));
        rightArrow = ((ImageView) hasViews.internalFindViewById(R.id.right_arrow));
        hintMsg = ((TextView) hasViews.internalFindViewById(R.id.no_member_hint_msg));
        leftInfo = ((TextView) hasViews.internalFindViewById(R.id.left_info));
        photoView = ((SFTMemberPhotoView) hasViews.internalFindViewById(R.id.photo_view));
    }

}
