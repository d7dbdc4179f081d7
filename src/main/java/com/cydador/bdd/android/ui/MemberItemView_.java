/*
 * Subclass that injects MemberItemView's DAO and settings, inflates its row layout once, and binds
 * the photo and name views. Unlike ListAssigneeInfoView_, afterInject runs in the constructor
 * right after injection, so did is ready before inflation.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberItemView_ extends MemberItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MemberItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views made in code need build, since only it calls onFinishInflate to inflate and bind.
     */
    public static MemberItemView build(Context context) {
        MemberItemView_ instance = new MemberItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_custom852m_read_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userExtDao = UserExtDao_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        // Runs after both fields are set, since afterInject reads settings.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.bdd_custom852m_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.bdd_custom852m_read_name));
        if (userPhoto != null) {
            // The click listener is attached only when the layout has the photo view; the name
            // view gets no such check.
            userPhoto.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    MemberItemView_.this.onClickUserPhoto();
                }
            });
        }
    }

}
