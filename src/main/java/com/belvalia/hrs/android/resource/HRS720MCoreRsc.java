package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

/**
 * Resource client for the HRS720M function, a read-only employee listing with query, view and
 * photo paths.
 */
public class HRS720MCoreRsc extends EmployeeRsc {
    public static final String ADOPTED_FUNC_CODE = "HRS720M";

    public static final String FUNC_CODE = "HRS720M";
    protected final static String PAGE_ID_List720M1 = "List720M1";
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Query720M3 = "Query720M3";
    protected final static String PAGE_ID_View720M4 = "View720M4";

    public HRS720MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public RestResult<Page<EmployeeEbo>> queryFromQuery720M3Sync(EmployeeQueryBean bean, Ids ids) {
        // Returns one page of results; the page id selects the server-side query configuration.
        return querySync(this.FUNC_CODE, PAGE_ID_Query720M3, "query", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public CallWrapper queryFromQuery720M3Async(OkHttpApiCallback<Page<EmployeeEbo>> callback,
            EmployeeQueryBean bean, Ids ids) {
        // Same query as the sync variant; the result is delivered through the callback.
        return queryAsync(callback, this.FUNC_CODE, PAGE_ID_Query720M3, "query", bean, ids);
    }

    /**
     * Developer Comment: Call view API on List page.
     */
    public RestResult<EmployeeEbo> viewFromList720M1Sync(EmployeeEbo bean, Ids ids) {
        return viewSync(this.FUNC_CODE, PAGE_ID_List720M1, bean, ids);
    }

    /**
     * Developer Comment: Return the fully qualified path.
     */
    public String getDisplayPhotoPath4List720M1(EmployeeEbo bean) {
        // The list page asks for the Tiny size while the view page asks for Small; the update-time
        // suffix busts the cache, and a null updateTime throws.
        return makeImageDownloadPath(this.FUNC_CODE, "displayPhoto", bean, ImageSizeEnum.Tiny)
                + "?" + bean.updateTime.getTime();
    }

    /**
     * Developer Comment: Return the fully qualified path.
     */
    public String getDisplayPhotoPath4View720M4(EmployeeEbo bean) {
        return makeImageDownloadPath(this.FUNC_CODE, "displayPhoto", bean, ImageSizeEnum.Small)
                + "?" + bean.updateTime.getTime();
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public RestResult<Page<EmployeeEbo>> execute720MFromMenuSync(EmployeeQueryBean bean, Ids ids) {
        // The menu entry runs the same kind of paged query under the action name "execute720M".
        return executeSync(FUNC_CODE, "Menu", "execute720M", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public CallWrapper execute720MFromMenuAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback,
            EmployeeQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute720M", bean, ids);
    }

}
