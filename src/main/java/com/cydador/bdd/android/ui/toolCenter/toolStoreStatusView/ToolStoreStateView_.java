/*
 * Concrete widget that inflates the status layout into itself, binds the label and button, wires
 * the click and then calls afterViews. Registration goes through a private notifier, so
 * onViewChanged runs once, when onFinishInflate first inflates. Code creates it with build, which
 * calls onFinishInflate by hand; a view inflated from XML gets the same call from the framework.
 */
package com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolStoreStateView_
        extends ToolStoreStateView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ToolStoreStateView_(Context context) {
        super(context);
        init_();
    }

    public ToolStoreStateView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ToolStoreStateView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Runs onFinishInflate at once, because a view built in code never gets that call from
     * inflation.
     */
    public static ToolStoreStateView build(Context context) {
        ToolStoreStateView_ instance_ = new ToolStoreStateView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly into this LinearLayout.
            inflate(getContext(), R.layout.tool_store_status_view, this);
            // Triggers onViewChanged, which binds the fields and sets up the presenter.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, so the listener lands on it,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong target type fails at the caller's use site.
        return (T) findViewById(id);
    }

    public static ToolStoreStateView build(Context context, AttributeSet attrs) {
        ToolStoreStateView_ instance_ = new ToolStoreStateView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ToolStoreStateView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ToolStoreStateView_ instance_ = new ToolStoreStateView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_status = (TextView) hasViews.internalFindViewById(R.id.tv_status);
        btn_Status = (Button) hasViews.internalFindViewById(R.id.btn_status);
        // A layout without the button leaves the click unwired rather than failing.
        if (btn_Status != null) {
            btn_Status.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolStoreStateView_.this.onStatusButtonClicked();
                }
            });
        }
        // Comes last so the presenter is created only after both fields are set.
        afterViews();
    }

}
