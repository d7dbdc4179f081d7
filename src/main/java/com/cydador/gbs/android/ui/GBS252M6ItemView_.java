/*
 * Inflates gbs_252m6_item_view into the view and wires its children into the fields of
 * GBS252M6ItemView. Each constructor calls init_, which registers this instance as a listener on
 * its own OnViewChangedNotifier. onFinishInflate inflates the layout at most once and then
 * notifies, so onViewChanged looks up each child by id. The static build methods construct the
 * view and call onFinishInflate themselves, for views created in code rather than from XML.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBS252M6ItemView_
    extends GBS252M6ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can be reached both from build and from XML inflation. The flag stops the
     * layout from being added twice, which would duplicate every child.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GBS252M6ItemView_(Context context) {
        super(context);
        init_();
    }

    public GBS252M6ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GBS252M6ItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made in code gets no inflation callback, so build triggers one so that the fields are
     * filled before the view is returned.
     */
    public static GBS252M6ItemView build(Context context) {
        GBS252M6ItemView_ instance_ = new GBS252M6ItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.gbs_252m6_item_view, this);
            // Notifying after inflate ensures the ids exist when onViewChanged looks them up.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeats skipped by the flag.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaced. Restoring it right after registering
        // means only this instance's notifier receives this view as listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns the
     * result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static GBS252M6ItemView build(Context context, AttributeSet attrs) {
        GBS252M6ItemView_ instance_ = new GBS252M6ItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static GBS252M6ItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GBS252M6ItemView_ instance_ = new GBS252M6ItemView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * An id absent from the layout leaves its field null, and initView would then fail on it.
     */
    public void onViewChanged(HasViews hasViews) {
        itemImg = ((ImageView) hasViews.internalFindViewById(R.id.img_icon));
        memberName = ((TextView) hasViews.internalFindViewById(R.id.member_name));
        itemName = ((TextView) hasViews.internalFindViewById(R.id.item_name));
        itemPrice = ((TextView) hasViews.internalFindViewById(R.id.item_price));
        itemQuantity = ((TextView) hasViews.internalFindViewById(R.id.quantity));
        itemTotal = ((TextView) hasViews.internalFindViewById(R.id.sub_total));
        updateTime = ((TextView) hasViews.internalFindViewById(R.id.update_time));
    }

}
