/*
 * Project client calls for function BTS102M. There is a query from Query102M1 that returns a Page
 * of projects, in blocking or callback form, and a single-project view from List102M2. Each method
 * forwards the function code and page id to helpers inherited from ProjectRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.ProjectEbo;
import com.belvalia.bts.android.data.ProjectQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class BTS102MCoreRsc extends ProjectRsc {
	public static final String FUNC_CODE = "BTS102M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

 
	protected static final String PAGE_ID_List102M2 = "List102M2";
	protected static final String PAGE_ID_Query102M1 = "Query102M1";
	protected static final String PAGE_ID_View102M3 = "View102M3";

	public BTS102MCoreRsc(Context context) {
		super(context);
	}
	
	/**
	 * Blocking search with action "query"; the async form below sends the same arguments and
	 * delivers the page to the callback.
	 */
	public RestResult<Page<ProjectEbo>> queryFromQuery102M1Sync(ProjectQueryBean data, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query102M1, "query", data, ids);
	}
	public CallWrapper queryFromQuery102M1Async(OkHttpApiCallback<Page<ProjectEbo>> callback,
			ProjectQueryBean data, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query102M1, "query", data, ids);
	}
	/**
	 * Viewing takes a ProjectEbo and passes no action name, unlike the query methods.
	 */
	public RestResult<ProjectEbo> viewFromList102M2Sync(ProjectEbo data, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List102M2, data, ids);
	}
}
