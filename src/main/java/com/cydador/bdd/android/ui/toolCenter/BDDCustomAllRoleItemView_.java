/*
 * Builds the role-choice row in code: the constructor registers the view on its own notifier, and
 * build() calls onFinishInflate, which inflates the row layout into this view and binds mName and
 * isCheck by id. The inflate and binding happen only on the first onFinishInflate call.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomAllRoleItemView_ extends BDDCustomAllRoleItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDCustomAllRoleItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDCustomAllRoleItemView build(Context context) {
        BDDCustomAllRoleItemView_ instance = new BDDCustomAllRoleItemView_(context);
        // The row has no children until this call inflates them, so rows should be made through
        // build().
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the row's children directly to this view.
            inflate(getContext(), R.layout.bdd_510s_myrole_all_role_dialog_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        mName = (TextView) hasViews.internalFindViewById(R.id.bdd_510s_myrole_all_dialog_name);
        // Bound as a plain View, so any view type in the layout fits.
        isCheck = hasViews.internalFindViewById(R.id.bdd_510s_myrole_all_dialog_selected);
    }

}
