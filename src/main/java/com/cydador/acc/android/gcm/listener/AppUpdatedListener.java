/*
 * Handles an app-updated device event keyed by the app code carried in the notification. When the
 * local icon store already holds a row for that code, it clears the image loader cache for the
 * app, rewrites the icon URL and broadcasts "ACTION_updateAppIcon" so screens can refresh. When no
 * row exists yet, it asks the cache utility to force-retrieve the app for the event's did instead.
 * Events without an app code are ignored, and all collaborators come from the DeviceEventService
 * passed to the constructor.
 */
package com.cydador.acc.android.gcm.listener;

import android.app.Application;

import com.cydador.acc.android.gcm.DeviceEvent;
import com.cydador.acc.android.gcm.DeviceEventListener;
import com.cydador.acc.android.gcm.DeviceEventService;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppUpdatedListener implements DeviceEventListener {

    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#App");

    private final Application app;
    private final AppIconDao appIconDao;
    private final PhotoUrlManager photoUrlManager;

    public AppUpdatedListener(DeviceEventService eventService) {
        this.app = eventService.getApp();
        this.appIconDao = eventService.getAppIconDao();
        this.photoUrlManager = eventService.getPhotoUrlManager();
    }

    @Override
    public void handle(NotifyData event) throws SQLException {
        logger.debug(String.format("Receive DEVICE_EVT_APP_UPDATED"));
        String tid = event.getTid();
        String appCode = DeviceEvent.getAppCode(event);

        // A null or empty app code means there is nothing to look up, so the event is dropped
        // without touching the cache or the server.
        if (StringUtil.isNonEmpty(appCode)) {
            // The lookup decides the path: a cached row is only patched locally with the event's
            // icon URL, while a missing row needs the full fetch in the else branch.
            AppIcon appIcon = this.appIconDao.query(appCode);
            if (appIcon != null) {
                String appIconUrl = DeviceEvent.getAppIconUrl(event);
                logger.debug(MessageFormat.format("tid[{0}]", tid));
                logger.debug(MessageFormat.format("appCode[{0}]", appCode));
                logger.debug(MessageFormat.format("appIconUrl[{0}]", appIconUrl));
                this.resetAppIconInfo(appCode, appIconUrl);
            } else {
                // not cached yet: fetch the app from the server
                CacheRevampUtil_.getInstance_(this.app).forceRetrieveApp(appCode, event.getDid());
            }
        }
    }

    /**
     * The cached icon image is cleared before the row is written and the broadcast is sent, so
     * receivers that reload on "ACTION_updateAppIcon" do not find the old image for this app code.
     */
    private void resetAppIconInfo(String appCode, String appIconUrl) throws SQLException {
        this.photoUrlManager.cleanAppIconImageLoaderCache(appCode);
        // createOrUpdate returns the stored row, whose id is only used for the log line below.
        AppIcon profile = this.appIconDao.createOrUpdateAppIconInfo(appCode, appIconUrl);
        logger.debug("clean AppIcon cache : " + profile.id);
        CacheUpdatedActionHelper.broadcast(this.app, "ACTION_updateAppIcon");
    }
}
