/*
 * Provides one shared ChatMessageDao built on the application context. It fills in the
 * chat-utility, room, member profile, sticker, account, badge, settings, chat-event and
 * notification dependencies from their own getInstance_ lookups. Lookups after the first return
 * the stored object and ignore their Context argument.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import com.cydador.acc.android.service.CMNotificationManager_;
import com.cydador.acc.android.service.CMUtils_;
import com.cydador.acc.android.service.ChatEventUtils_;
import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatMessageDao_
    extends ChatMessageDao
{

    private static ChatMessageDao_ instance_;
    private Context context_;

    private ChatMessageDao_(Context context) {
        super(context);
        context_ = context;
    }

    public static ChatMessageDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The instance is stored before init_. This matters because this init_ asks for
            // RoomDao_, and RoomDao_.init_ asks for ChatMessageDao_. Whichever is built first is
            // handed back to the other while still half-filled, instead of being built twice or
            // looping.
            instance_ = new ChatMessageDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cmUtils = CMUtils_.getInstance_(context_);
        roomDao = RoomDao_.getInstance_(context_);
        profileDao = MemberDao_.getInstance_(context_);
        stickerDao = StickerDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        badgeUtils = BadgeCountUtil_.getInstance_(context_);
        settings = SkyMobileSetting_.getInstance_(context_);
        chatEventUtils = ChatEventUtils_.getInstance_(context_);
        cmNotificationManager = CMNotificationManager_.getInstance_(context_);
    }

}
