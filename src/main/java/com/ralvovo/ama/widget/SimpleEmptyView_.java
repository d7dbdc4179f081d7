/*
 * Subclass of SimpleEmptyView that inflates the services_operation_guild layout into itself and
 * fills the inherited view fields through the AndroidAnnotations notifier. Each constructor
 * registers this view as a listener on its own notifier. onFinishInflate is reached from the
 * framework after XML inflation or from build; it inflates once and fires that notifier, which
 * calls onViewChanged to look up the four children by id. Only after that do the getters return
 * non-null views.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.coreui.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleEmptyView_
    extends SimpleEmptyView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SimpleEmptyView_(Context context) {
        super(context);
        init_();
    }

    public SimpleEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SimpleEmptyView build(Context context) {
        SimpleEmptyView_ instance = new SimpleEmptyView_(context);
        // Views built in code get no inflation callback from the framework, so onFinishInflate is
        // called here to add the children and bind the fields before returning.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and adding duplicate
        // children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.services_operation_guild, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration call is static, so this view's notifier is made current for it, and
        // then whatever notifier was current before is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SimpleEmptyView build(Context context, AttributeSet attrs) {
        SimpleEmptyView_ instance = new SimpleEmptyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyLayout = hasViews.internalFindViewById(R.id.no_service_layout);
        emptyImage = ((ImageView) hasViews.internalFindViewById(R.id.no_image_sevices_list));
        emptyDesc = ((TextView) hasViews.internalFindViewById(R.id.no_text_desc_sevices_list));
        emptyCreateBtn = ((TextView) hasViews.internalFindViewById(R.id.text_create_sevices));
    }
}
