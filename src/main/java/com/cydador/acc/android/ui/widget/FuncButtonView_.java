/*
 * A FuncButtonView subclass that inflates ui_widget_func_button_view into itself and binds
 * imageView and textView from that layout. Each constructor registers the view with its own
 * notifier. onFinishInflate inflates once and fires that notifier, which calls onViewChanged to
 * fill the fields. The build factories call onFinishInflate themselves, because a view created in
 * code never receives it from a layout inflater.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FuncButtonView_
    extends FuncButtonView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FuncButtonView_(Context context) {
        super(context);
        init_();
    }

    public FuncButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FuncButtonView build(Context context) {
        FuncButtonView_ instance = new FuncButtonView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FuncButtonView build(Context context, AttributeSet attrs) {
        FuncButtonView_ instance = new FuncButtonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to a single time even if onFinishInflate runs more than once,
        // for example from build and again later.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ui_widget_func_button_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that the registration lands on it, then restores the
        // previous one so other views being built keep theirs.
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
        this.imageView = ((BddSVGImageView) hasViews.internalFindViewById(R.id.imageView));
        this.textView = ((TextView) hasViews.internalFindViewById(R.id.textView));
    }

}
