package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

/**
 * CKN102M - resource class
 *
 */
public class CKN102MRsc
    extends CKN102MCoreRsc
{

    /**
     * Only forwards the context to the core class.
     */
    public CKN102MRsc(Context context) {
        super(context);
    }

    /**
     * Query102M1 query, used by the List102M2 page.
     */
    public RestResult<Page<CheckInEbo>> queryFromQuery102M1(CheckInQueryBean queryBean, Ids ids) {
        return querySync(FUNC_CODE, "Query102M1", "query", queryBean, ids);
    }

    /**
     * List102M2 view: loads the record the list row points to.
     */
    public RestResult<CheckInEbo> viewFromList102M2(CheckInEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, "List102M2", ebo, ids);
    }

    /**
     * View102M4 update: loads the record for the Update102M3 page.
     */
    public RestResult<CheckInEbo> updateFromView102M4(CheckInEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, "View102M4", "update", ebo, ids);
    }

    /**
     * Update102M3 save save
     */
    public RestResult<CheckInEbo> saveFromUpdate102M3(CheckInEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, "Update102M3", "save", ebo, CheckInEbo.class, ids);
    }

}
