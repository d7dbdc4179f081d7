/*
 * Row subclass that inflates the member row layout the first time onFinishInflate runs and then
 * binds the photo, name, role and edit views. build() is how rows are created in code.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomAllMemberItemView_ extends BDDCustomAllMemberItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDCustomAllMemberItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDCustomAllMemberItemView build(Context context) {
        BDDCustomAllMemberItemView_ instance = new BDDCustomAllMemberItemView_(context);
        // A view built in code gets no inflation callback, so build triggers it by hand to inflate
        // and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_all_member_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration, so the listener attaches
        // here and not to a notifier shared with others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation, so all four lookups find their children before initViews is
        // called.
        head = (RoundedImageView) hasViews.internalFindViewById(R.id.photo);
        memberName = (TextView) hasViews.internalFindViewById(R.id.member_item_name);
        memberRole = (TextView) hasViews.internalFindViewById(R.id.member_item_role);
        memberEdit = (View) hasViews.internalFindViewById(R.id.member_item_edit);
        initViews();
    }

}
