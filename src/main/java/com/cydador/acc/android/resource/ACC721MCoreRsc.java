/*
 * Wraps the ACC721M app screens on top of AppRsc. These are the app query on Query721M1, adding an
 * app from List721M2, the app icon URL, and the menu query that opens the function. The query and
 * menu calls each come in a Sync form returning RestResult and an Async form returning
 * CallWrapper. Both forms share the same FUNC_CODE, page and action strings.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.AppQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class ACC721MCoreRsc extends AppRsc {

    public static final String FUNC_CODE = "ACC721M";
    public static final String ADOPTED_FUNC_CODE = "ACC721M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query721M1 = "Query721M1";
    protected static final String PAGE_ID_List721M2 = "List721M2";

    public ACC721MCoreRsc(Context context) {
        super(context);
    }

    /* *********************************************************
     * ACC721M-[Query721M1]
     *
     *///*********************************************************
    /**
     * ACC721M-[Query721M1] - ACC721M/Query721M1/query (執行 AppEbo 的查詢)
     */
    public RestResult<Page<AppEbo>> queryFromQuery721M1Sync(final AppQueryBean query, Ids ids) {
        // Delegates to querySync with page Query721M1 and the action "query". The AppQueryBean
        // carries the filter, and the result is one Page of AppEbo.
        RestResult<Page<AppEbo>> restResult = querySync(FUNC_CODE, PAGE_ID_Query721M1, "query", query, ids);
        return restResult;
    }
    /**
     * ACC721M-[Query721M1] - ACC721M/Query721M1/query (執行 AppEbo 的查詢)
     */
    public CallWrapper queryFromQuery721M1Async(OkHttpApiCallback<Page<AppEbo>> callback, final AppQueryBean query, Ids ids) {
        // Same query through queryAsync. The callback receives the Page, and the CallWrapper is
        // returned to the caller.
        CallWrapper callWrapper = queryAsync(callback, FUNC_CODE, PAGE_ID_Query721M1, "query", query, ids);
        return callWrapper;
    }

    /* *********************************************************
     * ACC721M-[List721M2]
     *
     *///*********************************************************
    /**
     * ACC721M-[List721M2] - ACC721M/List721M2/add (在 List721M2 新增 AppEbo)
     */
    public RestResult<AppEbo> addFromList721M2Sync(AppEbo ebo, Ids ids) {
        // addSync takes no action string or response class here. The inherited helper builds the
        // add request for List721M2 and returns the AppEbo.
        return addSync(FUNC_CODE, PAGE_ID_List721M2, ebo, ids);
    }
    /**
     * ACC721M-[List721M2] Screen Photoid 的 RESTful URL  Path
     * @param ebo
     */
    public String getAppIconPath4List721M2(AppEbo ebo) {
        // Tiny image size. The updateTime number becomes the query token, so an edited app gets a
        // fresh URL, and ebo.updateTime must be non-null.
        String path = makeImageDownloadPath(FUNC_CODE, "appIcon", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
        return path;
    }

    /* *********************************************************
     * ACC721M-[Menu]
     *
     *///*********************************************************
    /**
     * ACC721M-[Menu] - ACC721M/Menu/execute721M (啟動 ACC721M-[Query721M1] 功能)
     */
    public RestResult<Page<AppEbo>> execute721MFromMenuSync(final AppQueryBean queryBean, Ids ids) {
        // Runs "execute721M" under "Menu" with queryBean. According to its Javadoc, this opens the
        // Query721M1 function.
        RestResult<Page<AppEbo>> restResult = executeSync(FUNC_CODE, "Menu", "execute721M", queryBean, ids);
        return restResult;
    }
    /**
     * ACC721M-[Menu] - ACC721M/Menu/execute721M (啟動 ACC721M-[Query721M1] 功能)
     */
    public CallWrapper execute721MFromMenuAsync(OkHttpApiCallback<Page<AppEbo>> callback, final AppQueryBean queryBean, Ids ids) {
        CallWrapper callWrapper =  executeAsync(callback, FUNC_CODE, "Menu", "execute721M", queryBean, ids);
        return callWrapper;
    }
}
