/*
 * Unlike the other beans here, DomainDao_ is not a singleton. Every getInstance_ call constructs a
 * new DomainDao, keeps the Context exactly as given rather than its application context, and wires
 * all dependencies inside the constructor. rebind swaps in another Context and runs the same
 * wiring again.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

public final class DomainDao_
    extends DomainDao
{

    private Context context_;

    private DomainDao_(Context context) {
        super(context);
        context_ = context;
        // Because init_ runs inside the constructor, the object is fully wired before getInstance_
        // returns it. Its RoomDao_ lookup returns the stored singleton when one exists, which lets
        // RoomDao_.init_ create a DomainDao_ without looping.
        init_();
    }

    public static DomainDao_ getInstance_(Context context) {
        return new DomainDao_(context);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        roomDao = RoomDao_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        bddApplication = AppWrapper_.getInstance_(context_);
        mSettings = SkyMobileSetting_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        displayNameRetriever = DisplayNameRetriever_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Replaces the stored Context and reruns init_, so every dependency field is reassigned
        // from lookups made with the new Context.
        context_ = context;
        init_();
    }

}
