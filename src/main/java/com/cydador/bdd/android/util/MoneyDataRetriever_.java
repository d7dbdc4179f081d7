/*
 * Builds MoneyDataRetriever instances with their buddy and group DAOs taken from a Context; each
 * getInstance_ call creates a new instance, and rebind swaps the context and fetches both DAOs
 * again.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;

public final class MoneyDataRetriever_
    extends MoneyDataRetriever
{

    private Context context_;
    private Object rootFragment_;

    private MoneyDataRetriever_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private MoneyDataRetriever_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MoneyDataRetriever_ getInstance_(Context context) {
        return new MoneyDataRetriever_(context);
    }

    public static MoneyDataRetriever_ getInstance_(Context context, Object rootFragment) {
        return new MoneyDataRetriever_(context, rootFragment);
    }

    /**
     * Both constructors call this, and it must run before any lookup because getCurrencyEnum reads
     * both DAOs.
     */
    private void init_() {
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
