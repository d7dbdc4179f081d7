/*
 * Wraps the ACC720M tenant-app map screens on top of TenantAppMapRsc. It covers viewing one map
 * record from List720M1, building the app icon URL for a listed record, and the menu query in sync
 * and async forms. All requests use FUNC_CODE plus a page id or "Menu".
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.TenantAppMapEbo;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class ACC720MCoreRsc extends TenantAppMapRsc {

    public static final String FUNC_CODE = "ACC720M";
    public static final String ADOPTED_FUNC_CODE = "ACC720M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_List720M1 = "List720M1";
    protected static final String PAGE_ID_View720M2 = "View720M2";

    public ACC720MCoreRsc(Context context) {
        super(context);
    }

    /* *********************************************************
     * ACC720M-[List720M1]
     *
     *///*********************************************************
    /**
     * ACC720M-[List720M1] - ACC720M/List720M1/view
     */
    public RestResult<TenantAppMapEbo> viewFromList720M1Sync(final TenantAppMapEbo ebo, Ids ids) {
        // viewSync is given no action string, unlike the save and update helpers, so the inherited
        // helper decides the action segment.
        RestResult<TenantAppMapEbo> restResult = viewSync(FUNC_CODE, PAGE_ID_List720M1, ebo, ids);
        return restResult;
    }
    /**
     * ACC720M-[List720M1] Screen Photoid 的 RESTful URL  Path
     * @param ebo
     * @param appEbo
     */
    public String getAppAppIconPath4List720M1(TenantAppMapEbo ebo, AppEbo appEbo) {
        // The path is keyed by the TenantAppMapEbo and the field "appEbo.appIcon", but the cache
        // token comes from appEbo.updateTime. Editing the app icon therefore changes the URL even
        // when the map record is unchanged, and appEbo.updateTime must be non-null.
        String path = makeImageDownloadPath(FUNC_CODE, "appEbo.appIcon", ebo, ImageSizeEnum.Tiny) + "?" + appEbo.updateTime.getTime();
        return path;
    }

    /* *********************************************************
     * ACC720M-[Menu]
     *
     *///*********************************************************
    /**
     * ACC720M-[Menu] - ACC720M/Menu/execute720M
     */
    public RestResult<Page<TenantAppMapEbo>> execute720MFromMenuSync(final TenantAppMapQueryBean queryBean, Ids ids) {
        // Runs "execute720M" under "Menu" with queryBean and returns one Page of TenantAppMapEbo.
        RestResult<Page<TenantAppMapEbo>> restResult = executeSync(FUNC_CODE, "Menu", "execute720M", queryBean, ids);
        return restResult;
    }
    /**
     * ACC720M-[Menu] - ACC720M/Menu/execute720M
     */
    public CallWrapper execute720MFromMenuAsync(OkHttpApiCallback<Page<TenantAppMapEbo>> callback, final TenantAppMapQueryBean queryBean, Ids ids) {
        // Async form of the same menu query. The callback comes first and receives the Page, and
        // the CallWrapper from executeAsync is returned.
        CallWrapper callWrapper =  executeAsync(callback, FUNC_CODE, "Menu", "execute720M", queryBean, ids);
        return callWrapper;
    }
}
