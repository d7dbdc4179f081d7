/*
 * Inflates the employee item layout, injects the settings singleton and binds the avatar, name and
 * department views. Construction sets settings and runs afterInject, so did is ready before any
 * initView call. The first onFinishInflate then inflates the layout and notifies onViewChanged to
 * bind the fields. The build factories call onFinishInflate themselves for instances made in code.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVE002MEmployeeItemView_
    extends LVE002MEmployeeItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated only once, even if the method
     * runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LVE002MEmployeeItemView_(Context context) {
        super(context);
        init_();
    }

    public LVE002MEmployeeItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LVE002MEmployeeItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LVE002MEmployeeItemView build(Context context) {
        LVE002MEmployeeItemView_ instance = new LVE002MEmployeeItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override    
    public void onFinishInflate() {
        if (alreadyInflated_) {
            super.onFinishInflate();
            return ;
        }
        alreadyInflated_ = true;
        inflate(getContext(), R.layout.lve_002_employee_item, this);
        onViewChangedNotifier_.notifyViewChanged(this);
        super.onFinishInflate();
    }

    /**
     * settings is assigned before afterInject because afterInject reads the domain id from it. The
     * notifier swap around these steps routes the registration to this instance's notifier, then
     * restores the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override    
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type fails at its assignment in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static LVE002MEmployeeItemView build(Context context, AttributeSet attrs) {
        LVE002MEmployeeItemView_ instance = new LVE002MEmployeeItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LVE002MEmployeeItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LVE002MEmployeeItemView_ instance = new LVE002MEmployeeItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Any id absent from lve_002_employee_item leaves its field null, and initView would then fail
     * when it writes to that field.
     */
    public void onViewChanged(HasViews hasViews) {
        mImageView = ((RoundedImageView) hasViews.internalFindViewById(R.id.avatar));
        mName = ((TextView) hasViews.internalFindViewById(R.id.name));
        mDept = ((TextView) hasViews.internalFindViewById(R.id.dept));
    }

}
