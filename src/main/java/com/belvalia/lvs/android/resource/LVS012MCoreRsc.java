/*
 * Leave-request calls for function code LVS012M: fetching a request derived from a balance id,
 * updating a request, saving from Create012M1, and approver suggestions. The getLeaveReqByBalance
 * and updateFrontEndLeaveReq calls build their paths with makeRestApiPath from the function code
 * and API name only, with no page id, then go straight to the OkHttp client. The save and
 * suggestion calls go through inherited helpers.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class LVS012MCoreRsc extends LeaveRequestRsc {
    public static final String FUNC_CODE = "LVS012M";
    public static final String ADOPTED_FUNC_CODE = "LVS012M";

    protected static final String PAGE_ID_Create012M1 = "Create012M1";

	public LVS012MCoreRsc(Context contextIn) {
		super(contextIn);
	}

	/**
	 * Unlike the async methods in the other resource classes, this one takes the callback as its
	 * last argument.
	 */
	public CallWrapper getLeaveReqByBalanceAsync(String id, Ids ids, OkHttpApiCallback<LeaveRequestEbo> callback) {
        String API_NAME = "getLeaveReqByBalance";
        String funcCode = FUNC_CODE;
        // The id becomes an extra part of the REST path rather than a query parameter.
        String url = makeRestApiPath(funcCode, API_NAME, id);
        TypeReference<LeaveRequestEbo> type = new TypeReference<LeaveRequestEbo>() {};

        // getFG takes the callback and returns a CallWrapper, while get below returns the parsed
        // result directly.
        return getOkHttpClient().getFG(callback, url, type, ids);
	}

	public RestResult<LeaveRequestEbo> getLeaveReqByBalanceSync(String id, Ids ids) {
        String API_NAME = "getLeaveReqByBalance";
        String funcCode = FUNC_CODE;
        String url = makeRestApiPath(funcCode, API_NAME, id);
        TypeReference<LeaveRequestEbo> responseType = new TypeReference<LeaveRequestEbo>(){};

        return getOkHttpClient().get(url, responseType, ids);
	}

	/**
	 * Sends the whole ebo as the PUT body and parses the reply as a LeaveRequestEbo.
	 */
	public CallWrapper updateFrontEndLeaveReqAsync(LeaveRequestEbo ebo, Ids ids, OkHttpApiCallback<LeaveRequestEbo> callback) {
        String API_NAME = "updateFrontEndLeaveReq";
        String funcCode = FUNC_CODE;
        String url = makeRestApiPath(funcCode, API_NAME);
        TypeReference<LeaveRequestEbo> type = new TypeReference<LeaveRequestEbo>() {};

        return getOkHttpClient().putFG(callback, url, ebo, type, ids);
	}

	public RestResult<LeaveRequestEbo> updateFrontEndLeaveReqSync(LeaveRequestEbo ebo, Ids ids) {
        String API_NAME = "updateFrontEndLeaveReq";
        String funcCode = FUNC_CODE;
        String url = makeRestApiPath(funcCode, API_NAME);
        TypeReference<LeaveRequestEbo> responseType = new TypeReference<LeaveRequestEbo>(){};

        // Blocking form; it waits on the calling thread for the PUT reply.
        return getOkHttpClient().put(url, ebo, responseType, ids);
	}

    /**
     * Fixes the sort to Label and the page to Create012M1 before calling the inherited overload.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String filter, Ids ids) throws Exception {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Create012M1;
		SortTypeEnum sortType = SortTypeEnum.Label;

        return suggestApprover4LeaveRequestInCreate012M1(funcCode, pageId, sortType, filter, ids);
    }

	/**
	 * Saves through the inherited saveSync under the Create012M1 page; LeaveRequestEbo.class tells
	 * it how to read the reply.
	 */
	public RestResult<LeaveRequestEbo> saveFromCreate012M1Sync(LeaveRequestEbo ebo, Ids ids) {
        String API_NAME = "save";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Create012M1;

		return saveSync(funcCode, pageId, API_NAME, ebo, LeaveRequestEbo.class, ids);
	}

}
