/*
 * Reads app icons from the local cache by app code and picks a display name through a fallback
 * chain. Cache misses are counted in a static counter shared by all instances; the counter gates
 * the report and is cleared only through the reset method. The nested class draws an app's icon
 * through the image loader at a fixed size.
 */
package com.cydador.bdd.android.util;

import android.widget.ImageView;

import com.cydador.acc.android.ui.widget.AppUrl;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSource;
import com.cydador.bdd.android.service.AssertReportService;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up the cached app icons of a domain's app list. An app missing from the cache is reported
 * once (assert 519) until {@link #resetAssert519Count()} is called again.
 */
public class AppIconController {
    private static final Logger logger = LoggerFactory.getLogger(AppIconController.class);

    private static final int MAX_ASSERT_519_COUNT = 1;
    /**
     * Shared by every instance and read or written only inside the two synchronized static
     * methods.
     */
    private static int assert519Count = 0;

    private final CoreApplication app = CoreApplication_.getInstance();

    public static synchronized void resetAssert519Count() {
        assert519Count = 0;
    }

    /**
     * Check and increment happen under one lock, so two threads missing at once still make one
     * report: the first call sees 0 and returns true, and later calls see 1 and return false.
     */
    private static synchronized boolean takeAssert519() {
        if (assert519Count >= MAX_ASSERT_519_COUNT) {
            return false;
        }
        assert519Count++;
        return true;
    }

    public AppIcon queryAppIconByAppCode(String appCode) {
        AppIcon appIcon = null;
        try {
            appIcon = AppIconDao_.getInstance_(app).query(appCode);
        } catch (SQLException e) {
            logger.warn("queryAppIconByAppCode() failed, appCode: " + appCode, e);
        }

        if (appIcon == null && takeAssert519()) {
            Map<String, String> msgMap = new HashMap<>();
            msgMap.put("appCode", appCode);
            AssertReportService.report(app, new Exception("App icon not found in cache"),
                    AssertReportService.APP_ICON_DOMAIN_LOAD_FAIL, msgMap);
        }
        // Null when the icon is not cached or the query failed; callers must handle that.
        return appIcon;
    }

    /**
     * The name in the device language, else the display name, else the app code.
     */
    public String getName(AppIcon appIcon) {
        String name = appIcon.getLocaleDispName();
        if (StringUtil.isEmpty(name)) {
            name = appIcon.dispName;
        }
        if (StringUtil.isEmpty(name)) {
            name = appIcon.appCode;
        }
        return name;
    }

    /**
     * Shows the icon of an app by its app code.
     */
    public static class AppUrlImpl implements AppUrl {
        private final String appCode;

        public AppUrlImpl(String appCode) {
            this.appCode = appCode;
        }

        @Override
        public void display(final ImageView imageView) {
            // Always asks for the Tiny size, whatever the size of the ImageView.
            BDDImageLoader.loadPhoto(imageView, new AppIconSource(appCode, ImageSizeEnum.Tiny));
        }
    }
}
