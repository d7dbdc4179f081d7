/*
 * Builds a CCN153M2ItemView by inflating ccn_153m2_item_view into itself and binding its eight
 * widget fields by id. The constructor registers this view with its notifier and also sets
 * buddyAccountManager, which bindDataToUI reads. Then build calls onFinishInflate, which inflates
 * the layout once and triggers onViewChanged. Create rows through build, so that both the account
 * manager and the widget fields are ready before the first bind.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN153M2ItemView_
    extends CCN153M2ItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure that repeated onFinishInflate calls do not inflate the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CCN153M2ItemView_(Context context) {
        super(context);
        init_();
    }

    public static CCN153M2ItemView build(Context context) {
        CCN153M2ItemView_ instance = new CCN153M2ItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.ccn_153m2_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. This view's notifier is used only
        // for the registration, and then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This is set in the constructor, before inflation, so it is already available when
        // bindDataToUI first reads the uid.
        buddyAccountManager = BuddyAccountManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast. The assignment in onViewChanged decides the target type.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and bindDataToUI would then throw when it uses that
        // field.
        userPhoto = ((ImageView) hasViews.internalFindViewById(R.id.ccn_list_item_photo));
        userName = ((TextView) hasViews.internalFindViewById(R.id.ccn_user_name));
        departmentName = ((TextView) hasViews.internalFindViewById(R.id.ccn_department_name));
        logTime = ((TextView) hasViews.internalFindViewById(R.id.log_time));
        punchDay = ((TextView) hasViews.internalFindViewById(R.id.ccn_punch_day));
        punchType = ((TextView) hasViews.internalFindViewById(R.id.ccn_type));
        origTimeState = ((TextView) hasViews.internalFindViewById(R.id.orig_time_state));
        reqPunchHhmm = ((TextView) hasViews.internalFindViewById(R.id.req_punch_hhmm));
    }

}
