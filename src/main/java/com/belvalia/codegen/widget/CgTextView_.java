/*
 * Adds a one-shot view-changed notification and static build factories to CgTextView. Each build
 * method constructs the view and immediately calls onFinishInflate, so views made in code pass the
 * same finishing step as inflated ones. The alreadyInflated_ flag keeps the notifier from firing
 * more than once.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CgTextView_
    extends CgTextView
    implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CgTextView_(Context context) {
        super(context);
        init_();
    }

    public CgTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CgTextView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CgTextView build(Context context, AttributeSet attrs, int defStyle) {
        CgTextView_ instance_ = new CgTextView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // A second onFinishInflate call still reaches the superclass but does not notify again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance notifier is installed and the previous one restored straight away, with
        // nothing registered in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View>
            T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CgTextView build(Context context, AttributeSet attrs) {
        CgTextView_ instance_ = new CgTextView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CgTextView build(Context context) {
        CgTextView_ instance_ = new CgTextView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

}
