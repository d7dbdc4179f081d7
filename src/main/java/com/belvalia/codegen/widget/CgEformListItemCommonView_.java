/*
 * Subclass that fills the parent's view fields by looking up layout ids through the
 * AndroidAnnotations notifier. Each constructor registers this view with its own
 * OnViewChangedNotifier. The first onFinishInflate fires that notifier, which calls onViewChanged
 * to find each child by id. Until then the inherited view fields stay unset. The static build
 * methods construct an instance and call onFinishInflate directly, for views created in code
 * rather than inflated from XML.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.AmaEbo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CgEformListItemCommonView_<T extends AmaEbo> extends CgEformListItemCommonView<T>
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the id lookup runs only once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CgEformListItemCommonView_(Context context) {
        super(context);
        init_();
    }

    public CgEformListItemCommonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CgEformListItemCommonView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static <T extends AmaEbo> CgEformListItemCommonView<T> build(Context context) {
        // onFinishInflate is called by hand because a view built in code does not get it from an
        // inflater.
        CgEformListItemCommonView_ instance = new CgEformListItemCommonView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notification comes before super.onFinishInflate, so the view fields are already
            // bound when the parent's handler runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register the listener, then
        // restores the previous one. Registration therefore goes to onViewChangedNotifier_ and not
        // to any outer notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the view found under that id.
        return (T)findViewById(id);
    }

    public static <T extends AmaEbo> CgEformListItemCommonView<T> build(Context context, AttributeSet attrs) {
        CgEformListItemCommonView_ instance = new CgEformListItemCommonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static <T extends AmaEbo> CgEformListItemCommonView<T> build(Context context, AttributeSet attrs, int defStyle) {
        CgEformListItemCommonView_ instance = new CgEformListItemCommonView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids are looked up in this view's own tree, and each cast must match the widget type used
        // in the layout.
        tv_name = (TextView)hasViews.internalFindViewById(R.id.tv_name);
        tv_time = (TextView)hasViews.internalFindViewById(R.id.tv_time);
        tv_type = (TextView)hasViews.internalFindViewById(R.id.tv_type);
        tv_sn = (TextView)hasViews.internalFindViewById(R.id.tv_sn);
        userPhoto = (ImageView)hasViews.internalFindViewById(R.id.iv_userPhoto);
        footer = (LinearLayout)hasViews.internalFindViewById(R.id.footer);
        processLog = (ImageView)hasViews.internalFindViewById(R.id.process_log);
        tv_username = (TextView)hasViews.internalFindViewById(R.id.tv_username);
        single_box = (ImageView)hasViews.internalFindViewById(R.id.single_box);
        multi_box = (CheckBox)hasViews.internalFindViewById(R.id.multi_box);
        status = (TextView)hasViews.internalFindViewById(R.id.status);
        dept = (TextView)hasViews.internalFindViewById(R.id.dep);
        contentFrame = (LinearLayout)hasViews.internalFindViewById(R.id.tv_content);
    }

}
