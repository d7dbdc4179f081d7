/*
 * Client calls for the BDD706M group of REST routes, each route offered as a pair of methods: an
 * asynchronous one that hands a callback to the inherited OkHttp client and returns a CallWrapper,
 * and a blocking one that returns a RestResult. Every method first builds its path with the
 * inherited makeRestApiPath from ADOPTED_FUNC_CODE plus a route suffix. Reads without a body use
 * GET, the log upload uses POST, and every other call sends its argument object with PUT. The
 * class keeps no instance state; the client and the path builder both come from UserRsc, and
 * nothing here makes one call depend on another.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BrandPrivacyData;
import com.belvalia.bdd.api.android.data.ClientAssertLogReportAssertArgData;
import com.belvalia.bdd.api.android.data.ClientErrorMessageReportErrorArgData;
import com.belvalia.bdd.api.android.data.ClientLogEbo;
import com.belvalia.bdd.api.android.data.ICalSettingsData;
import com.belvalia.bdd.api.android.data.RichUserInfoData;
import com.belvalia.bdd.api.android.data.UserBrandSetDoIdSearchableArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByEmailArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByMobileArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetNameSearchableArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicEmailArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicPhoneArgData;
import com.belvalia.bdd.api.android.data.UserExtEnableMyICalArgData;
import com.belvalia.bdd.api.android.data.UserExtGetMyICalSettingsArgData;
import com.belvalia.bdd.api.android.data.UserExtRegenMyICalTokenArgData;
import com.belvalia.bdd.api.android.data.UserExtSetDefEvtReminderTypeArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserChatNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserEmailNotifArgData;
import com.belvalia.bdd.api.android.data.UserExtSetUserNormalNotifArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Extends UserRsc to get getOkHttpClient and makeRestApiPath; BDD706MRsc subclasses it without
 * adding members.
 */
public class BDD706MCoreRsc extends UserRsc {

	public static final String FUNC_CODE = "BDD706M";

	/**
	 * Route prefix passed to makeRestApiPath by every method below, so changing it moves all of
	 * this class's routes at once; FUNC_CODE holds the same value but no method here reads it.
	 */
	public static final String ADOPTED_FUNC_CODE = "BDD706M";

	protected static final String PAGE_ID_Custom706M1 = "Custom706M1";
	protected static final String PAGE_ID_Custom706M2 = "Custom706M2";
	protected static final String PAGE_ID_Custom706M3 = "Custom706M3";
	protected static final String PAGE_ID_Custom706M4 = "Custom706M4";
	protected static final String PAGE_ID_Custom706M5 = "Custom706M5";

	/**
	 * Only forwards the Context to UserRsc; this class has no instance fields to set up.
	 */
	public BDD706MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Sends arg as the PUT body to the user/normalNotif suffix and returns the CallWrapper from
	 * putFG; the callback is typed Void because no response body is expected.
	 */
	public CallWrapper setUserNormalNotifAsync(UserExtSetUserNormalNotifArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/normalNotif");
		// The trailing braces make an anonymous subclass, which is how Jackson's TypeReference
		// keeps the type argument at runtime despite erasure; without them the type could not be
		// read back.
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking twin of the method above on the same path; with no typed response it passes
	 * Object.class instead of a TypeReference, which is why the result is RestResult<Object>
	 * rather than RestResult<Void>.
	 */
	public RestResult<Object> setUserNormalNotifSync(UserExtSetUserNormalNotifArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/normalNotif");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * Same PUT pattern as setUserNormalNotifAsync, differing only in the user/chatNotif suffix and
	 * the argument type.
	 */
	public CallWrapper setUserChatNotifAsync(UserExtSetUserChatNotifArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/chatNotif");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version, again passing Object.class because nothing typed comes back.
	 */
	public RestResult<Object> setUserChatNotifSync(UserExtSetUserChatNotifArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/chatNotif");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * Same PUT pattern, sending the email notification argument to user/emailNotif.
	 */
	public CallWrapper setUserEmailNotifAsync(UserExtSetUserEmailNotifArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/emailNotif");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version; the pair shares the path string, so both must be changed together.
	 */
	public RestResult<Object> setUserEmailNotifSync(UserExtSetUserEmailNotifArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/emailNotif");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * PUT to user/defEvtReminder with the reminder type argument and no typed response.
	 */
	public CallWrapper setDefEvtReminderTypeAsync(UserExtSetDefEvtReminderTypeArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/defEvtReminder");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the reminder setter, returning RestResult<Object>.
	 */
	public RestResult<Object> setDefEvtReminderTypeSync(UserExtSetDefEvtReminderTypeArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "user/defEvtReminder");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * Reads the profile with GET from me/profile, sending no body; the TypeReference and the
	 * callback are both typed RichUserInfoData so they must change together.
	 */
	public CallWrapper getUserSettingAsync(Ids ids, OkHttpApiCallback<RichUserInfoData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "me/profile");
		final TypeReference<RichUserInfoData> respRef = new TypeReference<RichUserInfoData>() {};
		return getOkHttpClient().getFG(cb, pageURI, respRef, ids);
	}

	/**
	 * Blocking version; unlike the Void setters it builds its own TypeReference so the result
	 * keeps the RichUserInfoData type.
	 */
	public RestResult<RichUserInfoData> getUserSettingSync(Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "me/profile");
		final TypeReference<RichUserInfoData> respRef = new TypeReference<RichUserInfoData>() {};
		return getOkHttpClient().get(pageURI, respRef, ids);
	}

	/**
	 * The version arrives wrapped in SkyObjWrapper<String>, and a nested generic type like this
	 * can only be named through a TypeReference, not a Class literal.
	 */
	public CallWrapper getSvrVersionAsync(Ids ids, OkHttpApiCallback<SkyObjWrapper<String>> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "server/version");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().getFG(cb, pageURI, respRef, ids);
	}

	/**
	 * Blocking version on the same server/version path.
	 */
	public RestResult<SkyObjWrapper<String>> getSvrVersionSync(Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "server/version");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().get(pageURI, respRef, ids);
	}
	
	/**
	 * The only route here sent with POST; the ClientLogEbo itself is the request body.
	 */
	public CallWrapper uploadLogAsync(ClientLogEbo ebo, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "uploadLog");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().postFG(cb, pageURI, ebo, respRef, ids);
	}

	/**
	 * Uses post like its async twin, so both variants reach uploadLog with the same HTTP method.
	 */
	public RestResult<Object> uploadLogSync(ClientLogEbo ebo, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "uploadLog");
		return getOkHttpClient().post(pageURI, ebo, Object.class, ids);
	}
	
	/**
	 * Sends the assertion report with PUT to reportAssert, expecting no typed response.
	 */
	public CallWrapper reportAssertAsync(ClientAssertLogReportAssertArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "reportAssert");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version, returning RestResult<Object>.
	 */
	public RestResult<Object> reportAssertSync(ClientAssertLogReportAssertArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "reportAssert");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}
	
	/**
	 * Sends the error report with PUT to reportError, expecting no typed response.
	 */
	public CallWrapper reportErrorAsync(ClientErrorMessageReportErrorArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "reportError");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version, returning RestResult<Object>.
	 */
	public RestResult<Object> reportErrorSync(ClientErrorMessageReportErrorArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "reportError");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * GET with no body; Map<String, String> needs a TypeReference because a Class literal cannot
	 * carry its key and value types.
	 */
	public CallWrapper getInviteStatAsync(Ids ids, OkHttpApiCallback<Map<String, String>> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteStat");
		final TypeReference<Map<String, String>> respRef = new TypeReference<Map<String, String>>() {};
		return getOkHttpClient().getFG(cb, pageURI, respRef, ids);
	}

	/**
	 * Blocking version; it builds a fresh TypeReference with the same type as the async method.
	 */
	public RestResult<Map<String, String>> getInviteStatSync(Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteStat");
		final TypeReference<Map<String, String>> respRef = new TypeReference<Map<String, String>>() {};
		return getOkHttpClient().get(pageURI, respRef, ids);
	}

	/**
	 * GET with no body, read back as List<String> through a TypeReference.
	 */
	public CallWrapper getInviteeListAsync(Ids ids, OkHttpApiCallback<List<String>> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteeList");
		final TypeReference<List<String>> respRef = new TypeReference<List<String>>() {};
		return getOkHttpClient().getFG(cb, pageURI, respRef, ids);
	}

	/**
	 * Blocking version of the invitee list read.
	 */
	public RestResult<List<String>> getInviteeListSync(Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getInviteeList");
		final TypeReference<List<String>> respRef = new TypeReference<List<String>>() {};
		return getOkHttpClient().get(pageURI, respRef, ids);
	}

	/**
	 * PUT to setUserAutoAccept with no typed response.
	 */
	public CallWrapper setUserAutoAcceptAsync(UserExtSetUserAutoAcceptArgData arg, Ids ids, OkHttpApiCallback<Void> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setUserAutoAccept");
		final TypeReference<Void> respRef = new TypeReference<Void>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version, returning RestResult<Object>.
	 */
	public RestResult<Object> setUserAutoAcceptSync(UserExtSetUserAutoAcceptArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setUserAutoAccept");
		return getOkHttpClient().put(pageURI, arg, Object.class, ids);
	}

	/**
	 * Although it reads settings, this call is a PUT carrying arg, and unlike the setters above it
	 * expects an ICalSettingsData body back.
	 */
	public CallWrapper getMyICalSettingsAsync(UserExtGetMyICalSettingsArgData arg, Ids ids, OkHttpApiCallback<ICalSettingsData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getMyICalSettings");
		final TypeReference<ICalSettingsData> respRef = new TypeReference<ICalSettingsData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Passes a TypeReference to put, where the Void setters pass Object.class, so the result stays
	 * typed as ICalSettingsData.
	 */
	public RestResult<ICalSettingsData> getMyICalSettingsSync(UserExtGetMyICalSettingsArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getMyICalSettings");
		final TypeReference<ICalSettingsData> respRef = new TypeReference<ICalSettingsData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * PUT to enableMyICal whose response is a SkyObjWrapper<String>, captured through a
	 * TypeReference.
	 */
	public CallWrapper enableMyICalAsync(UserExtEnableMyICalArgData arg, Ids ids, OkHttpApiCallback<SkyObjWrapper<String>> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "enableMyICal");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version on the same path and response type.
	 */
	public RestResult<SkyObjWrapper<String>> enableMyICalSync(UserExtEnableMyICalArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "enableMyICal");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * Same request and response shape as enableMyICalAsync but on the regenMyICalToken suffix.
	 */
	public CallWrapper regenMyICalTokenAsync(UserExtRegenMyICalTokenArgData arg, Ids ids, OkHttpApiCallback<SkyObjWrapper<String>> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "regenMyICalToken");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the token regeneration call.
	 */
	public RestResult<SkyObjWrapper<String>> regenMyICalTokenSync(UserExtRegenMyICalTokenArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "regenMyICalToken");
		final TypeReference<SkyObjWrapper<String>> respRef = new TypeReference<SkyObjWrapper<String>>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * This and the five setters after it each PUT their own argument type and get BrandPrivacyData
	 * back, so a caller receives a privacy response from the same call that sets the value.
	 */
	public CallWrapper setMatchByEmailAsync(UserBrandSetMatchByEmailArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setMatchByEmail");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version; it returns the BrandPrivacyData result typed through its TypeReference.
	 */
	public RestResult<BrandPrivacyData> setMatchByEmailSync(UserBrandSetMatchByEmailArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setMatchByEmail");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * Same pattern as setMatchByEmailAsync on the setMatchByMobile suffix.
	 */
	public CallWrapper setMatchByMobileAsync(UserBrandSetMatchByMobileArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setMatchByMobile");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the mobile setting.
	 */
	public RestResult<BrandPrivacyData> setMatchByMobileSync(UserBrandSetMatchByMobileArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setMatchByMobile");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * PUT to setDoIdSearchable, returning BrandPrivacyData.
	 */
	public CallWrapper setDoIdSearchableAsync(UserBrandSetDoIdSearchableArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setDoIdSearchable");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the setDoIdSearchable call.
	 */
	public RestResult<BrandPrivacyData> setDoIdSearchableSync(UserBrandSetDoIdSearchableArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setDoIdSearchable");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}	
	
	/**
	 * PUT to setNameSearchable, returning BrandPrivacyData.
	 */
	public CallWrapper setNameSearchableAsync(UserBrandSetNameSearchableArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setNameSearchable");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the name search setting.
	 */
	public RestResult<BrandPrivacyData> setNameSearchableSync(UserBrandSetNameSearchableArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setNameSearchable");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}		
	
	/**
	 * PUT to setPublicEmail, returning BrandPrivacyData.
	 */
	public CallWrapper setPublicEmailAsync(UserBrandSetPublicEmailArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setPublicEmail");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the public email setting.
	 */
	public RestResult<BrandPrivacyData> setPublicEmailSync(UserBrandSetPublicEmailArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setPublicEmail");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}		

	/**
	 * PUT to setPublicPhone, returning BrandPrivacyData.
	 */
	public CallWrapper setPublicPhoneAsync(UserBrandSetPublicPhoneArgData arg, Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setPublicPhone");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().putFG(cb, pageURI, arg, respRef, ids);
	}

	/**
	 * Blocking version of the public phone setting.
	 */
	public RestResult<BrandPrivacyData> setPublicPhoneSync(UserBrandSetPublicPhoneArgData arg, Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "setPublicPhone");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().put(pageURI, arg, respRef, ids);
	}		

	/**
	 * Reads the same BrandPrivacyData with GET and no body, so it can be fetched without changing
	 * any setting.
	 */
	public CallWrapper getBrandPrivacyAsync(Ids ids, OkHttpApiCallback<BrandPrivacyData> cb) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getBrandPrivacy");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().getFG(cb, pageURI, respRef, ids);
	}

	/**
	 * Blocking version of the privacy read.
	 */
	public RestResult<BrandPrivacyData> getBrandPrivacySync(Ids ids) {
		final String pageURI = makeRestApiPath(ADOPTED_FUNC_CODE, "getBrandPrivacy");
		final TypeReference<BrandPrivacyData> respRef = new TypeReference<BrandPrivacyData>() {};
		return getOkHttpClient().get(pageURI, respRef, ids);
	}				
}
