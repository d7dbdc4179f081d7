/*
 * Extends HRSList780M12ItemView so a view created in code fills itself from hrs_780_m12_list_item
 * and binds departmentName. Construction registers the view with a private notifier. On the first
 * onFinishInflate the layout is inflated into the view and the notifier calls onViewChanged.
 * build() invokes onFinishInflate directly, because constructing with new does not.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList780M12ItemView_
    extends HRSList780M12ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures only the first onFinishInflate inflates; later calls go straight to the base method.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hrs_780_m12_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public HRSList780M12ItemView_(Context context) {
        super(context);
        init_();
    }

    public static HRSList780M12ItemView build(Context context) {
        HRSList780M12ItemView_ instance = new HRSList780M12ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps the static current notifier to register into this view's own, then swaps it back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Finds among this view's descendants, which contain the inflated layout after
        // onFinishInflate.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.department_name));
    }

}
