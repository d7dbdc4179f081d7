/*
 * Binds BDD780MMomentBuddyView to its layout. Each constructor injects userExtDao while this
 * view's notifier is current, so the view is registered as its listener. On the first
 * onFinishInflate, which the framework calls after XML inflation and the build methods call
 * directly, the layout is inflated into this view. The notifier then calls onViewChanged, which
 * assigns name1, name2 and avatar; setBuddyEbo can update the views only after that.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD780MMomentBuddyView_
    extends com.cydador.bdd.android.ui.BDD780MMomentBuddyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps repeated onFinishInflate calls from inflating the layout a second time and adding
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD780MMomentBuddyView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        init_();
    }

    public BDD780MMomentBuddyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public BDD780MMomentBuddyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD780MMomentBuddyView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use the build methods when creating the view in code; a view made in code with a bare
     * constructor has not inflated its layout, so its name and avatar fields stay null.
     */
    public static BDD780MMomentBuddyView build(Context context) {
        BDD780MMomentBuddyView_ instance = new BDD780MMomentBuddyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd780m_moment_buddy_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved and restored so this view's registration does not leak
        // into another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches the children added by the inflate call in onFinishInflate, and returns null
        // before that call.
        return findViewById(id);
    }

    public static BDD780MMomentBuddyView build(Context context, AttributeSet attrs) {
        BDD780MMomentBuddyView_ instance = new BDD780MMomentBuddyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD780MMomentBuddyView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BDD780MMomentBuddyView_ instance = new BDD780MMomentBuddyView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD780MMomentBuddyView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        BDD780MMomentBuddyView_ instance = new BDD780MMomentBuddyView_(context, attrs, defStyleAttr, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // The ids must match the inflated layout; a missing id leaves its field null, and the next
        // refresh then fails when it sets text or loads the avatar.
        name1 = ((TextView) hasViews.internalFindViewById(R.id.tv_bdd780m_buddy_view_name_1));
        name2 = ((TextView) hasViews.internalFindViewById(R.id.tv_bdd780m_buddy_view_name_2));
        avatar = ((ImageView) hasViews.internalFindViewById(R.id.riv_bdd780m_buddy_view_avatar));
    }

}
