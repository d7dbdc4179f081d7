/*
 * Row view of the user role list. Each constructor registers the view on its own notifier and
 * fetches the app icon DAO. Each build variant then runs onFinishInflate, which inflates the row
 * layout into the view and binds the image, name and role views. The three constructor and build
 * pairs differ only in the attributes and style passed to the parent.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD725M7UserRoleListItemView_ extends BDD725M7UserRoleListItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD725M7UserRoleListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The attribute constructors let the view be declared in XML, where the inflater itself calls
     * onFinishInflate after construction.
     */
    public BDD725M7UserRoleListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BDD725M7UserRoleListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BDD725M7UserRoleListItemView build(Context context) {
        BDD725M7UserRoleListItemView_ instance = new BDD725M7UserRoleListItemView_(context);
        // Called directly because a view created in code gets no onFinishInflate from an inflater.
        instance.onFinishInflate();
        return instance;
    }

    public static BDD725M7UserRoleListItemView build(Context context, AttributeSet attrs) {
        BDD725M7UserRoleListItemView_ instance = new BDD725M7UserRoleListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BDD725M7UserRoleListItemView build(Context context, AttributeSet attrs, int defStyle) {
        BDD725M7UserRoleListItemView_ instance = new BDD725M7UserRoleListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation and binding to one pass even if onFinishInflate is called
        // again. super is still called each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.bdd_725m7_user_role_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The DAO is fetched while this view's notifier is current. The previous notifier is
        // restored at the end, so registration does not leak to other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.appIconDao = AppIconDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs inside onFinishInflate, before super.onFinishInflate. A field stays null if the row
        // layout has no view with its id.
        this.image = (BddSVGImageView) hasViews.internalFindViewById(R.id.image);
        this.name = (TextView) hasViews.internalFindViewById(R.id.name);
        this.role = (TextView) hasViews.internalFindViewById(R.id.role);
    }

}
