/*
 * Adds ACC731M calls that take a numeric request id rather than a whole ebo, plus a grouped list
 * fetched from a fixed path. The grouped list comes in a blocking form and a callback form.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.MemberReqAcceptArgData;
import com.cydador.acc.android.data.MemberReqBlockTenantArgData;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MobileGroupListMap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class ACC731MRsc extends ACC731MCoreRsc {

    public ACC731MRsc(Context context) {
        super(context);
    }

    public RestResult<MobileGroupListMap> getListForGroupPage(final Ids ids)
    {
        // The path is joined by hand from the server root rather than through a path helper,
        // giving "<root>/accdweb/api/dweb/ACC731M/getListMapForMobileGroup".
        final String resourcePath = getServerRootPath() + "/accdweb/api/dweb/" + FUNC_CODE +
                                    "/getListMapForMobileGroup";
        TypeReference typeRef = new TypeReference<MobileGroupListMap>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Same fixed path and type as getListForGroupPage, but it goes through getFG so the
     * MobileGroupListMap reaches apiCallback, and a CallWrapper is returned.
     */
    public CallWrapper getListForGroupPageFG(OkHttpApiCallback<MobileGroupListMap> apiCallback, final Ids ids)
    {
        final String resourcePath = getServerRootPath() + "/accdweb/api/dweb/" + FUNC_CODE +
                                    "/getListMapForMobileGroup";
        TypeReference typeRef = new TypeReference<MobileGroupListMap>(){};
        return getOkHttpClient().getFG(apiCallback, resourcePath, typeRef, ids);
    }

    /**
     * ACC731M-[List731M2] - ACC731M/List731M2/reject
     */
    public RestResult<MemberReqEbo> rejectFromList731M2(Integer reqId, Ids ids) {
        // The id is appended directly to the end of the helper's path. For example, reqId 42 adds
        // "42", and a null reqId adds the text "null" because String.valueOf of a null object
        // returns "null". A null body is sent with the PUT.
        final String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_List731M2, "reject").concat(String.valueOf(reqId));
        return getOkHttpClient().put(resourcePath, null, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> acceptFromApiDialog731M4(final Integer reqId, MemberReqAcceptArgData argData, Ids ids) {
        // argData is sent as the PUT body.
        final String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_ApiDialog731M4, "accept").concat(String.valueOf(reqId));
        return getOkHttpClient().put(resourcePath, argData, MemberReqEbo.class, ids);
    }

    public RestResult<MemberReqEbo> blockTenantFromApiDialog731M5(final Integer reqId, MemberReqBlockTenantArgData argData, Ids ids) {
        // argData is sent as the PUT body.
        final String resourcePath = makeResourcePath(FUNC_CODE, PAGE_ID_ApiDialog731M5, "blockTenant").concat(String.valueOf(reqId));
        return getOkHttpClient().put(resourcePath, argData, MemberReqEbo.class, ids);
    }
}
