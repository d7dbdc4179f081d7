/*
 * Builds and wires the contact row. The constructor injects util, the resource proxy and settings,
 * then calls afterInject. onFinishInflate inflates the row layout once and notifies onViewChanged,
 * which looks up the views, attaches the photo click and runs afterViews. The view fields stay
 * null until inflation, so build, or a call to onFinishInflate, must come before setData.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomContactsItemView_
        extends BDDCustomContactsItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when build calls onFinishInflate and it is called
     * again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public BDDCustomContactsItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDDCustomContactsItemView build(Context context) {
        BDDCustomContactsItemView_ instance = new BDDCustomContactsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_737m_contact_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's own notifier is installed while this view registers as listener, then the
        // previous one is restored so an enclosing notifier is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        util = ContactsUtil_.getInstance_(getContext());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        // Runs before any view exists, so afterInject may use the injected helpers but not the
        // view fields.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNameView = (TextView) hasViews.internalFindViewById(R.id.name);
        mSubNameView = (TextView) hasViews.internalFindViewById(R.id.sub_name);
        mPhotoView = (ImageView) hasViews.internalFindViewById(R.id.photo);
        mActionButton = (TextView) hasViews.internalFindViewById(R.id.action_button);
        infos = (TextView) hasViews.internalFindViewById(R.id.tv_contacts_infos);
        icon = (ImageView) hasViews.internalFindViewById(R.id.buddy_icon);
        // The photo click is attached only if the layout has a photo view.
        if (mPhotoView != null) {
            mPhotoView.setOnClickListener(new OnClickListener() {
            								@Override
            								public void onClick(View view) {
            									onPhotoClicked();
            								}
            							});
        }
        // Called last so icon is already bound when the drawable is set.
        afterViews();
    }

}
