/*
 * Binds each SFT103M shift screen action to an inherited ShiftRsc helper, pairing FUNC_CODE with a
 * page ID and usually an action code. The query page returns a Page of ShiftEbo, either blocking
 * or through an OkHttp callback. View, update, delete and save send or return single ShiftEbo
 * records. The class keeps no state of its own beyond the Context handed to its parent.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class SFT103MCoreRsc extends ShiftRsc {
    /**
     * FUNC_CODE and ADOPTED_FUNC_CODE are equal here, and every call passes FUNC_CODE; the SFT102M
     * classes keep the two apart.
     */
    public final static String FUNC_CODE = "SFT103M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Query103M1 = "Query103M1";
    protected static final String PAGE_ID_List103M2 = "List103M2";
    protected static final String PAGE_ID_View103M3 = "View103M3";
    protected static final String PAGE_ID_Create103M4 = "Create103M4";
    protected static final String PAGE_ID_Update103M5 = "Update103M5";

    public SFT103MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<ShiftEbo>> queryFromQuery103M1Sync(
        ShiftQueryBean qbe, Ids ios) {
        return querySync(FUNC_CODE, PAGE_ID_Query103M1, "query", qbe, ios);
    }

    public CallWrapper queryFromQuery103M1Async(
        OkHttpApiCallback<Page<ShiftEbo>> callback, ShiftQueryBean qbe, Ids ios) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query103M1, "query", qbe, ios);
    }

    /**
     * Takes no entity, so only the page and the "create" action reach createSync.
     */
    public RestResult<ShiftEbo> createFromQuery103M1Sync(
        Ids ios) {
        return createSync(FUNC_CODE, PAGE_ID_Query103M1, "create", ios);
    }

    public RestResult<ShiftEbo> viewFromList103M2Sync(
        ShiftEbo pre103m2, Ids ios) {
        // Unlike the other calls, viewSync gets no action code, only the page and the record.
        return viewSync(FUNC_CODE, PAGE_ID_List103M2, pre103m2, ios);
    }

    public RestResult<ShiftEbo> updateFromList103M2Sync(
        ShiftEbo pos103m2, Ids ios) {
        return updateSync(FUNC_CODE, PAGE_ID_List103M2, "update", pos103m2, ios);
    }

    public RestResult<ShiftEbo> updateFromView103M3Sync(
        ShiftEbo pos103m3, Ids ios) {
        return updateSync(FUNC_CODE, PAGE_ID_View103M3, "update", pos103m3, ios);
    }

    public RestResult<Object> deleteFromView103M3Sync(
        ShiftEbo pre103m3, Ids ios) {
        return deleteSync(FUNC_CODE, PAGE_ID_View103M3, "delete", pre103m3, ios);
    }

    /**
     * Both save methods send the "save" action, so the page ID passed, Create103M4 or Update103M5,
     * is the only argument that differs between them.
     */
    public RestResult<ShiftEbo> saveFromCreate103M4Sync(
        ShiftEbo pos103m4, Ids ios) {
        return saveSync(FUNC_CODE, PAGE_ID_Create103M4, "save", pos103m4, ShiftEbo.class, ios);
    }

    public RestResult<ShiftEbo> saveFromUpdate103M5Sync(
        ShiftEbo pos103m5, Ids ios) {
        return saveSync(FUNC_CODE, PAGE_ID_Update103M5, "save", pos103m5, ShiftEbo.class, ios);
    }


}
