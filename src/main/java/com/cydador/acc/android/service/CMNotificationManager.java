/*
 * Batches chat-message notifications and keeps the system notification in step with unread
 * messages. An enqueued message goes onto a stack, and a Handler drains it in timed phases. Each
 * phase shows only the newest entry and discards the others. Refresh and cancel requests either
 * update per-room notifications silently or rebuild the single notification from the latest unread
 * message, depending on whether notifications are grouped. Pushes and drains share the handler's
 * monitor, so the stack and the scheduling check never run concurrently.
 */
package com.cydador.acc.android.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.Stack;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class CMNotificationManager {//CM = chatMessage
    private static final Logger logger = LoggerFactory.getLogger(CMNotificationManager.class);

    /**
     * Both delays are in milliseconds, as given to sendEmptyMessageDelayed. The first notification
     * in a burst waits PHASE_1_DELAY, and each later one waits PHASE_2_DELAY after the previous
     * one was shown.
     */
    private static final int PHASE_1_DELAY = 1000;
    private static final int PHASE_1_MONITOR = 0;
    private static final int PHASE_2_DELAY = 3000;
    private static final int PHASE_2_MONITOR = 1;

    @RootContext protected Context context;
    @Bean protected ChatMessageDao chatMessageDao;
    @Bean protected CMUtils cmUtils;
    @Bean protected BuddyAccountManager bam;
    @Bean protected RoomDao roomDao;
    @Bean protected SkyMobileSetting settings;

    /**
     * Only the top entry is ever shown and the rest are cleared, so a burst of messages collapses
     * to its newest one. Access must hold the handler's monitor.
     */
    private Stack<CMNotification> notifStack = new Stack<CMNotification>();
    private PushNotificationUtil notifyUtil = PushNotificationUtil.INSTANCE;

    /**
     * Snapshot of an enqueued showNotification call. The wid argument is not kept, because the
     * drain loop passes its own value when it finally shows the entry.
     */
    private static class CMNotification {
        public ChatMessage cm;
        boolean isOnline;
        boolean forceSoundOff;
    }

    public String getMyUid() {
        return this.bam.getUid();
    }

    /**
     * Used only in non-grouped mode, and only while an IM notification is on screen. It swaps the
     * notification for the latest unread message, shown silently (forceSoundOff true), or clears
     * all IM notifications when nothing is unread.
     */
    private void refreshChatRoomNotification() {
        if (!notifyUtil.isGroupingNotify() && notifyUtil.isIMNotifyExists()) {
            try {
                ChatMessage cm = chatMessageDao.getLatestUnreadMessage();
                if (cm!= null) {
                    showNotification(cm, false, true, false, "A1089");
                }else {
                    notifyUtil.clearAllIMNotify();
                }
            }catch (Exception e) {
                logger.error("refreshChatRoomNotification() fail", e);
            }
        }
    }

    /**
     * With grouping, a null room id refreshes every notification silently instead of a single
     * room's.
     */
    @Background(id = "notificationTask", serial = "notificationTask")
    public void refreshNotifyForRoomId(String chatRoomId) {
        if (notifyUtil.isGroupingNotify()) {
            if (chatRoomId != null) {
                notifyUtil.updateIMNotificationSilent(chatRoomId);
            } else {
                notifyUtil.updateAllNotificationsSilent(false);
            }
        } else {
            refreshChatRoomNotification();
        }
    }

    /**
     * Without grouping there is no per-room notification to cancel, so the single notification is
     * re-derived from the remaining unread messages.
     */
    @Background(id = "notificationTask", serial = "notificationTask")
    public void cancelNotifyForRoomId(String chatRoomId) {
        if (notifyUtil.isGroupingNotify()) {
            notifyUtil.cancelIMNotify(chatRoomId);
        } else {
            refreshChatRoomNotification();
        }
    }

    /**
     * Does nothing while no user is logged in. The enqueue flag only takes effect in non-grouped
     * mode; grouped notifications are always announced at once.
     */
    @Background(id = "showNotification", serial = "showNotification")
    public void showNotification(ChatMessage cm, boolean isOnline, boolean forceSoundOff, boolean enqueue, String wid) {
        if (this.bam.isUserLogin()) {
            if (enqueue && !notifyUtil.isGroupingNotify()) {
                CMNotification cmNotif = new CMNotification();
                cmNotif.cm = cm;
                cmNotif.isOnline = isOnline;
                cmNotif.forceSoundOff = forceSoundOff;
                this.enqueueAndMonitor(cmNotif);
            } else {
                notifyUtil.announceIMNotification(cm, isOnline, forceSoundOff, null, wid);
            }
        }
    }

    //===================================================
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            // Worked case: messages pushed at 0 s, 0.2 s and 0.5 s are shown once, at 1 s, as the
            // 0.5 s message. If another arrives at 2 s, it is shown at 4 s. At 7 s the stack is
            // empty, so no further message is scheduled and the loop ends.
            switch (msg.what) {
            case PHASE_1_MONITOR:
                if (showLatestNotification()) {
                    startPhase2Monitor();
                } else {
                    logger.debug("notification not found at phase-1, finish monitor loop");
                }
                break;
            case PHASE_2_MONITOR:
                if (showLatestNotification()) {
                    startPhase2Monitor();
                } else {
                    logger.debug("notification not found at phase-2, finish monitor loop");
                }
                break;
            }
        }

    };

    private void enqueueAndMonitor(CMNotification cmNotif) {
        // The lock keeps the push and the pending-message check atomic against handleMessage.
        // While a phase is being handled, its message is already off the queue, so without the
        // lock a second loop could start.
        synchronized (this.handler) {
            this.notifStack.push(cmNotif);
            if (!this.isMonitorLoopStarted()) {
                //start monitor and empty the notif stack after phase-2 finish
                this.startPhase1Monitor();
            }
        }
    }

    private void startPhase1Monitor() {
        this.handler.sendEmptyMessageDelayed(PHASE_1_MONITOR, PHASE_1_DELAY);
        logger.debug("enter phase-1 monitor loop");
    }

    private void startPhase2Monitor() {
        this.handler.sendEmptyMessageDelayed(PHASE_2_MONITOR, PHASE_2_DELAY);
        logger.debug("enter phase-2 monitor loop");
    }

    /**
     * The loop counts as running exactly while a phase message is pending; once a phase finds the
     * stack empty, none is pending.
     */
    private boolean isMonitorLoopStarted() {
        return this.handler.hasMessages(PHASE_1_MONITOR) || this.handler.hasMessages(PHASE_2_MONITOR);
    }

    /**
     * Pops the newest entry, drops everything older, and shows it with enqueue false so it cannot
     * re-enter the stack. Returns false only when the stack was already empty, which ends the
     * loop.
     */
    private boolean showLatestNotification() {
        boolean shown = false;

        if (!this.notifStack.empty()) {
            CMNotification cmNotif = this.notifStack.pop();
            this.notifStack.clear();
            showNotification(cmNotif.cm, cmNotif.isOnline, cmNotif.forceSoundOff, false, "A1090");
            shown = true;
        }

        return shown;
    }
}
