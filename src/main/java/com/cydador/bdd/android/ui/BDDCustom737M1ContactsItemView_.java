/*
 * Finishes building the contact row: init_ fills the injected beans and runs afterInject, and
 * onFinishInflate inflates the row layout and notifies this view, so onViewChanged binds the child
 * views, attaches the photo click and runs afterViews. Injection therefore always comes before
 * view binding, so did is set before any bound code runs. A view from build is inflated at once
 * and ready for setData.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom737M1ContactsItemView_ extends BDDCustom737M1ContactsItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDDCustom737M1ContactsItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDCustom737M1ContactsItemView build(Context context) {
        BDDCustom737M1ContactsItemView_ instance = new BDDCustom737M1ContactsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflation and notification happen only on the first call; the superclass method still runs
     * each time.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_737m_contact_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier the current one while registering, so the listener goes to this
     * instance's notifier, then restores the previous notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        util = BDD737ContactsUtil_.getInstance_(getContext());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getContext());
        // Runs only after every bean is assigned, because afterInject reads setting.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Binds each child view by id and wires the photo click only when that view exists. afterViews
     * comes last because it uses icon and mSubNameView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mNameView = (TextView) hasViews.internalFindViewById(R.id.name);
        mSubNameView = (TextView) hasViews.internalFindViewById(R.id.sub_name);
        mPhotoView = (ImageView) hasViews.internalFindViewById(R.id.photo);
        mActionButton = (TextView) hasViews.internalFindViewById(R.id.action_button);
        infos = (TextView) hasViews.internalFindViewById(R.id.tv_contacts_infos);
        icon = (ImageView) hasViews.internalFindViewById(R.id.buddy_icon);
        {
            View view = hasViews.internalFindViewById(R.id.photo);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BDDCustom737M1ContactsItemView_.this.onPhotoClicked();
                    }
                });
            }
        }
        afterViews();
    }
}
