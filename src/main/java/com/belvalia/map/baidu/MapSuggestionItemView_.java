/*
 * build creates the view, whose constructor registers it with its own notifier, then calls
 * onFinishInflate directly, which inflates map_suggestion_item_view into the view and drives
 * onViewChanged to bind the name and detail text views.
 */
package com.belvalia.map.baidu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates map_suggestion_item_view into MapSuggestionItemView and binds its two text views.
 * Build it through build(context).
 */
public final class MapSuggestionItemView_
    extends MapSuggestionItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapSuggestionItemView_(Context context) {
        super(context);
        init_();
    }

    public static MapSuggestionItemView build(Context context) {
        MapSuggestionItemView_ instance = new MapSuggestionItemView_(context);
        // A view made in code gets no inflation callback, so build calls onFinishInflate itself;
        // without it name and detail stay null.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The layout is inflated into this view once; later calls only reach the superclass.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.map_suggestion_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped only around the registration and restored at once, so the
        // listener lands on this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups search this view's own children after the inflate above.
        this.detail = hasViews.internalFindViewById(R.id.detail);
        this.name = hasViews.internalFindViewById(R.id.name);
    }

}
