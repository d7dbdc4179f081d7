/*
 * Serves the CRM504M activity query and list pages: query through helpers inherited from
 * ActivityRsc, contact suggestions sorted by label, and a batch delete sent as a PUT through the
 * OkHttp client. Its Query504M1 page id is also read by CRM502MCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * All landing pages and sub-functions of CRM504M
 */
public class CRM504MCoreRsc extends ActivityRsc {

	public static final String FUNC_CODE = "CRM504M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	/**
	 * Also read by CRM502MCoreRsc, so a change here moves that class's create path too.
	 */
	protected static final String PAGE_ID_Query504M1 = "Query504M1";

	protected static final String PAGE_ID_List504M2 = "List504M2";

	public CRM504MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Execute the specified activity query.
	 */
	public RestResult<Page<ActivityEbo>> queryFromQuery504M1Sync(ActivityQueryBean queryBean, Ids ids) {
		return this.querySync(FUNC_CODE, PAGE_ID_Query504M1, "query", queryBean, ids); 
	}

	/**
	 * Execute the specified activity query and return to the activity list page.
	 */
	public CallWrapper queryFromQuery504M1Async(OkHttpApiCallback<Page<ActivityEbo>> callback, ActivityQueryBean queryBean, Ids ids) {
		return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query504M1, "query", queryBean, ids); 
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Query504M1(String keyWord, Ids ids) throws Exception {
		// Sort order is fixed to Label, so only the keyword varies.
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Query504M1, SortTypeEnum.Label, keyWord, ids);
	}

	public RestResult<Void> deleteBbFromList504M2Sync(BatchArgData<String> data, Ids ids) {
		// Function code, List504M2 and "deleteBb" form the path; the String key batch is the PUT
		// body and no response body is expected.
		String path = this.makeResourcePath(FUNC_CODE, PAGE_ID_List504M2, "deleteBb");
        return this.getOkHttpClient().put(path, data, Void.class, ids);
	}
}
