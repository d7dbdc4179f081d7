/*
 * Sets up a buddy chat-room list item on top of BDD750MBuddyItemView. The constructor injects
 * shared helper instances and then calls afterInject. build() forces onFinishInflate, which
 * inflates the item layout once and notifies onViewChanged. onViewChanged binds the child views,
 * attaches the click handlers and finally calls init(). blockBuddy and unfriend run the superclass
 * work on a background executor, while afterBlockBuddy and afterUnFriend post the superclass work
 * to the UI thread.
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
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD750MBuddyItemView_ extends BDD750MBuddyItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_, so that inflating the layout in
     * onFinishInflate triggers onViewChanged on this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated twice: build() calls onFinishInflate directly, and the
     * framework may call it again when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;

    public BDD750MBuddyItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this instead of the bare constructor when view fields are needed, because only
     * onFinishInflate inflates the layout and binds the child views.
     */
    public static BDD750MBuddyItemView build(Context context) {
        BDD750MBuddyItemView_ instance = new BDD750MBuddyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.bdd_custom760m1_chat_room_item_buddy, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration below land on it; the previous
        // notifier is restored at the end so an enclosing view's registration is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bam = BuddyAccountManager_.getInstance_(getContext());
        mDisplayUtil = DisplayUtil_.getInstance_(getContext());
        setting = SkyMobileSetting_.getInstance_(getContext());
        buddyDao = BuddyDao_.getInstance_(getContext());
        displayUtil = DisplayUtil_.getInstance_(getContext());
        // Runs after every injected field is assigned, so afterInject can use them.
        afterInject();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null, and the click listeners
        // below are attached only to views that were found.
        banner = ((RoundedImageView) hasViews.internalFindViewById(R.id.banner));
        roomName = ((TextView) hasViews.internalFindViewById(R.id.room_name));
        lastMessage = ((TextView) hasViews.internalFindViewById(R.id.last_message));
        unreadCount = ((TextView) hasViews.internalFindViewById(R.id.unread_count));
        time = ((TextView) hasViews.internalFindViewById(R.id.time));
        front = ((RelativeLayout) hasViews.internalFindViewById(R.id.front));
        appBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeLeftBack));
        functionBar = ((LinearLayout) hasViews.internalFindViewById(R.id.swipeRightBack));
        groupMemberCount = ((TextView) hasViews.internalFindViewById(R.id.group_member_count));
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
        btnWall = hasViews.internalFindViewById(R.id.list_item_btn_wall);
        btnSettings = hasViews.internalFindViewById(R.id.list_item_btn_setting);
        btnMakeCall = hasViews.internalFindViewById(R.id.buddy_list_item_btn_makeCall);
        btnBlockBuddy = hasViews.internalFindViewById(R.id.buddy_list_item_btn_blockbuddy);
        if (banner!= null) {
            banner.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD750MBuddyItemView_.this.onBannerClicked();
                }

            }
            );
        }
        if (btnReadAll!= null) {
            btnReadAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD750MBuddyItemView_.this.onReadAllBtnClick();
                }

            }
            );
        }
        if (btnMute!= null) {
            btnMute.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD750MBuddyItemView_.this.onMuteBtnClick();
                }

            }
            );
        }
        if (btnRemove!= null) {
            btnRemove.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD750MBuddyItemView_.this.onRemoveBtnClick();
                }

            }
            );
        }
        // Runs last, so init() sees every bound view and every attached click handler.
        init();
    }

    @Override
    protected void afterBlockBuddy() {
        // A delay of 0 posts the superclass body to the main thread, so this may be called from a
        // background task such as blockBuddy.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD750MBuddyItemView_.super.afterBlockBuddy();
            }

        }
        , 0);
    }

    @Override
    protected void afterUnFriend() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD750MBuddyItemView_.super.afterUnFriend();
            }

        }
        , 0);
    }

    @Override
    protected void blockBuddy(final DispBuddyData data) {
        // The superclass work runs off the calling thread with no delay, so the caller returns
        // before the block completes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD750MBuddyItemView_.super.blockBuddy(data);
                } catch (Throwable e) {
                    // Errors from the background work are passed to the process's default
                    // uncaught-exception handler on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void unfriend(final DispBuddyData data) {
        // Same background dispatch as blockBuddy: the caller returns before the superclass
        // unfriend finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BDD750MBuddyItemView_.super.unfriend(data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
