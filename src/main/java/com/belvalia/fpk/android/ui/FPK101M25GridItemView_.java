package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the e-mail grid-cell layout into itself and binds its type label and e-mail widget.
 * Each constructor registers the instance with its own notifier. onFinishInflate inflates once and
 * fires that notifier, and onViewChanged then finds the children by id. The build methods
 * construct the view and run onFinishInflate immediately, so their result can take initView at
 * once; with a bare constructor the fields stay null until onFinishInflate runs.
 */
public final class FPK101M25GridItemView_
    extends FPK101M25GridItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FPK101M25GridItemView_(Context context) {
        super(context);
        init_();
    }

    public FPK101M25GridItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FPK101M25GridItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * onFinishInflate is invoked directly because a view created in code gets no framework call to
     * it, and typeEmail and email would otherwise stay null.
     */
    public static FPK101M25GridItemView build(Context context) {
        FPK101M25GridItemView_ instance = new FPK101M25GridItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FPK101M25GridItemView build(Context context, AttributeSet attrs) {
        FPK101M25GridItemView_ instance = new FPK101M25GridItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FPK101M25GridItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FPK101M25GridItemView_ instance = new FPK101M25GridItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls just reach the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fpk_101m25_grid_item_view, this);
            // Runs onViewChanged on this instance, which fills the child fields from the freshly
            // inflated layout.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration acts on the statically current notifier, so this instance's notifier is
        // swapped in and the previous one restored. That ties the listener to this view alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of another type under the id fails with ClassCastException at the
        // explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        typeEmail = ((TextView) hasViews.internalFindViewById(R.id.type_email));
        email = ((CgPhoneEmail) hasViews.internalFindViewById(R.id.email));
    }

}
