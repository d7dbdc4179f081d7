/*
 * Builds a row by inflating select_member_list_item into itself, then assigns the photo, name and
 * check views and routes clicks on view_container to onItemClicked. The constructor registers the
 * row with its own notifier, and onFinishInflate, called by build, inflates the layout and then
 * notifies, so view lookup happens only after inflation.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD856AssignMembersSingleItemView_ extends BDD856AssignMembersSingleItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate runs more than once, for example once
     * from build and again from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD856AssignMembersSingleItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Rows should be created here, because the constructor alone leaves mPhoto, mName and mChoice
     * null until onFinishInflate runs.
     */
    public static BDD856AssignMembersSingleItemView build(Context context) {
        BDD856AssignMembersSingleItemView_ instance = new BDD856AssignMembersSingleItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_member_list_item, this);
            // Notifying after inflate ensures the lookups in onViewChanged find the child views.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap sends the registration to this row's own notifier, and the previous notifier is
        // restored so other views are not affected.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo_riv));
        mName = ((TextView) hasViews.internalFindViewById(R.id.name_tv));
        mChoice = hasViews.internalFindViewById(R.id.choice_v);
        View view_container = hasViews.internalFindViewById(R.id.view_container);
        // If the layout has no view_container, no click handler is set and taps never reach
        // onItemClicked.
        if (view_container!= null) {
            view_container.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD856AssignMembersSingleItemView_.this.onItemClicked();
                }
            }
            );
        }
    }

}
