/*
 * Wires Bdd863ItemView through AndroidAnnotations. The constructor runs init_, which registers
 * this view with its own notifier, injects the DAOs and setting, and calls afterInject. build then
 * forces onFinishInflate, which inflates the row layout once and fires the notifier. That calls
 * onViewChanged, which looks up and assigns the five child views. Views made through the plain
 * constructor stay unbound until onFinishInflate runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Bdd863ItemView_ extends Bdd863ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so the layout is added only once if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Bdd863ItemView_(Context context) {
        super(context);
        init_();
    }

    public static Bdd863ItemView build(Context context) {
        Bdd863ItemView_ instance = new Bdd863ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd863_mytoday_listitem_ebo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so registration targets it, then restores the previous
        // one afterwards so enclosing builds keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buddyDao = BuddyDao_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a type mismatch only fails at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_ebotitle = ((TextView) hasViews.internalFindViewById(R.id.tv_ebotitle));
        img_icon = ((BddSVGImageView) hasViews.internalFindViewById(R.id.img_icon));
        tv_domainname = ((TextView) hasViews.internalFindViewById(R.id.tv_domainname));
        tv_groupname = ((TextView) hasViews.internalFindViewById(R.id.tv_groupname));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
    }

}
