/*
 * AndroidAnnotations subclass that wires AppListTableLayout. The constructor calls init_, which
 * assigns the shared CacheRevampUtil instance while its own notifier is swapped in and then
 * restores the previous one. build() creates an instance from code and calls onFinishInflate
 * itself, so listeners registered on the notifier hear about the view once.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cydador.bdd.android.data.cache.CacheRevampUtil;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class AppListTableLayout_
    extends AppListTableLayout
    implements HasViews
{

    /**
     * Ensures notifyViewChanged runs only on the first onFinishInflate, even when build() and the
     * framework both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();



    public AppListTableLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
        }

    public static AppListTableLayout build(Context context, AttributeSet attrs) {
        AppListTableLayout_ instance = new AppListTableLayout_(context, attrs);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller asks for the wrong view type, the ClassCastException
        // surfaces at the call site.
        return ((T) findViewById(id));
    }

}
