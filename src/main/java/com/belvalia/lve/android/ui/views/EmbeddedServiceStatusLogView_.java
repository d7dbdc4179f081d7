/*
 * Inflates the service log item layout into the parent view and then binds the parent's six view
 * fields by id. Each constructor registers this instance as a listener on its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which runs onViewChanged to look up the children. The build factories call onFinishInflate
 * themselves for instances made in code, while XML-inflated instances get the call from the
 * framework.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmbeddedServiceStatusLogView_
    extends EmbeddedServiceStatusLogView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a second call skips inflation; inflating again would
     * attach another copy of the children to this view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmbeddedServiceStatusLogView_(Context context) {
        super(context);
        init_();
    }

    public EmbeddedServiceStatusLogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EmbeddedServiceStatusLogView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static EmbeddedServiceStatusLogView build(Context context) {
        EmbeddedServiceStatusLogView_ instance = new EmbeddedServiceStatusLogView_(context);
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
        inflate(getContext(), R.layout.embedded_service_log_item_view, this);
        onViewChangedNotifier_.notifyViewChanged(this);
        super.onFinishInflate();
    }

    /**
     * Installs this instance's notifier as the current one so the registration lands on it, then
     * restores the previous notifier so other views are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a child of the wrong type fails with ClassCastException at its
        // assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static EmbeddedServiceStatusLogView build(Context context, AttributeSet attrs) {
        EmbeddedServiceStatusLogView_ instance = new EmbeddedServiceStatusLogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EmbeddedServiceStatusLogView build(Context context, AttributeSet attrs, int defStyleAttr) {
        EmbeddedServiceStatusLogView_ instance = new EmbeddedServiceStatusLogView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each id is looked up in embedded_service_log_item_view; an id missing from that layout
     * leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        mProcessorName = ((TextView) hasViews.internalFindViewById(R.id.signEmp));
        mStatusName = ((TextView) hasViews.internalFindViewById(R.id.action));
        mProcessTime = ((TextView) hasViews.internalFindViewById(R.id.logTime));
        mRemark = ((TextView) hasViews.internalFindViewById(R.id.signRemark));
        mRemarkZone = ((LinearLayout) hasViews.internalFindViewById(R.id.remark_zone));
        mUserPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
    }

}
