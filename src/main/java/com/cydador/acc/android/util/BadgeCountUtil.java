/*
 * Keeps the launcher badge in step with unread counts. When the user is logged in, the count is
 * domain notifications plus unread chat messages; when logged out, it is zero. The value reaches
 * ShortcutBadger only when it differs from the last one pushed. scheduleUpdateBadgeCount routes
 * requests through a UIRefreshScheduler created with 1000 ms, whose doInBackground runs the
 * recount. Because the bean is singleton-scoped, bakBadgeCount is shared by every caller.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.util.UIRefreshScheduler;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class BadgeCountUtil {
    private static final Logger logger = LoggerFactory.getLogger(BadgeCountUtil.class);

    @RootContext
    protected Context context;
    @Bean
    protected ChatMessageDao cmDao;
    @Bean
    protected DomainDao domainDao;

    @Bean
    protected BuddyAccountManager bam;

    /**
     * Last count handed to ShortcutBadger. Starting at -1 makes the first update always apply,
     * including a count of 0.
     */
    private int bakBadgeCount = -1;

    // Coalesces bursts of badge update requests
    private UIRefreshScheduler refreshScheduler = new UIRefreshScheduler(1000L) {
        @Override
        protected void doInBackground() {
            super.doInBackground();
            BadgeCountUtil.this.updateBadgeCount();
        }
    };

    @UiThread
    public void scheduleUpdateBadgeCount() {
        refreshScheduler.schedule();
    }

    public void updateBadgeCount() {
        if (!this.bam.isUserLogin()) {
            clearBadgeCount();
        } else {
            try {
                int badgetCount = 0;

                //message
                badgetCount += domainDao.countNotificationForAllDomain();

                //chat message
                final Integer cmUnreadCount = this.cmDao.countUnreadMessage(null);
                // Unboxing a null result throws NullPointerException. The catch below handles it,
                // so no badge update or broadcast happens.
                badgetCount += cmUnreadCount;

                // Update device badge count
                updateBadgeCount(badgetCount);

                // Notify device event listeners
                DeviceEventBroadcastUtil.notify(context, 7754819, "");
            } catch (Exception ex) {
                // On failure the error is only logged, and the badge keeps its previous value.
                logger.error(""+ex.getMessage(), ex);
            }
        }
    }

    public void clearBadgeCount() {
        updateBadgeCount(0);
    }

    private void updateBadgeCount(int newBadgetCount) {
        if (newBadgetCount == bakBadgeCount) {
            logger.debug("badgeCount is the same. just skip = " + newBadgetCount);
        } else {
            bakBadgeCount = newBadgetCount;
            ShortcutBadger.applyCount(context, bakBadgeCount);

            logger.debug("set badgeCount = "+bakBadgeCount);
        }
    }
}
