/*
 * Domain helpers: parsing ids and request parameters, checking DomainEbo fields, deciding whether
 * a domain counts as joined, and caching a joined domain locally. The static helpers use only
 * their arguments. The instance methods use domainDao, and groupDao and setting must be assigned
 * before initDomain or afterJoinDomain runs. afterJoinDomain runs initDomain on a background
 * thread and then passes the activity to the caller's callback. Validator chains input checks on
 * one string and stops at the first failure.
 */
package com.cydador.acc.android.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.cydador.acc.android.authentication.AuthenticatorUtilsKt;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.bdd.android.data.cache.GroupCreator;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.Utils;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainUtils{
    private static final Logger logger = LoggerFactory.getLogger(DomainUtils.class);

    /**
     * domainDao is the shared DomainDao.INSTANCE; groupDao, app and setting start as null.
     */
    DomainDao domainDao = DomainDao.INSTANCE;
    GroupDao groupDao;
    CoreApplication app;
    SkyMobileSetting setting;

    public static String processDomainId(@Nullable String input){
        if(StringUtil.isEmpty(input)){return "";}
        String[] items = input.split("@");
        if(items.length < 2){return "";}
        return items[1].toLowerCase();
    }

    /**
     * Throws AssertionError rather than returning, so a null domainEbo stops the caller even when
     * JVM assertions are disabled.
     */
    public static void validateDomainEbo(@Nullable DomainEbo domainEbo) {
        if (domainEbo == null) {
            throw new AssertionError("domainEbo should not be null");
        }
    }

    /**
     * Gives 0 both when the name is absent and when it maps to null; otherwise it unboxes the
     * stored count.
     */
    public static int saveGetInt(@NonNull Map<String,Integer> map, @NonNull String name){
        Integer count = map.get(name);
        if(count == null){ return 0; }
        return count;
    }

    /**
     * Writes the group and domain to the local cache, then makes the domain current unless it was
     * cached as Pending. A null domainEbo skips both the cache step and the current-domain update.
     */
    public void initDomain(DomainEbo domainEbo,MobDispGroupData data) throws SQLException {
        logger.debug("initDomain entered");
        if(data != null){
            logger.debug(String.format("initDomain update cache: %s",data));
            groupDao.createOrUpdate(GroupCreator.create(data,System.currentTimeMillis()));
        }

        if(domainEbo != null){
            logger.debug(String.format("initDomain update cache: %s",domainEbo));
            // When safeGet of autoJoin is true the domain is cached as Pending, otherwise as
            // Others; the next check reads this type back.
            domainDao.cache(domainEbo, Utils.safeGet(domainEbo.autoJoin) ? DomainType.Pending : DomainType.Others);
        }

        // This lookup must come after the cache call above, because it reads the type just stored
        // for domainEbo.did.
        if(domainEbo != null && !domainDao.isDomainExist(domainEbo.did,DomainType.Pending)){
            setting.setCurrentDomainId(domainEbo.did);
        }
        logger.debug("initDomain leaved");
    }

    /**
     * True for a null domainEbo, a null photo, or a photo whose url is empty.
     */
    public static boolean isEmptyDomainPhoto(DomainEbo domainEbo) {
        return !hasDomainPhoto(domainEbo);
    }

    private static boolean hasDomainPhoto(DomainEbo domainEbo) {
        return domainEbo != null && domainEbo.domainPhoto != null && !StringUtil.isEmpty(domainEbo.domainPhoto.url);
    }


    public static boolean hasDomainUrl(DomainEbo domainEbo) {
        return domainEbo != null && !StringUtil.isEmpty(domainEbo.emailDomain);
    }

    public static boolean hasDid(DomainEbo domainEbo) {
        return domainEbo != null && !StringUtil.isEmpty(domainEbo.did);
    }

    /**
     * Validator is an inner class, so each one is tied to this DomainUtils instance; the activity
     * is the Context used for its messages.
     */
    public Validator validator(String str, Activity activity){
        return new Validator(str,activity);
    }

    @Nullable
    public static Integer parseRemainTime(Map<String, String> params) {
        return AuthenticatorUtilsKt.getRemainTime(params);
    }

    @Nullable
    public static String parseVerifyCode(Map<String, String> params) {
        return params.get("verifyCode"); // can be null
    }

    /**
     * A key mapped to null still counts as present, so parseVerifyCode can return null even when
     * this gives true.
     */
    public static boolean containVerifyCode(@Nullable Map<String, String> params) {
        return params != null ? params.containsKey("verifyCode") : false;
    }

    /**
     * The null check throws inside the try, so a null domainEbo is logged as "sql error" and gives
     * false, as does any DAO failure. Unlike alreadyJoin(String), it does not look at the cached
     * domain type.
     */
    public boolean alreadyJoin(@Nullable DomainEbo domainEbo) {
        try {
            if (domainEbo == null) {
                throw new IllegalStateException("domainEbo should not be null");
            }
            return domainDao.isDomainExist(domainEbo.did);
        }catch (Exception e){
            logger.error("sql error",e);
        }
        return false;
    }

    /**
     * True only when a cached domain exists for did and its type is neither Pending nor Invited; a
     * null type counts as joined. Any exception, including a null domain returned by the query,
     * gives false without logging.
     */
    public boolean alreadyJoin(String did) {
        try {
            if (domainDao.isDomainExist(did)) {
                Domain domain = domainDao.queryDomainByDid(did);
                if (domain.domainType != null) {
                    if (domain.domainType.equals(DomainType.Pending)) {
                        return false;
                    }
                    if (domain.domainType.equals(DomainType.Invited)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            // do nothing
        }

        return false;
    }

    /**
     * Copies the notification parameters did, domainName, domainDesc, emailDomain and domainPhoto
     * into a new DomainEbo; the photo is marked downloadable whatever url value was read.
     */
    public DomainEbo parseDomain(NotifyData notifyData) {
        DomainEbo ebo = new DomainEbo();
        ebo.did = notifyData.getNotifParamValue("did");
        ebo.domainName = notifyData.getNotifParamValue("domainName");
        ebo.description = notifyData.getNotifParamValue("domainDesc");
        ebo.emailDomain = notifyData.getNotifParamValue("emailDomain");
        ebo.domainPhoto = new T3File();
        ebo.domainPhoto.url = notifyData.getNotifParamValue("domainPhoto");
        ebo.domainPhoto.canDownload = true;
        return ebo;
    }

    @Nullable
    public String parseDid(RestException e) {
        if (e.getParams() != null && e.getParams().length >= 2) {
            return e.getParams()[1];
        } else {
            throw new AssertionError("RestException[errorCode=" + e.getErrorCode() + "]params is " + MoreObjects.toStringHelper(e.getParams()));
        }
    }

    public static boolean isWdPublicInvite(InviteCodeTypeEnum inviteCodeTypeEnum) {
        return inviteCodeTypeEnum == InviteCodeTypeEnum.DomainByDomain;
    }

    public static boolean isPublicInvite(InviteCodeTypeEnum inviteCodeTypeEnum) {
        return inviteCodeTypeEnum == InviteCodeTypeEnum.DomainLink;
    }

    /**
     * Returns the first ten characters of args[0], so "0123456789abc" gives "0123456789". Null or
     * empty args, or a first argument shorter than ten characters, log at debug and give null.
     */
    @Nullable
    public static String parseUid(String[] args) {
        if(args == null || args.length == 0 || args[0].length() < 10) {
            logger.debug("parseUid() failed, params=" + (args == null ? null : Arrays.toString(args)));
            return null;
        }
        return args[0].substring(0, 10);
    }

    /**
     * True only when both ids are non-empty and differ, for example "a" and "b". Equal ids, or an
     * empty value on either side, give false.
     */
    public static boolean domainIdSet(String currentDomainId,String domainId){
        if(StringUtil.isEmpty(domainId) || StringUtil.isEmpty(currentDomainId)){
            return false;
        }
        return !currentDomainId.equals(domainId);
    }

    /**
     * initDomain and clearCurrentFragment run inside a Callable passed to Utils.runOnBackground,
     * and the activity is returned as its result for callback. The catch handles exceptions thrown
     * by the runOnBackground call itself and reports them through ErrorMessageUtil.
     */
    public void afterJoinDomain(@NonNull final Activity activity, @NonNull JoinedDomainData joinDomain, Callback<Activity> callback) {
        final DomainEbo domainEbo = joinDomain.domainEbo;
        final MobDispGroupData groupData = joinDomain.groupData;
        try {
            Utils.runOnBackground(new Callable<Activity>() {
                @Override public Activity call() throws Exception {
                    DomainUtils.this.initDomain(domainEbo, groupData);
                    DomainUtils.this.setting.clearCurrentFragment();
                    return activity;
                }
            }, callback);
        } catch (Exception e) {
            ErrorMessageUtil.handleException(activity, e);
        }

    }

    // Error codes after which the pending domain has to be checked.
    public static boolean needCheckPendingDomain(int errorCode) {
        return errorCode == 11867
            || errorCode == 13867
            || errorCode == 11886
            || errorCode == 11885;
    }

    /**
     * Checks run in chain order and latch on failure. Once result is false, later require or max
     * calls return at once without checking or showing anything, so only the first error reaches
     * the user; check() then reports the outcome.
     */
    public class Validator {
        private final String str;
        private boolean result = true;
        private Context context;

        Validator(String str, Context context) {
            this.str = str;
            this.context = context;
        }

        public Validator require(String errMsg) {
            if (!result) {
                return this;
            }
            if (StringUtil.isEmpty(str)) {
                showDialog(errMsg);
                result = false;
                return this;
            } else {
                result = true;
                return this;
            }
        }

        /**
         * Resolves the resource id with the context's getString and delegates, so context must be
         * non-null.
         */
        public Validator require(int errResId) {
            return require(context.getString(errResId));
        }


        /**
         * An empty string passes. Length is measured after trimming, so "  abc  " with maxLen 3
         * passes. A failure shows a toast, while require shows a dialog.
         */
        public Validator max(int maxLen, String errMsg) {
            if (!result) {
                return this;
            }
            if (StringUtil.isEmpty(str)) {
                result = true;
                return this;
            }
            if (str.trim().length() > maxLen) {
                MessageUtil.showToastNoTrack(context, errMsg);
                result = false;
                return this;
            } else {
                result = true;
                return this;
            }
        }

        public Validator max(int maxLen, int errResId) {
            return max(maxLen, context.getString(errResId));
        }

        public boolean check() {
            return result;
        }

        private void showDialog(String message) {
            MessageUtil.showDialogNoTrack(context, message);
        }
    }
}
