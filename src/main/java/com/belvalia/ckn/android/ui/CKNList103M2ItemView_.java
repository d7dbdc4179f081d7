/*
 * Inflates ckn_103m2_list_item into a CKNList103M2ItemView and fills its eleven widget fields.
 * Each constructor registers the instance as a listener on its own notifier. onFinishInflate
 * inflates the layout once and fires that notifier, whose callback onViewChanged looks up the
 * child views. The build factories call onFinishInflate themselves, so an instance created in code
 * has its children before initViews runs.
 */
package com.belvalia.ckn.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CKNList103M2ItemView_
    extends CKNList103M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so later calls to onFinishInflate only run the superclass method
     * and never add the children twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CKNList103M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public CKNList103M2ItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CKNList103M2ItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CKNList103M2ItemView build(Context context, AttributeSet attrs, int defStyle) {
        CKNList103M2ItemView_ instance = new CKNList103M2ItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added to this view itself. The notification right after binds the
            // fields, so they are non-null once this block returns.
            inflate(getContext(), R.layout.ckn_103m2_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier the current one so the registration attaches to
        // it. The previous notifier is then restored, so an enclosing registration is not
        // disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A mismatched type only fails at the caller's own cast, as
        // ClassCastException.
        return ((T) findViewById(id));
    }

    public static CKNList103M2ItemView build(Context context, AttributeSet attrs) {
        CKNList103M2ItemView_ instance = new CKNList103M2ItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CKNList103M2ItemView build(Context context) {
        CKNList103M2ItemView_ instance = new CKNList103M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null, and initViews dereferences every
        // one of them.
        userHeadView = ((RelativeLayout) hasViews.internalFindViewById(R.id.user_head_view));
        userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.iv_userPhoto));
        userName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        userDep = ((TextView) hasViews.internalFindViewById(R.id.dep));
        checkInPlace = ((TextView) hasViews.internalFindViewById(R.id.place));
        checkInOutTime = ((TextView) hasViews.internalFindViewById(R.id.check_in_out_time));
        durationTime = ((TextView) hasViews.internalFindViewById(R.id.duration_time));
        attachMemo = ((ImageView) hasViews.internalFindViewById(R.id.attach_memo));
        attachFile = ((TextView) hasViews.internalFindViewById(R.id.attach_file));
        attachImage = ((TextView) hasViews.internalFindViewById(R.id.attach_image));
        checkOutBtn = ((Button) hasViews.internalFindViewById(R.id.check_out_btn));
    }

}
