/*
 * Subclass of BuddyStatusView that inflates the buddy_status layout into itself, binds the three
 * view fields and routes clicks on root_layout to onRootViewClicked. The constructors only
 * register the view with its own notifier. The first onFinishInflate inflates the layout and fires
 * the notifier, which calls onViewChanged. The build factories run onFinishInflate directly for
 * instances created in code, so they come back fully bound.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuddyStatusView_ extends BuddyStatusView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and bound only once, although onFinishInflate can be called
     * both by build and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BuddyStatusView_(Context context) {
        super(context);
        init_();
    }

    public BuddyStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BuddyStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BuddyStatusView build(Context context) {
        BuddyStatusView_ instance = new BuddyStatusView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as root, so the layout's views become children of this
            // ConstraintLayout and are reachable through findViewById.
            inflate(getContext(), R.layout.buddy_status, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough to register the view on it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Same as the single-argument factory, but passes XML attributes through to the constructor.
     */
    public static BuddyStatusView build(Context context, AttributeSet attrs) {
        BuddyStatusView_ instance = new BuddyStatusView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BuddyStatusView build(Context context, AttributeSet attrs, int defStyle) {
        BuddyStatusView_ instance = new BuddyStatusView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBuddyPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.buddy_photo));
        mBuddyName = ((TextView) hasViews.internalFindViewById(R.id.buddy_name));
        mBuddyDescription = ((TextView) hasViews.internalFindViewById(R.id.buddy_description));
        // When root_layout is missing, no click handler is set and the listener is never called.
        View view_root_layout = hasViews.internalFindViewById(R.id.root_layout);
        if (view_root_layout!= null) {
            view_root_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuddyStatusView_.this.onRootViewClicked();
                }

            }
            );
        }
    }

}
