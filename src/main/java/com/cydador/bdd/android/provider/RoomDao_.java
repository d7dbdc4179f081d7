/*
 * Supplies one shared RoomDao on the application context and wires in its chat message, member,
 * buddy, domain, group, chat-utility, account, settings and cache revamp dependencies. Several of
 * these look up RoomDao_ again while they are being built. Storing the instance before
 * initialising it keeps those cycles finite.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import com.cydador.acc.android.service.CMUtils_;
import com.cydador.acc.android.service.ChatEventUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoomDao_
    extends RoomDao
{

    private static RoomDao_ instance_;
    private Context context_;

    private RoomDao_(Context context) {
        super(context);
        context_ = context;
    }

    public static RoomDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // ChatMessageDao_ and CacheRevampUtil_ both ask for RoomDao_ during their own setup.
            // They receive this object, whose fields may still be null at that point.
            instance_ = new RoomDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cmDao = ChatMessageDao_.getInstance_(context_);
        memberProfileDao = MemberDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        // This creates a new DomainDao_, since DomainDao_.getInstance_ never reuses objects.
        domainDao = DomainDao_.getInstance_(context_);
        cmUtils = CMUtils_.getInstance_(context_);
        chatEventUtil = ChatEventUtils_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        settings = SkyMobileSetting_.getInstance_(context_);
        cacheUtil = CacheRevampUtil_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
    }

}
