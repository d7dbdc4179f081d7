/*
 * Client-side access to the server's user-brand records, built on the generic SdtRsc base with
 * UserBrandEbo as the entity type and UserBrandQueryBean as the query type. The class supplies the
 * base with a system code, REST path segments read from Android string resources, and a
 * key-to-path rule for an entity. The generic execute and query methods pass straight to the
 * inherited executeSync and executeAsync, choosing whether the response decodes as one entity or a
 * Page of them. Every named operation builds its URL with makeResourcePath from uid, did and an
 * operation name, then sends a PUT through the inherited OkHttp client, even when it only reads.
 * The body is either an argument object or null, and the response class chosen per call decides
 * how the RestResult payload is decoded. The class holds no state of its own beyond the context
 * kept by the base.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BrandPrivacyData;
import com.belvalia.bdd.api.android.data.ChatConfigData;
import com.belvalia.bdd.api.android.data.DailyRemindData;
import com.belvalia.bdd.api.android.data.UserBrandCalcUserBrandJoinStatArgData;
import com.belvalia.bdd.api.android.data.UserBrandChangeChatConfigArgData;
import com.belvalia.bdd.api.android.data.UserBrandEbo;
import com.belvalia.bdd.api.android.data.UserBrandGetDailyRemindArgData;
import com.belvalia.bdd.api.android.data.UserBrandGetUserBrandArgData;
import com.belvalia.bdd.api.android.data.UserBrandNotifyDemoOnlyUsers4TestArgData;
import com.belvalia.bdd.api.android.data.UserBrandNotifyIdleUsers4TestArgData;
import com.belvalia.bdd.api.android.data.UserBrandNotifyNoInviteUsers4TestArgData;
import com.belvalia.bdd.api.android.data.UserBrandPromptUserUseClientArgData;
import com.belvalia.bdd.api.android.data.UserBrandQueryBean;
import com.belvalia.bdd.api.android.data.UserBrandSetAboutMeArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetCompanyArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetDoIdSearchableArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByEmailArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByMobileArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetNameSearchableArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPositionArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetProfessionalArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicEmailArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicMomentArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicPhoneArgData;
import com.belvalia.bdd.api.android.data.UserBrandSyncAllToUserExtArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdateBatchLastReqTimeArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdateLastDidArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdateLastReqTimeArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdateSingleLastReqTimeArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdtDailyRemindArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Operation names passed to makeResourcePath must match the server's endpoint names exactly, since
 * they become part of the URL.
 */
public class UserBrandCoreRsc extends SdtRsc<UserBrandEbo, UserBrandQueryBean> {
	/**
	 * The two class objects let the base deserialize responses as UserBrandEbo and handle
	 * UserBrandQueryBean queries without knowing the types at compile time.
	 */
	public UserBrandCoreRsc(Context context) {
		super(context, UserBrandEbo.class, UserBrandQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the code the same on every device, since a Turkish
		// default locale would otherwise turn "i" into a dotted capital I.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	@Override
    protected String getRestDwebPath() {
		// Changing this string resource changes the REST path for every request made through this
		// class.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}
	@Override
    protected String getServiceDwebContextPath() {
		// Read from resources on each call, so the value follows the context's current resources.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
	}

    /**
     * Path is uid then brandType, each followed by a slash: uid "u1" with brandType 3 gives
     * "u1/3/", a null entity gives "", and an entity with neither set gives "/0/", so a missing
     * brandType always falls back to 0.
     */
    @Override
    protected String pkToPath(UserBrandEbo ebo) {
        return ebo == null ? "" :
                (ebo.uid != null ? ebo.uid : "") + "/" +
                ((ebo.brandType != null ? ebo.brandType : 0) + "/");
	}

    
    
	/**
	 * Passing UserBrandEbo.class decodes the response as a single entity rather than a page.
	 */
	public RestResult<UserBrandEbo> executeForOneSync(String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeSync(uid, did, path, queryBean, UserBrandEbo.class, etTag);
    }
    /**
     * The returned CallWrapper belongs to the caller, who uses it to manage the request while the
     * callback receives the decoded entity.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<UserBrandEbo> callback, String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeAsync(callback, uid, did, path, queryBean, UserBrandEbo.class, etTag);
    }

    
	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<UserBrandEbo> at
	 * runtime, which a plain Class object cannot express, so Jackson can build the page and its
	 * items.
	 */
	public RestResult<Page<UserBrandEbo>> executeSync(String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeSync(uid, did, path, queryBean, new TypeReference<Page<UserBrandEbo>>(){}, etTag);
    }
    /**
     * Same page decoding as executeSync, with the result delivered to the callback instead of
     * returned.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<UserBrandEbo>> callback, String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeAsync(callback, uid, did, path, queryBean, new TypeReference<Page<UserBrandEbo>>(){}, etTag);
    }

    
	/**
	 * Sends the same request as executeSync with the same Page decoding; the two differ only in
	 * name.
	 */
	public RestResult<Page<UserBrandEbo>> querySync(String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeSync(uid, did, path, queryBean, new TypeReference<Page<UserBrandEbo>>(){}, etTag);
    }
    /**
     * Same request as executeAsync, with the page delivered to the callback.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<UserBrandEbo>> callback, String uid, String did, String path, UserBrandQueryBean queryBean, Ids etTag) {
        return executeAsync(callback, uid, did, path, queryBean, new TypeReference<Page<UserBrandEbo>>(){}, etTag);
    }

    
    /**
     * Named operations follow one pattern: the operation name is appended through
     * makeResourcePath, the argument object is sent as the PUT body, and Void.class means no
     * response payload is decoded.
     */
    public RestResult<Void> updateLastReqTimeSync(String uid, String did, UserBrandUpdateLastReqTimeArgData userBrandUpdateLastReqTimeArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "updateLastReqTime");
        return getOkHttpClient().put(resourceUrl, userBrandUpdateLastReqTimeArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as updateLastReqTimeSync with its own argument type and operation name.
     */
    public RestResult<Void> updateSingleLastReqTimeSync(String uid, String did, UserBrandUpdateSingleLastReqTimeArgData userBrandUpdateSingleLastReqTimeArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "updateSingleLastReqTime");
        return getOkHttpClient().put(resourceUrl, userBrandUpdateSingleLastReqTimeArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as updateLastReqTimeSync; the argument object is sent whole as the body.
     */
    public RestResult<Void> updateBatchLastReqTimeSync(String uid, String did, UserBrandUpdateBatchLastReqTimeArgData userBrandUpdateBatchLastReqTimeArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "updateBatchLastReqTime");
        return getOkHttpClient().put(resourceUrl, userBrandUpdateBatchLastReqTimeArgData, Void.class, etTag);
    }
    
    /**
     * Body is the argument object; nothing is decoded from the reply.
     */
    public RestResult<Void> updateLastDidSync(String uid, String did, UserBrandUpdateLastDidArgData userBrandUpdateLastDidArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "updateLastDid");
        return getOkHttpClient().put(resourceUrl, userBrandUpdateLastDidArgData, Void.class, etTag);
    }
    
    /**
     * Operation name is spelled "updtDailyRemind" and must stay that way to match the endpoint.
     */
    public RestResult<Void> updtDailyRemindSync(String uid, String did, UserBrandUpdtDailyRemindArgData userBrandUpdtDailyRemindArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "updtDailyRemind");
        return getOkHttpClient().put(resourceUrl, userBrandUpdtDailyRemindArgData, Void.class, etTag);
    }
    /**
     * Although this only reads, it still uses PUT so the argument object can travel in the body;
     * the reply decodes as one UserBrandEbo.
     */
    public RestResult<UserBrandEbo> getUserBrandSync(String uid, String did, UserBrandGetUserBrandArgData userBrandGetUserBrandArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "getUserBrand");
        return getOkHttpClient().put(resourceUrl, userBrandGetUserBrandArgData, UserBrandEbo.class, etTag);
    }
    
    /**
     * Reply decodes as DailyRemindData; the argument object is the PUT body.
     */
    public RestResult<DailyRemindData> getDailyRemindSync(String uid, String did, UserBrandGetDailyRemindArgData userBrandGetDailyRemindArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "getDailyRemind");
        return getOkHttpClient().put(resourceUrl, userBrandGetDailyRemindArgData, DailyRemindData.class, etTag);
    }
    
    /**
     * Reply decodes as a plain String.
     */
    public RestResult<String> syncAllToUserExtSync(String uid, String did, UserBrandSyncAllToUserExtArgData userBrandSyncAllToUserExtArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "syncAllToUserExt");
        return getOkHttpClient().put(resourceUrl, userBrandSyncAllToUserExtArgData, String.class, etTag);
    }
    
    /**
     * Reply decodes as a Boolean wrapper, so its payload may be null rather than false.
     */
    public RestResult<Boolean> promptUserUseClientSync(String uid, String did, UserBrandPromptUserUseClientArgData userBrandPromptUserUseClientArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "promptUserUseClient");
        return getOkHttpClient().put(resourceUrl, userBrandPromptUserUseClientArgData, Boolean.class, etTag);
    }
    
    /**
     * Only call here that passes the entity to the four-argument makeResourcePath; the same entity
     * is also sent as the body, and the reply decodes as UserBrandEbo.
     */
    public RestResult<UserBrandEbo> calcJoinStatSync(String uid, String did, UserBrandEbo data, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "calcJoinStat", data);
        return getOkHttpClient().put(resourceUrl, data, UserBrandEbo.class, etTag);
    }
    
    /**
     * Takes a dedicated argument object and returns nothing, unlike calcJoinStatSync, which sends
     * and returns a whole entity.
     */
    public RestResult<Void> calcUserBrandJoinStatSync(String uid, String did, UserBrandCalcUserBrandJoinStatArgData userBrandCalcUserBrandJoinStatArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "calcUserBrandJoinStat");
        return getOkHttpClient().put(resourceUrl, userBrandCalcUserBrandJoinStatArgData, Void.class, etTag);
    }
    
    /**
     * Sends a null body, so the server gets only the operation name, uid and did.
     */
    public RestResult<Void> fireUserBrandJoinStatTimerTaskSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "fireUserBrandJoinStatTimerTask");
        return getOkHttpClient().put(resourceUrl, null, Void.class, etTag);
    }
    
    /**
     * Privacy setters each return the resulting BrandPrivacyData, so callers can refresh their
     * copy from the reply without a separate getBrandPrivacySync call.
     */
    public RestResult<BrandPrivacyData> setMatchByEmailSync(String uid, String did, UserBrandSetMatchByEmailArgData userBrandSetMatchByEmailArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setMatchByEmail");
        return getOkHttpClient().put(resourceUrl, userBrandSetMatchByEmailArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Same pattern as setMatchByEmailSync with its own argument type.
     */
    public RestResult<BrandPrivacyData> setMatchByMobileSync(String uid, String did, UserBrandSetMatchByMobileArgData userBrandSetMatchByMobileArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setMatchByMobile");
        return getOkHttpClient().put(resourceUrl, userBrandSetMatchByMobileArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Reply decodes as BrandPrivacyData, like the other privacy setters.
     */
    public RestResult<BrandPrivacyData> setDoIdSearchableSync(String uid, String did, UserBrandSetDoIdSearchableArgData userBrandSetDoIdSearchableCoreArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setDoIdSearchable");
        return getOkHttpClient().put(resourceUrl, userBrandSetDoIdSearchableCoreArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Reply decodes as BrandPrivacyData, like the other privacy setters.
     */
    public RestResult<BrandPrivacyData> setNameSearchableSync(String uid, String did, UserBrandSetNameSearchableArgData userBrandSetNameSearchableCoreArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setNameSearchable");
        return getOkHttpClient().put(resourceUrl, userBrandSetNameSearchableCoreArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Reply decodes as BrandPrivacyData, like the other privacy setters.
     */
    public RestResult<BrandPrivacyData> setPublicEmailSync(String uid, String did, UserBrandSetPublicEmailArgData userBrandSetPublicEmailArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setPublicEmail");
        return getOkHttpClient().put(resourceUrl, userBrandSetPublicEmailArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Reply decodes as BrandPrivacyData, like the other privacy setters.
     */
    public RestResult<BrandPrivacyData> setPublicPhoneSync(String uid, String did, UserBrandSetPublicPhoneArgData userBrandSetPublicPhoneArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setPublicPhone");
        return getOkHttpClient().put(resourceUrl, userBrandSetPublicPhoneArgData, BrandPrivacyData.class, etTag);
    }
    
    /**
     * Read-only call sent as a PUT with a null body.
     */
    public RestResult<BrandPrivacyData> getBrandPrivacySync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "getBrandPrivacy");
        return getOkHttpClient().put(resourceUrl, null, BrandPrivacyData.class, etTag);
    }
    
    /**
     * A TypeReference is needed because Map<String, List<Boolean>> is generic at two levels and
     * cannot be named with a Class literal.
     */
    public RestResult<Map<String, List<Boolean>>> getAllowedMatchMapSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "getAllowedMatchMap");
        return getOkHttpClient().put(resourceUrl, null, new TypeReference<Map<String, List<Boolean>>>(){}, etTag);
    }
    
    /**
     * The plain notify operations send a null body, while each 4Test variant below carries its own
     * argument object.
     */
    public RestResult<Void> notifyIdleUsersSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyIdleUsers");
        return getOkHttpClient().put(resourceUrl, null, Void.class, etTag);
    }
    
    /**
     * Argument object travels as the body; nothing is decoded from the reply.
     */
    public RestResult<Void> notifyIdleUsers4TestSync(String uid, String did, UserBrandNotifyIdleUsers4TestArgData userBrandNotifyIdleUsers4TestArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyIdleUsers4Test");
        return getOkHttpClient().put(resourceUrl, userBrandNotifyIdleUsers4TestArgData, Void.class, etTag);
    }
    
    /**
     * Null body; only the operation name and identifiers reach the server.
     */
    public RestResult<Void> notifyNoInviteUsersSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyNoInviteUsers");
        return getOkHttpClient().put(resourceUrl, null, Void.class, etTag);
    }
    
    /**
     * Argument object travels as the body; nothing is decoded from the reply.
     */
    public RestResult<Void> notifyNoInviteUsers4TestSync(String uid, String did, UserBrandNotifyNoInviteUsers4TestArgData userBrandNotifyNoInviteUsers4TestArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyNoInviteUsers4Test");
        return getOkHttpClient().put(resourceUrl, userBrandNotifyNoInviteUsers4TestArgData, Void.class, etTag);
    }
    
    /**
     * Null body; only the operation name and identifiers reach the server.
     */
    public RestResult<Void> notifyDemoOnlyUsersSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyDemoOnlyUsers");
        return getOkHttpClient().put(resourceUrl, null, Void.class, etTag);
    }
    
    /**
     * Argument object travels as the body; nothing is decoded from the reply.
     */
    public RestResult<Void> notifyDemoOnlyUsers4TestSync(String uid, String did, UserBrandNotifyDemoOnlyUsers4TestArgData userBrandNotifyDemoOnlyUsers4TestArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "notifyDemoOnlyUsers4Test");
        return getOkHttpClient().put(resourceUrl, userBrandNotifyDemoOnlyUsers4TestArgData, Void.class, etTag);
    }
    
    /**
     * Profile setters return nothing, so callers must fetch the record again to see the stored
     * values.
     */
    public RestResult<Void> setAboutMeSync(String uid, String did, UserBrandSetAboutMeArgData userBrandSetAboutMeArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setAboutMe");
        return getOkHttpClient().put(resourceUrl, userBrandSetAboutMeArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as setAboutMeSync with its own argument type.
     */
    public RestResult<Void> setProfessionalSync(String uid, String did, UserBrandSetProfessionalArgData userBrandSetProfessionalArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setProfessional");
        return getOkHttpClient().put(resourceUrl, userBrandSetProfessionalArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as setAboutMeSync with its own argument type.
     */
    public RestResult<Void> setCompanySync(String uid, String did, UserBrandSetCompanyArgData userBrandSetCompanyArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setCompany");
        return getOkHttpClient().put(resourceUrl, userBrandSetCompanyArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as setAboutMeSync with its own argument type.
     */
    public RestResult<Void> setPositionSync(String uid, String did, UserBrandSetPositionArgData userBrandSetPositionArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setPosition");
        return getOkHttpClient().put(resourceUrl, userBrandSetPositionArgData, Void.class, etTag);
    }
    
    /**
     * Same pattern as setAboutMeSync with its own argument type.
     */
    public RestResult<Void> setPublicMomentSync(String uid, String did, UserBrandSetPublicMomentArgData userBrandSetPublicMomentArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "setPublicMoment");
        return getOkHttpClient().put(resourceUrl, userBrandSetPublicMomentArgData, Void.class, etTag);
    }
    
    /**
     * Read sent as a PUT with a null body; reply decodes as ChatConfigData.
     */
    public RestResult<ChatConfigData> getChatConfigSync(String uid, String did, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "getChatConfig");
        return getOkHttpClient().put(resourceUrl, null, ChatConfigData.class, etTag);
    }
    
    /**
     * Unlike getChatConfigSync, no ChatConfigData is returned, so a caller that needs the new
     * settings must request them again.
     */
    public RestResult<Void> changeChatConfigSync(String uid, String did, UserBrandChangeChatConfigArgData userBrandChangeChatConfigArgData, Ids etTag) {
        String resourceUrl = makeResourcePath(uid, did, "changeChatConfig");
        return getOkHttpClient().put(resourceUrl, userBrandChangeChatConfigArgData, Void.class, etTag);
    }

}
