/*
 * Subclass that inflates R.layout.frag_func_attach_view into the panel and wires up its views.
 * Each constructor calls init_, which registers this object with its own OnViewChangedNotifier and
 * sets bam. build then calls onFinishInflate, which inflates the layout once and notifies, so
 * onViewChanged finds viewPager and tabLayout and calls initView. An instance created by a
 * constructor alone keeps both views unassigned until onFinishInflate runs.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FunctionAttachView_ extends FunctionAttachView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FunctionAttachView_(Context context, int extraHeight, FunctionAttachViewListener listener, boolean appendServiceItemBtn) {
        super(context, extraHeight, listener, appendServiceItemBtn);
        init_();
    }

    public FunctionAttachView_(Context context, int extraHeight, FunctionAttachViewListener listener, int[] hideFunctions, boolean appendServiceItemBtn) {
        super(context, extraHeight, listener, hideFunctions, appendServiceItemBtn);
        init_();
    }

    public static FunctionAttachView build(Context context, int extraHeight, FunctionAttachViewListener listener, int[] hideFunctions, boolean appendServiceItemBtn) {
        FunctionAttachView_ instance = new FunctionAttachView_(context, extraHeight, listener, hideFunctions, appendServiceItemBtn);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.frag_func_attach_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping notifiers makes registerOnViewChangedListener attach this listener to this
        // instance's notifier; the previous notifier is put back afterwards so other objects being
        // built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bam = BuddyAccountManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static FunctionAttachView build(Context context, int extraHeight, FunctionAttachViewListener listener, boolean appendServiceItemBtn) {
        FunctionAttachView_ instance = new FunctionAttachView_(context, extraHeight, listener, appendServiceItemBtn);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up both views in the inflated layout, then builds the pages; initView needs both
        // to be set.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        tabLayout = ((CustomTabLayout)hasViews.internalFindViewById(R.id.circle_indicator));
        initView();
    }
}
