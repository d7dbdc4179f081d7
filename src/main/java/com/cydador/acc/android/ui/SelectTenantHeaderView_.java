/*
 * Concrete header view that fills in `disp` and `setting` in each constructor, inflates its layout
 * exactly once in `onFinishInflate`, and then binds the view fields through its notifier.
 * `onFinishInflate` runs automatically when the view comes from XML, but the `build` factories
 * call it themselves for instances made in code.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTenantHeaderView_
    extends SelectTenantHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when `onFinishInflate` is reached from both a factory and the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectTenantHeaderView_(Context context) {
        super(context);
        init_();
    }

    public SelectTenantHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SelectTenantHeaderView build(Context context) {
        SelectTenantHeaderView_ instance = new SelectTenantHeaderView_(context);
        // A view constructed in code is never inflated by the framework, so `onFinishInflate` is
        // called here to load the layout and bind fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children under this view; the notifier call then assigns the
            // fields through `onViewChanged`.
            inflate(getContext(), R.layout.select_tenant_header_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the notifier that is current, so this instance's notifier is
        // swapped in and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        disp = DisplayUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; returns null when the id is not in the inflated layout.
        return ((T) findViewById(id));
    }

    public static SelectTenantHeaderView build(Context context, AttributeSet attrs) {
        SelectTenantHeaderView_ instance = new SelectTenantHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews view) {
        image = ((RoundedImageView) view.internalFindViewById(R.id.iv_rounded_photo));
        funcName = ((TextView) view.internalFindViewById(R.id.tv_func_name));
        funcDescription = ((TextView) view.internalFindViewById(R.id.tv_func_description));
        checked = view.internalFindViewById(R.id.view_checked);
        tipLayout = view.internalFindViewById(R.id.ll_tip);
        tip = ((TextView) view.internalFindViewById(R.id.tv_shape_tip));
        separator = view.internalFindViewById(R.id.view_separator);
        wrapper = ((LinearLayout) view.internalFindViewById(R.id.ll_wrapper));
        // Both fields refer to the same `TextView`, so writes through `description` change
        // `funcDescription`.
        description = funcDescription;
    }

}
