/*
 * Leave-request calls for function code LVS013M across its query, list, view and dialog pages:
 * search, leave-type lookup, viewing one request, approver suggestions, export, cancel and
 * withdraw. Each method pins funcCode and a page id and hands off to inherited helpers. The export
 * pair builds its paths with makeResourcePath and either posts directly or returns a URL string.
 * Cancel and withdraw take the request key together with a separate argument object.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveRequestCancelLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestWithdrawLeaveArgData;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class LVS013MCoreRsc extends LeaveRequestRsc {
    public static final String FUNC_CODE = "LVS013M";
    public static final String ADOPTED_FUNC_CODE = "LVS013M";

    protected static final String PAGE_ID_ApiDialog013M11 = "ApiDialog013M11";
    protected static final String PAGE_ID_ApiDialog013M12 = "ApiDialog013M12";
    protected static final String PAGE_ID_List013M1 = "List013M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query013M4 = "Query013M4";
    protected static final String PAGE_ID_View013M2 = "View013M2";

	public LVS013MCoreRsc(Context contextIn) {
		super(contextIn);
	}

	/**
	 * Runs the "query" API under page Query013M4 and returns one page of leave requests.
	 */
	public RestResult<Page<LeaveRequestEbo>> queryFromQuery013M4Sync(LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query013M4;

		return querySync(funcCode, pageId, API_NAME, qb, ids);
	}

	public CallWrapper queryFromQuery013M4Async(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "query";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query013M4;

		return queryAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}
    /**
     * Passes a freshly built LeaveTypeCodeQueryBean with its default values and fixes the sort to
     * Label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList4Query013M4( Ids ids) throws Exception {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_Query013M4;
        LeaveTypeCodeQueryBean qb = new LeaveTypeCodeQueryBean();
		SortTypeEnum sortType = SortTypeEnum.Label;

        return getLeaveTypeList(funcCode, pageId, qb, sortType, ids);
    }
    /**
     * Fixes the sort to Label and the page to List013M1, then calls the inherited overload.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String filter, Ids ids) throws Exception {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_List013M1;
		SortTypeEnum sortType = SortTypeEnum.Label;

        return suggestApprover4LeaveRequestInList013M1(funcCode, pageId, sortType, filter, ids);
    }

	/**
	 * Loads one request by the key in pk, addressed from the List013M1 page.
	 */
	public RestResult<LeaveRequestEbo> viewFromList013M1Sync(LeaveRequestEbo pk, Ids ids) {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_List013M1;

		return viewSync(funcCode, pageId, pk, ids);
	}
    /**
     * Same fixed Label sort as above, but under the View013M2 page.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String filter, Ids ids) throws Exception {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_View013M2;
		SortTypeEnum sortType = SortTypeEnum.Label;

        return suggestApprover4LeaveRequestInView013M2(funcCode, pageId, sortType, filter, ids);
    }

	/**
	 * Posts with a null body: pk is used only to build the path, and the reply is parsed into a
	 * TokenEbo.
	 */
	public RestResult<TokenEbo> query4Export013P1FromView013M2Sync(LeaveRequestEbo pk, Ids ids) {
        String API_NAME = "query4Export013P1";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_View013M2;
		String path = makeResourcePath(funcCode, pageId, API_NAME, pk);

		return getOkHttpClient().post(path, null, TokenEbo.class, ids);
	}
	/**
	 * Builds a URL string without sending any request. t is appended directly after the export
	 * path and tenantId follows as a query parameter, both unencoded. For t "abc" and tenantId
	 * "7", the result ends in "abc?tenant_id=7", so both values must already be URL-safe.
	 */
	public String getUrlFromExport013P1FromView013M2(String t, String tenantId) {
        String API_NAME = "export013P1";
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_View013M2;

		return makeResourcePath(funcCode, pageId, API_NAME) + t + "?tenant_id=" + tenantId;
	}

	/**
	 * Cancel uses the ApiDialog013M11 page id; pk identifies the request and ad carries the call's
	 * arguments.
	 */
	public RestResult<LeaveRequestEbo> cancelLeaveFromApiDialog013M11Sync(LeaveRequestEbo pk, LeaveRequestCancelLeaveArgData ad, Ids ids) {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_ApiDialog013M11;

		return cancelLeaveSync(funcCode, pageId, pk, ad, ids);
	}

	/**
	 * Withdraw mirrors cancel but uses the ApiDialog013M12 page and its own argument type.
	 */
	public RestResult<LeaveRequestEbo> withdrawLeaveFromApiDialog013M12Sync(LeaveRequestEbo pk, LeaveRequestWithdrawLeaveArgData ad, Ids ids) {
        String funcCode = FUNC_CODE;
        String pageId = PAGE_ID_ApiDialog013M12;

		return withdrawLeaveSync(funcCode, pageId, pk, ad, ids);
	}

	/**
	 * Uses API name "execute013M" with the literal page id "Menu".
	 */
	public RestResult<Page<LeaveRequestEbo>> execute013MFromMenuSync(LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "execute013M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeSync(funcCode, pageId, API_NAME, qb, ids);
	}

	public CallWrapper execute013MFromMenuAsync(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, LeaveRequestQueryBean qb, Ids ids) {
        String API_NAME = "execute013M";
        String funcCode = FUNC_CODE;
        String pageId = "Menu";

		return executeAsync(callback, funcCode, pageId, API_NAME, qb, ids);
	}

}
