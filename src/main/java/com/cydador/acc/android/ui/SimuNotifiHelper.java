/*
 * Resets a domain's cached unread notification count to zero and, when that cache update succeeds,
 * refreshes the app badge, cancels the domain's non-IM notifications, sends a sync event and then
 * calls back on the UI thread. clearBadgeCount runs in the background and afterSucess runs on the
 * UI thread because SimuNotifiHelper_ overrides both. It never touches the app or activity fields.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;

import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.util.BadgeCountUtil;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.Callback;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class SimuNotifiHelper {

    @App
    CoreApplication app;
    @RootContext
    Activity activity;
    @Bean
    DomainDao domainDao;
    @Bean
    BadgeCountUtil badgeCountUtil;

    @Background
    void clearBadgeCount(String did, Callback callback) {
        // A false result skips all follow-up work. The badge, notifications and sync event are
        // updated only after the cached count has really changed.
        Boolean update = domainDao.cacheNotificationUnreadCount(did, 0);
        if(update) {
            badgeCountUtil.updateBadgeCount();
            
            //清除非IM部份之通知資訊。
            PushNotificationUtil.INSTANCE.cancelNonIMNotify(did, null);
            
            onAfterClearBadgeCount(did);
            afterSucess(callback);
        }

        // On a failed update the callback runs directly on the background thread, unlike the
        // success path, which goes through afterSucess. Either way the callback receives null.
        if(!update && callback != null) {
            callback.call(null);
        }
    }

    void onAfterClearBadgeCount(String did) {
        SkyMessagingManagerProxy.INSTANCE.sendSyncEvent(2914, did);
    }

    @UiThread
    public void afterSucess(Callback callback) {
        if(callback != null) {
            callback.call(null);
        }
    }
}
