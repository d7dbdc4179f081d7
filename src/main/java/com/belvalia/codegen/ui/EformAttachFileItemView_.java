/*
 * Builds a row for an attached file in code rather than from XML. build constructs the view, whose
 * constructor registers it as a listener on its own notifier, then calls onFinishInflate by hand.
 * That inflates the row layout into this view and fires the notifier, and onViewChanged then
 * stores the container, icon, name, size and delete views in the parent's fields.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use build() rather than the base class; only this subclass inflates the attached-file row and
 * binds its children.
 */
public final class EformAttachFileItemView_
    extends EformAttachFileItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EformAttachFileItemView_(Context context) {
        super(context);
        // Registration must happen here, before build calls onFinishInflate; otherwise the
        // notification would reach no listener and every field would stay null.
        init_();
    }

    public static EformAttachFileItemView build(Context context) {
        EformAttachFileItemView_ instance = new EformAttachFileItemView_(context);
        // XML inflation uses the constructor that also takes attributes, so nothing else triggers
        // onFinishInflate for this one-argument form; without this call the row stays empty.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notification must come after inflation, since onViewChanged looks up the children
            // that inflate has just added.
            inflate(getContext(), R.layout.eform_attach_file_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No null checks: a missing id leaves the field null, and no click listeners are set here.
        container = ((RelativeLayout) hasViews.internalFindViewById(R.id.container));
        img_icon = ((ImageView) hasViews.internalFindViewById(R.id.img_icon));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_size = ((TextView) hasViews.internalFindViewById(R.id.tv_size));
        img_delete = ((ImageView) hasViews.internalFindViewById(R.id.img_delete));
    }

}
