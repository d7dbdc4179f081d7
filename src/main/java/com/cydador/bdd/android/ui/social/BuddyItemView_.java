/*
 * Completes BuddyItemView using the androidannotations view-injection pattern. The constructor
 * registers this object with its own notifier and injects the app, display and setting singletons.
 * onFinishInflate then inflates buddy_list_item into the view once and fires the notifier. The
 * notifier's onViewChanged looks up every child view and then calls initAfterViews. build(context)
 * runs the whole sequence, because the constructor alone leaves the child view fields null.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuddyItemView_ extends BuddyItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once, even if onFinishInflate is called a second time
     * after build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BuddyItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view created in code is not inflated from XML, so
     * the framework would never call it.
     */
    public static BuddyItemView build(Context context) {
        BuddyItemView_ instance = new BuddyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaching the layout to this view makes its children findable by findViewById in the
            // onViewChanged call that follows.
            inflate(getContext(), R.layout.buddy_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands on it alone. Restoring the
        // previous notifier afterwards leaves that of any view already being built in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type surfaces as a ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        front = (RelativeLayout) hasViews.internalFindViewById(R.id.front);
        // swipeRightBack and swipeLeftBack become the bars measured by the swipe offsets.
        functionBar = (LinearLayout) hasViews.internalFindViewById(R.id.swipeRightBack);
        appBar = (LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack);
        buddyPhoto = (ImageView) hasViews.internalFindViewById(R.id.buddy_list_item_iv_photo);
        name = (TextView) hasViews.internalFindViewById(R.id.buddy_list_item_tv_name);
        statusText = (TextView) hasViews.internalFindViewById(R.id.buddy_list_item_status_text);
        functionBtn = (TextView) hasViews.internalFindViewById(R.id.buddy_list_item_btn_function);
        wallBtn = hasViews.internalFindViewById(R.id.buddy_list_item_btn_wall);
        profileBtn = hasViews.internalFindViewById(R.id.buddy_list_item_btn_profile);
        makeCallBtn = hasViews.internalFindViewById(R.id.buddy_list_item_btn_make_call);
        divider = hasViews.internalFindViewById(R.id.divider);
        // Called last so initialisation sees every field assigned.
        initAfterViews();
    }

}
