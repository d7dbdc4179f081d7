/*
 * Gives shift types their REST access on top of SdtRsc, in the same shape as ShiftCoreRsc. It
 * reads the service code and paths from string resources, uses shiftTypeOid as the path segment,
 * and offers execute and query wrappers typed for one ShiftTypeEbo or a Page of them. It adds
 * three named actions, each sent as a PUT: listing every shift type, listing member shift types
 * from an argument object, and notifying a change to one shift type.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeListMemberShiftTypeArgData;
import com.belvalia.sft.android.data.ShiftTypeNotifyChangedArgData;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ShiftTypeCoreRsc extends SdtRsc<ShiftTypeEbo, ShiftTypeQueryBean> {
    public ShiftTypeCoreRsc(Context context) {
        super(context, ShiftTypeEbo.class, ShiftTypeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same whatever the device locale.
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
    protected String pkToPath(ShiftTypeEbo eboId) {
        if (eboId == null) {
            return "";
        }
        // Worked value: shiftTypeOid 5 gives "5/", a null oid gives "0/", and a null record gives
        // "".
        return ""+(eboId.shiftTypeOid != null ? eboId.shiftTypeOid.intValue() : 0)+"/";
    }

    public RestResult<ShiftTypeEbo> executeForOneSync(String functionCode, String pageId, String actionCode, ShiftTypeQueryBean queryBean, Ids ios) {
        return executeSync(functionCode, pageId, actionCode, queryBean, ShiftTypeEbo.class, ios);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ShiftTypeEbo> callback, String functionCode, String pageId, String actionCode, ShiftTypeQueryBean queryBean, Ids ios) {
        return executeAsync(callback, functionCode, pageId, actionCode, queryBean, ShiftTypeEbo.class, ios);
    }

    public RestResult<Page<ShiftTypeEbo>> executeSync(
        String functionCode, String pageId, String actionCode,
        ShiftTypeQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftTypeEbo>> pageType
            = new TypeReference<Page<ShiftTypeEbo>>() {};
        // The six-argument call resolves to the inherited TypeReference overload, so this method
        // does not call itself.
        return executeSync(functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public CallWrapper executeAsync(
        OkHttpApiCallback<Page<ShiftTypeEbo>> callback, String functionCode, String pageId, String actionCode,
        ShiftTypeQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftTypeEbo>> pageType
            = new TypeReference<Page<ShiftTypeEbo>>() {};
        return executeAsync(callback, functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public RestResult<Page<ShiftTypeEbo>> querySync(
        String functionCode, String pageId, String actionCode,
        ShiftTypeQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftTypeEbo>> pageType
            = new TypeReference<Page<ShiftTypeEbo>>() {};
        // Identical to executeSync above; only the name marks it for queries.
        return executeSync(functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public CallWrapper queryAsync(
        OkHttpApiCallback<Page<ShiftTypeEbo>> callback, String functionCode, String pageId, String actionCode,
        ShiftTypeQueryBean qbe, Ids ios) {
        TypeReference<Page<ShiftTypeEbo>> pageType
            = new TypeReference<Page<ShiftTypeEbo>>() {};
        return executeAsync(callback, functionCode, pageId, actionCode, qbe, pageType, ios);
    }

    public RestResult<List<ShiftTypeEbo>> listAllShiftTypeSync(
        String functionCode, String pageId,
        Ids ios) {
        String path = makeResourcePath(functionCode, pageId, "listAllShiftType");
        // The TypeReference keeps the List element type after erasure so Jackson builds
        // ShiftTypeEbo items.
        TypeReference<List<ShiftTypeEbo>> resultType = new TypeReference<List<ShiftTypeEbo>>() {};
        // The request carries a null body, so only functionCode, pageId and the fixed action name
        // vary between calls.
        return getOkHttpClient().put(path, null, resultType, ios);
    }

    public RestResult<List<ShiftTypeEbo>> listMemberShiftTypeSync(
        String functionCode, String pageId,
        ShiftTypeListMemberShiftTypeArgData ra,
        Ids ios) {
        String path = makeResourcePath(functionCode, pageId, "listMemberShiftType");
        TypeReference<List<ShiftTypeEbo>> resultType = new TypeReference<List<ShiftTypeEbo>>() {};
        // The argument object ra is the whole PUT body, and the reply decodes as a list of
        // ShiftTypeEbo.
        return getOkHttpClient().put(path, ra, resultType, ios);
    }

    public RestResult<ShiftTypeEbo> notifyChangedSync(
        String functionCode, String pageId,
        ShiftTypeEbo co, ShiftTypeNotifyChangedArgData ra,
        Ids ios) {
        // The record co goes to the path builder along with the action, while ra travels
        // separately as the PUT body.
        String path = makeResourcePath(functionCode, pageId, "notifyChanged", co);
        return getOkHttpClient().put(path, ra, ShiftTypeEbo.class, ios);
    }

}
