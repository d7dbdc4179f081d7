/*
 * Wraps MessageLoader so that its work runs on the right thread. Each data operation goes to
 * AndroidAnnotations' BackgroundExecutor on one serial queue named "message_loader". Each notify
 * callback is re-posted to the UI thread before the superclass version runs. Construction fills
 * the inherited collaborator fields from app-wide singletons and context-bound instances, and
 * rebind repeats that with a new Context. Async callers get no return value and control comes back
 * at once; because the queue is serial, submitted operations run one at a time in submission
 * order.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

import com.cydador.acc.android.service.CMUtils;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.StickerDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUserRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.TimeFormatUtils_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class MessageLoader_
    extends MessageLoader
{

    /**
     * Context used to resolve the context-bound collaborators in init_; rebind replaces it before
     * they are fetched again.
     */
    private Context context_;

    /**
     * Private, so instances come only from getInstance_; all inherited fields are set before the
     * constructor returns, so the loader is usable at once.
     */
    private MessageLoader_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Creates a new loader on every call rather than returning a shared one, so two callers with
     * the same Context get separate instances with separate fields.
     */
    public static MessageLoader_ getInstance_(Context context) {
        return new MessageLoader_(context);
    }

    /**
     * Assigns the dependency fields declared in MessageLoader. app, chatMessageDao,
     * displayNameRetriever and cmUtils come from static singletons, while stickerDao,
     * displayUserRetriever, bam, timeFormatUtils and setting are obtained with context_. The
     * superclass context field is set last from the same value, so both contexts match after
     * init_.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        chatMessageDao = ChatMessageDao.INSTANCE;
        stickerDao = StickerDao_.getInstance_(context_);
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        displayUserRetriever = DisplayUserRetriever_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        cmUtils = CMUtils.INSTANCE;
        timeFormatUtils = TimeFormatUtils_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        context = context_;
    }

    /**
     * Switches the loader to another Context and re-resolves every dependency; context_ must be
     * assigned first because init_ reads it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Defers delivery of newData to the UI thread with no delay and runs the superclass handler
     * there; the calling thread does not wait for it. The list is passed by reference, so changing
     * it after this call changes what the UI thread sees.
     */
    protected void notifyNewData(final List<ChatMessageWrapper> newData) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // MessageLoader_.super is needed inside the anonymous Runnable to reach the
                // superclass method; a plain call would resolve to this override and post again
                // without end.
                MessageLoader_.super.notifyNewData(newData);
            }

        }, 0L);
    }

    /**
     * Same UI-thread hop for data appended at the end; isSentByMe is captured with the list and
     * reaches the superclass unchanged.
     */
    protected void notifyNewInsertDataOnLast(final List<ChatMessageWrapper> newData, final boolean isSentByMe) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MessageLoader_.super.notifyNewInsertDataOnLast(newData, isSentByMe);
            }

        }, 0L);
    }

    /**
     * Single-wrapper variant of the UI-thread hop, with isSentByMe carried through.
     */
    protected void notifyNewInsertDataOverWindowRange(final ChatMessageWrapper newData, final boolean isSentByMe) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MessageLoader_.super.notifyNewInsertDataOverWindowRange(newData, isSentByMe);
            }

        }, 0L);
    }

    /**
     * Exceptions reach the superclass handler on the UI thread, so that handler can touch views
     * directly.
     */
    protected void notifyException(final Exception e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MessageLoader_.super.notifyException(e);
            }

        }, 0L);
    }

    /**
     * Posts the latest-unread wrapper to the UI thread the same way; a null wrapper is passed
     * through as is.
     */
    protected void notifyLatestUnread(final ChatMessageWrapper wrapper) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MessageLoader_.super.notifyLatestUnread(wrapper);
            }

        }, 0L);
    }

    /**
     * Queues the superclass work on the shared background executor. The first "message_loader" is
     * the task id and 0L is the delay. The second "message_loader" is the serial key that keeps
     * all of this class's tasks in one ordered queue. The method returns before wid is used.
     */
    protected void moveWindowUpAsync(final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                // Any Throwable is caught and handed to the process-wide default uncaught
                // exception handler, so a failure is reported the same way as an uncaught crash
                // instead of ending silently inside the executor.
                try {
                    MessageLoader_.super.moveWindowUpAsync(wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Takes no argument; like the other queued calls, it waits behind any load or update already
     * submitted.
     */
    protected void moveWindowDownAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.moveWindowDownAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Public entry point on the same serial queue; repeated calls are not merged, so each runs the
     * superclass refresh once in turn.
     */
    public void refreshUndeliveredMessageAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.refreshUndeliveredMessageAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Both baseCmId and wid are captured at call time; a later load submitted for another window
     * runs only after this one returns.
     */
    protected void loadWindowAsync(final String baseCmId, final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.loadWindowAsync(baseCmId, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * readSinceMs is a primitive copy, so the value used is the one passed here even if the
     * caller's variable changes.
     */
    public void updateRepliedStateByReadSince(final long readSinceMs) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateRepliedStateByReadSince(readSinceMs);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * cm is captured by reference, not copied, so changes made to the ChatMessage after submission
     * are visible when the superclass runs.
     */
    public void previewUrlMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm, final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.previewUrlMessageAsync(cm, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void conferenceStopAsync(final com.cydador.acc.android.data.chat.ChatMessage cm, final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.conferenceStopAsync(cm, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Insert of an outgoing message; because it sits on the serial queue, it cannot overlap a
     * window load.
     */
    public void insertSendingMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.insertSendingMessageAsync(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Insert of an incoming message, ordered against insertSendingMessageAsync by submission time
     * alone.
     */
    public void insertNewMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.insertNewMessageAsync(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * cmId and readCount are fixed at call time; two updates for the same cmId run in the order
     * submitted, so the later count is applied last.
     */
    public void updateReadCountAsync(final String cmId, final int readCount) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateReadCountAsync(cmId, readCount);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Every progress report becomes its own queued task, so with frequent calls each fraction is
     * applied in turn rather than only the newest.
     */
    public void updateMediaCompressionProgress(final String cmId, final float fraction) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateMediaCompressionProgress(cmId, fraction);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Carries uploadState alongside fraction so both reach the superclass in one call.
     */
    public void updateMediaUploadProgress(final String cmId, final com.cydador.acc.android.data.chat.UploadState uploadState, final float fraction) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateMediaUploadProgress(cmId, uploadState, fraction);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void updateVideoPlayFailedState(final String cmId, final boolean videoPlayFailed) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateVideoPlayFailedState(cmId, videoPlayFailed);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Deletion is queued like any update, so operations submitted earlier for the same cm still
     * run before it.
     */
    public void deleteMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.deleteMessageAsync(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void updateUploadFailedState(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.updateUploadFailedState(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same queueing for recall; the ChatMessage reference is shared with the caller.
     */
    public void recallMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.recallMessageAsync(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Overload chosen by a long userOid; the String version below shares the queue and differs
     * only in the id type passed up.
     */
    public void refreshUserDispNameAsync(final long userOid, final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.refreshUserDispNameAsync(userOid, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void refreshUserDispNameAsync(final String userUid, final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.refreshUserDispNameAsync(userUid, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void refreshRoomNameAsync(final String wid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.refreshRoomNameAsync(wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * timestamp is a primitive long captured with cmId, fixed when the task is created.
     */
    public void ackMessageAsync(final String cmId, final long timestamp) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.ackMessageAsync(cmId, timestamp);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Like the rest, this returns immediately and reports failures only through the default
     * uncaught exception handler.
     */
    public void cancelMessageAsync(final com.cydador.acc.android.data.chat.ChatMessage cm) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("message_loader", 0L, "message_loader") {
            public void execute() {
                try {
                    MessageLoader_.super.cancelMessageAsync(cm);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
