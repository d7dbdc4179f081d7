/*
 * Creates an SFTMemberPhotoView whose contents come from the sft_member_photo_view layout and
 * binds its memberContainer field. Each constructor registers the instance as a listener on its
 * own notifier. onFinishInflate inflates the layout once and fires that notifier, and
 * onViewChanged then looks up member_container. The build factories call onFinishInflate
 * themselves, so a view created in code is ready for initUI when it is returned.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTMemberPhotoView_
    extends SFTMemberPhotoView
    implements HasViews, OnViewChangedListener
{


    /**
     * Set on the first onFinishInflate so that a later call, such as the framework's call after
     * build(), does not inflate the layout twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SFTMemberPhotoView_(Context context) {
        super(context);
        init_();
    }

    public SFTMemberPhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SFTMemberPhotoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SFTMemberPhotoView build(Context context) {
        SFTMemberPhotoView_ instance = new SFTMemberPhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sft_member_photo_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is replaced only for the registration and is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SFTMemberPhotoView build(Context context, AttributeSet attrs) {
        SFTMemberPhotoView_ instance = new SFTMemberPhotoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SFTMemberPhotoView build(Context context, AttributeSet attrs, int defStyle) {
        SFTMemberPhotoView_ instance = new SFTMemberPhotoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initUI dereferences this field, so the layout must contain member_container as a
        // LinearLayout.
        memberContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.member_container));
    }

}
