/*
 * Subclass of MemberService that fills in its DAO and cache utility from an Android context. Each
 * getInstance_ call builds a new object, and rebind swaps the context and repeats the same wiring.
 */
package com.cydador.bdd.android.service;

import android.content.Context;

import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.MemberDao_;

public final class MemberService_
    extends MemberService
{
    private Context context_;

    private MemberService_(Context context) {
        context_ = context;
        init_();
    }

    public static MemberService_ getInstance_(Context context) {
        return new MemberService_(context);
    }

    /**
     * Called from both the constructor and rebind, so the DAO is always obtained for the current
     * context.
     */
    private void init_() {
        memberDao = MemberDao_.getInstance_(context_);
        // Unlike the DAO, this is a shared INSTANCE, so every MemberService_ uses the same cache
        // utility.
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
