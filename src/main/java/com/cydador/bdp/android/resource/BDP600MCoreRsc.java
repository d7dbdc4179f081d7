/*
 * Client-side access to the server's poll endpoints under function code BDP600M, offered as method
 * pairs: an Async form that takes an OkHttpApiCallback and returns the CallWrapper from postFG or
 * getFG, and a Sync form that returns a RestResult from post or get. Direct endpoint methods build
 * a path with makeRestApiPath(FUNC_CODE, action), create an anonymous TypeReference so the full
 * generic response type reaches the JSON reader, and send the request through getOkHttpClient()
 * with the caller's Ids. Page-scoped methods delegate to inherited PollRsc helpers keyed by
 * FUNC_CODE and a page id constant. Image path helpers append the poll's update time as a query
 * string.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.bdp.android.data.OptionAddOptionArgData;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.OptionListVotedMemberArgData;
import com.cydador.bdp.android.data.OptionUserMapEbo;
import com.cydador.bdp.android.data.PollCountData;
import com.cydador.bdp.android.data.PollCountPollByStatusesMtssArgData;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollListByStatusArgData;
import com.cydador.bdp.android.data.PollListByStatusesArgData;
import com.cydador.bdp.android.data.PollListPollByStatusesMtssArgData;
import com.cydador.bdp.android.data.PollListUnvotedMemberArgData;
import com.cydador.bdp.android.data.PollListUnvotedMememberArgData;
import com.cydador.bdp.android.data.PollQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares only static final constants, so each call's behaviour comes from its arguments and from
 * whatever PollRsc holds.
 */
public class BDP600MCoreRsc extends PollRsc {

	/**
	 * Page ids passed with FUNC_CODE to the inherited query, view, update, delete, save and
	 * suggestion helpers, so each request is routed to one screen's endpoint on the server.
	 */
	protected static final String PAGE_ID_Query600M1 = "Query600M1";
	protected static final String PAGE_ID_List600M2 = "List600M2";
	protected static final String PAGE_ID_View600M3 = "View600M3";
	protected static final String PAGE_ID_Create600M4 = "Create600M4";
	protected static final String PAGE_ID_Update600M4 = "Update600M4";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	/**
	 * Handed to the path builders and inherited request helpers, so it selects the server-side
	 * function for nearly every call here; the upload methods use inherited helpers that do not
	 * receive it.
	 */
	public static final String FUNC_CODE = "BDP600M";
	/**
	 * Aliases FUNC_CODE, so both names hold the same value.
	 */
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	/**
	 * The Context goes straight to PollRsc; this class initialises nothing else.
	 */
	public BDP600MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Uses the literal page id "Menu" and action "execute600M" rather than a PAGE_ID constant; the
	 * page of polls is delivered to the callback.
	 */
	public CallWrapper execute600MFromMenuAsync(OkHttpApiCallback<Page<PollEbo>> callback, PollQueryBean pollSearch, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute600M", pollSearch, ids);
	}

	/**
	 * Async counterpart of queryFromQuery600M1Sync: both send the PollQueryBean to the "query"
	 * action of the Query600M1 page.
	 */
	public CallWrapper queryFromQuery600M1Async(OkHttpApiCallback<Page<PollEbo>> callback, PollQueryBean pollSearch, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query600M1, "query", pollSearch, ids);
	}

	/**
	 * postFG sends a null body to the "vote" action and delivers the decoded PollEbo to the
	 * callback; the returned CallWrapper is the caller's handle on that request.
	 */
	public CallWrapper voteAsync(Integer pollId, Ids ids, OkHttpApiCallback<PollEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "vote");
        // The empty anonymous subclass records PollEbo as the type argument so the client can
        // decode the response; the same idiom carries generic types such as Page<PollEbo> further
        // down.
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, null, typeRef, ids);
	}

	/**
	 * Blocks until the server answers and puts the poll id into the path: pollId 42 gives the
	 * action segment "vote/42/", and a null pollId concatenates as "vote/null/".
	 */
	public RestResult<PollEbo> voteSync(Integer pollId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "vote/" + pollId + "/");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, null, typeRef, ids);
	}

	public CallWrapper withdrawAsync(Integer pollId, Ids ids, OkHttpApiCallback<PollEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "withdraw");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, null, typeRef, ids);
	}

	/**
	 * Same path shape as voteSync: pollId 7 yields "withdraw/7/".
	 */
	public RestResult<PollEbo> withdrawSync(Integer pollId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "withdraw/" + pollId + "/");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, null, typeRef, ids);
	}

	/**
	 * The OptionAddOptionArgData is the request body, serialised by the client; the reply is read
	 * as a single OptionEbo.
	 */
	public CallWrapper addOptionAsync(OptionAddOptionArgData data, Ids ids, OkHttpApiCallback<OptionEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "addOption");
        TypeReference<OptionEbo> typeRef = new TypeReference<OptionEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, data, typeRef, ids);
	}

	/**
	 * Same action and body as addOptionAsync; unlike the sync vote, withdraw, close, discard and
	 * voidVote calls, no id goes into the path.
	 */
	public RestResult<OptionEbo> addOptionSync(OptionAddOptionArgData data, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "addOption");
        TypeReference<OptionEbo> typeRef = new TypeReference<OptionEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, data, typeRef, ids);
	}

	public CallWrapper closeAsync(Integer pollId, Ids ids, OkHttpApiCallback<PollEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "close");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, null, typeRef, ids);
	}

	/**
	 * Overload taking a raw poll id; closeFromView600M3Sync below calls a different, inherited
	 * closeSync that takes FUNC_CODE, a page id and a PollEbo.
	 */
	public RestResult<PollEbo> closeSync(Integer pollId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "close/" + pollId + "/");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, null, typeRef, ids);
	}

	public CallWrapper discardAsync(Integer pollId, Ids ids, OkHttpApiCallback<PollEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "discard");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, null, typeRef, ids);
	}

	/**
	 * Overload on a raw id, as with closeSync; discardFromView600M3Sync uses the inherited
	 * page-scoped discardSync instead.
	 */
	public RestResult<PollEbo> discardSync(Integer pollId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "discard/" + pollId + "/");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, null, typeRef, ids);
	}

	public CallWrapper voidVoteAsync(Integer pollId, Ids ids, OkHttpApiCallback<PollEbo> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "voidVote");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, null, typeRef, ids);
	}

	/**
	 * Overload on a raw id; voidVoteFromView600M3Sync calls the inherited four-argument
	 * voidVoteSync.
	 */
	public RestResult<PollEbo> voidVoteSync(Integer pollId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "voidVote/" + pollId + "/");
        TypeReference<PollEbo> typeRef = new TypeReference<PollEbo>(){};
        return this.getOkHttpClient().post(bigStoreUri, null, typeRef, ids);
	}


	/**
	 * The ArgData object is the whole request body and the answer is decoded as a Page of PollEbo.
	 */
	public CallWrapper listByStatusAsync(PollListByStatusArgData data, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listByStatus");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, data, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listByStatusSync(PollListByStatusArgData data, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listByStatus");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, data, typeRef, ids);
	}

	/**
	 * Same pattern as listByStatus with a different action name and argument type.
	 */
	public CallWrapper listByStatusesAsync(PollListByStatusesArgData data, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listByStatuses");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, data, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listByStatusesSync(PollListByStatusesArgData data, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listByStatuses");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, data, typeRef, ids);
	}

	/**
	 * Posts the PollQueryBean itself as the body, unlike the ArgData-based list calls above.
	 */
	public CallWrapper listOngoingPollMtssAsync(PollQueryBean pollSearch, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listOngoingPollMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, pollSearch, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listOngoingPollMtssSync(PollQueryBean pollSearch, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listOngoingPollMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, pollSearch, typeRef, ids);
	}

	/**
	 * Same body and result types as listOngoingPollMtss; only the action name differs.
	 */
	public CallWrapper listHistoricalPollMtssAsync(PollQueryBean pollSearch, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listHistoricalPollMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, pollSearch, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listHistoricalPollMtssSync(PollQueryBean pollSearch, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listHistoricalPollMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, pollSearch, typeRef, ids);
	}

	public CallWrapper listPollByStatusesMtssAsync(PollListPollByStatusesMtssArgData data, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listPollByStatusesMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, data, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listPollByStatusesMtssSync(PollListPollByStatusesMtssArgData data, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listPollByStatusesMtss");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, data, typeRef, ids);
	}

	/**
	 * The counting action returns one PollCountData, not a page of polls.
	 */
	public CallWrapper countPollByStatusesMtssAsync(PollCountPollByStatusesMtssArgData data, Ids ids, OkHttpApiCallback<PollCountData> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "countPollByStatusesMtss");
        TypeReference<PollCountData> typeRef = new TypeReference<PollCountData>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, data, typeRef, ids);
	}

	public RestResult<PollCountData> countPollByStatusesMtssSync(PollCountPollByStatusesMtssArgData data, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "countPollByStatusesMtss");
        TypeReference<PollCountData> typeRef = new TypeReference<PollCountData>(){};
        return this.getOkHttpClient().post(bigStoreUri, data, typeRef, ids);
	}


	/**
	 * listAll, listVoteNow and listCreatedByTheUser share the PollQueryBean body and Page<PollEbo>
	 * result and differ only in the action name.
	 */
	public CallWrapper listAllAsync(PollQueryBean poll, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listAll");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, poll, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listAllSync(PollQueryBean poll, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listAll");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, poll, typeRef, ids);
	}

	public CallWrapper listVoteNowAsync(PollQueryBean poll, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVoteNow");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, poll, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listVoteNowSync(PollQueryBean poll, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVoteNow");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, poll, typeRef, ids);
	}

	public CallWrapper listCreatedByTheUserAsync(PollQueryBean poll, Ids ids, OkHttpApiCallback<Page<PollEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listCreatedByTheUser");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, poll, typeRef, ids);
	}

	public RestResult<Page<PollEbo>> listCreatedByTheUserSync(PollQueryBean poll, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listCreatedByTheUser");
        TypeReference<Page<PollEbo>> typeRef = new TypeReference<Page<PollEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, poll, typeRef, ids);
	}

	/**
	 * Result is a SkyListWrapper of TenantMember, not a page, so no paging data is decoded.
	 */
	public CallWrapper listUnvotedMemberAsync(PollListUnvotedMemberArgData arg, Ids ids, OkHttpApiCallback<SkyListWrapper<TenantMember>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listUnvotedMember");
        TypeReference<SkyListWrapper<TenantMember>> typeRef = new TypeReference<SkyListWrapper<TenantMember>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, arg, typeRef, ids);
	}

	public RestResult<SkyListWrapper<TenantMember>> listUnvotedMemberSync(PollListUnvotedMemberArgData arg, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listUnvotedMember");
        TypeReference<SkyListWrapper<TenantMember>> typeRef = new TypeReference<SkyListWrapper<TenantMember>>(){};
        return this.getOkHttpClient().post(bigStoreUri, arg, typeRef, ids);
	}

	/**
	 * Separate action from listUnvotedMember: it takes a different argument type and returns
	 * OptionUserMapEbo entries rather than TenantMember.
	 */
	public CallWrapper listUnvotedMememberAsync(PollListUnvotedMememberArgData arg, Ids ids, OkHttpApiCallback<SkyListWrapper<OptionUserMapEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listUnvotedMemember");
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, arg, typeRef, ids);
	}

	public RestResult<SkyListWrapper<OptionUserMapEbo>> listUnvotedMememberSync(PollListUnvotedMememberArgData arg, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listUnvotedMemember");
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, arg, typeRef, ids);
	}

	/**
	 * The method name omits "OfOption", but the action path sent is "listVotedMemberOfOption".
	 */
	public CallWrapper listVotedMemberAsync(OptionListVotedMemberArgData arg, Ids ids, OkHttpApiCallback<SkyListWrapper<OptionUserMapEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVotedMemberOfOption");
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().postFG(callback, bigStoreUri, arg, typeRef, ids);
	}

	public RestResult<SkyListWrapper<OptionUserMapEbo>> listVotedMemberSync(OptionListVotedMemberArgData arg, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVotedMemberOfOption");
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().post(bigStoreUri, arg, typeRef, ids);
	}

	/**
	 * Unlike the POST calls above, the option id is passed as a third argument to makeRestApiPath,
	 * and getFG takes no body.
	 */
	public CallWrapper listVotedMememberAsync(Integer optionId, Ids ids, OkHttpApiCallback<SkyListWrapper<OptionUserMapEbo>> callback) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVotedMemember", optionId);
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().getFG(callback, bigStoreUri, typeRef, ids);
	}

	/**
	 * Blocking GET on the same path as listVotedMememberAsync.
	 */
	public RestResult<SkyListWrapper<OptionUserMapEbo>> listVotedMememberSync(Integer optionId, Ids ids) {
        String bigStoreUri = makeRestApiPath(FUNC_CODE, "listVotedMemember", optionId);
        TypeReference<SkyListWrapper<OptionUserMapEbo>> typeRef = new TypeReference<SkyListWrapper<OptionUserMapEbo>>(){};
        return this.getOkHttpClient().get(bigStoreUri, typeRef, ids);
	}

	/**
	 * Blocking form of queryFromQuery600M1Async, with the same page id and action.
	 */
	public RestResult<Page<PollEbo>> queryFromQuery600M1Sync(PollQueryBean pollSearch, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query600M1, "query", pollSearch, ids);
	}

	/**
	 * makeMemberSuggestPath combines function code, page id, the field "createUserOid", the sort
	 * order and the typed query into one GET path; the reply is a list of label/value pairs with
	 * Integer values. The suggestion methods below differ only in page id.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery600M1(
			String query, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query600M1, "createUserOid", sortType, query);

		return this.getOkHttpClient()
				.get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	/**
	 * Delegates to the inherited viewSync; BDP600MRsc overrides this method for polls whose itemId
	 * is set.
	 */
	public RestResult<PollEbo> viewFromList600M2Sync(PollEbo poll, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List600M2, poll, ids);
	}

	public RestResult<PollEbo> updateFromList600M2Sync(PollEbo poll, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_List600M2, "update", poll, ids);
	}

	/**
	 * Typed RestResult<Object>, so a delete never yields a PollEbo.
	 */
	public RestResult<Object> deleteFromList600M2Sync(PollEbo poll, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_List600M2, "delete", poll, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInList600M2(
			String query, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List600M2, "createUserOid", sortType, query);

		return this.getOkHttpClient()
				.get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	/**
	 * No page id is passed, so the List, View, Create and Update variants return the same path for
	 * the same poll.
	 */
	public String getPreviewUrlFilesPath4List600M2(PollEbo poll) {
		return getPreviewUrlFilesPath(FUNC_CODE, poll);
	}

	/**
	 * The list screen asks for the Tiny size. The update time in milliseconds is appended, so a
	 * changed poll gives a new URL: updateTime 1000 yields the image path followed by "?1000".
	 * poll.updateTime must be non-null, or getTime() throws NullPointerException.
	 */
	public String getImagesPath4List600M2(PollEbo poll) {
		return makeImageDownloadPath(FUNC_CODE, "images", poll, ImageSizeEnum.Tiny)
				+ "?" + poll.updateTime.getTime();
	}

	public RestResult<PollEbo> updateFromView600M3Sync(PollEbo poll, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_View600M3, "update", poll, ids);
	}

	public RestResult<Object> deleteFromView600M3Sync(PollEbo poll, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_View600M3, "delete", poll, ids);
	}

	/**
	 * Resolves to the inherited closeSync(String, String, PollEbo, Ids), not this class's
	 * closeSync(Integer, Ids), because the argument types differ.
	 */
	public RestResult<PollEbo> closeFromView600M3Sync(PollEbo poll, Ids ids) {
		return closeSync(FUNC_CODE, PAGE_ID_View600M3, poll, ids);
	}

	public RestResult<PollEbo> discardFromView600M3Sync(PollEbo poll, Ids ids) {
		return discardSync(FUNC_CODE, PAGE_ID_View600M3, poll, ids);
	}

	public RestResult<PollEbo> voidVoteFromView600M3Sync(PollEbo poll, Ids ids) {
		return voidVoteSync(FUNC_CODE, PAGE_ID_View600M3, poll, ids);
	}

	/**
	 * reportSync and helpSync are inherited and page-scoped, like the close, discard and voidVote
	 * calls above.
	 */
	public RestResult<PollEbo> reportFromView600M3Sync(PollEbo poll, Ids ids) {
		return reportSync(FUNC_CODE, PAGE_ID_View600M3, poll, ids);
	}

	public RestResult<PollEbo> helpFromView600M3Sync(PollEbo poll, Ids ids) {
		return helpSync(FUNC_CODE, PAGE_ID_View600M3, poll, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView600M3(
			String query, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View600M3, "createUserOid", sortType, query);

		return this.getOkHttpClient()
				.get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public String getPreviewUrlFilesPath4View600M3(PollEbo poll) {
		return getPreviewUrlFilesPath(FUNC_CODE, poll);
	}

	/**
	 * The view screen uses Small where the list uses Tiny; the same non-null updateTime rule
	 * applies.
	 */
	public String getImagesPath4View600M3(PollEbo poll) {
		return makeImageDownloadPath(FUNC_CODE, "images", poll, ImageSizeEnum.Small)
				+ "?" + poll.updateTime.getTime();
	}

	/**
	 * saveSync receives PollEbo.class as the response type; Create and Update post to the same
	 * "save" action and differ only in page id.
	 */
	public RestResult<PollEbo> saveFromCreate600M4Sync(PollEbo poll, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Create600M4, "save", poll, PollEbo.class, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInCreate600M4(
			String query, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Create600M4,
				"createUserOid", sortType, query);

		return this.getOkHttpClient()
				.get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	/**
	 * Uploads delegate to inherited methods that take only the file Uri and Ids; the server's
	 * reply is decoded as UploadFileInfo.
	 */
	public RestResult<UploadFileInfo> uploadPreviewUrlFilesFromCreate600M4(Uri fileUri, Ids ids) {
		return uploadPreviewUrlFiles(fileUri, ids);
	}

	public String getPreviewUrlFilesPath4Create600M4(PollEbo poll) {
		return getPreviewUrlFilesPath(FUNC_CODE, poll);
	}

	public RestResult<UploadFileInfo> uploadImagesFromCreate600M4(Uri fileUri, Ids ids) {
		return uploadImages(fileUri, ids);
	}

	/**
	 * Same Small image path as the view screen, with the update-time suffix.
	 */
	public String getImagesPath4Create600M4(PollEbo poll) {
		return makeImageDownloadPath(FUNC_CODE, "images", poll, ImageSizeEnum.Small)
				+ "?" + poll.updateTime.getTime();
	}

	/**
	 * Same call as saveFromCreate600M4Sync except for the Update600M4 page id.
	 */
	public RestResult<PollEbo> saveFromUpdate600M4Sync(PollEbo poll, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Update600M4, "save", poll, PollEbo.class, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInUpdate600M4(
			String query, SortTypeEnum sortType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Update600M4,
				"createUserOid", sortType, query);

		return this.getOkHttpClient()
				.get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	/**
	 * Same inherited upload as the Create page; no page id is involved.
	 */
	public RestResult<UploadFileInfo> uploadPreviewUrlFilesFromUpdate600M4(Uri fileUri, Ids ids) {
		return uploadPreviewUrlFiles(fileUri, ids);
	}

	public String getPreviewUrlFilesPath4Update600M4(PollEbo poll) {
		return getPreviewUrlFilesPath(FUNC_CODE, poll);
	}

	public RestResult<UploadFileInfo> uploadImagesFromUpdate600M4(Uri fileUri, Ids ids) {
		return uploadImages(fileUri, ids);
	}

	/**
	 * Same Small image path as the Create and View screens; updateTime must be set.
	 */
	public String getImagesPath4Update600M4(PollEbo poll) {
		return makeImageDownloadPath(FUNC_CODE, "images", poll, ImageSizeEnum.Small)
				+ "?" + poll.updateTime.getTime();
	}

}
