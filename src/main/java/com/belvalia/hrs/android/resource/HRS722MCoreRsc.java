package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

/**
 * Resource client for the HRS722M employee-import-request screens.
 */
public class HRS722MCoreRsc extends EmpImpReqRsc {
    public static final String ADOPTED_FUNC_CODE = "HRS722M";

    public static final String FUNC_CODE = "HRS722M";
    protected final static String PAGE_ID_Create722M4 = "Create722M4";
    protected final static String PAGE_ID_List722M2 = "List722M2";
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Query722M1 = "Query722M1";
    protected final static String PAGE_ID_View722M3 = "View722M3";

    public HRS722MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Developer Comment: Call create API on Query page.
     */
    public RestResult<EmpImpReqEbo> createFromQuery722M1Sync(Ids ids) {
        // Takes no bean; the server returns a new, pre-filled request for the Create page.
        return createSync(FUNC_CODE, PAGE_ID_Query722M1, "create", ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public RestResult<Page<EmpImpReqEbo>> queryFromQuery722M1Sync(EmpImpReqQueryBean bean, Ids ids) {
        // Query and create share the Query722M1 page id, because create is started from the query
        // screen.
        return querySync(this.FUNC_CODE, PAGE_ID_Query722M1, "query", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public CallWrapper queryFromQuery722M1Async(OkHttpApiCallback<Page<EmpImpReqEbo>> callback,
            EmpImpReqQueryBean bean, Ids ids) {
        return queryAsync(callback, this.FUNC_CODE, PAGE_ID_Query722M1, "query", bean, ids);
    }

    /**
     * Developer Comment: Call view API on List page.
     */
    public RestResult<EmpImpReqEbo> viewFromList722M2Sync(EmpImpReqEbo bean, Ids ids) {
        return viewSync(this.FUNC_CODE, PAGE_ID_List722M2, bean, ids);
    }

    /**
     * Developer Comment: Call save API on Create page.
     */
    public RestResult<EmpImpReqEbo> saveFromCreate722M4Sync(EmpImpReqEbo bean, Ids ids) {
        // Saves under the Create page id; the returned bean is deserialized as EmpImpReqEbo.
        return saveSync(this.FUNC_CODE, PAGE_ID_Create722M4, "save", bean, EmpImpReqEbo.class, ids);
    }

    /**
     * Developer Comment: Upload the request file.
     */
    public RestResult<UploadFileInfo> uploadReqFileFromCreate722M4(Uri fileUri, Ids ids) {
        // Uploads the chosen file before save; the returned UploadFileInfo is meant to be attached
        // to the bean.
        return uploadReqFile(fileUri, ids);
    }

    /**
     * Developer Comment: Return the fully qualified path.
     */
    public String getReqFilePath4Create722M4(EmpImpReqEbo bean) {
        // The path is resolved by the parent using this function's code.
        return getReqFilePath(FUNC_CODE, bean);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public RestResult<Page<EmpImpReqEbo>> execute722MFromMenuSync(EmpImpReqQueryBean bean, Ids ids) {
        // Menu entry point, returning a paged list of requests.
        return executeSync(FUNC_CODE, "Menu", "execute722M", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public CallWrapper execute722MFromMenuAsync(
            OkHttpApiCallback<Page<EmpImpReqEbo>> callback, EmpImpReqQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute722M", bean, ids);
    }

}
