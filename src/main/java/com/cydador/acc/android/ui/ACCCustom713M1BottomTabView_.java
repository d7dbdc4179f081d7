/*
 * Subclass that supplies the base tab view's dependencies. Its constructor runs init_, which takes
 * the system LayoutInflater and the DisplayUtil instance and only then calls afterInject. build
 * also runs onFinishInflate, whose flag limits view-change notification to one time.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom713M1BottomTabView_
    extends ACCCustom713M1BottomTabView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ACCCustom713M1BottomTabView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Factory for creating the view in code, so onFinishInflate still runs as it would after XML
     * inflation.
     */
    public static ACCCustom713M1BottomTabView build(Context context) {
        ACCCustom713M1BottomTabView_ instance = new ACCCustom713M1BottomTabView_(context);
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
        // Installs this view's notifier during injection and restores the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        util = DisplayUtil_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
