/*
 * Wraps the BDD701M REST endpoints for the "me" account and personal data, dashboards, calendar
 * and eform lists, account linking and confirmation, and single-field profile setters. Each
 * endpoint has an Async method and a Sync method. The Async method hands its callback to a *FG
 * call on the inherited getOkHttpClient() and returns a CallWrapper. The Sync method calls the
 * matching plain get, post or put and returns a RestResult. Both forms of a pair build the same
 * path through makeRestApiPath with FUNC_CODE first, so renaming an endpoint means editing both
 * methods. The class keeps no instance state; only static constants are declared here.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.CalEformData;
import com.belvalia.bdc.android.data.CalItemData;
import com.belvalia.bdd.api.android.data.AccountBindData;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.MyPersonalData;
import com.belvalia.bdd.api.android.data.UserAccountUnlinkArgData;
import com.belvalia.bdd.api.android.data.UserBindConfirmPhoneArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetAboutMeArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetCompanyArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPositionArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetProfessionalArgData;
import com.belvalia.bdd.api.android.data.UserBrandSetPublicMomentArgData;
import com.belvalia.bdd.api.android.data.UserExtDashboard2ArgData;
import com.belvalia.bdd.api.android.data.UserExtListEformOverviewArgData;
import com.belvalia.bdd.api.android.data.UserExtListCalendar2ArgData;
import com.belvalia.bdd.api.android.data.UserExtListMyCalendarArgData;
import com.belvalia.bdd.api.android.data.UserExtSetFirstNameArgData;
import com.belvalia.bdd.api.android.data.UserExtSetGenderArgData;
import com.belvalia.bdd.api.android.data.UserExtSetLastNameArgData;
import com.belvalia.bdd.api.android.data.UserExtSetLocaleArgData;
import com.belvalia.bdd.api.android.data.UserExtSetTimeZoneArgData;
import com.belvalia.bdd.api.android.data.UserLinkConfirmArgData;
import com.belvalia.bdd.api.android.data.UserSetPrimaryEmailArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class BDD701MCoreRsc extends UserExtRsc {
	
	/**
	 * Every request in this class passes this as the first argument to makeRestApiPath, so
	 * changing it moves all endpoints at once.
	 */
	public static final String FUNC_CODE = "BDD701M"; 
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	
	public BDD701MCoreRsc(Context context) {
		super(context);
	}
	
	protected static final String PAGE_ID_Custom701M1 = "Custom701M1";
	
	/**
	 * This is a get with no body; the anonymous TypeReference subclass keeps the generic type so
	 * the reply is decoded as MyAccountData.
	 */
	public CallWrapper getMyAccountAsync(Ids ids, final OkHttpApiCallback<MyAccountData> cb)
	{
        String path = makeRestApiPath(FUNC_CODE, "me/account");
        return getOkHttpClient().getFG(cb, path, new TypeReference<MyAccountData>(){}, ids);
	}

	/**
	 * Uses the same path and decoded type as getMyAccountAsync, but returns the RestResult to the
	 * caller instead of delivering it to a callback.
	 */
	public RestResult<MyAccountData> getMyAccountSync(Ids ids)
	{
        String path = makeRestApiPath(FUNC_CODE, "me/account");
        return getOkHttpClient().get(path, new TypeReference<MyAccountData>(){}, ids);
	}
	
	/**
	 * Follows the same get pattern as the account pair, on the me/personal path, decoded as
	 * MyPersonalData.
	 */
	public CallWrapper getMyPersonalAsync(Ids ids, final OkHttpApiCallback<MyPersonalData> cb)
	{
        String path = makeRestApiPath(FUNC_CODE, "me/personal");
        return getOkHttpClient().getFG(cb, path, new TypeReference<MyPersonalData>(){}, ids);
	}
	
	public RestResult<MyPersonalData> getMyPersonalSync(Ids ids)
	{
        String path = makeRestApiPath(FUNC_CODE, "me/personal");
        return getOkHttpClient().get(path, new TypeReference<MyPersonalData>(){}, ids);
	}

	/**
	 * The date is passed to makeRestApiPath as an extra argument after "me/dashboard", so it
	 * becomes part of the path. Nothing is sent in a body, since this is a get.
	 */
	public CallWrapper dashboardAsync(String date, Ids ids, final OkHttpApiCallback<DashboardData> cb)
	{
		String path = makeRestApiPath(FUNC_CODE, "me/dashboard", date);
		return getOkHttpClient().getFG(cb, path, new TypeReference<DashboardData>(){}, ids);
	}

	/**
	 * The sync form must receive the same date string as the async form to reach the same path.
	 */
	public RestResult<DashboardData> dashboardSync(String date, Ids ids)
	{
		String path = makeRestApiPath(FUNC_CODE, "me/dashboard", date);
		return getOkHttpClient().get(path, new TypeReference<DashboardData>(){}, ids);
	}

	/**
	 * Unlike dashboard, the arguments travel in a post body as UserExtDashboard2ArgData rather
	 * than in the path. The reply is decoded to the same DashboardData type, so callers can handle
	 * both dashboard calls alike.
	 */
	public CallWrapper dashboard2Async(UserExtDashboard2ArgData data, Ids ids, final OkHttpApiCallback<DashboardData> cb)
	{
		String path = makeRestApiPath(FUNC_CODE, "me/dashboard2");
		return getOkHttpClient().postFG(cb, path, data, new TypeReference<DashboardData>(){}, ids);
	}

	public RestResult<DashboardData> dashboard2Sync(UserExtDashboard2ArgData data, Ids ids)
	{
		String path = makeRestApiPath(FUNC_CODE, "me/dashboard2");
		return getOkHttpClient().post(path, data, new TypeReference<DashboardData>(){}, ids);
	}

    /**
     * Posts the argument object to listEformOverview. The reply is decoded as a SkyListWrapper of
     * CalEformData, with the element type kept by the TypeReference.
     */
    public CallWrapper listEformOverviewAsync(UserExtListEformOverviewArgData data, Ids ids, OkHttpApiCallback<SkyListWrapper<CalEformData>> cb) {
        return getOkHttpClient().postFG(cb, makeRestApiPath(FUNC_CODE, "listEformOverview"), data, new TypeReference<SkyListWrapper<CalEformData>>(){}, ids);
	}

    public RestResult<SkyListWrapper<CalEformData>> listEformOverviewSync(UserExtListEformOverviewArgData data, Ids ids) {
        return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "listEformOverview"), data, new TypeReference<SkyListWrapper<CalEformData>>(){}, ids);
	}

	/**
	 * Unlike listEformOverview, both calendar list calls send their argument with put rather than
	 * post. Their reply is a SkyListWrapper of CalItemData.
	 */
	public CallWrapper listMyCalendarAsync(UserExtListMyCalendarArgData data, Ids ids, OkHttpApiCallback<SkyListWrapper<CalItemData>> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "listMyCalendar"), data, new TypeReference<SkyListWrapper<CalItemData>>(){}, ids);
	}

	public RestResult<SkyListWrapper<CalItemData>> listMyCalendarSync(UserExtListMyCalendarArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "listMyCalendar"), data, new TypeReference<SkyListWrapper<CalItemData>>(){}, ids);
	}

	/**
	 * Returns the same reply type as listMyCalendar but takes UserExtListCalendar2ArgData and uses
	 * the listMyCalendar2 path. Keep both argument types in step with their own endpoint.
	 */
	public CallWrapper listMyCalendar2Async(UserExtListCalendar2ArgData data, Ids ids, OkHttpApiCallback<SkyListWrapper<CalItemData>> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "listMyCalendar2"), data, new TypeReference<SkyListWrapper<CalItemData>>(){}, ids);
	}

	public RestResult<SkyListWrapper<CalItemData>> listMyCalendar2Sync(UserExtListCalendar2ArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "listMyCalendar2"), data, new TypeReference<SkyListWrapper<CalItemData>>(){}, ids);
	}

	/**
	 * The reply is decoded into a plain map of String to String, not a data class, so callers read
	 * the result by key.
	 */
	public CallWrapper accountLinkAsync(AccountBindData data, Ids ids, OkHttpApiCallback<Map<String, String>> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "accountLink"), data, new TypeReference<Map<String, String>>(){}, ids);
	}

	public RestResult<Map<String, String>> accountLinkSync(AccountBindData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "accountLink"), data, new TypeReference<Map<String, String>>(){}, ids);
	}

	/**
	 * The reply is decoded as MyAccountData, the same type getMyAccount returns.
	 */
	public CallWrapper accountUnlinkAsync(UserAccountUnlinkArgData data, Ids ids, OkHttpApiCallback<MyAccountData> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "accountUnlink"), data, new TypeReference<MyAccountData>(){}, ids);
    }

    public RestResult<MyAccountData> accountUnlinkSync(UserAccountUnlinkArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "accountUnlink"), data, new TypeReference<MyAccountData>(){}, ids);
    }

	/**
	 * The async callback is typed Void, while the sync form decodes into Object through a Class
	 * instead of a TypeReference. A typed reply would need both forms changed.
	 */
	public CallWrapper bindConfirmPhoneAsync(UserBindConfirmPhoneArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "bindConfirmPhone"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> bindConfirmPhoneSync(UserBindConfirmPhoneArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "bindConfirmPhone"), data, Object.class, ids);
	}

	/**
	 * Follows the same put pattern as bindConfirmPhone: one argument object in the body, and no
	 * typed reply in either form.
	 */
	public CallWrapper linkConfirmAsync(UserLinkConfirmArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "linkConfirm"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> linkConfirmSync(UserLinkConfirmArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "linkConfirm"), data, Object.class, ids);
	}

	/**
	 * Unlike the other single-field setters in this class, this one decodes a MyAccountData reply
	 * in both forms.
	 */
	public CallWrapper setPrimaryEmailAsync(UserSetPrimaryEmailArgData data, Ids ids, OkHttpApiCallback<MyAccountData> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setPrimaryEmail"), data, new TypeReference<MyAccountData>(){}, ids);
    }

    public RestResult<MyAccountData> setPrimaryEmailSync(UserSetPrimaryEmailArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setPrimaryEmail"), data, new TypeReference<MyAccountData>(){}, ids);
    }

	/**
	 * This setter and each setter below it puts one argument object to an endpoint named after the
	 * method. Each expects Void in the async callback and Object in the sync result, so none of
	 * them return updated data.
	 */
	public CallWrapper setFirstNameAsync(UserExtSetFirstNameArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setFirstName"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setFirstNameSync(UserExtSetFirstNameArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setFirstName"), data, Object.class, ids);
	}

	/**
	 * Works like setFirstName except for the argument type and the setLastName path.
	 */
	public CallWrapper setLastNameAsync(UserExtSetLastNameArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setLastName"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setLastNameSync(UserExtSetLastNameArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setLastName"), data, Object.class, ids);
	}

	/**
	 * The body is a UserExtSetGenderArgData and is sent as it is, so its fields decide what the
	 * server receives.
	 */
	public CallWrapper setGenderAsync(UserExtSetGenderArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setGender"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setGenderSync(UserExtSetGenderArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setGender"), data, Object.class, ids);
	}

	/**
	 * The locale and time zone setters follow the same put pattern with their own UserExt argument
	 * types.
	 */
	public CallWrapper setLocaleAsync(UserExtSetLocaleArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setLocale"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setLocaleSync(UserExtSetLocaleArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setLocale"), data, Object.class, ids);
	}

	public CallWrapper setTimeZoneAsync(UserExtSetTimeZoneArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setTimeZone"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setTimeZoneSync(UserExtSetTimeZoneArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setTimeZone"), data, Object.class, ids);
	}

	/**
	 * The about-me, professional, company, position and public-moment setters take UserBrand
	 * argument types rather than UserExt ones. They still use this class's FUNC_CODE path prefix.
	 */
	public CallWrapper setAboutMeAsync(UserBrandSetAboutMeArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setAboutMe"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setAboutMeSync(UserBrandSetAboutMeArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setAboutMe"), data, Object.class, ids);
	}

	public CallWrapper setProfessionalAsync(UserBrandSetProfessionalArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setProfessional"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setProfessionalSync(UserBrandSetProfessionalArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setProfessional"), data, Object.class, ids);
	}

	/**
	 * Follows the same put pattern as the other UserBrand setters, with a
	 * UserBrandSetCompanyArgData body.
	 */
	public CallWrapper setCompanyAsync(UserBrandSetCompanyArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setCompany"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setCompanySync(UserBrandSetCompanyArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setCompany"), data, Object.class, ids);
	}

	public CallWrapper setPositionAsync(UserBrandSetPositionArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setPosition"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setPositionSync(UserBrandSetPositionArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setPosition"), data, Object.class, ids);
	}

	/**
	 * Like the other setters, the sync form returns a RestResult of Object whose payload is not
	 * typed.
	 */
	public CallWrapper setPublicMomentAsync(UserBrandSetPublicMomentArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
        return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setPublicMoment"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setPublicMomentSync(UserBrandSetPublicMomentArgData data, Ids ids) {
        return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setPublicMoment"), data, Object.class, ids);
	}
}
