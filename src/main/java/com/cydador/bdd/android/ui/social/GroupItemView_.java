/*
 * Builds a usable GroupItemView. Its constructor injects the application, DisplayUtil and
 * SkyMobileSetting instances. onFinishInflate inflates group_list_item into the view, binds the
 * protected view fields by id through onViewChanged, and then calls initAfterViews. Code that
 * creates a row directly should use build, which runs the inflation step that a plain constructor
 * call leaves out.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupItemView_
    extends GroupItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass, since onFinishInflate is called by build and also by the
     * framework when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GroupItemView_(Context context) {
        super(context);
        init_();
    }

    public static GroupItemView build(Context context) {
        GroupItemView_ instance = new GroupItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // notifyViewChanged makes onViewChanged bind the fields against the views just
            // inflated.
            inflate(getContext(), R.layout.group_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below lands on it, then restores
        // the previous notifier for any enclosing build.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CoreApplication_.getInstance();
        displayUtil = DisplayUtil_.getInstance_(getContext());
        settings = SkyMobileSetting_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        front = ((RelativeLayout) hasViews.internalFindViewById(R.id.front));
        functionBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeRightBack));
        appBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack));
        groupPhoto = ((ImageView) hasViews.internalFindViewById(R.id.group_list_item_iv_photo));
        groupName = ((TextView) hasViews.internalFindViewById(R.id.group_list_item_tv_name));
        lowerBar = ((LinearLayout) hasViews.internalFindViewById(R.id.group_list_item_ll_lowerbar));
        functionBtn = ((TextView) hasViews.internalFindViewById(R.id.group_list_item_btn_function));
        wallBtn = hasViews.internalFindViewById(R.id.group_list_item_btn_wall);
        settingBtn = hasViews.internalFindViewById(R.id.group_list_item_btn_setting);
        memberListBtn = hasViews.internalFindViewById(R.id.group_list_item_btn_memberlist);
        statusText = ((TextView) hasViews.internalFindViewById(R.id.group_list_item_status_text));
        divider = hasViews.internalFindViewById(R.id.divider);
        // Runs only after every field is assigned, since initAfterViews and later updates use
        // them.
        initAfterViews();
    }

}
