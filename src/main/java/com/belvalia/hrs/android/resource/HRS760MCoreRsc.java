/*
 * Maps the HRS760M job-title function's page actions onto JobTitleRsc helpers, passing FUNC_CODE
 * and the issuing page id to each. Besides query, create, view, update and save, it sends one
 * direct request: a batch delete from the list page, built with makeResourcePath and sent with the
 * OkHttp client's put.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class HRS760MCoreRsc extends JobTitleRsc {

    /**
     * No menu page id is defined here, and there is no execute action.
     */
    public static final String FUNC_CODE = "HRS760M",
        ADOPTED_FUNC_CODE = "HRS760M";
    protected static final String PAGE_ID_List760M2 = "List760M2",
        PAGE_ID_Create760M3 = "Create760M3",
        PAGE_ID_View760M4 = "View760M4",
        PAGE_ID_Update760M5 = "Update760M5",
        PAGE_ID_Query760M1 = "Query760M1";

    public HRS760MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<JobTitleEbo>> queryFromQuery760M1Sync(JobTitleQueryBean queryPd, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query760M1, "query", queryPd, ids);
    }

    public CallWrapper queryFromQuery760M1Async(final OkHttpApiCallback<Page<JobTitleEbo>> apiCallback, JobTitleQueryBean queryPd,
            Ids ids) {
        return queryAsync(apiCallback, FUNC_CODE, PAGE_ID_Query760M1, "query", queryPd, ids);
    }


    /**
     * The create action takes no entity; it is issued from the query page.
     */
    public RestResult<JobTitleEbo> createFromQuery760M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query760M1, "create", ids);
    }


    public RestResult<JobTitleEbo> viewFromList760M2Sync(JobTitleEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List760M2, ebo, ids);
    }

    public RestResult<JobTitleEbo> updateFromList760M2Sync(JobTitleEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List760M2, "update", ebo, ids);
    }


    /**
     * The batch delete is sent as a PUT, not an HTTP DELETE, with bbArg as the body carrying
     * String items; the path is made from the function code, the List760M2 page id and the
     * "deleteBb" action, and the response is read as Void.
     */
    public RestResult<Void> deleteBbFromList760M2Sync(BatchArgData<String> bbArg, Ids ids) {
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List760M2, "deleteBb");
        return getOkHttpClient().put(path, bbArg, Void.class, ids);
    }


    /**
     * Create760M3 and Update760M5 both issue "save"; only the page id tells the two apart.
     */
    public RestResult<JobTitleEbo> saveFromCreate760M3Sync(JobTitleEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create760M3, "save", ebo, JobTitleEbo.class, ids);
    }


    public RestResult<JobTitleEbo> updateFromView760M4Sync(JobTitleEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View760M4, "update", ebo, ids);
    }


    public RestResult<JobTitleEbo> saveFromUpdate760M5Sync(JobTitleEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update760M5, "save", ebo, JobTitleEbo.class, ids);
    }


}
