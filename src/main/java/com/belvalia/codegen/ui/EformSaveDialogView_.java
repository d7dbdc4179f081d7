/*
 * Subclass that inflates the eform_save_dialog layout into itself once, binds the three child
 * views and runs afterViews. Each constructor registers this view with its own notifier.
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged. The
 * build methods construct an instance and call onFinishInflate at once for use from code.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belvalia.codegen.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EformSaveDialogView_
        extends EformSaveDialogView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EformSaveDialogView_(Context context) {
        super(context);
        init_();
    }

    public EformSaveDialogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EformSaveDialogView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static EformSaveDialogView build(Context context) {
        EformSaveDialogView_ instance = new EformSaveDialogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.eform_save_dialog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to the current static notifier. This view's notifier
        // is swapped in, the listener is registered, and the previous notifier is restored so
        // other views being set up are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: a view of the wrong type fails later with ClassCastException at the
     * assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static EformSaveDialogView build(Context context, AttributeSet attrs) {
        EformSaveDialogView_ instance = new EformSaveDialogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EformSaveDialogView build(Context context, AttributeSet attrs, int defStyle) {
        EformSaveDialogView_ instance = new EformSaveDialogView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The three ids must exist in the inflated layout. Otherwise the fields stay null and
     * afterViews throws on eformSubmit.getBackground().
     */
    public void onViewChanged(HasViews hasViews) {
        cancelX = ((ImageView) hasViews.internalFindViewById(R.id.cancel_x));
        eformSubmit = ((Button) hasViews.internalFindViewById(R.id.eform_submit));
        eformDraft = ((Button) hasViews.internalFindViewById(R.id.eform_draft));
        afterViews();
    }

}
