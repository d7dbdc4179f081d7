/*
 * Fills the inherited fields of BuilderBoomButtonManager from an Android Context: the constructor
 * stores the context and calls init_, and rebind repeats the same steps with a new context.
 */
package com.cydador.acc.android.ui.boomButton;

import android.app.NotificationManager;
import android.content.Context;

public final class BuilderBoomButtonManager_
    extends BuilderBoomButtonManager
{
    private Context context_;

    private BuilderBoomButtonManager_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a new instance on each call; nothing is cached or shared between callers.
     */
    public static BuilderBoomButtonManager_ getInstance_(Context context) {
        return new BuilderBoomButtonManager_(context);
    }

    private void init_() {
        notificationManager = ((NotificationManager) context_.getSystemService(Context.NOTIFICATION_SERVICE));
        mApp = com.ralvovo.ama.CoreApplication_.getInstance();
        appIconDao = com.cydador.bdd.android.data.cache.AppIconDao_.getInstance_(context_);
        settings = com.ralvovo.ama.util.SkyMobileSetting_.getInstance_(context_);
        domainDao = com.cydador.bdd.android.provider.DomainDao.INSTANCE;
        setting = com.ralvovo.ama.util.SkyMobileSetting_.getInstance_(context_);
        groupDao = com.cydador.bdd.android.data.cache.GroupDao_.getInstance_(context_);
        paidLockUtil = com.cydador.bdd.android.util.PaidLockUtil_.getInstance_(context_);
    }

    /**
     * Reassigns every field set in init_, so the objects taken from the previous context are
     * replaced by ones from the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
