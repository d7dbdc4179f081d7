package com.cydador.acc.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BadgeCountActionView;
import com.cydador.bdd.android.util.UnreadCountManager;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.UIRefreshScheduler;

import kotlinx.coroutines.Job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BadgeEventActivity extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(BadgeEventActivity.class);
    protected ChatMessageDao cmDao = ChatMessageDao.INSTANCE;
    DomainDao domainDao = DomainDao.INSTANCE;
    private Job chatUnreadCountJob;
    private Job notificationUnreadCountJob;

    protected MenuItem optEventCenter;
    protected MenuItem optChat;
    protected MenuItem optSearch;
    protected MenuItem optCustom;
    protected MenuItem optMore;

    protected boolean displayEventCenterOption;
    protected boolean displayChatOption;
    protected boolean displaySearchOption;

    /**
     * Written from the unread-count flow callbacks and read on the UI thread when the menu
     * redraws, hence volatile.
     */
    private volatile int unreadCount;
    private volatile int notificationCount;
    private volatile String did;
    private boolean dashboardApprovalMenuShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The current domain is set only for a logged-in user; otherwise did stays null for the
        // notification center.
        if (BuddyAccountManager_.getInstance_(this).isUserLogin()) {
            setCurrentDid(SkyMobileSetting_.getInstance_(this).getCurrentDomainId());
        }
        //register chat unread count flow
        chatUnreadCountJob = UnreadCountManager.INSTANCE.registerCurrentDomainChatUnreadCountFlow(count -> {
            unreadCount = count;
            scheduleRefresh();
            return null;
        });
        //register event unread count flow
        notificationUnreadCountJob = UnreadCountManager.INSTANCE.registerCurrentDomainNotificationUnreadCountFlow(count -> {
            notificationCount = count;
            scheduleRefresh();
            return null;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (displayEventCenterOption) {
            // Event-center updates are registered only while the option is shown and the activity
            // is in the foreground.
            DeviceEventBroadcastUtil.register(this, mDataEventReceiver, Integer.valueOf(7754819));
        }
        if (displayChatOption) {
            ChatEventUtils.registerGlobalEventReceiver(this, newMessageReceiver);
        }

        scheduleRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering can throw when the receiver was never registered, because registration
        // depends on the display flags.
        try {
            DeviceEventBroadcastUtil.unregister(this, mDataEventReceiver);
        } catch (Throwable e) {
            //Ignore
        }

        try {
            ChatEventUtils.unregisterReceiver(this, newMessageReceiver);
        } catch (Throwable e) {
            //Ignore
        }

        // Stops pending refreshes so the menu is not invalidated while the activity is paused.
        optionRefreshScheduler.stop();
    }

    @Override
    protected    void onDestroy() {
        super.onDestroy();
        // Both flow jobs stop here, matching their registration in onCreate, so callbacks end with
        // the activity.
        chatUnreadCountJob.cancel(null);
        notificationUnreadCountJob.cancel(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.badge_event_activity, menu);
        optEventCenter = menu.findItem(R.id.opt_event_center);
        optChat = menu.findItem(R.id.opt_chat);
        optSearch = menu.findItem(R.id.opt_search);
        optCustom = menu.findItem(R.id.opt_custom);
        optMore = menu.findItem(R.id.opt_more);

        // Visibility and badges are applied right after the menu items are found, since they were
        // null until now.
        updateOptionsVisibility();

        if (displayEventCenterOption) {
            optEventCenter.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNotificationClicked();
                }
            });
        }

        if (displayChatOption) {
            optChat.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChatClicked();
                }
            });
        }

        if (displaySearchOption) {
            optSearch.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSearchClicked();
                }
            });
        }

        return true;
    }

    protected void updateOptionsVisibility() {
        if (optEventCenter != null) {
            optEventCenter.setVisible(displayEventCenterOption);
        }

        if (optChat != null) {
            optChat.setVisible(displayChatOption);
        }

        if (optSearch != null) {
            optSearch.setVisible(displaySearchOption);
        }

        if (optCustom != null) {
            optCustom.setVisible(false);
        }

        if (optMore != null) {
            optMore.setVisible(false);
        }

        setOptionsBadgeCount();
    }

    private void setOptionsBadgeCount() {
        // The cast assumes both action views in badge_event_activity are BadgeCountActionView.
        if (displayEventCenterOption && optEventCenter != null) {
            ((BadgeCountActionView) optEventCenter.getActionView()).setBadgeCount(notificationCount);
        }

        if (displayChatOption && optChat != null) {
            ((BadgeCountActionView) optChat.getActionView()).setBadgeCount(unreadCount);
        }
    }

    protected void onNotificationClicked() {
        Starter.startNotificationCenter(this, did);
    }

    protected void onChatClicked() {
        ACCCustom702M1Activity_.IntentBuilder_ intentBuilder = ACCCustom702M1Activity_.intent(this);
        // CLEAR_TOP together with finish() brings back the existing chat screen instead of
        // stacking a new one.
        intentBuilder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentBuilder.checkRadio(R.id.global_chat_btn);
        intentBuilder.forceChangeByCheckRadio(true);
        intentBuilder.start();
        finish();
    }

    public void onHomeButtonClick() {

    }

    protected void onSearchClicked() {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);

        setOptionsBadgeCount();

        return result;
    }

    //============================
    // Getter / Setter
    //============================

    public void setDisplayEventCenterOption(boolean displayEventCenterOption) {
        this.displayEventCenterOption = displayEventCenterOption;
    }

    public void setDisplayChatOption(boolean displayChatOption) {
        this.displayChatOption = displayChatOption;
    }

    public void setDisplaySearchOption(boolean displaySearchOption) {
        this.displaySearchOption = displaySearchOption;
    }

    protected void setCurrentDid(String did) {
        this.did = did;
    }

    //============================
    // Option Refresh
    //============================

    private UIRefreshScheduler optionRefreshScheduler = new UIRefreshScheduler(500L) {
        @Override
        protected void doInBackground() {
            triggerinvalidateOptions();
        }
    };

    protected void scheduleRefresh() {
        optionRefreshScheduler.schedule();
    }

    protected void triggerinvalidateOptions() {
        // While the approval dashboard menu is showing, invalidation is skipped so it does not
        // undo the hidden options.
        if(!dashboardApprovalMenuShow)
            invalidateOptionsMenu();
    }

    //============================

    //Receives the broadcast message
    private BroadcastReceiver mDataEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // on received data changed event, schedule a badge count refresh
            scheduleRefresh();
        }
    };

    private ChatEventUtils.GlobalEventBroadcastReceiver newMessageReceiver = new ChatEventUtils.GlobalEventBroadcastReceiver() {
        @Override
        public void onNewMessage() {
            super.onNewMessage();

            scheduleRefresh();
        }

        @Override
        public void onMessageRead() {
            super.onMessageRead();

            scheduleRefresh();
        }

        @Override
        public void onRoomDelete(String roomId) {
            super.onRoomDelete(roomId);
            scheduleRefresh();
        }
    };

    //===============================
    // Setter / Getter
    //===============================

    public void setOptsVisibility(boolean isApprovalHome){
        // Does nothing until the options menu has been created.
        if(optEventCenter == null || optChat == null)
            return;

        this.dashboardApprovalMenuShow = isApprovalHome;
        if(isApprovalHome){
            optEventCenter.setVisible(false);
            optChat.setVisible(false);


        }else{
            optEventCenter.setVisible(true);
            optChat.setVisible(true);
            // Leaving approval mode schedules a refresh so the badge counts come back.
            scheduleRefresh();
        }

    }
}
