/*
 * Concrete header view that inflates its own layout and binds the header's child fields from it.
 * Each constructor registers the new instance as a listener on its own OnViewChangedNotifier. The
 * first onFinishInflate inflates the layout into this view and fires that notifier, which calls
 * onViewChanged to look up each child by id. Create it through a static build method, or through
 * layout inflation, so that the fields are set before initView is called.
 */
package com.belvalia.org.android.ui;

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

public final class ORGDepartmentDetailHeadView_
    extends ORGDepartmentDetailHeadView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call neither inflates the layout again nor adds
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ORGDepartmentDetailHeadView_(Context context) {
        super(context);
        init_();
    }

    public static ORGDepartmentDetailHeadView build(Context context) {
        ORGDepartmentDetailHeadView_ instance = new ORGDepartmentDetailHeadView_(context);
        // A view created with new does not go through inflation, so build calls onFinishInflate
        // itself; otherwise the fields would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.org_department_detail_head_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, even when the guard has skipped inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is installed as the current one only long enough to register
        // this view with it. Restoring the previous notifier leaves other views' registrations
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The type is not checked here. The explicit casts in onViewChanged throw
        // ClassCastException if an id names a different kind of widget.
        return ((T) findViewById(id));
    }

    public ORGDepartmentDetailHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ORGDepartmentDetailHeadView build(Context context, AttributeSet attrs) {
        ORGDepartmentDetailHeadView_ instance = new ORGDepartmentDetailHeadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ORGDepartmentDetailHeadView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ORGDepartmentDetailHeadView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ORGDepartmentDetailHeadView_ instance = new ORGDepartmentDetailHeadView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the inflated layout leaves its field null.
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.department_name));
        managerPhoto = ((ImageView) hasViews.internalFindViewById(R.id.manager_photo));
        adminName = ((TextView) hasViews.internalFindViewById(R.id.admin_name));
        parentDepLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parent_dep_layout));
        parentDep = ((TextView) hasViews.internalFindViewById(R.id.parent_dep));
        depTreeContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.department_tree_container));
        employeesTitle = ((TextView) hasViews.internalFindViewById(R.id.employees_title));
    }

}
