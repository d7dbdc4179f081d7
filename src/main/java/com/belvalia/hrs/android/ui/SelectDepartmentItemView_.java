/*
 * Builds the department row's views and wires its click. build creates the row and calls
 * onFinishInflate, which inflates the row layout into the view once and notifies the registered
 * listener. onViewChanged then fills the four view fields and sends clicks on the container to
 * onItemClicked. init_ registers the row as the listener on its own notifier.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDepartmentItemView_
    extends SelectDepartmentItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectDepartmentItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A row made with the plain constructor has null view fields until onFinishInflate runs. build
     * runs it at once, so the row is ready for update.
     */
    public static SelectDepartmentItemView build(Context context) {
        SelectDepartmentItemView_ instance = new SelectDepartmentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_department_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this row's notifier only while registering,
        // then restored, so the registration attaches here and other views' notifiers are
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails only where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mName = (TextView) hasViews.internalFindViewById(R.id.name_tv);
        mSubDescription = ((TextView) hasViews.internalFindViewById(R.id.sub_description_tv));
        mInviteState = ((TextView) hasViews.internalFindViewById(R.id.invite_state_tv));
        mChoice = hasViews.internalFindViewById(R.id.choice_v);
        View view_container = hasViews.internalFindViewById(R.id.view_container);
        // Without the container view, clicks never reach onItemClicked.
        if (view_container!= null) {
            view_container.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onItemClicked();
                }

            }
            );
        }
    }

}
