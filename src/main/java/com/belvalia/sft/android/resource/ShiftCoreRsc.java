/*
 * Gives shift records their REST access on top of SdtRsc. It supplies the SFT service code and
 * paths from string resources and turns a ShiftEbo into its oid path segment. It wraps the generic
 * execute calls with the Jackson type each result needs. Single-record calls pass ShiftEbo.class,
 * paged calls pass a TypeReference to a Page of ShiftEbo, and the shift-type lookups pass a
 * TypeReference to a list of label/value pairs. Execute and query come both as blocking calls
 * returning RestResult and as callback calls returning a CallWrapper.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.R;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ShiftCoreRsc extends SdtRsc<ShiftEbo, ShiftQueryBean> {
    public ShiftCoreRsc(Context context) {
        super(context, ShiftEbo.class, ShiftQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Repeats the SftRsc settings because this class extends SdtRsc instead; Locale.US keeps
        // the code independent of the device locale.
        return context.getString(R.string.sft_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.sft_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.sft_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ShiftEbo eboId) {
        if (eboId == null) {
            return "";
        }
        // Worked value: shiftOid 42 gives "42/", a null shiftOid gives "0/", and a null record
        // gives "", which adds nothing when appended.
        return "" + (eboId.shiftOid != null ? eboId.shiftOid.intValue() : 0) + "/";
    }

    public RestResult<ShiftEbo> executeForOneSync(String functionCode, String pageId, String actionCode, ShiftQueryBean queryBean, Ids ios) {
        return executeSync(functionCode, pageId, actionCode, queryBean, ShiftEbo.class, ios);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ShiftEbo> callback, String functionCode, String pageId, String actionCode, ShiftQueryBean queryBean, Ids ios) {
        return executeAsync(callback, functionCode, pageId, actionCode, queryBean, ShiftEbo.class, ios);
    }

    public RestResult<Page<ShiftEbo>> executeSync(
        String functionCode, String pageId, String actionCode,
        ShiftQueryBean qbe, Ids ios) {
        // The anonymous subclass keeps Page<ShiftEbo> past erasure so Jackson can decode the page
        // items as ShiftEbo.
        TypeReference<Page<ShiftEbo>> pageType
            = new TypeReference<Page<ShiftEbo>>() {};
        // With six arguments this resolves to the inherited overload that takes a TypeReference,
        // not to this method, so it does not recurse.
        return executeSync(functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public CallWrapper executeAsync(
        OkHttpApiCallback<Page<ShiftEbo>> callback, String functionCode, String pageId, String actionCode,
        ShiftQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftEbo>> pageType
            = new TypeReference<Page<ShiftEbo>>() {};
        return executeAsync(callback, functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public RestResult<Page<ShiftEbo>> querySync(
        String functionCode, String pageId, String actionCode,
        ShiftQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftEbo>> pageType
            = new TypeReference<Page<ShiftEbo>>() {};
        // Makes the same call as executeSync above; only the name marks it as a query.
        return executeSync(functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public CallWrapper queryAsync(
        OkHttpApiCallback<Page<ShiftEbo>> callback, String functionCode, String pageId, String actionCode,
        ShiftQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftEbo>> pageType
            = new TypeReference<Page<ShiftEbo>>() {};
        return executeAsync(callback, functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(
        String functionCode, String pageId, ShiftTypeQueryBean qbe,
            SortTypeEnum sortType, Ids ios) throws Exception {
        // Both shift-type lookups name the foreign-key field "shiftTypes". This one filters with a
        // query bean through getFkListSync, while suggestShiftTypeList filters by keyword with a
        // GET.
        String fieldName = "shiftTypes";
        TypeReference<List<LabelValueBean<String, Integer>>> resultType
            = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getFkListSync(functionCode, pageId, fieldName, qbe, sortType, resultType, ios);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(
        String functionCode, String pageId, SortTypeEnum sortType, String keyword, Ids ios) {
        String fieldName = "shiftTypes";
        String path = makeSuggestPath(functionCode, pageId, fieldName, sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> listType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, listType, ios);
    }

}
