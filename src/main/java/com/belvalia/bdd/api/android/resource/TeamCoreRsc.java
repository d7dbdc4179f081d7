/*
 * Client for the team REST resource. Generic queries pass a TeamQueryBean and a target type to the
 * inherited executeSync and executeAsync. Each action method builds a path from the system code,
 * the resource code and an action name, then sends a PUT through getOkHttpClient(). activate and
 * deactivate send the team itself and read back a TeamEbo. The group actions send an argument
 * object and read a Void result. The parentTeams methods return label and value pairs for choosing
 * a parent team.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.TeamChangeGroupOwnerArgData;
import com.belvalia.bdd.api.android.data.TeamCreateGroupArgData;
import com.belvalia.bdd.api.android.data.TeamEbo;
import com.belvalia.bdd.api.android.data.TeamListAvailableParentsArgData;
import com.belvalia.bdd.api.android.data.TeamMarkDeleteGroupArgData;
import com.belvalia.bdd.api.android.data.TeamQueryBean;
import com.belvalia.bdd.api.android.data.TeamSyncGroupMembersArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class TeamCoreRsc extends SdtRsc<TeamEbo, TeamQueryBean> {
	public TeamCoreRsc(Context context) {
		super(context, TeamEbo.class, TeamQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-casing independent of the device locale.
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(R.string.bdd_service_dweb_context_path);
	}
	/**
	 * Key segment is teamOid followed by a slash, so teamOid 15 gives "15/". A null teamOid gives
	 * "0/", and a null ebo gives an empty string.
	 */
	@Override
	protected String pkToPath(TeamEbo ebo) {
		if (ebo == null) {
			return "";
		}

		return ((null != ebo.teamOid)?ebo.teamOid.intValue():0)+"/";
	}
	/**
	 * Reads the response as one TeamEbo instead of a page.
	 */
	public RestResult<TeamEbo> executeForOneSync(
			String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, TeamEbo.class, ids);
	}
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<TeamEbo> callback, String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, TeamEbo.class, ids);
	}
	public RestResult<Page<TeamEbo>> executeSync(
			String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<TeamEbo>>(){}, ids);
	}
	public CallWrapper executeAsync(
			OkHttpApiCallback<Page<TeamEbo>> callback, String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<TeamEbo>>(){}, ids);
	}
	/**
	 * Same call as executeSync, with the same result type.
	 */
	public RestResult<Page<TeamEbo>> querySync(
			String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<TeamEbo>>(){}, ids);
	}
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<TeamEbo>> callback, String systemCode, String serviceCode, String resourceCode, TeamQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<TeamEbo>>(){}, ids);
	}


	/**
	 * PUT to the activate action; ebo is passed both to makeResourcePath and as the request body,
	 * and the returned team is read from the response.
	 */
	public RestResult<TeamEbo> activateSync(
			String systemCode, String resourceCode, TeamEbo ebo, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "activate", ebo);
		return getOkHttpClient().put(path, ebo, TeamEbo.class, ids);
	}
	/**
	 * Mirrors activateSync, sent to the deactivate action.
	 */
	public RestResult<TeamEbo> deactivateSync(
			String systemCode, String resourceCode, TeamEbo ebo, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "deactivate", ebo);
		return getOkHttpClient().put(path, ebo, TeamEbo.class, ids);
	}
	/**
	 * PUT sending argData to listAvailableParents; the response is read as a plain list of teams,
	 * not a Page.
	 */
	public RestResult<java.util.List<TeamEbo>> listAvailableParentsSync(
			String systemCode, String resourceCode, TeamListAvailableParentsArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "listAvailableParents");
		return getOkHttpClient().put(path, argData, new TypeReference<java.util.List<TeamEbo>>(){}, ids);
	}
	/**
	 * With Void.class as the result type, the RestResult can hold only null as its value.
	 */
	public RestResult<java.lang.Void> createGroupSync(
			String systemCode, String resourceCode, TeamCreateGroupArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "createGroup");
		return getOkHttpClient().put(path, argData, java.lang.Void.class, ids);
	}
	public RestResult<java.lang.Void> markDeleteGroupSync(
			String systemCode, String resourceCode, TeamMarkDeleteGroupArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "markDeleteGroup");
		return getOkHttpClient().put(path, argData, java.lang.Void.class, ids);
	}
	public RestResult<java.lang.Void> changeGroupOwnerSync(
			String systemCode, String resourceCode, TeamChangeGroupOwnerArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "changeGroupOwner");
		return getOkHttpClient().put(path, argData, java.lang.Void.class, ids);
	}
	/**
	 * Same PUT-with-argData shape as createGroupSync, sent to the syncGroupMembers action.
	 */
	public RestResult<java.lang.Void> syncGroupMembersSync(
			String systemCode, String resourceCode, TeamSyncGroupMembersArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "syncGroupMembers");
		return getOkHttpClient().put(path, argData, java.lang.Void.class, ids);
	}

	/**
	 * Fetches parentTeams as label and value pairs with String labels and Integer values, filtered
	 * by a TeamQueryBean and ordered by lblValSort; it is declared to throw Exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getParentTeamList(
			String systemCode, String resourceCode, TeamQueryBean queryBean, SortTypeEnum lblValSort, Ids ids) throws Exception {
		return getFkListSync(systemCode, resourceCode, "parentTeams", queryBean, lblValSort,
								new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	public RestResult<List<LabelValueBean<String, Integer>>> suggestParentTeamList(
			String systemCode, String resourceCode, SortTypeEnum lblValSort, String searchStr, Ids ids) {
		// Shares the parentTeams relation name with getParentTeamList; searchStr goes into the
		// suggest path, and the list is fetched with a GET.
		String path = makeSuggestPath(systemCode, resourceCode, "parentTeams", lblValSort, searchStr);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
			new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
