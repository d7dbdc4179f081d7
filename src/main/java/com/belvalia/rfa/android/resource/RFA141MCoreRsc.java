/*
 * Wraps the REST calls for function code RFA141M so screens can query, view and get suggestions
 * for RequestEbo records without building request paths themselves. Every method hands work to a
 * helper inherited from RequestRsc, passing FUNC_CODE and a page id constant that together pick
 * the endpoint. Query and execute each come in two forms: a Sync form that returns a RestResult,
 * and an Async form that takes an OkHttpApiCallback and returns the CallWrapper from the inherited
 * helper.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RFA141MCoreRsc extends RequestRsc {
	public static final String FUNC_CODE = "RFA141M";
	public static final String ADOPTED_FUNC_CODE = "RFA141M";

	protected static final String PAGE_ID_Query141M1 = "Query141M1";
	protected static final String PAGE_ID_List141M2 = "List141M2";
	protected static final String PAGE_ID_View141M3 = "View141M3";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public RFA141MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<Page<RequestEbo>> queryFromQuery141M1Sync(RequestQueryBean bean, Ids inputIds) {
		return querySync(FUNC_CODE, PAGE_ID_Query141M1, "query", bean, inputIds);
	}

	public CallWrapper queryFromQuery141M1Async(OkHttpApiCallback<Page<RequestEbo>> cb, RequestQueryBean bean, Ids inputIds) {
		return queryAsync(cb, FUNC_CODE, PAGE_ID_Query141M1, "query", bean, inputIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery141M1(
			String keyword, SortTypeEnum sortType, Ids ids) {
		// Unlike the other suggest methods, this one takes its sort order from the caller. The
		// path targets the createUserOid field of the query page.
		String uriPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query141M1, "createUserOid", sortType, keyword);

		// The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
		// can deserialize the response as a list of LabelValueBean<String, Integer>.
		return getOkHttpClient().get(uriPath,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList4Query141M1(
			String label, Ids ids) throws Exception {
		return suggestDepartmentList(FUNC_CODE, PAGE_ID_Query141M1,
				SortTypeEnum.Label, label, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList141M2(
			String label, Ids ids) throws Exception {
		// With five arguments this call resolves to the inherited overload of the same name, not
		// back to this two-argument method. The sort is fixed to label order.
		return suggestApprover4RfaRequestInList141M2(FUNC_CODE, PAGE_ID_List141M2,
				SortTypeEnum.Label, label, ids);
	}

	public RestResult<RequestEbo> viewFromList141M2Sync(RequestEbo ebo, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List141M2, ebo, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView141M3(
			String label, Ids ids) throws Exception {
		// This uses the same overload pattern as the list-page variant, with the view page id
		// instead.
		return suggestApprover4RfaRequestInView141M3(FUNC_CODE, PAGE_ID_View141M3,
				SortTypeEnum.Label, label, ids);
	}

	public RestResult<Page<RequestEbo>> execute141MFromMenuSync(RequestQueryBean bean, Ids inputIds) {
		// Menu actions pass the literal "Menu" as the page id rather than a PAGE_ID constant, so
		// editing PAGE_ID_Menu000W1 does not change these paths.
		return executeSync(FUNC_CODE, "Menu", "execute141M", bean, inputIds);
	}

	public CallWrapper execute141MFromMenuAsync(OkHttpApiCallback<Page<RequestEbo>> cb, RequestQueryBean bean, Ids inputIds) {
		return executeAsync(cb, FUNC_CODE, "Menu", "execute141M", bean, inputIds);
	}
}
