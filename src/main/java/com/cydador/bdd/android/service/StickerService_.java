/*
 * Holds one process-wide StickerService, built on first request with its app, account manager and
 * sticker DAOs filled in, and moves the add-favorite, remove and create operations off the calling
 * thread. Each of those overrides hands the inherited method to BackgroundExecutor and returns
 * before the work is done. Any throwable from that work is passed to the default
 * uncaught-exception handler instead of being lost on the worker thread.
 */
package com.cydador.bdd.android.service;

import android.content.Context;
import android.net.Uri;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.StickerPackDao_;
import com.cydador.bdd.android.provider.StickerDao_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StickerService_
    extends StickerService
{

    private static StickerService_ instance_;
    private Context context_;

    private StickerService_(Context context) {
        context_ = context;
    }

    public static StickerService_ getInstance_(Context context) {
        // Created lazily once; later calls return the same object and ignore their context
        // argument.
        if (instance_ == null) {
            // The notifier is cleared while the dependencies are built, so none of them registers
            // with a notifier the caller has installed, and it is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, not the caller's, because this static instance
            // lives as long as the process.
            instance_ = new StickerService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Each dependency comes from its own getInstance_ factory, given the stored application
     * context.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        stickerDao = StickerDao_.getInstance_(context_);
        stickerPackDao = StickerPackDao_.getInstance_(context_);
    }

    @Override
    public void addUserFavorSticker(final String stickerId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    StickerService_.super.addUserFavorSticker(stickerId);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void removeSticker(final String stickerId, final RemoveStickerListener listener) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    StickerService_.super.removeSticker(stickerId, listener);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void createSticker(final Uri uri, final CreateStickerListener listener) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    StickerService_.super.createSticker(uri, listener);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
