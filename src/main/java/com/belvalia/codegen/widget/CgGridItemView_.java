/*
 * A subclass of CgGridItemView that links the item to AndroidAnnotations' view-change
 * notification. Both constructors run init_. The static build factories construct an instance and
 * call onFinishInflate themselves. The first call to onFinishInflate fires this instance's
 * notifier once before the superclass hook runs; later calls go only to the superclass.
 * internalFindViewById is the HasViews lookup that notifier listeners use to find child views.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CgGridItemView_
        extends CgGridItemView
        implements HasViews
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards the notification so that it fires at most once, even if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;

    public CgGridItemView_(Context context, int position, View viewToBind) {
        super(context, position, viewToBind);
        init_();
    }

    public CgGridItemView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    /**
     * Views created with new are not inflated from XML, so nothing else calls onFinishInflate for
     * them; this factory calls it directly.
     */
    public static CgGridItemView build(Context context, int position, View viewToBind) {
        CgGridItemView_ instance = new CgGridItemView_(context, position, viewToBind);
        instance.onFinishInflate();
        return instance;
    }

    public static CgGridItemView build(Context context, AttributeSet attrs) {
        CgGridItemView_ instance = new CgGridItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one, then restores the previous
        // notifier, so the global notifier is unchanged when the constructor returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
