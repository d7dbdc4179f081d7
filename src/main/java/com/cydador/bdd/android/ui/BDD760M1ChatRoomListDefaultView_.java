/*
 * Inflates the chat room list empty-state layout into the view and binds its image, description
 * and button fields. Each constructor registers the view with its own notifier. onFinishInflate
 * inflates the layout the first time and fires the notifier, which calls onViewChanged to do the
 * binding. The build() factories construct an instance and call onFinishInflate, so the children
 * exist when code creates the view directly.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD760M1ChatRoomListDefaultView_
        extends BDD760M1ChatRoomListDefaultView
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated at most once, even if onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD760M1ChatRoomListDefaultView_(Context context) {
        super(context);
        init_();
    }

    public BDD760M1ChatRoomListDefaultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD760M1ChatRoomListDefaultView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd760_m1_chat_room_list_default_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The temporary swap makes registerOnViewChangedListener attach this view to its own
        // notifier, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong T surfaces as ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    public static BDD760M1ChatRoomListDefaultView build(Context context) {
        BDD760M1ChatRoomListDefaultView_ instance = new BDD760M1ChatRoomListDefaultView_(context);
        // Calling onFinishInflate here inflates and binds the children, which otherwise happens
        // only when the view is inflated from XML.
        instance.onFinishInflate();
        return instance;
    }

    public static BDD760M1ChatRoomListDefaultView build(Context context, AttributeSet attrs) {
        BDD760M1ChatRoomListDefaultView_ instance = new BDD760M1ChatRoomListDefaultView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD760M1ChatRoomListDefaultView build(Context context, AttributeSet attrs, int defStyle) {
        BDD760M1ChatRoomListDefaultView_ instance = new BDD760M1ChatRoomListDefaultView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyImage = ((ImageView) hasViews.internalFindViewById(R.id.emptyImage));
        desc = ((TextView) hasViews.internalFindViewById(R.id.desc));
        textBtn = ((TextView) hasViews.internalFindViewById(R.id.textBtn));
    }

}
