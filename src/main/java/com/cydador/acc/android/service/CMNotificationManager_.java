/*
 * Generated singleton subclass of CMNotificationManager. getInstance_ lazily builds one instance
 * on the application context and wires its collaborators in init_. The three overrides turn each
 * call into a background task that runs the superclass body. refreshNotifyForRoomId and
 * cancelNotifyForRoomId share the "notificationTask" serial and run one at a time in submission
 * order, while showNotification has a serial of its own.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CMNotificationManager_
    extends CMNotificationManager
{


    private Context context_;

    private CMNotificationManager_(Context context) {
        context_ = context;
    }

    public static CMNotificationManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared during construction so that injection does not
            // register into whatever notifier is current, and it is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton does
            // not hold a shorter-lived context.
            instance_ = new CMNotificationManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CMNotificationManager_ instance_;

    /**
     * Fields come either from static INSTANCE singletons or from getInstance_ singletons built on
     * the same application context.
     */
    private void init_() {
        chatMessageDao = ChatMessageDao.INSTANCE;
        cmUtils = CMUtils.INSTANCE;
        bam = BuddyAccountManager_.getInstance_(context_);
        roomDao = RoomDao.INSTANCE;
        settings = SkyMobileSetting_.getInstance_(context_);
        context = context_;
    }

    @Override
    public void refreshNotifyForRoomId(final String chatRoomId) {
        // Zero delay queues the task at once. Tasks with the same serial never overlap, so a
        // refresh cannot interleave with a cancel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("notificationTask", 0L, "notificationTask") {


            @Override
            public void execute() {
                try {
                    CMNotificationManager_.super.refreshNotifyForRoomId(chatRoomId);
                } catch (Throwable e) {
                    // Forwards any failure to the process-wide uncaught-exception handler, so
                    // errors thrown on the executor are not swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void cancelNotifyForRoomId(final String chatRoomId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("notificationTask", 0L, "notificationTask") {


            @Override
            public void execute() {
                try {
                    CMNotificationManager_.super.cancelNotifyForRoomId(chatRoomId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showNotification(final ChatMessage cm, final boolean isOnline, final boolean forceSoundOff, final boolean enqueue, final String wid) {
        // Also reached internally, because refreshChatRoomNotification and the drain loop call
        // showNotification through this override. Their calls are therefore queued behind earlier
        // showNotification tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("showNotification", 0L, "showNotification") {


            @Override
            public void execute() {
                try {
                    CMNotificationManager_.super.showNotification(cm, isOnline, forceSoundOff, enqueue, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
