package com.cydador.acc.android.service;

import android.content.Context;
import android.util.Log;

import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.StickerDao_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton of the messaging manager, built on the application context; afterInject
 * runs once every collaborator is set.
 */
public final class SkyMessagingManager_
    extends SkyMessagingManager
{

    private Context context_;
    private Object rootFragment_;
    private static SkyMessagingManager_ instance_;

    private SkyMessagingManager_(Context context) {
        context_ = context;
    }

    private SkyMessagingManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SkyMessagingManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SkyMessagingManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bam = BuddyAccountManager_.getInstance_(context_);
        bddApplication = AppWrapper_.getInstance_(context_);
        chatEventUtils = ChatEventUtils_.getInstance_(context_);
        mailRoom = MailRoom_.getInstance_(context_);
        blackBox = BlackBox_.getInstance_(context_);
        roomMap = ChatRoomMap_.getInstance_(context_, rootFragment_);
        stickerDao = StickerDao_.getInstance_(context_);
        settings = SkyMobileSetting_.getInstance_(context_);
        if (context_ instanceof CoreApplication) {
            app = ((CoreApplication) context_);
        } else {
            Log.w("SkyMessagingManager_", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext CoreApplication won't be populated"));
        }
        afterInject();
    }

}
