/*
 * Subclass that inflates hrs_department_detail_head_view into itself and binds the parent class's
 * view fields. Each constructor registers the view with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and notifies that notifier, which calls onViewChanged
 * to assign the fields. The static build methods call onFinishInflate directly, so views made in
 * code are ready to use as soon as they are returned.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSDepartmentDetailHeadView_ extends HRSDepartmentDetailHeadView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating twice, for example when onFinishInflate is called both by build and
     * later by the framework.
     */
    private boolean alreadyInflated_ = false;

    public HRSDepartmentDetailHeadView_(Context context) {
        super(context);
        init_();
    }

    public HRSDepartmentDetailHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HRSDepartmentDetailHeadView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * An instance made with new and not through build keeps null view fields until onFinishInflate
     * runs.
     */
    public static HRSDepartmentDetailHeadView build(Context context) {
        HRSDepartmentDetailHeadView_ instance = new HRSDepartmentDetailHeadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is attached to this view as its parent, so the lookups in onViewChanged
            // search this view's own children.
            inflate(getContext(), R.layout.hrs_department_detail_head_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration land on this instance and not on
        // whichever notifier was current. The previous notifier is restored afterwards for any
        // other component that uses it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The result is cast without a check, so a type mismatch only shows up where onViewChanged
     * casts the returned view.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HRSDepartmentDetailHeadView build(Context context, AttributeSet attrs) {
        HRSDepartmentDetailHeadView_ instance = new HRSDepartmentDetailHeadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static HRSDepartmentDetailHeadView build(Context context, AttributeSet attrs, int defStyle) {
        HRSDepartmentDetailHeadView_ instance = new HRSDepartmentDetailHeadView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each field receives the child with its layout id. An id missing from the layout leaves that
     * field null.
     */
    public void onViewChanged(HasViews hasViews) {
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.department_name));
        managerPhoto = ((ImageView) hasViews.internalFindViewById(R.id.manager_photo));
        adminName = ((TextView) hasViews.internalFindViewById(R.id.admin_name));
        parentDepLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parent_dep_layout));
        parentDep = ((TextView) hasViews.internalFindViewById(R.id.parent_dep));
        isAutoCreateChatRoom = ((TextView) hasViews.internalFindViewById(R.id.is_auto_create_chat_room));
        depTreeContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.department_tree_container));
        employeesTitle = ((TextView) hasViews.internalFindViewById(R.id.employees_title));
    }

}
