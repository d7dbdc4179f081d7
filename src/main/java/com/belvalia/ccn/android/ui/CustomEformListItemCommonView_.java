/*
 * An AndroidAnnotations subclass that binds the row's child widgets into the fields that
 * CustomEformListItemCommonView uses. Each constructor registers this view as a listener on its
 * own notifier. The first onFinishInflate then fires onViewChanged, which looks up every field by
 * resource id. The static build methods call onFinishInflate themselves, so views created in code
 * are bound before they are returned.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.data.AmaEbo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomEformListItemCommonView_<T extends AmaEbo>
    extends CustomEformListItemCommonView<T>
    implements HasViews, OnViewChangedListener
{


    /**
     * Ensures binding happens only on the first onFinishInflate, however many times that method is
     * called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomEformListItemCommonView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CustomEformListItemCommonView_(Context context) {
        super(context);
        init_();
    }

    public CustomEformListItemCommonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static <T extends AmaEbo> CustomEformListItemCommonView<T>  build(Context context) {
        CustomEformListItemCommonView_<T> instance = new CustomEformListItemCommonView_<T>(context);
        instance.onFinishInflate();
        return instance;
    }

    public static <T extends AmaEbo> CustomEformListItemCommonView<T>  build(Context context, AttributeSet attrs, int defStyle) {
        CustomEformListItemCommonView_<T> instance = new CustomEformListItemCommonView_<T>(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static <T extends AmaEbo> CustomEformListItemCommonView<T>  build(Context context, AttributeSet attrs) {
        CustomEformListItemCommonView_<T> instance = new CustomEformListItemCommonView_<T>(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super.onFinishInflate runs after binding, so the parent class sees fields that are
        // already populated.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's own notifier is
        // swapped in briefly and the previous one is restored. This keeps the registration off any
        // outer notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own hierarchy. An id that is not inside it returns null and
        // leaves the matching field null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several resource ids differ from their field names: iv_userPhoto fills userPhoto, dep
        // fills dept, and tv_content fills contentFrame, which setPageFieldValue clears and
        // refills. processLog and status are the fields that bindData relies on.
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tv_type = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        tv_sn = ((TextView) hasViews.internalFindViewById(R.id.tv_sn));
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        footer = ((LinearLayout) hasViews.internalFindViewById(R.id.footer));
        processLog = ((ImageView) hasViews.internalFindViewById(R.id.process_log));
        tv_username = ((TextView) hasViews.internalFindViewById(R.id.tv_username));
        single_box = ((ImageView) hasViews.internalFindViewById(R.id.single_box));
        multi_box = ((CheckBox) hasViews.internalFindViewById(R.id.multi_box));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        dept = ((TextView) hasViews.internalFindViewById(R.id.dep));
        contentFrame = ((LinearLayout) hasViews.internalFindViewById(R.id.tv_content));
    }

}
