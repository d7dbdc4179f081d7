/*
 * Wraps the ACC731M member-request screens on top of MemberReqRsc. It covers viewing and rejecting
 * a request from List731M2, accepting it in dialog ApiDialog731M4, blocking the tenant in dialog
 * ApiDialog731M5, and the menu query that lists requests. Each action method passes FUNC_CODE and
 * its own page id to an inherited helper. The accept and block methods also pass dialog argument
 * data. Every result is decoded as MemberReqEbo or a Page of MemberReqEbo.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.MemberReqAcceptArgData;
import com.cydador.acc.android.data.MemberReqBlockTenantArgData;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class ACC731MCoreRsc extends MemberReqRsc {

    public static final String FUNC_CODE = "ACC731M";
    public static final String ADOPTED_FUNC_CODE = "ACC731M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_List731M2 = "List731M2";
    protected static final String PAGE_ID_View731M3 = "View731M3";
    protected static final String PAGE_ID_ApiDialog731M4 = "ApiDialog731M4";
    protected static final String PAGE_ID_ApiDialog731M5 = "ApiDialog731M5";

    public ACC731MCoreRsc(Context context) {
        super(context);
    }

    /* *********************************************************
     * ACC731M-[List731M2]
     *
     *///*********************************************************
    /**
     * ACC731M-[List731M2] - ACC731M/List731M2/view
     */
    public RestResult<MemberReqEbo> viewFromList731M2Sync(MemberReqEbo ebo, Ids ids) {
        // Delegates to viewSync with the List731M2 page. The ebo identifies which request to load.
        return viewSync(FUNC_CODE, PAGE_ID_List731M2, ebo, ids);
    }
    /**
     * ACC731M-[List731M2] - ACC731M/List731M2/reject
     */
    public RestResult<MemberReqEbo> rejectFromList731M2Sync(MemberReqEbo ebo, Ids ids) {
        // rejectSync is given only the ebo, with no extra argument data, unlike accept and block
        // below.
        return rejectSync(FUNC_CODE, PAGE_ID_List731M2, ebo, ids);
    }

    /* *********************************************************
     * ACC731M-[ApiDialog731M4]
     *
     *///*********************************************************
    /**
     * ACC731M-[ApiDialog731M4] - ACC731M/ApiDialog731M4/accept
     */
    public RestResult<MemberReqEbo> acceptFromApiDialog731M4Sync(
            MemberReqEbo ebo, MemberReqAcceptArgData argData, Ids ids) {
        // The accept call goes out under ApiDialog731M4, and argData carries the dialog's inputs
        // alongside the ebo.
        return acceptSync(FUNC_CODE, PAGE_ID_ApiDialog731M4, ebo, argData, ids);
    }

    /* *********************************************************
     * ACC731M-[ApiDialog731M5]
     *
     *///*********************************************************
    /**
     * ACC731M-[ApiDialog731M5] - ACC731M/ApiDialog731M5/blockTenant
     */
    public RestResult<MemberReqEbo> blockTenantFromApiDialog731M5Sync(
            MemberReqEbo ebo, MemberReqBlockTenantArgData argData, Ids ids) {
        // The block call goes out under ApiDialog731M5 with its own argument type,
        // MemberReqBlockTenantArgData.
        return blockTenantSync(FUNC_CODE, PAGE_ID_ApiDialog731M5, ebo, argData, ids);
    }

    /* *********************************************************
     * ACC731M-[Menu]
     *
     *///*********************************************************
    /**
     * ACC731M-[Menu] - ACC731M/Menu/execute731M (啟動 ACC731M-[List731M2] 功能)
     */
    public RestResult<Page<MemberReqEbo>> execute731MFromMenuSync(final MemberReqQueryBean queryBean, Ids ids) {
        // Runs "execute731M" under "Menu" with queryBean. The Page of MemberReqEbo feeds the
        // List731M2 screen named in the Javadoc.
        RestResult<Page<MemberReqEbo>> restResult = executeSync(FUNC_CODE, "Menu", "execute731M", queryBean, ids);
        return restResult;
    }
    /**
     * ACC731M-[Menu] - ACC731M/Menu/execute731M (啟動 ACC731M-[List731M2] 功能)
     */
    public CallWrapper execute731MFromMenuAsync(OkHttpApiCallback<Page<MemberReqEbo>> callback, final MemberReqQueryBean queryBean, Ids ids) {
        // Async form of the menu query. The callback comes first, and executeAsync's CallWrapper
        // is returned.
        CallWrapper callWrapper =  executeAsync(callback, FUNC_CODE, "Menu", "execute731M", queryBean, ids);
        return callWrapper;
    }
}
