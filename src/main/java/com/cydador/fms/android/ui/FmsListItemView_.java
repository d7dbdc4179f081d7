/*
 * Subclass of FmsListItemView that inflates its row layout and fills in its services and child
 * views. Each constructor runs init_, which sets app, mBuddyDao and groupDao while this instance's
 * notifier is current, so the instance registers itself as its own view listener. onFinishInflate
 * inflates the layout once and then triggers onViewChanged, which looks up the children by id. The
 * static build methods construct the view and call onFinishInflate themselves, for views made in
 * code rather than from XML.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FmsListItemView_
    extends FmsListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is reached both from the
     * layout inflater and from build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FmsListItemView_(Context context) {
        super(context);
        init_();
    }

    public FmsListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FmsListItemView build(Context context, AttributeSet attrs) {
        FmsListItemView_ instance = new FmsListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached to this view itself as root, so they exist before the
            // notification below looks them up.
            inflate(getContext(), R.layout.file_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs only after the child fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in and the previous one is restored at the end, leaving other construction
        // unaffected.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        mBuddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding",
        "TypeParameterHidesVisibleType"
    })
    public<T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public static FmsListItemView build(Context context) {
        FmsListItemView_ instance = new FmsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts findViewById to the declared type; an id absent from the layout leaves
        // its field null, and mUrlItem is kept as a plain View.
        mFileLabelImg = (ImageView) hasViews.internalFindViewById(R.id.type_label_img);
        fileName = (TextView) hasViews.internalFindViewById(R.id.file_name);
        tvTenantName = (TextView) hasViews.internalFindViewById(R.id.tv_tenantName);
        tvBuddyName = (TextView) hasViews.internalFindViewById(R.id.tv_buddyName);
        frameContainer = (FrameLayout) hasViews.internalFindViewById(R.id.frame_container);
        fileDetailBtn = (TextView) hasViews.internalFindViewById(R.id.file_detail_btn);
        mUrlItem = hasViews.internalFindViewById(R.id.url_item);
        tvLastUpdateTime = (TextView) hasViews.internalFindViewById(R.id.tv_lastUpdateTime);
        tenantNameEndView = (TextView) hasViews.internalFindViewById(R.id.tv_tenantNameEnd);
    }

}
