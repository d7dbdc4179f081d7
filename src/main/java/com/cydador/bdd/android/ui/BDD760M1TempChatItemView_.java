/*
 * Concrete temp chat row that wires up its base view. The constructor injects the singleton
 * helpers. onFinishInflate inflates the layout once and fires this row's notifier, which runs
 * onViewChanged to bind each view field and click listener and then call the base init. build is
 * the entry point for creating the row in code; it calls onFinishInflate itself, because a row
 * made in code gets no inflation callback.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the group row layout for a temp chat row, injects the shared helpers and binds every
 * view of this row.
 */
public final class BDD760M1TempChatItemView_
        extends BDD760M1TempChatItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds this row's view-changed listener; notifying it after inflation runs onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BDD760M1TempChatItemView_(Context context) {
        super(context);
        init_();
    }

    public static BDD760M1TempChatItemView build(Context context) {
        BDD760M1TempChatItemView_ instance = new BDD760M1TempChatItemView_(context);
        // Needed because a row built in code is never inflated by the framework; without this call
        // the views stay null and update in the base would fail on roomName.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's views as children of this row, so findViewById on the row finds
            // them.
            inflate(getContext(), R.layout.bdd_custom760m1_chat_room_item_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this row's
        // notifier is made current first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bam = BuddyAccountManager_.getInstance_(getContext());
        // mDisplayUtil feeds the base's swipe offsets, which would fail if it were left null.
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        groupDao = GroupDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a wrong type for an id fails with
        // ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the layout lacks that id; the listener setup below checks for
        // this, while update in the base needs roomName, time and lastMessage to be present.
        banner = ((RoundedImageView) hasViews.internalFindViewById(R.id.banner));
        roomName = ((TextView) hasViews.internalFindViewById(R.id.room_name));
        lastMessage = ((TextView) hasViews.internalFindViewById(R.id.last_message));
        unreadCount = ((TextView) hasViews.internalFindViewById(R.id.unread_count));
        time = ((TextView) hasViews.internalFindViewById(R.id.time));
        front = ((RelativeLayout) hasViews.internalFindViewById(R.id.front));
        appBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack));
        functionBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeRightBack));
        groupMemberCount = ((TextView) hasViews.internalFindViewById(R.id.group_member_count));
        // Views whose exact type is not needed are kept as plain View, with no cast.
        muteChat = hasViews.internalFindViewById(R.id.mute_chat);
        conferenceCallStarting = hasViews.internalFindViewById(R.id.conference_call_starting);
        btnRemove = hasViews.internalFindViewById(R.id.btn_remove);
        btnMute = hasViews.internalFindViewById(R.id.btn_mute);
        btnMuteImg = ((ImageView) hasViews.internalFindViewById(R.id.btn_mute_img));
        btnMuteText = ((TextView) hasViews.internalFindViewById(R.id.btn_mute_text));
        btnReadAll = hasViews.internalFindViewById(R.id.btn_readAll);
        draftHint = ((TextView) hasViews.internalFindViewById(R.id.draft_hint));
        tv_readCount = ((TextView) hasViews.internalFindViewById(R.id.tv_readCount));
        iv_readIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_readIcon));
        iv_unreadIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_unreadIcon));
        ivStarred = ((ImageView) hasViews.internalFindViewById(R.id.iv_starred));
        btnInvite = hasViews.internalFindViewById(R.id.list_item_btn_invite);
        btnMemberList = hasViews.internalFindViewById(R.id.list_item_btn_memberlist);
        btnSettings = hasViews.internalFindViewById(R.id.list_item_btn_setting);
        btnWall = hasViews.internalFindViewById(R.id.list_item_btn_wall);
        // Listeners are set only on views the layout has; banner, read all, mute and remove lead
        // to the base actions.
        if (banner!= null) {
            banner.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD760M1TempChatItemView_.this.onBannerClicked();
                }

            }
            );
        }
        if (btnReadAll!= null) {
            btnReadAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD760M1TempChatItemView_.this.onReadAllBtnClick();
                }

            }
            );
        }
        if (btnMute!= null) {
            btnMute.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD760M1TempChatItemView_.this.onMuteBtnClick();
                }

            }
            );
        }
        if (btnRemove!= null) {
            btnRemove.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD760M1TempChatItemView_.this.onRemoveBtnClick();
                }

            }
            );
        }
        // Runs last so the base init sees bound views; it sets the action defaults and picks front
        // or the row itself as the click target.
        init();
    }

}
