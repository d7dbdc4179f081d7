/*
 * Client for the domain service's REST operations on Android. Most operations build a resource
 * path from the caller's usid and token plus a fixed operation name, adding a domain key segment
 * when a DomainEbo is passed in. They then call put on the inherited OkHttp client with an
 * optional argument body and map the reply to the declared result type. Service name and path
 * segments come from string resources read through the Context given to the constructor. Generic
 * execute and query helpers delegate to SdtRsc with a DomainEbo or Page<DomainEbo> result type,
 * and the brand lookups use the base class's foreign-key and suggest paths.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BrandQueryBean;
import com.belvalia.bdd.api.android.data.BrandTypeEnum;
import com.belvalia.bdd.api.android.data.CreateGroupPrivacyData;
import com.belvalia.bdd.api.android.data.CreateOrgData;
import com.belvalia.bdd.api.android.data.DomainApplyTrialArgData;
import com.belvalia.bdd.api.android.data.DomainBatchUpdateHotnessArgData;
import com.belvalia.bdd.api.android.data.DomainChangePlanArgData;
import com.belvalia.bdd.api.android.data.DomainChangePlanEndDateArgData;
import com.belvalia.bdd.api.android.data.DomainChangePlanLockDateArgData;
import com.belvalia.bdd.api.android.data.DomainChangePlanStateArgData;
import com.belvalia.bdd.api.android.data.DomainChangePlanTypeArgData;
import com.belvalia.bdd.api.android.data.DomainChangeSuppressWarnMemberArgData;
import com.belvalia.bdd.api.android.data.DomainCheckDefaultArgData;
import com.belvalia.bdd.api.android.data.DomainCreateDemoArgData;
import com.belvalia.bdd.api.android.data.DomainCreateDomainArgData;
import com.belvalia.bdd.api.android.data.DomainCreateRobotArgData;
import com.belvalia.bdd.api.android.data.DomainCreateSuperDomainArgData;
import com.belvalia.bdd.api.android.data.DomainDisableAllToolsExclArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainExpirePlanArgData;
import com.belvalia.bdd.api.android.data.DomainForceDeleteDomainArgData;
import com.belvalia.bdd.api.android.data.DomainGetPublicDomainArgData;
import com.belvalia.bdd.api.android.data.DomainGetWelcomeContentArgData;
import com.belvalia.bdd.api.android.data.DomainHandleExpiredArgData;
import com.belvalia.bdd.api.android.data.DomainInitPlanArgData;
import com.belvalia.bdd.api.android.data.DomainIsToolAvailableArgData;
import com.belvalia.bdd.api.android.data.DomainJoinInfoData;
import com.belvalia.bdd.api.android.data.DomainJoinSuperDomainArgData;
import com.belvalia.bdd.api.android.data.DomainKickExpiredDemoMembersArgData;
import com.belvalia.bdd.api.android.data.DomainListJoinInfoArgData;
import com.belvalia.bdd.api.android.data.DomainListPlanExpiredArgData;
import com.belvalia.bdd.api.android.data.DomainListRemindTrialExpiredArgData;
import com.belvalia.bdd.api.android.data.DomainListToPayArgData;
import com.belvalia.bdd.api.android.data.DomainLockPlanArgData;
import com.belvalia.bdd.api.android.data.DomainManUpdatePlanResultArgData;
import com.belvalia.bdd.api.android.data.DomainMarkBmbDomainDeletedArgData;
import com.belvalia.bdd.api.android.data.DomainMarkBmbPlanLockedArgData;
import com.belvalia.bdd.api.android.data.DomainMarkBmbPlanVoidedArgData;
import com.belvalia.bdd.api.android.data.DomainPingArgData;
import com.belvalia.bdd.api.android.data.DomainQueryBean;
import com.belvalia.bdd.api.android.data.DomainRemindTrialExpiredArgData;
import com.belvalia.bdd.api.android.data.DomainRemindTrialExpiredInDaysArgData;
import com.belvalia.bdd.api.android.data.DomainSetCrGrpPrivacyArgData;
import com.belvalia.bdd.api.android.data.DomainSetTrialPlanEndDateArgData;
import com.belvalia.bdd.api.android.data.DomainSyncUsersToSuperDomainArgData;
import com.belvalia.bdd.api.android.data.DomainUpdAllowAddBuddyArgData;
import com.belvalia.bdd.api.android.data.DomainUpdateValidCreditCardArgData;
import com.belvalia.bdd.api.android.data.DomainValidatePlanArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.data.MyDomainData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds SdtRsc to DomainEbo as the entity type and DomainQueryBean as the query type, so the
 * inherited generic helpers produce and accept these types for this resource.
 */
public class DomainCoreRsc extends SdtRsc<DomainEbo, DomainQueryBean> {

    /**
     * Hands the context and both class literals to SdtRsc; the context is what the three path
     * getters below read their string resources from.
     */
    public DomainCoreRsc(Context context) {
        super(context, DomainEbo.class, DomainQueryBean.class);
    }

    /**
     * The string resource is upper-cased with Locale.US so the code does not change with the
     * device locale; under a Turkish default locale, for example, a lowercase i would become a
     * dotted capital İ and the system code would no longer match.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }
    /**
     * Read from resources on every call rather than cached, so the path follows whatever resource
     * set the context currently resolves.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    /**
     * Builds the key segment for one domain: a null entity gives an empty string, a domain whose
     * did is "d42" gives "d42/", and a null did still yields "/" because the slash is appended
     * unconditionally once the entity is non-null.
     */
    @Override
    protected String pkToPath(DomainEbo ebo) {
        if (ebo == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(null != ebo.did  ? ebo.did : "").append("/");
        return sb.toString();
    }

	/**
	 * Same operation call as executeSync but with DomainEbo.class as the result type, so the reply
	 * is mapped to a single entity instead of a page.
	 */
	public RestResult<DomainEbo> executeForOneSync(String usid, String token,
    		String operation, DomainQueryBean queryBean, Ids ids) {
        return executeSync(usid, token, operation, queryBean, DomainEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync; the returned CallWrapper represents the pending call
     * and the mapped DomainEbo goes to the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainEbo> callback,
    		String usid, String token, String operation, DomainQueryBean queryBean, Ids ids) {
        return executeAsync(callback, usid, token, operation, queryBean, DomainEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<DomainEbo>, which a
     * class literal cannot express because of erasure, so the reply can be mapped into a typed
     * page.
     */
    public RestResult<Page<DomainEbo>> executeSync(String usid, String token,
    		String operation, DomainQueryBean queryBean, Ids ids) {
        return executeSync(usid, token, operation, queryBean, new TypeReference<Page<DomainEbo>>() {}, ids);
    }

    /**
     * Asynchronous paged form; the callback receives the Page<DomainEbo> and the CallWrapper
     * represents the pending call.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainEbo>> callback,
    		String usid, String token, String operation, DomainQueryBean queryBean, Ids ids) {
        return executeAsync(callback, usid, token, operation, queryBean, new TypeReference<Page<DomainEbo>>() {}, ids);
    }

    /**
     * Makes exactly the same base-class call as executeSync with the same page type, so the two
     * names give identical requests and results.
     */
    public RestResult<Page<DomainEbo>> querySync(String usid, String token,
			String operation, DomainQueryBean queryBean, Ids ids) {
        return executeSync(usid, token, operation, queryBean, new TypeReference<Page<DomainEbo>>() {}, ids);
    }

    /**
     * Identical delegation to executeAsync, giving the query name the same asynchronous paged
     * behaviour.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainEbo>> callback,
    		String usid, String token, String operation, DomainQueryBean queryBean, Ids ids) {
        return executeAsync(callback, usid, token, operation, queryBean, new TypeReference<Page<DomainEbo>>() {}, ids);
    }

	/**
	 * Sends no body; the operation name in the path is the only thing that selects what is listed,
	 * and the reply is mapped to MyDomainData.
	 */
	public RestResult<MyDomainData> listMyAllSync(String usid, String token,
			Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listMyAll");
		RestResult<MyDomainData> ret = getOkHttpClient().put(resourcePath, null, MyDomainData.class, ids);
		return ret;
	}

	/**
	 * Same shape as listMyAllSync, with a different operation name and the same MyDomainData
	 * result type.
	 */
	public RestResult<MyDomainData> listJoinedWithSelfSync(String usid,
			String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listJoinedWithSelf");
		RestResult<MyDomainData> ret = getOkHttpClient().put(resourcePath, null, MyDomainData.class, ids);
		return ret;
	}

	/**
	 * Void.class means no reply payload is mapped; only the outcome of the call comes back in the
	 * RestResult.
	 */
	public RestResult<Void> checkDefaultSync(String usid, String token,
			DomainCheckDefaultArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "checkDefault");
		RestResult<Void> ret = getOkHttpClient().put(resourcePath, argData, Void.class, ids);
		return ret;
	}

	/**
	 * The domain is used twice: makeResourcePath receives it to add its key segment, and it is
	 * also sent whole as the request body.
	 */
	public RestResult<DomainEbo> markDeleteSync(String usid, String token,
			DomainEbo domain, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "markDelete", domain);
		RestResult<DomainEbo> ret = getOkHttpClient().put(resourcePath, domain, DomainEbo.class, ids);
		return ret;
	}

	/**
	 * Mirror of markDeleteSync with the same path-plus-body use of the domain, differing only in
	 * the operation name.
	 */
	public RestResult<DomainEbo> markUndeleteSync(String usid, String token,
			DomainEbo domain, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "markUndelete", domain);
		RestResult<DomainEbo> ret = getOkHttpClient().put(resourcePath, domain, DomainEbo.class, ids);
		return ret;
	}

	/**
	 * Returns JoinedDomainData rather than DomainEbo, so callers get the reply mapped to that
	 * type.
	 */
	public RestResult<JoinedDomainData> createDomainSync(String usid,
			String token, DomainCreateDomainArgData featureArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "createDomain");
		RestResult<JoinedDomainData> ret = getOkHttpClient().put(resourcePath, featureArgData, JoinedDomainData.class, ids);
		return ret;
	}

	/**
	 * Neither a body nor a domain segment is sent; only usid, token, the operation name and ids
	 * reach the request.
	 */
	public RestResult<Void> leaveDomainSync(String usid, String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "leaveDomain");
		RestResult<Void> ret = getOkHttpClient().put(resourcePath, null, Void.class, ids);
		return ret;
	}

	/**
	 * Same bodiless shape as leaveDomainSync; the domain being deleted is not named in the path or
	 * a body here.
	 */
	public RestResult<Void> deleteDomainSync(String usid, String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "deleteDomain");
		RestResult<Void> ret = getOkHttpClient().put(resourcePath, null, Void.class, ids);
		return ret;
	}

	/**
	 * Unlike deleteDomainSync this carries an argument object as the body, and still maps no reply
	 * payload.
	 */
	public RestResult<Void> forceDeleteDomainSync(String usid, String token,
			DomainForceDeleteDomainArgData featureArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "forceDeleteDomain");
		RestResult<Void> ret = getOkHttpClient().put(resourcePath, featureArgData, Void.class, ids);
		return ret;
	}

	/**
	 * Sends the CreateOrgData as the body and maps the reply to the same JoinedDomainData type
	 * that createDomainSync returns.
	 */
	public RestResult<JoinedDomainData> createOrgSync(String usid,
			String token, CreateOrgData createOrgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "createOrg");
		RestResult<JoinedDomainData> ret = getOkHttpClient().put(resourcePath, createOrgData, JoinedDomainData.class, ids);
		return ret;
	}

	/**
	 * A TypeReference is needed because List<DomainJoinInfoData> is generic; a plain List.class
	 * would lose the element type during mapping.
	 */
	public RestResult<List<DomainJoinInfoData>> listJoinInfoSync(String usid,
			String token, DomainListJoinInfoArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listJoinInfo");
		RestResult<List<DomainJoinInfoData>> ret = getOkHttpClient().put(resourcePath, argData,
				new TypeReference<List<DomainJoinInfoData>>(){}, ids);
		return ret;
	}

	/**
	 * The reply is mapped to a String; the body is the argument object and no domain segment is
	 * added.
	 */
	public RestResult<String> createSuperDomainSync(String usid, String token,
			DomainCreateSuperDomainArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "createSuperDomain");
		RestResult<String> ret = getOkHttpClient().put(resourcePath, argData, String.class, ids);
		return ret;
	}

	/**
	 * Same body-in, String-out pattern as createSuperDomainSync with its own argument type.
	 */
	public RestResult<String> joinSuperDomainSync(String usid, String token,
			DomainJoinSuperDomainArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "joinSuperDomain");
		RestResult<String> ret = getOkHttpClient().put(resourcePath, argData, String.class, ids);
		return ret;
	}
	/**
	 * Same body-in, String-out pattern with the sync argument type.
	 */
	public RestResult<String> syncUsersToSuperDomainSync(String usid, String token,
			DomainSyncUsersToSuperDomainArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "syncUsersToSuperDomain");
		RestResult<String> ret = getOkHttpClient().put(resourcePath, argData, String.class, ids);
		return ret;
	}

	/**
	 * Unlike the earlier methods this returns the client result directly instead of through a
	 * local variable; the behaviour is the same.
	 */
	public RestResult<DomainEbo> getPublicDomainSync(String usid, String token,
			DomainGetPublicDomainArgData featureArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "getPublicDomain");
		return getOkHttpClient().put(resourcePath, featureArgData, DomainEbo.class, ids);
	}

	/**
	 * Sends the argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> batchUpdateHotnessSync(String usid, String token, DomainBatchUpdateHotnessArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "batchUpdateHotness");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * The domain only shapes the path here; the body is the robot argument object, not the domain
	 * itself as in markDeleteSync.
	 */
	public RestResult<DomainEbo> createRobotSync(String usid, String token, DomainEbo domain, DomainCreateRobotArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "createRobot", domain);
		return getOkHttpClient().put(resourcePath, arg, DomainEbo.class, ids);
	}

	/**
	 * Bodiless call whose reply is mapped into a typed list of domains through a TypeReference.
	 */
	public RestResult<List<DomainEbo>> listExplorableDomainSync(String usid, String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listExplorableDomain");
		return getOkHttpClient().put(resourcePath, null, new TypeReference<List<DomainEbo>>() {}, ids);
	}

	/**
	 * The reply is mapped to a String and the argument object is the body.
	 */
	public RestResult<String> getWelcomeContentSync(String usid, String token,
			DomainGetWelcomeContentArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "getWelcomeContent");
		return getOkHttpClient().put(resourcePath, argData, String.class, ids);
	}

	/**
	 * Sends the argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> pingSync(String usid, String token, DomainPingArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "ping");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * Plan type change carries its argument in the body and returns no mapped payload.
	 */
	public RestResult<Void> changePlanTypeSync(String usid, String token,
			DomainChangePlanTypeArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changePlanType");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * Same pattern as changePlanTypeSync with the state argument type.
	 */
	public RestResult<Void> changePlanStateSync(String usid, String token,
			DomainChangePlanStateArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changePlanState");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * The domain supplies the key segment of the path while the expire argument is the body; the
	 * reply is mapped back to a DomainEbo.
	 */
	public RestResult<DomainEbo> expirePlanSync(String usid, String token,
			DomainEbo domain, DomainExpirePlanArgData expirePlanArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "expirePlan", domain);
		return getOkHttpClient().put(resourcePath, expirePlanArgData, DomainEbo.class, ids);
	}

	/**
	 * Same domain-in-path, argument-in-body pattern as expirePlanSync.
	 */
	public RestResult<DomainEbo> lockPlanSync(String usid, String token,
			DomainEbo domain, DomainLockPlanArgData lockPlanArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "lockPlan", domain);
		return getOkHttpClient().put(resourcePath, lockPlanArgData, DomainEbo.class, ids);
	}

	/**
	 * Same domain-in-path, argument-in-body pattern, returning the reply as a DomainEbo.
	 */
	public RestResult<DomainEbo> changePlanSync(String usid, String token,
			DomainEbo domain, DomainChangePlanArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changePlan", domain);
		return getOkHttpClient().put(resourcePath, arg, DomainEbo.class, ids);
	}

	/**
	 * Sends the trial argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> applyTrialSync(String usid, String token,
			DomainApplyTrialArgData data, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "applyTrial");
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	/**
	 * Bodiless variant; only the operation name distinguishes it from applyTrialSync.
	 */
	public RestResult<Void> applyTrialRestSync(String usid, String token,
			Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "applyTrialRest");
		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}

	/**
	 * The reply is mapped to a Boolean; the argument object is the body and no domain segment is
	 * added.
	 */
	public RestResult<Boolean> markBmbPlanVoidedSync(String usid, String token,
			DomainMarkBmbPlanVoidedArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "markBmbPlanVoided");
		return getOkHttpClient().put(resourcePath, arg, Boolean.class, ids);
	}
	/**
	 * Same Boolean-result pattern as markBmbPlanVoidedSync.
	 */
	public RestResult<Boolean> markBmbPlanLockedSync(String usid, String token,
			DomainMarkBmbPlanLockedArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "markBmbPlanLocked");
		return getOkHttpClient().put(resourcePath, arg, Boolean.class, ids);
	}
	/**
	 * Same Boolean-result pattern with the domain-deleted argument type.
	 */
	public RestResult<Boolean> markBmbDomainDeletedSync(String usid, String token,
			DomainMarkBmbDomainDeletedArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "markBmbDomainDeleted");
		return getOkHttpClient().put(resourcePath, arg, Boolean.class, ids);
	}

	/**
	 * The domain supplies the path segment and the init argument is sent as the body.
	 */
	public RestResult<DomainEbo> initPlanSync(String usid, String token,
			DomainEbo domain, DomainInitPlanArgData lockPlanArgData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "initPlan", domain);
		return getOkHttpClient().put(resourcePath, lockPlanArgData, DomainEbo.class, ids);
	}
	/**
	 * Sends the lock-date argument as the body and maps no reply payload.
	 */
	public RestResult<Void> changePlanLockDateSync(String usid, String token,
			DomainChangePlanLockDateArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changePlanLockDate");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * Same bodied, no-payload pattern with the end-date argument.
	 */
	public RestResult<Void> changePlanEndDateSync(String usid, String token, DomainChangePlanEndDateArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changePlanEndDate");
		return getOkHttpClient().put(resourcePath, arg, Void.class, ids);
	}

	/**
	 * Same bodied, no-payload pattern with the trial end-date argument.
	 */
	public RestResult<Void> setTrialPlanEndDateSync(String usid, String token, DomainSetTrialPlanEndDateArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "setTrialPlanEndDate");
		return getOkHttpClient().put(resourcePath, arg, Void.class, ids);
	}

	/**
	 * Sends the argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> changeSuppressWarnMemberSync(String usid, String token,
			DomainChangeSuppressWarnMemberArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "changeSuppressWarnMember");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * The domain supplies the path segment and the argument is the body; the reply comes back as a
	 * DomainEbo.
	 */
	public RestResult<DomainEbo> validatePlanSync(String usid, String token,
			DomainEbo domain, DomainValidatePlanArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "validatePlan", domain);
		return getOkHttpClient().put(resourcePath, arg, DomainEbo.class, ids);
	}

	/**
	 * Reply is a generic list, so a TypeReference carries the DomainEbo element type into mapping.
	 */
	public RestResult<List<DomainEbo>> listPlanExpiredSync(String usid,
			String token, DomainListPlanExpiredArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listPlanExpired");
		RestResult<List<DomainEbo>> ret = getOkHttpClient().put(resourcePath, argData,
				new TypeReference<List<DomainEbo>>(){}, ids);
		return ret;
	}
	/**
	 * Reply is mapped to a boxed Integer.
	 */
	public RestResult<Integer> handleExpiredSync(String usid,
			String token, DomainHandleExpiredArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "handleExpired");
		RestResult<Integer> ret = getOkHttpClient().put(resourcePath, argData, Integer.class, ids);
		return ret;
	}
	/**
	 * Same typed-list mapping as listPlanExpiredSync with its own argument type.
	 */
	public RestResult<List<DomainEbo>> listRemindTrialExpiredSync(String usid,
			String token, DomainListRemindTrialExpiredArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listRemindTrialExpired");
		RestResult<List<DomainEbo>> ret = getOkHttpClient().put(resourcePath, argData,
				new TypeReference<List<DomainEbo>>(){}, ids);
		return ret;
	}
	/**
	 * Reply is mapped to a boxed Integer, like handleExpiredSync.
	 */
	public RestResult<Integer> remindTrialExpiredSync(String usid,
			String token, DomainRemindTrialExpiredArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "remindTrialExpired");
		RestResult<Integer> ret = getOkHttpClient().put(resourcePath, argData, Integer.class, ids);
		return ret;
	}
	
	
	/**
	 * Domain in the path, argument in the body, reply mapped to DomainEbo.
	 */
	public RestResult<DomainEbo> remindTrialExpiredInDaysSync(String usid,
			String token, DomainEbo domain, DomainRemindTrialExpiredInDaysArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "remindTrialExpiredInDays", domain);
		return getOkHttpClient().put(resourcePath, argData, DomainEbo.class, ids);
	}
	
	/**
	 * Same domain-in-path pattern, returning the reply as a DomainEbo.
	 */
	public RestResult<DomainEbo> disableAllToolsExclSync(String usid,
			String token, DomainEbo domain, DomainDisableAllToolsExclArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "disableAllToolsExcl", domain);
		return getOkHttpClient().put(resourcePath, argData, DomainEbo.class, ids);
	}
	
	/**
	 * The reply is mapped to a DomainEbo, not a Boolean, so callers read the result from the
	 * returned entity.
	 */
	public RestResult<DomainEbo> isToolAvailableSync(String usid,
			String token, DomainEbo domain, DomainIsToolAvailableArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "isToolAvailable", domain);
		return getOkHttpClient().put(resourcePath, argData, DomainEbo.class, ids);
	}

	/**
	 * Bodiless call whose reply is mapped to a String.
	 */
	public RestResult<String> getMyToPaySync(String usid, String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "getMyToPay");
		return getOkHttpClient().put(resourcePath, null, String.class, ids);
	}

	/**
	 * Sends the argument object as the body and maps the reply into a typed list of domains.
	 */
	public RestResult<List<DomainEbo>> listToPaySync(String usid, String token, DomainListToPayArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "listToPay");
		return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<DomainEbo>>() {}, ids);
	}

	/**
	 * Sends the argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> manUpdatePlanResultSync(String usid, String token,
			DomainManUpdatePlanResultArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "manUpdatePlanResult");
		return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
	}

	/**
	 * Sends the demo argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> createDemoSync(String usid, String token, DomainCreateDemoArgData data, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "createDemo");
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	/**
	 * Sends the argument object as the body; kickAllExpiredDemoMembersSync below is the bodiless
	 * variant.
	 */
	public RestResult<Void> kickExpiredDemoMembersSync(String usid,
			String token, DomainKickExpiredDemoMembersArgData arg, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "kickExpiredDemoMembers");
		return getOkHttpClient().put(resourcePath, arg, Void.class, ids);
	}

	/**
	 * No body is sent; only usid, token, the operation name and ids reach the request.
	 */
	public RestResult<Void> kickAllExpiredDemoMembersSync(String usid,
			String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "kickAllExpiredDemoMembers");
		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}

	/**
	 * Sends the argument object as the body and maps no reply payload.
	 */
	public RestResult<Void> updateValidCreditCardSync(String usid,
			String token, DomainUpdateValidCreditCardArgData data, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "updateValidCreditCard");
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	/**
	 * Even this read uses put, with a null body, and maps the reply to CreateGroupPrivacyData.
	 */
	public RestResult<CreateGroupPrivacyData> getCrGrpPrivacySync(
			String usid, String token, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "getCrGrpPrivacy");
		return getOkHttpClient().put(resourcePath, null, CreateGroupPrivacyData.class, ids);
	}

	/**
	 * Setter counterpart of getCrGrpPrivacySync; it returns the same CreateGroupPrivacyData type,
	 * mapped from the reply.
	 */
	public RestResult<CreateGroupPrivacyData> setCrGrpPrivacySync(
			String usid, String token, DomainSetCrGrpPrivacyArgData argData, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "setCrGrpPrivacy");
		return getOkHttpClient().put(resourcePath, argData, CreateGroupPrivacyData.class, ids);
	}

	/**
	 * Like markDeleteSync, the domain is both the source of the path segment and the whole request
	 * body.
	 */
	public RestResult<DomainEbo> unbindEmailDomainSync(
			String usid, String token, DomainEbo domain, Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "unbindEmailDomain", domain);
		return getOkHttpClient().put(resourcePath, domain, DomainEbo.class, ids);
	}

	/**
	 * Domain in the path and the flag argument as the body, with the reply mapped to DomainEbo.
	 */
	public RestResult<DomainEbo> updAllowAddBuddySync(
			String usid,
			String token,
			DomainEbo domain,
			DomainUpdAllowAddBuddyArgData data,
			Ids ids) {
		String resourcePath = makeResourcePath(usid, token, "updAllowAddBuddy", domain);
		return getOkHttpClient().put(resourcePath, data, DomainEbo.class, ids);
	}

	public RestResult<UploadFileInfo> uploadDomainPhoto(Uri fileUri, Ids ids){
		throw new UnsupportedOperationException("TBD");
	}

	public String getDomainPhotoPath(String usid, DomainEbo ebo){
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadDomainPhoto(String usid, DomainEbo ebo, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

    // Brand lookup lists for the foreign-key field
    public RestResult<List<LabelValueBean<String, BrandTypeEnum>>> getBrandList(String usid, String token, BrandQueryBean queryBean, SortTypeEnum ste, Ids ids) throws Exception{
        // Delegates to the base class's getFkListSync under the "brands" key with the sort type;
        // the TypeReference keeps the label and value types, here String and BrandTypeEnum, for
        // mapping.
        return getFkListSync(usid, token, "brands", queryBean, ste, new TypeReference<List<LabelValueBean<String, BrandTypeEnum>>>() {}, ids);
    }
    /**
     * The only call in this class that uses get instead of put; the keyword and sort type go into
     * the path built by makeSuggestPath, and no body is sent.
     */
    public RestResult<List<LabelValueBean<String, BrandTypeEnum>>> suggestBrandList(String usid, String token, SortTypeEnum ste, String keyword, Ids ids){
        String resourcePath = makeSuggestPath(usid, token, "brands", ste, keyword);
        TypeReference<List<LabelValueBean<String, BrandTypeEnum>>> type = new TypeReference<List<LabelValueBean<String, BrandTypeEnum>>>() {};
        RestResult<List<LabelValueBean<String, BrandTypeEnum>>> ret = getOkHttpClient().get(resourcePath, type, ids);
        return ret;
    }
}
