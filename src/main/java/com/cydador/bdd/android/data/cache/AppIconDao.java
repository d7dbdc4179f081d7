/*
 * Data access for AppIcon rows keyed by app code, built on BddBaseDao. Each write method runs
 * inside an ORMLite transaction: it reads the row by id, then creates or updates it and returns
 * the stored object, so the lookup and the write form one unit. The read helpers query the
 * app_code column. queryForAppCodes and containsPhoto log an SQLException instead of throwing it.
 * getLocalDisplayNames builds on queryForAppCodes, and getLocaleDispName builds on query.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.AppCacheInfoCoreData;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.ralvovo.ama.util.CheckUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppIconDao extends BddBaseDao<AppIcon, String> {
    private static final Logger logger = LoggerFactory.getLogger(AppIconDao.class);

    public AppIconDao(final Context context) {
        super(context);
    }

    /**
     * Matches on the app_code column and returns the first row or null; rows written by this class
     * also hold the app code as their _id.
     */
    public AppIcon query(final String appCode) throws SQLException {
        final AppIcon profile = getRawDao().queryBuilder().where().eq(AppIcon.APP_CODE, appCode).queryForFirst();
        return profile;
    }

    /**
     * Sets both id and appCode from the app code; the URLs are copied only when their wrappers are
     * present, and data.type must be non-null because value() is called on it.
     */
    private AppIcon buildProfile(final AppCacheInfoCoreData data) {
        final AppIcon profile = new AppIcon();
        profile.id = data.appCode;
        profile.appCode = data.appCode;
        if (data.photo != null) {
            profile.photoUrlOriginal = data.photo.url;
        }
        if (data.svgIcon != null) {
            profile.svgIcon = data.svgIcon.url;
        }
        profile.setLocaleMap(data.localeMap);
        profile.dispName = data.dispName;
        profile.type = data.type.value();
        return profile;
    }

    @Override
    protected String getEntityId(final AppIcon entity) {
        return entity.id;
    }

    public AppIcon updateAppIconInfoUrls(final String appCode,
            final String photoUrl, final String svgIcon) throws SQLException {
        final ConnectionSource connectionSource = getRawDao().getConnectionSource();
        // When no row exists nothing is created and null is returned; when one exists, both URLs
        // are overwritten, including with null arguments.
        return TransactionManager.callInTransaction(connectionSource, () -> {
            final AppIcon profile = getRawDao().queryForId(appCode);
            if (profile != null) {
                profile.photoUrlOriginal = photoUrl;
                profile.svgIcon = svgIcon;
                update(profile);
                logger.debug("profile updated:" + profile.toString());
            }
            return profile;
        });
    }

    public AppIcon createOrUpdateAppIconInfo(final AppCacheInfoCoreData data) throws SQLException {
        // Returns null without opening a transaction when data is null or when both photo and
        // svgIcon are reported null; either one alone is enough to proceed.
        if (data == null || checkPhotoNull(data)) {
            return null;
        }
        final ConnectionSource connectionSource = getRawDao().getConnectionSource();
        return TransactionManager.callInTransaction(connectionSource, new Callable<AppIcon>() {
            public AppIcon call() throws Exception {
                AppIcon profile = getRawDao().queryForId(data.appCode);
                if (profile == null) {
                    profile = buildProfile(data);
                    create(profile);
                    AppIconDao.logger.debug("profile created:" + profile.toString());
                } else {
                    // On update, a URL is kept when its wrapper is null, but the locale map, name
                    // and type are always overwritten from data.
                    if (data.photo != null) {
                        profile.photoUrlOriginal = data.photo.url;
                    }
                    if (data.svgIcon != null) {
                        profile.svgIcon = data.svgIcon.url;
                    }
                    profile.setLocaleMap(data.localeMap);
                    profile.dispName = data.dispName;
                    profile.type = data.type.value();
                    update(profile);
                    AppIconDao.logger.debug("profile updated:" + profile.toString());
                }
                return profile;
            }
        });
    }

    /**
     * Stores the photo URL for the app code, creating the row (keyed by the app code) when none
     * exists yet.
     */
    public AppIcon createOrUpdateAppIconInfo(final String appCode, final String photoUrl) throws SQLException {
        final ConnectionSource connectionSource = getRawDao().getConnectionSource();
        return TransactionManager.callInTransaction(connectionSource, () -> {
            AppIcon profile = getRawDao().queryForId(appCode);
            // A row created here has no locale map or name and keeps type 0.
            if (profile == null) {
                profile = new AppIcon();
                profile.id = appCode;
                profile.appCode = appCode;
                profile.photoUrlOriginal = photoUrl;
                create(profile);
                logger.debug("profile created:" + profile.toString());
            } else {
                profile.photoUrlOriginal = photoUrl;
                update(profile);
                logger.debug("profile updated:" + profile.toString());
            }
            return profile;
        });
    }

    @Override
    public boolean needMigration() throws SQLException {
        // Migration is wanted only while the table holds no rows.
        return count() == 0;
    }

    private boolean checkPhotoNull(AppCacheInfoCoreData data) {
        // Both checks always run, so each missing field is logged; the results are combined with
        // AND.
        boolean photoNull = CheckUtil.checkNull(data.photo, "AppCacheInfoCoreData[appCode=" + data.appCode + "].photo is null", logger);
        boolean svgNull = CheckUtil.checkNull(data.svgIcon, "AppCacheInfoCoreData[appCode=" + data.svgIcon + "].photo is null", logger);
        return photoNull && svgNull;
    }

    public String getLocaleDispName(String appCode) throws SQLException {
        AppIcon appIcon = query(appCode);
        // A missing row gives "" rather than null.
        return appIcon == null ? "" : appIcon.getLocaleDispName();
    }

    /**
     * A query failure is logged and returned as an empty list.
     */
    public List<AppIcon> queryForAppCodes(List<String> appCodes) {
        try {
            QueryBuilder<AppIcon, String> builder = getRawDao().queryBuilder();
            builder.where().in(AppIcon.APP_CODE, appCodes);
            return builder.query();
        } catch (SQLException e) {
            logger.warn("", e);
            return new ArrayList<>();
        }
    }

    public List<String> containsPhoto(String photoId) {
        GenericRawResults<String[]> rawResults = null;
        try {
            Where<AppIcon, String> where = getRawDao().queryBuilder().selectRaw(AppIcon.APP_CODE).where();
            // Selects app_code from rows whose photo URL or SVG URL contains photoId as a
            // substring, using two LIKE '%...%' terms joined with OR.
            rawResults = where.or(where.like(AppIcon.PHOTO_URL_ORIGINAL, "%" + photoId + "%"), where.like(AppIcon.SVG_ICON, "%" + photoId + "%")).queryRaw();
            List<String> ret = new ArrayList<>();
            for (String[] s : rawResults) {
                // Each raw row has one column, the app code, because selectRaw asked for only that
                // column.
                ret.add(s[0]);
            }
            return ret;
        } catch (SQLException e) {
            logger.warn("", e);
        } finally {
            // Closing in finally releases the underlying results on both the success and the
            // failure path.
            if (rawResults != null) {
                try {
                    rawResults.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        // Reached only after an SQLException, so failure gives null here, while queryForAppCodes
        // gives an empty list.
        return null;
    }

    public String getLocalDisplayNames(List<String> appCodes) {
        final StringBuilder localDisplayNames = new StringBuilder();
        // Joins names with ", ", for example rows named "Mail" and "Chat" give "Mail, Chat"; a
        // failed query gives "".
        for (AppIcon appIcon : queryForAppCodes(appCodes)) {
            if (localDisplayNames.length() > 0)
                localDisplayNames.append(", ");
            localDisplayNames.append(appIcon.getLocaleDispName());
        }
        return localDisplayNames.toString();
    }
}
