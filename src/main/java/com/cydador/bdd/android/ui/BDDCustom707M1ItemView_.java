/*
 * Concrete row view that supplies the dependencies and views the parent class expects. The
 * constructor runs init_, which resolves the user cache, display utility and settings singletons
 * and registers this view with its own notifier. onFinishInflate inflates the row layout into this
 * view once and fires that notifier, whose callback onViewChanged binds the fields and then calls
 * initViews. Because initViews reads setting, dependencies must be resolved before the views are
 * bound, which this order ensures.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom707M1ItemView_
    extends BDDCustom707M1ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, which would add the children a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDCustom707M1ItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDCustom707M1ItemView build(Context context) {
        BDDCustom707M1ItemView_ instance = new BDDCustom707M1ItemView_(context);
        // A view created in code gets no onFinishInflate from an inflater, so build calls it to
        // inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.buddy_block_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier so the listener registration lands on it, then restores
        // the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a caller asking for the wrong type gets a ClassCastException at its use
        // site.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        front = ((RelativeLayout) hasViews.internalFindViewById(R.id.front));
        photo = ((ImageView) hasViews.internalFindViewById(R.id.photo));
        name = ((TextView) hasViews.internalFindViewById(R.id.buddy_item_name));
        role = ((TextView) hasViews.internalFindViewById(R.id.buddy_item_role));
        buddy = hasViews.internalFindViewById(R.id.unBuddy);
        block = hasViews.internalFindViewById(R.id.unBlock);
        appBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack));
        // Runs last, after every field initViews depends on has been bound.
        initViews();
    }

}
