/*
 * Extends InviteEmailItemView to supply its settings, its layout and its view bindings. The
 * constructor injects setting and calls afterInject before any child view exists. onFinishInflate
 * inflates invite_email_item into the view once. It then notifies the listener, so onViewChanged
 * binds the fields and the photo click handler. build calls onFinishInflate itself, because a view
 * created in code never gets that callback from layout inflation.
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

public final class InviteEmailItemView_
    extends InviteEmailItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, whether onFinishInflate comes from build or from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InviteEmailItemView_(Context context) {
        super(context);
        init_();
    }

    public static InviteEmailItemView build(Context context) {
        InviteEmailItemView_ instance = new InviteEmailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.invite_email_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below attaches to it, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setting = SkyMobileSetting_.getInstance_(getContext());
        // Runs before inflation, so afterInject can rely on setting but not on any bound view.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches only this view's own subtree.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNameView = ((TextView) hasViews.internalFindViewById(R.id.name));
        mSubNameView = ((TextView) hasViews.internalFindViewById(R.id.sub_name));
        mEmailVew = ((TextView) hasViews.internalFindViewById(R.id.email));
        mChoiceView = ((View) hasViews.internalFindViewById(R.id.choice));
        mSkyUserView = ((ImageView) hasViews.internalFindViewById(R.id.sky_user));
        mPhotoView = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        mStatusView = ((TextView) hasViews.internalFindViewById(R.id.invite_state_tv));
        {
            // The click listener is attached only when the layout contains a photo view.
            View view = hasViews.internalFindViewById(R.id.photo);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        InviteEmailItemView_.this.onPhotoClicked();
                    }

                }
                );
            }
        }
    }

}
