/*
 * Inflates gbs_402m11_grid_item into the cell and copies the child views into the fields of
 * GBS402M11GridItemView. Constructors register the instance with its own OnViewChangedNotifier
 * through init_, then restore whatever notifier was current. onFinishInflate inflates once and
 * then fires the notifier, which calls onViewChanged to look up each child by id. The build
 * factories call onFinishInflate directly, because code-created views receive no inflation
 * callback.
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

public final class GBS402M11GridItemView_
    extends GBS402M11GridItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is reached both from build and from XML,
     * which would add the layout's children twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GBS402M11GridItemView_(Context context) {
        super(context);
        init_();
    }

    public GBS402M11GridItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration must happen in the constructor, before onFinishInflate can fire the
        // notifier.
        init_();
    }

    public GBS402M11GridItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static GBS402M11GridItemView build(Context context) {
        GBS402M11GridItemView_ instance_ = new GBS402M11GridItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.gbs_402m11_grid_item, this);
            // Runs after inflate, so the ids in the new layout can be found.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The static current-notifier slot is swapped only for the registration call and then put
        // back, leaving other views' registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast; the type is only checked when the caller assigns the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static GBS402M11GridItemView build(Context context, AttributeSet attrs) {
        GBS402M11GridItemView_ instance_ = new GBS402M11GridItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static GBS402M11GridItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GBS402M11GridItemView_ instance_ = new GBS402M11GridItemView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * Field names differ from the ids: quantity feeds itemQuantity and sub_total feeds itemTotal.
     * A missing id yields a null field.
     */
    public void onViewChanged(HasViews hasViews) {
        itemImg = ((ImageView) hasViews.internalFindViewById(R.id.img_icon));
        itemName = ((TextView) hasViews.internalFindViewById(R.id.item_name));
        itemPrice = ((TextView) hasViews.internalFindViewById(R.id.item_price));
        itemQuantity = ((TextView) hasViews.internalFindViewById(R.id.quantity));
        itemTotal = ((TextView) hasViews.internalFindViewById(R.id.sub_total));
    }

}
