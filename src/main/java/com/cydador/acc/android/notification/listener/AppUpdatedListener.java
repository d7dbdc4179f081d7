/*
 * Refreshes the locally cached icon URLs of one app when an app-updated device event arrives.
 * handle reads the app code from the notification and acts only when the code is non-empty and the
 * icon DAO already holds a row for it. It then reads the normal and SVG icon URLs and passes them
 * to resetAppIconInfo. That method asks the image loader to clear entries under the app code,
 * writes the new URLs through the DAO, and broadcasts an app-icon update. The constructor takes
 * the Application and the DAO once from the DeviceEventService.
 */
package com.cydador.acc.android.notification.listener;

import android.app.Application;

import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.DeviceEventListener;
import com.cydador.acc.android.notification.DeviceEventService;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppUpdatedListener implements DeviceEventListener {
    private static final Logger logger = LoggerFactory.getLogger("CacheUpdated#App");

    private final Application app;
    private final AppIconDao appIconDao;

    public AppUpdatedListener(DeviceEventService deviceEventService) {
        this.app = deviceEventService.getApp();
        this.appIconDao = deviceEventService.getAppIconDao();
    }

    @Override
    public void handle(NotifyData data) throws SQLException {
        logger.debug(String.format("Receive DEVICE_EVT_APP_UPDATED"));

        // The tenant id is read only to be logged below.
        String tid = data.getTid();
        String appCode = DeviceEvent.getAppCode(data);

        // appCode 是不是自己的app , 不是就不要處理. 不是自己的app也不會有 cache.
        if (StringUtil.isNonEmpty(appCode) && appIconDao.query(appCode) != null) {
            String appIconUrl = DeviceEvent.getAppIconUrl(data);
            String appSvgIconUrl = DeviceEvent.getAppSvgIconUrl(data);

            logger.debug(MessageFormat.format("tid[{0}]", tid));
            logger.debug(MessageFormat.format("appCode[{0}]", appCode));
            logger.debug(MessageFormat.format("appIconUrl[{0}]", appIconUrl));
            logger.debug(MessageFormat.format("appSvgIconUrl[{0}]", appSvgIconUrl));

            // Both URLs are passed as read, so a URL missing from the notification goes to the DAO
            // unchanged.
            resetAppIconInfo(appCode, appIconUrl, appSvgIconUrl);
        }
    }

    private void resetAppIconInfo(String appCode, String appIconUrl, String appSvgIconUrl) throws SQLException {
        BDDImageLoader.keepClearCache("appCode", appCode);
        AppIcon appIcon = appIconDao.updateAppIconInfoUrls(appCode, appIconUrl, appSvgIconUrl);

        // appIcon.id is read without a null check, so this step needs the DAO to return the
        // updated row.
        logger.debug("clean AppIcon cache : " + appIcon.id);

        // 廣播, 讓更新data的 cache.
        CacheUpdatedActionHelper.broadcastAppIconUpdate(app, null);
    }
}
