/*
 * Inflates the check-in/out layout into the view itself and binds the parent's view fields by id,
 * using the AndroidAnnotations notifier. Each constructor registers the instance with its own
 * notifier. onFinishInflate then inflates once and fires that notifier, which calls onViewChanged
 * to fill the fields. The static build methods call onFinishInflate directly, so views made in
 * code are ready to use on return.
 */
package com.belvalia.ckn.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNCheckInOutView_ extends CKNCheckInOutView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice. The first onFinishInflate sets it, whether that call comes
     * from build or from XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CKNCheckInOutView_(Context context) {
        super(context);
        init_();
    }

    public CKNCheckInOutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CKNCheckInOutView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CKNCheckInOutView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CKNCheckInOutView_ instance = new CKNCheckInOutView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as root, so the layout's children are added to it and
            // findViewById can reach them.
            inflate(getContext(), R.layout.ckn_check_int_out_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The register call adds to whichever notifier is current. This instance's notifier is
        // swapped in for the call and the previous one restored, which keeps other components'
        // registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own tree; an id not found there yields null.
        return (T) findViewById(id);
    }

    public static CKNCheckInOutView build(Context context, AttributeSet attrs) {
        CKNCheckInOutView_ instance = new CKNCheckInOutView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CKNCheckInOutView build(Context context) {
        CKNCheckInOutView_ instance = new CKNCheckInOutView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once per inflation and assigns every view field. Each cast fails if its id maps to a
     * different widget type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mapResultLayout = (LinearLayout) hasViews.internalFindViewById(R.id.map_result_layout);
        loadingLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.loading_layout);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        placeLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_place);
        place = (TextView) hasViews.internalFindViewById(R.id.ckn_place);
        addressLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_address);
        address = (TextView) hasViews.internalFindViewById(R.id.ckn_address);
        addressRightIcon = (ImageView) hasViews.internalFindViewById(R.id.right_icon_address);
        checkInOutBtn = (Button) hasViews.internalFindViewById(R.id.ckn_check_in_out_btn);
        checkInOutLine = hasViews.internalFindViewById(R.id.check_in_out_top_line);
        checkInOutTime = (TextView) hasViews.internalFindViewById(R.id.check_in_out_time);
    }

}
