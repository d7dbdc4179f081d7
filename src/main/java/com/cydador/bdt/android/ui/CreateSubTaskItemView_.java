/*
 * Concrete form of the sub-task row, built through build(context) using the AndroidAnnotations
 * view-notification API. The constructor installs BuddyDao and settings singletons and calls
 * afterInject. onFinishInflate inflates create_subtask_item_view once and notifies, which makes
 * onViewChanged bind the child views into the parent's fields. Rows made with build have those
 * fields ready before init is called.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateSubTaskItemView_
    extends CreateSubTaskItemView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CreateSubTaskItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is created in code rather than from XML, so onFinishInflate is called here to
     * trigger inflation and view binding.
     */
    public static CreateSubTaskItemView build(Context context) {
        CreateSubTaskItemView_ instance = new CreateSubTaskItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guard so a second onFinishInflate call does not inflate the layout twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.create_subtask_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, then restores the previous
        // one so other views' notifiers are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_) ;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: a layout id of the wrong view type fails at the field casts in
     * onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        taskEditText = (EditText) hasViews.internalFindViewById(R.id.todo_create_view_et_taskName);
        taskAssignee = (ImageView) hasViews.internalFindViewById(R.id.todo_create_view_iv_taskAssign);
        deleteItem = (ImageView) hasViews.internalFindViewById(R.id.todo_create_view_iv_clr);
        iconsView = (BDDCommonIconsView) hasViews.internalFindViewById(R.id.icons_view);
        subAssigneeEdit = (TextView) hasViews.internalFindViewById(R.id.sub_assignee_edit);
        subAssigneeEditFrame = (LinearLayout) hasViews.internalFindViewById(R.id.sub_assignee_frame);
    }

}
