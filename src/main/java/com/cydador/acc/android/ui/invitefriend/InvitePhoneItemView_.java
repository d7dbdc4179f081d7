/*
 * Wires InvitePhoneItemView to its layout. The constructor runs init_, which makes this instance's
 * notifier current, registers itself as its view-changed listener, and injects setting, then
 * restores whatever notifier was current before. onFinishInflate inflates invite_phone_item once
 * and fires the notifier, which calls onViewChanged to look up each child view and attach the
 * photo click handler. build calls onFinishInflate itself, because a view constructed in code is
 * not inflated from XML. Rows created through build therefore have their child fields set before
 * setData runs.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvitePhoneItemView_ extends InvitePhoneItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Stays false until the first onFinishInflate, so a second call from build or the framework
     * does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InvitePhoneItemView_(Context context) {
        super(context);
        init_();
    }

    public static InvitePhoneItemView build(Context context) {
        InvitePhoneItemView_ instance = new InvitePhoneItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.invite_phone_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // With this instance's notifier current, the registration on the next line attaches to it.
        // Restoring the previous notifier keeps the swap from leaking into other views built
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: T is inferred from the assignment target, so a view of a different type
     * fails with ClassCastException at that assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNameView = ((TextView) hasViews.internalFindViewById(R.id.name));
        mSubNameView = ((TextView) hasViews.internalFindViewById(R.id.sub_name));
        mPhoneNumberVew = ((TextView) hasViews.internalFindViewById(R.id.phone_number));
        mChoiceView = hasViews.internalFindViewById(R.id.choice);
        mSkyUserView = ((ImageView) hasViews.internalFindViewById(R.id.sky_user));
        mPhotoView = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        mStatusView = ((TextView) hasViews.internalFindViewById(R.id.invite_state_tv));
        // The click handler is attached only when the layout actually contains the photo view. A
        // click calls onPhotoClicked on this instance.
        if (mPhotoView != null) {
            mPhotoView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    InvitePhoneItemView_.this.onPhotoClicked();
                }

            });
        }
    }

}
