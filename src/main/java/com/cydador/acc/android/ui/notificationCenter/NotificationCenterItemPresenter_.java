/*
 * Creates NotificationCenterItemPresenter objects and fills their injected fields by hand from the
 * given context. It also guards calculateViewData so it runs only on a background thread.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;

import com.cydador.acc.android.service.CMUtils;
import com.cydador.acc.android.util.Version2PhotoExtractor_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.TextDrawableUtil_;

import org.androidannotations.api.BackgroundExecutor;

public final class NotificationCenterItemPresenter_
    extends NotificationCenterItemPresenter
{

    private Context context_;

    private NotificationCenterItemPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new presenter, so instances are never shared.
     */
    public static NotificationCenterItemPresenter_ getInstance_(Context context) {
        return new NotificationCenterItemPresenter_(context);
    }

    /**
     * cmUtils and cacheRevampUtil come from shared INSTANCE singletons, and the other helpers are
     * fetched per context. The parent's context field is set last from context_.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        cmUtils = CMUtils.INSTANCE;
        version2photoExtractor = Version2PhotoExtractor_.getInstance_(context_);
        textDrawableUtil = TextDrawableUtil_.getInstance_(context_);
        displayRule = DisplayRule_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
        setting = SkyMobileSetting_.getInstance_(context_);
        context = context_;
    }

    /**
     * Replaces the context and rebuilds every dependency. The view and currDid stored by bind stay
     * as they are.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void calculateViewData(NotifyData notifyData) {
        // Fails before any work is done if called outside a background thread.
        BackgroundExecutor.checkBgThread();
        super.calculateViewData(notifyData);
    }

}
