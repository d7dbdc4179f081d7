/*
 * Subclass that fills in PersonalStatusView's injected fields. Each constructor runs init_, which
 * registers for view-change callbacks and obtains DisplayUtil. onFinishInflate then inflates
 * personal_status into the view once and notifies, which runs onViewChanged to look up the child
 * views and wire the head_layout click. The build factories call onFinishInflate themselves for
 * views created in code.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalStatusView_
    extends PersonalStatusView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes inflation happen only once even when onFinishInflate is called again, e.g. by build()
     * and then by the framework.
     */
    private boolean alreadyInflated_ = false;

    public PersonalStatusView_(Context context) {
        super(context);
        init_();
    }

    public PersonalStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PersonalStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PersonalStatusView build(Context context) {
        PersonalStatusView_ instance = new PersonalStatusView_(context);
        // A view created in code is not finished by the framework, so onFinishInflate is called
        // here to inflate and bind it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.personal_status, this);
            // Calls onViewChanged on the listeners registered with this notifier in init_, here
            // this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's notifier is made current only while registering and the previous one is
        // then restored, so this view registers with its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayUtil = DisplayUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong type surfaces as ClassCastException where the caller assigns the
        // result.
        return ((T) findViewById(id));
    }

    public static PersonalStatusView build(Context context, AttributeSet attrs) {
        PersonalStatusView_ instance = new PersonalStatusView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonalStatusView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PersonalStatusView_ instance = new PersonalStatusView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.photo));
        mUserName = ((TextView) hasViews.internalFindViewById(R.id.username));
        mUserStatus = ((TextView) hasViews.internalFindViewById(R.id.status));
        userInfoRedDot = ((TextView) hasViews.internalFindViewById(R.id.user_info_reddot));
        mArrow = hasViews.internalFindViewById(R.id.arrow);
        View view_head_layout = hasViews.internalFindViewById(R.id.head_layout);
        // If head_layout is absent from the layout, no click handler is set.
        if (view_head_layout!= null) {
            view_head_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PersonalStatusView_.this.onRootViewClicked();
                }

            }
            );
        }
    }

}
